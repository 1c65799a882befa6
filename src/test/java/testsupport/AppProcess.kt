package testsupport

import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * What Android does when the app's process starts and Robolectric does not: a new process has no
 * WorkManager yet (Robolectric keeps the one an earlier test's application made), it is named
 * after the package (WorkManager runs work only there), and the manifest's content providers are
 * created (the startup provider, which starts the process lifecycle).
 */
fun startProcessAsAndroidDoes() {
    listOf("sDefaultInstance", "sDelegatedInstance").forEach {
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }
    val app = RuntimeEnvironment.getApplication()
    app.applicationInfo.processName = app.packageName
    Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
}
