package melravio.contadorcontracciones

import android.app.Activity
import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Not a test: the README's start command. Starts the manifest's launcher activity as Android would, with the
 * stand-in API server on a free local port, and prints what the launcher screen and then the main menu show.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = startServer()
        println("API server: ${server.url}")
        val app = RuntimeEnvironment.getApplication()
        // Resolves the launcher as Android does, from the MAIN/LAUNCHER activity of this package.
        // first() throws if there is none.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        // queryIntentActivities only finds the class, so it is set on the intent for the activity
        // to be built from it.
        launch.setClassName(app, launcher)

        val splash = start(launch)
        val enter = splash.findViewById<android.view.View>(R.id.enterBt)!!
        // Enter appears once loading the ad parameters has ended.
        waitUntil { enter.isShown }
        show(splash)

        enter.performClick()
        val main = start(shadowOf(splash).nextStartedActivity)
        // The main menu is printed only after the ad placeholder stops being visible.
        waitUntil { main.findViewById<android.view.View>(R.id.adPlaceholder)!!.visibility != android.view.View.VISIBLE }
        show(main)
        // Stopped by hand because this class has no @After hook.
        server.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        screenTexts(activity).forEach { println("  $it") }
    }
}
