package testsupport

import app.data.DataManager
import app.di.AppModule
import cloud.CloudStandIn
import com.selrotro.selrotro.data.remote.robotnetwork.RobotNetworkManager
import com.selrotro.selrotro.data.remote.servernetwork.iot.AesKeyStoreEncryptor
import com.selrotro.selrotro.data.remote.servernetwork.iot.CertificateManager
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import com.selrotro.selrotro.features.setup.SetupActivity
import com.selrotro.selrotro.features.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A user of the cloud stand-in with one robot (or none), whose session the app saved at an earlier sign-in. */
fun savedSessionWithOneRobot(cloud: CloudStandIn, robot: CloudStandIn.Robot? = CloudStandIn.Robot("RT1234567", "Front lawn", 5)): DataManager {
    val account = cloud.addAccount("ada@example.com", "secret1")
    account.robots.addAll(listOfNotNull(robot))
    val dataManager = Robolectric.buildActivity(SetupActivity::class.java).create().get().dataManager
    dataManager.localDataManager.account.token = cloud.openSession(account)
    return dataManager
}

/**
 * Signs a user with one robot in through the launcher, which opens the main screen, which binds
 * BleService.
 */
fun signInWithOneRobot(cloud: CloudStandIn, robot: CloudStandIn.Robot? = CloudStandIn.Robot("RT1234567", "Front lawn", 5)): DataManager {
    bindBleServiceAsAndroidDoes()
    val dataManager = savedSessionWithOneRobot(cloud, robot)
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    assertTrue(idleUntil { shadowOf(splash).nextStartedActivity?.component?.className == MainActivity::class.java.name })
    return dataManager
}

/**
 * The switch to the cloud link, as ConnectionSwitchingHandler makes it: the robot's certificate
 * fetched with the user's token, then the IoT client connected to the broker.
 */
fun connectOverTheCloud(dataManager: DataManager, serialNumber: String) {
    var certified = false
    CertificateManager(RuntimeEnvironment.getApplication(), AesKeyStoreEncryptor(), AppModule().provideIotApiClient(),
        dataManager.localDataManager.appSharedPreferences, dataManager.localDataManager.encryptedStore)
        .ensureCertificate(dataManager.localDataManager.account.token!!, serialNumber, { certified = true }, {}, { throw it })
    assertTrue(idleUntil { certified })
    val network = dataManager.remoteDataManager.robotNetworkManager
    network.setCommunicationType2(RobotNetworkManager.CommunicationType.IOT, dataManager)
    network.currentCommunication!!.onNotificationAck(serialNumber)
    assertTrue(idleUntil { network.isIotConnected })
}
