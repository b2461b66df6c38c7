/*
 * Binds one Tip to a list row. inflate creates the view, setUpView caches its child views in the
 * fields, hookListeners wires clicks, and render fills in the title, a plain-text summary and the
 * image. render and hookListeners depend on the cached fields, so setUpView must run before them.
 * render throws if a field or the content is still null.
 */
package melravio.contadorcontracciones.ui.renderers.tips

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import melravio.contadorcontracciones.R
import melravio.contadorcontracciones.models.Tip
import com.cyletec.framework.ui.adapters.PositionableRenderer
import com.squareup.picasso.Picasso

/**
 * TipView Simple Renderer.
 */
open class TipRenderer(context: Context) : PositionableRenderer<Tip>() {

    /**
     * Optional; while it is null, clicks on the row and on the button do nothing.
     */
    private var listener: OnTipClicked? = null
    var tipTitle: TextView? = null
    var tipContentShort: TextView? = null
    var tipImage: ImageView? = null
    var readMoreBt: Button? = null
    var layout: ViewGroup? = null

    fun setListener(listener: OnTipClicked?) {
        this.listener = listener
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Init UI Elements.
     */
    override fun setUpView(rootView: View) {
        tipTitle = rootView.findViewById(R.id.tipTitle)
        tipContentShort = rootView.findViewById(R.id.tipContentShort)
        tipImage = rootView.findViewById(R.id.tipImage)
        readMoreBt = rootView.findViewById(R.id.readMoreBt)
        layout = rootView.findViewById(R.id.tipRowLayout)
    }

    /**
     * Attach Clickable event listeners.
     */
    override fun hookListeners(rootView: View) {
        layout?.setOnClickListener {
            // content and position are read when the click happens, so the callback gets the tip
            // bound at click time, not the one bound when the listener was attached.
            listener?.onTipClicked(content, position)
        }

        readMoreBt?.setOnClickListener {
            listener?.onTipClicked(content, position)
        }
    }

    /**
     * Populates tip data into UI elements.
     */
    override fun render() {
        val tip = content
        tipTitle!!.text = tip!!.title
        // description1 may hold HTML markup; it is shown here as plain text.
        tipContentShort!!.text = stripHtml(tip.description1)

        // Load Image.
        Picasso.with(context)
                .load(tip.image)
                .into(tipImage)
    }

    /**
     * Inflate XML layout.
     */
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.tip_renderer_row, parent, false)
    }

    private fun stripHtml(html: String): String {
        // FROM_HTML_MODE_LEGACY needs API 24 (N), so older devices use the one-argument form;
        // toString drops the tags and styling either way.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            Html.fromHtml(html).toString()
        }
    }

    /**
     * Callback for clicks on a tip row.
     */
    interface OnTipClicked {

        /**
         * Called when a tip is clicked.
         */
        @Suppress("EmptyFunctionBlock")
        fun onTipClicked(tip: Tip, position: Int)
    }
}
