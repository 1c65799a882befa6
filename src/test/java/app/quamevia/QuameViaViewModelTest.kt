package app.quamevia

import app.di.AppModule
import app.dialog.ConnectionEvent
import app.dialog.DialogEvent
import cloud.CloudStandIn
import com.selrotro.selrotro.data.remote.robotnetwork.RobotNetworkManager
import com.selrotro.selrotro.data.remote.servernetwork.iot.AesKeyStoreEncryptor
import com.selrotro.selrotro.data.remote.servernetwork.iot.CertificateManager
import com.selrotro.selrotro.features.setup.SetupActivity
import keystore.FakeAndroidKeyStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.idleUntil

/** The connection dialog's choices: the link, and the saved cloud robots to connect to, add or remove. */
@RunWith(RobolectricTestRunner::class)
class QuameViaViewModelTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = FakeAndroidKeyStore.install()
    }

    private val cloud = CloudStandIn()
    /**
     * Holds every emitted event in order; the tests read it with contains or last().
     */
    private val shown = mutableListOf<DialogEvent>()
    private lateinit var viewModel: QuameViaViewModel
    private lateinit var network: RobotNetworkManager

    @Before
    fun openTheDialog() {
        cloud.start()
        val account = cloud.addAccount("ada@example.com", "secret1")
        account.robots.add(CloudStandIn.Robot("RT1234567", "Front lawn", 5))
        val dataManager = Robolectric.buildActivity(SetupActivity::class.java).setup().get().dataManager
        // The stored token is this account's cloud session, so the view model's cloud calls are
        // made as this account.
        dataManager.localDataManager.account.token = cloud.openSession(account)
        network = dataManager.remoteDataManager.robotNetworkManager
        viewModel = QuameViaViewModel(dataManager, CertificateManager(RuntimeEnvironment.getApplication(), AesKeyStoreEncryptor(),
            AppModule().provideIotApiClient(), dataManager.localDataManager.appSharedPreferences, dataManager.localDataManager.encryptedStore))
        // The collector runs on the main dispatcher, so events reach shown only as the main
        // thread's queue is processed.
        CoroutineScope(Dispatchers.Main).launch { viewModel.events.collect { shown.add(it) } }
        idleUntil { true }
    }

    @After
    fun stopCloud() = cloud.stop()

    @Test
    fun aSavedCloudRobotIsListedCertifiedAndConnectedToThenRemovedAndABlankNameIsNotSaved() {
        viewModel.handleEvent(ConnectionEvent.AddDevice("RT1234567"))
        // A name of spaces only. The saved list expected below holds just RT1234567, so this name
        // must not be saved.
        viewModel.handleEvent(ConnectionEvent.AddDevice("  "))
        viewModel.handleEvent(ConnectionEvent.IotConnect)
        assertTrue(idleUntil { shown.contains(DialogEvent.ShowIotQuameViaDialog(listOf("RT1234567"))) })
        // The !! makes the test fail with a NullPointerException if no communication has been set
        // by this point.
        assertEquals(RobotNetworkManager.CommunicationType.IOT, network.currentCommunication!!.robotState)

        viewModel.handleEvent(ConnectionEvent.StartConnection("RT1234567"))
        // A started connection sets quameVia, and the most recent event must be the connecting
        // dialog.
        assertTrue(idleUntil { network.quameVia != null && shown.last() == DialogEvent.ShowConnectingDialog })
        assertFalse(shown.contains(DialogEvent.ShowNoInternetDialog))
        // Connecting fetched the robot's client certificate through the cloud's V6 path.
        assertTrue(cloud.requests.contains("GET api/V6/1/device/RT1234567/get-client-certificate-pfx"))

        viewModel.handleEvent(ConnectionEvent.RemoveDevice("RT1234567"))
        // Removing the only saved robot emits an empty saved list.
        assertTrue(idleUntil { shown.last() == DialogEvent.UpdateSavedRobotList(emptyList()) })
    }

    @Test
    fun aRobotTheCloudGivesNoCertificateForIsWarnedAbout() {
        viewModel.handleEvent(ConnectionEvent.StartConnection("RT7654321"))
        assertTrue(idleUntil { shown.contains(DialogEvent.ShowWarningDialog("RT7654321")) })
    }
}
