package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.FragmentActivity
import cloud.CloudStandIn
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import keystore.FakeAndroidKeyStore
import testsupport.bindBleServiceAsAndroidDoes
import testsupport.idleUntil
import testsupport.savedSessionWithOneRobot
import testsupport.startProcessAsAndroidDoes

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`): it starts the cloud stand-in, opens
 * the app from its launcher entry as a user does, follows the screens it opens, prints the
 * activity and screen it lands on and saves a screenshot of it in target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun start() {
        startProcessAsAndroidDoes()
        bindBleServiceAsAndroidDoes()
        val cloud = CloudStandIn().start()
        // -Dselrotro.start.signedIn=true: a user with one robot signed in before.
        if (System.getProperty("selrotro.start.signedIn") == "true") savedSessionWithOneRobot(cloud)
        val context = RuntimeEnvironment.getApplication()
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        while (idleUntil { shadowOf(activity).peekNextStartedActivity() != null }) {
            intent = shadowOf(activity).nextStartedActivity
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        }
        val screen = (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentById(android.R.id.content)
        println("Showing ${activity.javaClass.simpleName}" + (screen?.let { " / ${it.javaClass.simpleName}" } ?: ""))

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start-screen.png")
        cloud.stop()
    }
}
