/*
 * Gives the renderers library a single prototype, a ContractionListRenderer that already carries
 * the click listener passed in. Because getPrototypeClass returns that class whatever the content,
 * every row, including null content, is drawn by it. The init block registers the prototype when
 * the builder is constructed.
 */
package melravio.contadorcontracciones.ui.renderers.contractions

import android.content.Context

import melravio.contadorcontracciones.models.Contraction

import com.pedrogomez.renderers.Renderer
import com.pedrogomez.renderers.RendererBuilder

import java.util.LinkedList

class ContractionRendererBuilder(
    context: Context,
    onContractionClicked: ContractionRenderer.OnContractionClicked
) :
    RendererBuilder<Contraction?>() {
    override fun getPrototypeClass(content: Contraction?): Class<*> {
        return ContractionListRenderer::class.java
    }

    //********************************************************************************
    // Private methods - Build the prototypes set in the constructor.
    //********************************************************************************
    private fun getPrototypes(
        context: Context,
        onContractionClicked: ContractionRenderer.OnContractionClicked
    ): List<Renderer<Contraction?>> {
        // Only one prototype is registered, and it matches the class returned by
        // getPrototypeClass.
        val prototypes: LinkedList<Renderer<Contraction?>> = LinkedList<Renderer<Contraction?>>()
        val listRenderer = ContractionListRenderer(context)
        listRenderer.setListener(onContractionClicked)
        prototypes.add(listRenderer)
        return prototypes
    }

    /**
     * Uses the constructor parameters directly, because they are not kept as fields.
     */
    init {
        setPrototypes(getPrototypes(context, onContractionClicked))
    }
}
