/*
 * Tip row renderer whose public clone lets the builder copy its prototype for each row.
 */
package melravio.contadorcontracciones.ui.renderers.tips

import android.content.Context

class TipListRenderer(context: Context) : TipRenderer(context) {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
