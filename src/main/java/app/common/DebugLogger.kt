/*
 * Acts as a static logging facade. Each level method writes to Android Log and hands the text to
 * logTagged, which adds the tag prefix and passes it to appendToFile. appendToFile stamps the time
 * and appends the line on a background task to one of two files under logFile, each capped near 2
 * MiB. The choice of which full file to clear is kept in DataManager preferences. Those are
 * reached through a private DebugLogger instance, created lazily, whose init injects its fields.
 */
package app.common

import android.util.Log
import app.data.DataManager
import com.selrotro.selrotro.data.constant.RobotConstants.LogCategory
import com.selrotro.selrotro.features.App
import org.jetbrains.anko.doAsync
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Instances are created only by ensureLogger, and the single instance exists to hold the injected
 * DataManager.
 */
class DebugLogger private constructor() {
    @Inject
    lateinit var dataManager: DataManager

    /**
     * Injection runs at construction, so App.appComponent must already exist when ensureLogger
     * first builds the instance.
     */
    init {
        App.appComponent.inject(this)
    }

    /**
     * Every logging entry point lives on this companion. The companion is also the lock that
     * serialises file writes in appendToFile.
     */
    companion object Logging {

        fun debug(msg: String?) {
            logDebug("DebugLogger", msg)
        }

        fun verbose(msg: String?) {
            logVerbose("DebugLogger", msg)
        }

        fun error(msg: String?) {
            logError("DebugLogger", msg)
        }

        /**
         * Returns without logging when the tag or the message is null. Any exception from logging
         * is printed instead of thrown to the caller.
         */
        fun logDebug(tag: String?, msg: String?) {
            try {
                if (tag == null) return
                if (msg == null) return
                Log.d(tag, msg)
                logTagged(tag, msg)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * The enum constant's name becomes the tag, so a category line reaches the file as NAME:
         * msg.
         */
        fun logEvent(type: LogCategory, msg: String?) {
            logDebug(type.name, msg)
        }

        // The callers also reach the methods here under these names.
        fun log(type: LogCategory, msg: String?) = logEvent(type, msg)
        fun log(tag: String?, msg: String?) = logDebug(tag, msg)
        fun log(msg: String?) = debug(msg)
        fun d(msg: String?) = debug(msg)
        fun d(tag: String?, msg: String?) = logDebug(tag, msg)
        fun v(tag: String?, msg: String?) = logVerbose(tag, msg)
        fun i(tag: String?, msg: String?) = logInfo(tag, msg)
        fun info(msg: String?) = logInfo("DebugLogger", msg)
        fun info(tag: String?, msg: String?) = logInfo(tag, msg)
        fun w(tag: String?, msg: String?) = logWarning(tag, msg)
        fun warn(msg: String?) = logWarning("DebugLogger", msg)
        fun warn(tag: String?, msg: String?) = logWarning(tag, msg)
        fun e(tag: String?, msg: String?) = logError(tag, msg)
        fun e(tag: String?, msg: String?, ex: Throwable?) = logErrorWithThrowable(tag, msg, ex)
        fun logErrorMessage(msg: String?) = error(msg)
        fun logError(msg: String?) = error(msg)
        fun logError(tag: String?, msg: String?, ex: Throwable?) = logErrorWithThrowable(tag, msg, ex)
        fun logDebug(msg: String?) = debug(msg)
        fun error(tag: String?, msg: String?) = logError(tag, msg)
        fun logErrorMessage(tag: String?, msg: String?) = logError(tag, msg)
        fun logException(tag: String?, msg: String?, ex: Throwable?) = logErrorWithThrowable(tag, msg, ex)

        /**
         * Applies the same null checks and error handling as logDebug, at verbose level; the
         * warning, info and error methods below follow the same shape.
         */
        fun logVerbose(tag: String?, msg: String?) {
            try {
                if (tag == null) return
                if (msg == null) return
                Log.v(tag, msg)
                logTagged(tag, msg)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        fun logWarning(tag: String?, msg: String?) {
            try {
                if (tag == null) return
                if (msg == null) return
                Log.w(tag, msg)
                logTagged(tag, msg)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        fun logInfo(tag: String?, msg: String?) {
            try {
                if (tag == null) return
                if (msg == null) return
                Log.i(tag, msg)
                logTagged(tag, msg)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        fun logError(tag: String?, msg: String?) {
            try {
                if (tag == null) return
                if (msg == null) return
                Log.e(tag, msg)
                logTagged(tag, msg)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * Unlike the other levels, null values are passed on unchecked, and failures are swallowed
         * without printing.
         */
        fun logWtf(tag: String?, msg: String?) {
            try {
                Log.wtf(tag, msg)
                logTagged(tag, msg)
            } catch (ignored: Throwable) {
            }
        }

        /**
         * This only gates the file output, because appendToFile checks it while the Log calls run
         * regardless.
         */
        fun setDebugEnabled(debugEnabled: Boolean) {
            this.debugEnabled = debugEnabled
        }

        fun isDebugEnabled(): Boolean {
            return debugEnabled
        }

        /**
         * Lines under the default DebugLogger tag go to the file unchanged, and any other tag is
         * prefixed. For example, tag Net with message up gives Net: up.
         */
        private fun logTagged(tag: String?, msg: String?) {
            if (tag == "DebugLogger") {
                appendToFile(msg)
            } else {
                appendToFile("$tag: $msg")
            }
        }

        /**
         * Sets the directory holding log1.txt and log2.txt. The background task reads it at each
         * write.
         */
        fun storeLogFile(logFile: File?) {
            this.logFile = logFile
        }

        /**
         * There are no null checks here. The file line joins the message and the throwable with "
         * - ", as in failed - java.io.IOException: x.
         */
        fun logErrorWithThrowable(tag: String?, msg: String?, ex: Throwable?) {
            try {
                Log.e(tag, msg, ex)
                logTagged(tag, "$msg - $ex")
            } catch (ignored: Throwable) {
            }
        }

        /**
         * Unlike logErrorWithThrowable, this drops null tags or messages. A null throwable still
         * writes msg - null.
         */
        fun logWarningWithThrowable(tag: String?, msg: String?, ex: Throwable?) {
            try {
                if (tag == null) return
                if (msg == null) return
                Log.w(tag, msg, ex)
                logTagged(tag, "$msg - $ex")
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        // Writes to log1.txt until it is full, then to log2.txt; when both are full,
        // the stored file number decides which one is cleared and reused.
        private fun appendToFile(msg: String?) {
            // Checked before formatting or scheduling, so disabled file logging queues no
            // background work.
            if (!isDebugEnabled()) return
            if (msg == null) return
            val cal = Calendar.getInstance()
            // SimpleDateFormat is not thread-safe, so the shared formatter is locked. The time is
            // taken on the caller's thread, so a queued write keeps its call time.
            val strDate = synchronized(dateFormat) { dateFormat.format(cal.time) }

            doAsync(
            ) {
                // Locking on the companion keeps the size checks, deletions and appends of
                // different calls from interleaving.
                synchronized(this@Logging) {
                val file1 = File(this@Logging.logFile, "log1.txt")
                val file2 = File(this@Logging.logFile, "log2.txt")
                if (!file1.exists()) {
                    try {
                        file1.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                if (!file2.exists()) {
                    try {
                        file2.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                try {
                    // Each check includes the pending line. A file of 2097100 bytes plus 40 date
                    // characters and 20 message characters reaches 2097152 and counts as full. The
                    // lengths are counted in characters, not encoded bytes.
                    var isFirstFileFull = file1.length() + msg.length + strDate.length >= 2097152
                    val isSecondFileFull = file2.length() + msg.length + strDate.length >= 2097152
                    if (isFirstFileFull && isSecondFileFull) {
                        // With both files full, stored number 0 deletes log2.txt, stores 1, and
                        // sends this line to a fresh log2.txt. Stored number 1 deletes log1.txt,
                        // stores 0, and writes to log1.txt. Any other value deletes nothing, and
                        // the line goes to log2.txt.
                        val nextFileNumber: Byte =
                            ensureLogger().dataManager.localDataManager.preferences.logFileNumber
                        if (nextFileNumber == 0.toByte()) {
                            file2.delete()
                            ensureLogger().dataManager.localDataManager.preferences.logFileNumber = 1
                        }else if(nextFileNumber == 1.toByte()){
                            file1.delete()
                            ensureLogger().dataManager.localDataManager.preferences.logFileNumber = 0
                            isFirstFileFull = false
                        }
                    }
                    var bw: BufferedWriter? = null
                    if (isFirstFileFull) {
                        bw = BufferedWriter(FileWriter(file2, true))
                    } else {
                        bw = BufferedWriter(FileWriter(file1, true))
                    }

                    // use closes the writer even when append throws.
                    bw.use {
                        it.append(strDate + msg)
                        it.newLine()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                }
            }
        }

        /**
         * Builds the instance on first need, which triggers injection. It is called only inside
         * the synchronized block of appendToFile.
         */
        private fun ensureLogger(): DebugLogger {
            if (!::debugLogger.isInitialized) {
                debugLogger = DebugLogger()
            }

            return debugLogger
        }

        private lateinit var debugLogger: DebugLogger

        /**
         * Starts as true, so file logging is on until setDebugEnabled(false) is called.
         */
        private var debugEnabled = true

        /**
         * Directory for the two log files; it stays null until storeLogFile is called.
         */
        var logFile: File? = null

        /**
         * Locale.US keeps day and month names in English. The trailing space is the only separator
         * between the stamp and the message.
         */
        val dateFormat = SimpleDateFormat("EEEE, dd MMMM yyyy, hh:mm:ss.SSS ", Locale.US)
    }
}
