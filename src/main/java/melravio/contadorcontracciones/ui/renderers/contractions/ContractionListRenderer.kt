/*
 * Subclass of ContractionRenderer that makes clone public, used by ContractionRendererBuilder as
 * its only row prototype.
 */
package melravio.contadorcontracciones.ui.renderers.contractions

import android.content.Context

class ContractionListRenderer(context: Context) :
    ContractionRenderer(context) {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
