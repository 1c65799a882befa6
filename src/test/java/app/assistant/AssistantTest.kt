package app.assistant

import android.bluetooth.BluetoothManager
import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import cloud.CloudStandIn
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import keystore.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.signInWithOneRobot

@RunWith(RobolectricTestRunner::class)
class AssistantTest {

    companion object {
        /**
         * Runs once for the whole class, before the setup of the first test.
         */
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = FakeAndroidKeyStore.install()
    }

    private val cloud = CloudStandIn()

    @Before
    fun startCloud() {
        cloud.start()
        val app = RuntimeEnvironment.getApplication()
        // For the duration of each test, the shadow Bluetooth adapter reports that it is disabled.
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(false)
    }

    @After
    fun stopCloud() = cloud.stop()

    /**
     * A minimal main-frame GET request, which gives shouldOverrideUrlLoading a URL to read.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun theAssistantOpensWithTheUserAndRobotAndClosesBackToTheMainScreen() {
        signInWithOneRobot(cloud)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.replaceFragment(AssistantFragment::class.java, true)
        // idleUntil returns whether its condition became true. The fragment's view exists only
        // after the replace transaction has run.
        assertTrue(idleUntil { activity.supportFragmentManager.findFragmentByTag("AssistantFragment")?.view != null })
        val fragment = activity.supportFragmentManager.findFragmentByTag("AssistantFragment") as AssistantFragment
        val webView = shadowOf(fragment.binding.webView)
        val url = webView.lastLoadedUrl
        // The URL is passed as the assertion message, so a failing check prints it.
        assertTrue(url, url.contains("?email=ada@example.com&"))
        assertTrue(url, url.contains("&model-family=rt&serial-number=RT1234567&"))

        // A link outside the assistant opens in the browser; "close:" leaves the screen.
        val client = webView.webViewClient
        assertTrue(client.shouldOverrideUrlLoading(fragment.binding.webView, request("https://example.com/manual")))
        // The overridden link was handed on as an activity start whose data is the same URL.
        assertEquals("https://example.com/manual", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(client.shouldOverrideUrlLoading(fragment.binding.webView, request("close:")))
        // Handling close: takes the fragment out of the fragment manager.
        assertTrue(idleUntil { activity.supportFragmentManager.findFragmentByTag("AssistantFragment") == null })
    }
}
