/*
 * Sets up a RendererBuilder for Tip lists with a single prototype, a TipListRenderer carrying the
 * click callback. Every tip maps to that class, so all rows use one layout and report clicks to
 * the same listener.
 */
package melravio.contadorcontracciones.ui.renderers.tips

import android.content.Context
import melravio.contadorcontracciones.models.Tip
import com.pedrogomez.renderers.Renderer
import com.pedrogomez.renderers.RendererBuilder
import java.util.LinkedList

/**
 * Tip RendererBuilder Groups possible Tip Views for this renderer.
 */
class TipRendererBuilder(context: Context, onTipClicked: TipRenderer.OnTipClicked) :
        RendererBuilder<Tip>() {

    init {
        // Runs in init so the prototype list is in place as soon as the builder exists.
        setPrototypes(getPrototypes(context, onTipClicked))
    }

    override fun getPrototypeClass(content: Tip): Class<*>? {
        // Returned for every tip regardless of its content, so TipListRenderer is the only row
        // type.
        return TipListRenderer::class.java
    }

    private fun getPrototypes(context: Context, onTipClicked: TipRenderer.OnTipClicked): List<Renderer<Tip>> {
        val prototypes = LinkedList<Renderer<Tip>>()

        val tipListRenderer = TipListRenderer(context)
        tipListRenderer.setListener(onTipClicked)
        prototypes.add(tipListRenderer)
        return prototypes
    }
}
