package melravio.contadorcontracciones

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.ApiServer
import org.robolectric.Shadows.shadowOf

/** Starts the stand-in API server on a free port and points the app at it. */
fun startServer(): ApiServer {
    val server = ApiServer.start(0)
    System.setProperty("contractions.api.url", server.url)
    return server
}

/** Points the app at a server that has stopped, so that every request to it fails. */
fun pointAtStoppedServer() {
    // The property keeps the stopped server's URL.
    startServer().stop()
}

/** Runs the main looper, waiting for background work, until the condition holds (about 10 s at most). */
fun waitUntil(condition: () -> Boolean) {
    // 500 tries with a 20 ms sleep between them give the 10 s; idling and checking add to that.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not met in time")
}

/** The texts a user sees on the screen: every visible TextView (toolbar title and buttons included). */
fun screenTexts(activity: Activity): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        // isShown is false under any hidden ancestor, so a hidden subtree is skipped whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    return texts
}
