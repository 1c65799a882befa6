/*
 * Describes an alert for analytics: the screen scope goes to EventParams at construction, and
 * toBundle extends the base class's bundle with the alert type and source, then any extra string
 * pairs.
 */
package analytics3

import android.os.Bundle
import app.analytics4.AlertType
import app.analytics4.DeviceConnectionType
import app.analytics4.Environment
import app.analytics4.EventParams
import app.analytics4.MowerModel
import app.analytics4.ScreenName

/**
 * This event class is extending EventParams class
 * */
class AlertEvent(
    private val alertType: AlertType,
    scope: ScreenName,
    private var source: String =  "",
    private var additionalParams: List<Pair<String, String>> = emptyList()


): EventParams() {

    init {
        setScope(scope)
        source = source
    }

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
            putString("Alert_Type", alertType.string)
            // Source is written even when the caller gave none, using the constructor's default.
            putString("Source", source)

            // Extra pairs go in last, so one keyed Alert_Type or Source overwrites that value, and
            // among repeated keys the later pair wins.
            if (additionalParams.isNotEmpty()) {
                additionalParams.forEach {
                    putString(it.first, it.second)
                }
            }
        }
    }

    companion object AlertEventCompanion
}
