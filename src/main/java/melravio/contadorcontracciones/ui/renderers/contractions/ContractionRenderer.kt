/*
 * Binds one Contraction to a list row. inflate creates the row from its layout, setUpView looks up
 * the text views and row layout, and hookListeners forwards clicks and long clicks with the
 * current content and position to an optional listener. render fills in duration, start and end
 * times, and the interval since the previous contraction. The class is open and cloneable so
 * ContractionRendererBuilder can register a subclass instance as a prototype.
 */
package melravio.contadorcontracciones.ui.renderers.contractions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import melravio.contadorcontracciones.R
import melravio.contadorcontracciones.models.Contraction

import com.cyletec.framework.ui.adapters.PositionableRenderer

import java.text.SimpleDateFormat

open class ContractionRenderer(context: Context) :
    PositionableRenderer<Contraction>() {
    //**********************************
    // Private attributes - UI Listeners
    //**********************************
    private var listener: OnContractionClicked? = null

    //****************************
    // Views
    //****************************
    var durationTextView: TextView? = null

    var startTextView: TextView? = null

    var endTextView: TextView? = null

    var intervalTextView: TextView? = null

    var layout: ViewGroup? = null

    fun setListener(listener: OnContractionClicked?) {
        this.listener = listener
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    //****************************************************************
    // Methods from parent class - Lifecycle, initialization and UI
    //****************************************************************
    override fun setUpView(rootView: View) {
        durationTextView = rootView.findViewById(R.id.durationTextView)
        startTextView = rootView.findViewById(R.id.startTextView)
        endTextView = rootView.findViewById(R.id.endTextView)
        intervalTextView = rootView.findViewById(R.id.intervalTextView)
        layout = rootView.findViewById(R.id.contractionRowLayout)
    }

    override fun hookListeners(rootView: View) {
        // If the row has no contractionRowLayout, no click handling is attached at all.
        if (layout != null) {
            layout!!.setOnClickListener {
                if (listener != null) {
                    listener!!.onContractionClicked(content, position)
                }
            }
            layout!!.setOnLongClickListener {
                if (listener != null) {
                    listener!!.onContractionLongClicked(content, position)
                }
                // Returning true consumes the long click, so Android does not also deliver a
                // normal click for the same press.
                true
            }
        }
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.contraction_renderer_row, parent, false)
    }

    override fun render() {
        val contraction = content
        // Example: 125 seconds gives 2 minutes and 5 seconds, shown as "02:05". From 100 minutes
        // up, the minutes take three digits.
        val minutes = contraction!!.durationSeconds / 60
        val seconds = contraction.durationSeconds % 60

        if (durationTextView != null) {
            durationTextView!!.text = String.format("%02d:%02d", minutes, seconds)
        }

        // Times use 24-hour format in the device's default time zone. A new formatter is created
        // on every render.
        val formatterDate = SimpleDateFormat("HH:mm:ss")
        // The timestamp is formatted as epoch milliseconds.
        val startDate = formatterDate.format(contraction.startTimestamp)
        if (startTextView != null) {
            startTextView!!.text = startDate
        }

        // The end time is derived, not stored: for example, a start at 10:00:00 with 125 seconds
        // gives 10:02:05.
        val endDateInMillis = contraction.startTimestamp + contraction.durationSeconds * 1000
        val endDate = formatterDate.format(endDateInMillis)
        if (endTextView != null) {
            endTextView!!.text = endDate
        }

        // An interval of 0 means no interval is shown. INVISIBLE keeps the view's space, so row
        // columns stay aligned.
        if (contraction.interval == 0) {
            if (intervalTextView != null) {
                intervalTextView!!.setVisibility(View.INVISIBLE)
            }
        } else {
            if (intervalTextView != null) {
                intervalTextView!!.setVisibility(View.VISIBLE)
            }
            // Example: an interval of 90 seconds is shown as "01:30".
            val intervalMinutes = contraction.interval / 60
            val intervalSeconds = contraction.interval % 60
            if (intervalTextView != null) {
                intervalTextView!!.text = String.format("%02d:%02d", intervalMinutes, intervalSeconds)
            }
        }
    }

    /**
     * Implemented by the screen that hosts the list. Both callbacks receive the bound contraction
     * and its adapter position.
     */
    interface OnContractionClicked {
        fun onContractionClicked(contraction: Contraction, position: Int)
        fun onContractionLongClicked(contraction: Contraction, position: Int)
    }
}
