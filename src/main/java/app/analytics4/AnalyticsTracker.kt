/*
 * Sends analytics events to Firebase Analytics. trackEvent first writes a debug log with the event
 * name. It then passes that name with a Bundle built from the event's parameters. Four context
 * values are read from DataManager at call time, so each logged event carries the current
 * connection channel, robot model, environment and power-user flag.
 */
package app.analytics4

import analyticsprovider.getAnalytics
import app.context.AppContextProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.selrotro.selrotro.extensions.logDebugFor
import app.data.DataManager
import javax.inject.Inject

class AnalyticsTracker @Inject constructor(
    private val dataManager: DataManager,
) {
    /**
     * Obtained once at construction, so AppContextProvider.appContext must already be set when
     * this tracker is created.
     */
    private val firebaseAnalytics: FirebaseAnalytics = getAnalytics(AppContextProvider.appContext)

    private fun getCommunicationChannel(): DeviceConnectionType {
        return dataManager.remoteDataManager.connectionManager.connectionType
    }

    private fun getEnvironment(): Environment {
        return Environment.PRODUCTION
    }

    private fun getRobotModel(): MowerModel {
        return dataManager.localDataManager.getRobot().robotConfig.getRobotModelEnum()
    }

    private fun isPowerUser(): Boolean {
        // A null isPowerUser on the stored user is reported as false.
        return dataManager.localDataManager.getUser().isPowerUser ?: false
    }

    fun trackEvent(analyticsEvent: AnalyticsEvent) {
        logDebugFor("Logging event: ${analyticsEvent.getEventName().string}")

        firebaseAnalytics.logEvent(analyticsEvent.getEventName().string, analyticsEvent.getEventParams().toBundle(
            getCommunicationChannel(),
            getRobotModel(),
            getEnvironment(),
            isPowerUser(),
        ));
    }
}
