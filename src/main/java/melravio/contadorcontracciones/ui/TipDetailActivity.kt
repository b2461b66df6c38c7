/*
 * Displays one Tip passed in the launching intent: its title becomes the screen title, its two
 * descriptions are parsed as HTML, and its image is loaded with Picasso into both the content
 * image and the header. getCallingIntent stores the tip under TIP_KEY, which onCreate reads back;
 * without a tip the activity finishes at once.
 */
package melravio.contadorcontracciones.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import melravio.contadorcontracciones.databinding.ActivityTipDetailBinding
import melravio.contadorcontracciones.models.Tip
import com.cyletec.framework.ui.BaseActivity
import com.squareup.picasso.Picasso

class TipDetailActivity : BaseActivity<ActivityTipDetailBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val tip: Tip? = intent.getParcelableExtra(TIP_KEY)
        if (tip != null) {
            title = tip.title
            binding.tipDetailContent.tipDescription1.text = customFromHtml(tip.description1)
            binding.tipDetailContent.tipDescription2.text = customFromHtml(tip.description2)
            // The same image source is loaded twice, once for each target view.
            Picasso.with(this)
                    .load(tip.image)
                    .into(binding.tipDetailContent.tipImage)
            Picasso.with(this)
                    .load(tip.image)
                    .into(binding.headerImage)
            // imageAlpha runs from 0 to 255, so 100 draws the header at roughly 40 percent
            // opacity.
            binding.headerImage.imageAlpha = 100
        } else {
            finish()
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityTipDetailBinding get() {
        return ActivityTipDetailBinding::inflate
    }

    /**
     * Legacy mode on Android N and later keeps the block spacing of the older parser, which is
     * used through the deprecated form below N.
     */
    fun customFromHtml(html: String?): Spanned {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            return Html.fromHtml(html)
        }
    }

    override fun getScreenName(): String {
        return "TipDetailScreen"
    }

    override fun hasBackToolbarButton(): Boolean {
        return true
    }

    companion object {

        private const val TIP_KEY = "tip_key"

        @JvmStatic
        fun getCallingIntent(context: Context?, tip: Tip?): Intent {
            val intent = Intent(context, TipDetailActivity::class.java)
            intent.putExtra(TIP_KEY, tip)
            return intent
        }
    }
}
