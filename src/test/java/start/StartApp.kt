package start

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import bluetooth.RobotStandIn
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ResponseParserFactory2
import com.selrotro.selrotro.features.App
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
        val cloud = CloudStandIn().start()
        startProcessAsAndroidDoes()
        bindBleServiceAsAndroidDoes()
        val context = RuntimeEnvironment.getApplication()
        // -Dselrotro.start.signedIn=true: a user with one robot signed in before; Bluetooth is on
        // and the robot (the robot stand-in) in reach.
        val robot = if (System.getProperty("selrotro.start.signedIn") != "true") null else {
            shadowOf((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
            App.appComponent.inject(ResponseParserFactory2.getInstance())
            savedSessionWithOneRobot(cloud, CloudStandIn.Robot("RK123456789", "Back lawn", null))
            RobotStandIn("RK123456789", 4)
        }
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // The robot, in reach, answers every scan.
        while (idleUntil { robot?.run { if (isScannedFor()) advertise() }; shadowOf(activity).peekNextStartedActivity() != null }) {
            intent = shadowOf(activity).nextStartedActivity
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        }
        if (robot != null && idleUntil { robot.clock != null }) println("Connected over Bluetooth to ${robot.serialNumber}, its clock set")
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
