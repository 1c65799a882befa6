package testsupport

import android.content.ComponentName
import android.content.Intent
import cloud.CloudStandIn
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleService
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import com.selrotro.selrotro.features.setup.SetupActivity
import com.selrotro.selrotro.features.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Signs a user with one robot in through the launcher, which opens the main screen; binding
 * BleService, which the main screen does, hands over its binder, as Android does.
 */
fun signInWithOneRobot(cloud: CloudStandIn) {
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.setupService(BleService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BleService::class.java), service.onBind(Intent()))
    val account = cloud.addAccount("ada@example.com", "secret1")
    account.robots.add(CloudStandIn.Robot("RT1234567", "Front lawn", 5))
    val dataManager = Robolectric.buildActivity(SetupActivity::class.java).create().get().dataManager
    dataManager.localDataManager.account.token = cloud.openSession(account)
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    assertTrue(idleUntil { shadowOf(splash).nextStartedActivity?.component?.className == MainActivity::class.java.name })
}
