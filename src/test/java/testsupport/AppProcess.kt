package testsupport

import android.content.ComponentName
import android.content.Intent
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleService
import org.robolectric.Shadows.shadowOf
import androidx.work.impl.WorkManagerImpl
import android.util.SparseArray
import app.events.EventBus
import io.reactivex.disposables.Disposable
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * What Android does when the app's process starts and Robolectric does not: a new process has no
 * WorkManager, startup initializers or process lifecycle yet (Robolectric keeps the ones an
 * earlier test's application made), it is named
 * after the package (WorkManager runs work only there), and the manifest's content providers are
 * created (the startup provider, which starts the process lifecycle).
 */
fun startProcessAsAndroidDoes() {
    listOf("sDefaultInstance", "sDelegatedInstance").forEach {
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }
    // No screen of an earlier test counts as started in the new process lifecycle.
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    val processLifecycle = ProcessLifecycleOwner.get()
    mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true,
        "registry" to LifecycleRegistry(processLifecycle)).forEach { (name, value) ->
        ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(processLifecycle, value)
    }
    val app = RuntimeEnvironment.getApplication()
    app.applicationInfo.processName = app.packageName
    Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
}

/** Binding BleService, as the main screen does, hands over its binder, as Android does. */
fun bindBleServiceAsAndroidDoes() {
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.setupService(BleService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BleService::class.java), service.onBind(Intent()))
}

/**
 * The app's event bus is static, and Robolectric keeps it, with the subscribers of every earlier
 * test's app: their Bluetooth transports answer this test's events too (each connects to this
 * test's robot). A new process starts with none.
 */
fun dropEarlierProcessesSubscribersAsAndroidDoes() {
    @Suppress("UNCHECKED_CAST")
    val subscriptions = EventBus::class.java.getDeclaredField("subscriptions").apply { isAccessible = true }.get(EventBus) as SparseArray<Disposable>
    (0 until subscriptions.size()).forEach { subscriptions.valueAt(it).dispose() }
    subscriptions.clear()
}
