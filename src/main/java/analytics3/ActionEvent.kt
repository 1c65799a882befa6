/*
 * Carries one user action for analytics: construction hands the screen scope to EventParams, and
 * toBundle takes the bundle the base class builds and adds the action's type, name and value, then
 * any extra key/value pairs.
 */
package analytics3

import android.os.Bundle
import app.analytics4.DeviceConnectionType
import app.analytics4.Environment
import app.analytics4.EventParams
import app.analytics4.InteractionType
import app.analytics4.MowerModel
import app.analytics4.ScreenName

/**
 * This event class is extending EventParams class
 * */
class ActionEvent(
    private val actionType: InteractionType,
    private val actionName: String,
    private val value: String = "",
    scope: ScreenName,
    private val additionalParams: List<Pair<String, String>> = emptyList()


): EventParams() {

    init {
        setScope(scope)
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
            putString("Action_Type", actionType.string)
            putString("Action_Name", actionName)
            putString("Value", value)

            // Extra pairs are written last, so a pair keyed Action_Type, Action_Name, Value or any
            // key the base bundle already holds replaces that earlier value; when the list repeats
            // a key, the later pair wins.
            if (additionalParams.isNotEmpty()) {
                additionalParams.forEach {
                    putString(it.first, it.second)
                }
            }
        }
    }

    companion object ActionEventCompanion
}
