/*
 * Activity base that inflates the subclass's view binding and sets it as content. It installs the
 * toolbar when the layout has R.id.toolbar and logs a screen_view analytics event carrying
 * getScreenName. It also offers a store-rating prompt. binding casts the stored object to VB, so
 * reading it before onCreate inflates it throws. The prompt depends on one private preference
 * flag: either button sets it, after which showRateDialogIfNeeded returns without showing
 * anything.
 */
package com.cyletec.framework.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import contractiontimer.melravio.R

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    private var _binding: ViewBinding? = null
    //This property is only valid from onCreate on.
    @Suppress("UNCHECKED_CAST")
    protected val binding get() = _binding as VB

    protected abstract val bindingInflater: (LayoutInflater) -> VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before setContentView so the binding's root becomes the content view and the
        // toolbar lookup below can find R.id.toolbar inside it.
        _binding = bindingInflater.invoke(layoutInflater)
        setContentView(requireNotNull(_binding).root)
        findViewById<Toolbar>(R.id.toolbar)?.let {
            setSupportActionBar(it)
            // The up arrow appears only when the subclass asks for it; pressing it reaches
            // onSupportNavigateUp, which hands off to back handling.
            supportActionBar?.setDisplayHomeAsUpEnabled(hasBackToolbarButton())
        }
        FirebaseAnalytics.getInstance(this).logEvent(SCREEN_VIEW_EVENT, Bundle().apply {
            putString("screen_name", getScreenName())
        })
    }

    /**
     * Returns true to mark up navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Asks the user to rate the app in the store, until the user has answered.
     */
    fun showRateDialogIfNeeded() {
        val preferences = getSharedPreferences(RATE_PREFERENCE_FILE, Context.MODE_PRIVATE)
        if (preferences.getBoolean(RATE_ANSWERED, false)) {
            return
        }
        // Dismissing the dialog without pressing a button leaves the flag unset, so the prompt is
        // shown again on the next call.
        AlertDialog.Builder(this)
            .setTitle(R.string.rate_title)
            .setMessage(R.string.rate_message)
            .setPositiveButton(R.string.rate_yes) { _, _ ->
                preferences.edit().putBoolean(RATE_ANSWERED, true).apply()
                // The flag is saved before leaving the app. The market: URI is tried first, and
                // the web store URL is used when no activity handles it.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                }
            }
            .setNegativeButton(R.string.rate_no) { _, _ ->
                preferences.edit().putBoolean(RATE_ANSWERED, true).apply()
            }
            .show()
    }

    /**
     * Name of the screen, reported to analytics.
     */
    abstract fun getScreenName(): String

    /**
     * Whether the toolbar shows the back arrow.
     */
    abstract fun hasBackToolbarButton(): Boolean

    companion object {
        const val SCREEN_VIEW_EVENT = "screen_view"
        private const val RATE_PREFERENCE_FILE = "rate_preference"
        private const val RATE_ANSWERED = "rate_answered"
    }
}
