package app.crashreporting

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

/**
 * Helper for creating process details entries for Crashlytics reports.
 */
object ProcessInfoHelper {

    /**
     * Creates a process details entry from process name, pid and importance.
     */
    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int
    ): CrashlyticsReport.Session.Event.Application.ProcessDetails {
        // isDefaultProcess is always false for entries made here.
        return buildProcessInfo(processName, pid, importance)
    }

    /**
     * Builds a process details entry with all parameters.
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): CrashlyticsReport.Session.Event.Application.ProcessDetails {
        // When omitted, pid and importance are 0 and isDefaultProcess is false.
        return CrashlyticsReport.Session.Event.Application.ProcessDetails.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isDefaultProcess)
            .build()
    }

    /**
     * Returns a list of process details for all running processes of the current UID.
     */
    fun getRunningProcessesForUid(context: Context): List<CrashlyticsReport.Session.Event.Application.ProcessDetails> {
        val applicationInfo = context.applicationInfo
        val uid = applicationInfo.uid
        val defaultProcessName = applicationInfo.processName

        // A missing ActivityManager or a null process list gives an empty list instead of failing.
        val processInfos =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses
                ?: emptyList<ActivityManager.RunningAppProcessInfo>()

        // Null entries are skipped, and only processes running under this app's uid are kept.
        return processInfos.asSequence()
            .filterNotNull()
            .filter { it.uid == uid }
            .map {
                buildProcessInfo(
                    processName = it.processName,
                    pid = it.pid,
                    importance = it.importance,
                    isDefaultProcess = it.processName == defaultProcessName
                )
            }
            .toList()
    }

    /**
     * Returns the process details for the current process.
     */
    fun findCurrentProcess(context: Context): CrashlyticsReport.Session.Event.Application.ProcessDetails {
        val pid = Process.myPid()

        // Try to find an initialized process instance in the list of running processes.
        val process =
            getRunningProcessesForUid(context)
                .firstOrNull { it.pid == pid }

        // If not found, return a new one even if data has some default values.
        if (process != null) {
            return process
        }

        // In the fallback the real pid is kept, importance is 0 and isDefaultProcess is false.
        return buildProcessInfo(getCurrentProcessName(), pid)
    }

    /**
     * Returns the current process name.
     */
    private fun getCurrentProcessName(): String {
        return when {
            // Process.myProcessName needs API 33 and Application.getProcessName needs API 28;
            // older versions get an empty name.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
            else -> ""
        }
    }
}
