/*
 * Reports a setup result for analytics by adding Result_Type and any extra string pairs to the
 * bundle that EventParams builds.
 */
package analytics3

import android.os.Bundle
import app.analytics4.DeviceConnectionType
import app.analytics4.Environment
import app.analytics4.EventParams
import app.analytics4.MowerModel
import app.analytics4.SetupResult

/**
 * This event class is extending EventParams class
 * */
class ResultEvent(
    private val resultType: SetupResult,
    private val additionalParams: List<Pair<String, String>> = emptyList()


): EventParams() {

    /**
     * No scope is set when this event is constructed, unlike the action, alert and connection
     * events.
     */
    override fun toBundle(
        communicationChannel: DeviceConnectionType,
        robotModelEnum: MowerModel,
        environment: Environment,
        includeScope: Boolean
    ): Bundle {
        return super.toBundle(
            communicationChannel,
            robotModelEnum,
            environment,
            includeScope
        ).apply {
            putString("Result_Type", resultType.string)
            // Extra pairs are added after Result_Type and overwrite it, or each other, when keys
            // repeat.
            if (additionalParams.isNotEmpty()) {
                additionalParams.forEach {
                    putString(it.first, it.second)
                }
            }
        }
    }

    companion object ResultEventCompanion
}
