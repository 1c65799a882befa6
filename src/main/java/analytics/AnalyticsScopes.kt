/*
 * Builds the analytics events for the one-time setup flow. Each nested class fills its base event
 * inside its own constructor call. Most pass an ActionEvent that has an interaction type, a fixed
 * action name, an optional value and a Sub_Scope pair, tagged with the screen scope held in the
 * companion. The enums turn user choices into the strings sent as values. Zone-related events add
 * a Zone_Type pair produced by ZoneActions.zoneTypeName. Callers build events by constructing a
 * nested class, such as AnalyticsScopes.FinishEvent(step).
 */
package analytics

import analytics3.ActionEvent
import analytics3.AlertEvent
import analytics3.ResultEvent
import app.analytics4.AlertType as AnalyticsAlertType
import app.analytics4.AnalyticsEvent2
import app.analytics4.InteractionType
import app.analytics4.ScreenName
import app.analytics4.SetupResult
import app.analytics4.SetupStep
import app.analytics4.UserMessageAlertEvent
import app.zone.ZoneActions
import events.EventBaseA
import events.EventBaseC
import events.EventBaseD

/**
 * None of the nested classes extend this sealed class; it only groups them and gives them the
 * shared companion scope.
 */
sealed class AnalyticsScopes {

    companion object {
        /**
         * Passed as scope by every ActionEvent below and by AlertDisplayEvent and
         * UserMessageEvent; GenericResultEvent does not carry it.
         */
        val scope = ScreenName.ONE_TIME_SETUP
    }

    /**
     * The string, not the enum name, is what gets reported: MAIN_PLUS is sent as "Main+", so
     * editing these strings changes the recorded values.
     */
    enum class LawnType(val string: String) {
        MAIN("Main"),
        MAIN_PLUS("Main+")
    }

    /**
     * Sent as the event value by the learn-distance events, for example
     * AddSubzoneEvent(AUTOMATICALLY, s) reports value "Automatically".
     */
    enum class LearnDistanceMethod(val string: String) {
        MANUALLY("Manually"),
        AUTOMATICALLY("Automatically")
    }

    /**
     * A button click with the chosen method as its value; subScope is wrapped as the single pair
     * "Sub_Scope" to subScope.
     */
    class SelectLearnDistanceMethodEvent(learnDistanceMethod: LearnDistanceMethod, subScope: String) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Select_Learn_Distance_Method",
            value = learnDistanceMethod.string,
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope)
        )
    )

    /**
     * Same shape as SelectLearnDistanceMethodEvent; only the action name differs, so the method
     * value is kept apart by action name alone.
     */
    class AddAnotherZoneEvent(learnDistanceMethod: LearnDistanceMethod, subScope: String) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Add_Another_Zone",
            value = learnDistanceMethod.string,
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope)
        )
    )

    /**
     * Reported as a TOGGLE rather than a click, and the value is passed through as given, so
     * callers decide its wording.
     */
    class SeparatedZoneEvent(value: String, subScope: String) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.TOGGLE,
            actionName = "Separated_Zone",
            value = value,
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope)
        )
    )

    /**
     * Reports which method the user picked when adding a subzone; the value comes from
     * LearnDistanceMethod.string.
     */
    class AddSubzoneEvent(learnDistanceMethod: LearnDistanceMethod, subScope: String) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Add_Subzone_Using_Learn_Distance_Method",
            value = learnDistanceMethod.string,
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope)
        )
    )

    /**
     * Open, like LaunchEvent, so it can be subclassed to reuse the Skip action; it sends no value.
     */
    open class SkipEvent(subScope: String) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Skip",
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope)
        )
    )

    /**
     * Carries only the action name and Sub_Scope, with no value.
     */
    class PauseEvent(subScope: String) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Pause",
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope)
        )
    )

    class QuitEvent(subScope: String) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Quit",
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope)
        )
    )

    /**
     * The action name is built from the argument, so continueFrom "Pause" gives
     * "Continue_From_Pause"; each distinct argument shows up as its own action name.
     */
    class ContinueFromEvent(continueFrom: String, subScope: String) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Continue_From_$continueFrom",
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope)
        )
    )
    /**
     * Adds a second parameter after Sub_Scope: the zone byte is turned into the Zone_Type value by
     * ZoneActions.zoneTypeName.
     */
    class ContinueLearnDistanceEvent(continueFrom: String, zoneType: Byte, subScope: String) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Continue_Learn_Distance_$continueFrom",
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope, "Zone_Type" to ZoneActions.zoneTypeName(zoneType))
        )
    )

    /**
     * The lawn choice is sent through LawnType.string, so MAIN_PLUS arrives as "Main+".
     */
    class ChooseLawnTypeEvent(lawnType: LawnType, subScope: String) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Choose_Lawn_Type",
            value = lawnType.string,
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope)
        )
    )

    /**
     * The size value is a caller-supplied string that is not formatted or checked here.
     */
    class MainZoneSizeEvent(value: String, subScope: String) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Main_Zone_Size",
            value = value,
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope)
        )
    )

    class FinishEvent(subScope: String) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Finish",
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope)
        )
    )
    /**
     * Launch, pause, save and finish of learn distance all attach Zone_Type next to Sub_Scope, so
     * each zone's runs can be told apart.
     */
    class LaunchLearnDistanceEvent(zoneType: Byte, subScope: String) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Launch_Learn_Distance",
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope, "Zone_Type" to ZoneActions.zoneTypeName(zoneType))
        )
    )

    class PauseLearnDistanceEvent(zoneType: Byte, subScope: String) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Pause_Learn_Distance",
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope, "Zone_Type" to ZoneActions.zoneTypeName(zoneType))
        )
    )

    /**
     * Carries both the learning method as its value and the Zone_Type pair.
     */
    class SaveSubzoneEvent(zoneType: Byte, learnDistanceMethod: LearnDistanceMethod, subScope: String) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Save_Subzone",
            value = learnDistanceMethod.string,
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope, "Zone_Type" to ZoneActions.zoneTypeName(zoneType))
        )
    )

    class FinishLearnDistanceEvent(zoneType: Byte, learnDistanceMethod: LearnDistanceMethod, subScope: String) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Finish_Learn_Distance",
            value = learnDistanceMethod.string,
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope, "Zone_Type" to ZoneActions.zoneTypeName(zoneType))
        )
    )

    /**
     * Open, so subclasses can reuse the Launch action; its scope is fixed to the setup screen.
     */
    open class LaunchEvent(subScope: String) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Launch",
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope)
        )
    )

    /**
     * subScope defaults to SetupStep.SCHEDULER.string, which all four scheduler events share, so
     * scheduler screens may omit it.
     */
    class RestoreDefaultEvent(subScope: String = SetupStep.SCHEDULER.string) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Restore_Default",
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope)
        )
    )

    class SchedulerNextEvent(subScope: String = SetupStep.SCHEDULER.string) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Scheduler_Next",
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope)
        )
    )

    /**
     * The saved value is passed through as given.
     */
    class SchedulerSaveEvent(value: String, subScope: String = SetupStep.SCHEDULER.string) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Scheduler_Save",
            value = value,
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope)
        )
    )

    /**
     * Reported as a TOGGLE rather than a click.
     */
    class SchedulerToggleEvent(value: String, subScope: String = SetupStep.SCHEDULER.string) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.TOGGLE,
            actionName = "Scheduler_Toggle",
            value = value,
            scope = scope,
            additionalParams = listOf("Sub_Scope" to subScope)
        )
    )

    /**
     * Strings sent in the One_Time_Setup_Alert_Type parameter; this is separate from the imported
     * AnalyticsAlertType used for the alert type field.
     */
    enum class AlertType(val string: String) {
        LOW_BATTERY("Low_Battery"),
        PLACE_MOWER_IN_BASE("Place_Mower_In_Base"),
        SKIP_OTS("One_Time_Setup_Skip"),
        SKIP_CHECK_WIRE("Check_Wire_Skip"),
        SKIP_LEARN_DISTANCE("Learn_Distance_Skip"),
        ROBOT_DISCONNECTED("BLE_Disconnected")
    }

    /**
     * The alert type field is fixed to PAIR_BLE for each alert shown; the specific kind travels in
     * One_Time_Setup_Alert_Type, and source fills Sub_Scope.
     */
    class AlertDisplayEvent(alertType: AlertType, source: String) : EventBaseA(
        AnalyticsEvent2.ALERT_DISPLAY,
        AlertEvent(
            alertType = AnalyticsAlertType.PAIR_BLE,
            scope = scope,
            additionalParams = listOf("Sub_Scope" to source, "One_Time_Setup_Alert_Type" to alertType.string)
        )
    )

    /**
     * Passes named arguments straight to its base instead of building an event payload; the source
     * is the scope's string form.
     */
    class UserMessageEvent(userMessageId: String) : UserMessageAlertEvent(
        scope = scope,
        source = scope.string,
        userMessageId = userMessageId
    )

    /**
     * Always reports SUCCESS, with a single Finished_On parameter and no scope or Sub_Scope.
     */
    class GenericResultEvent(finishedOn: String) : EventBaseC(
        AnalyticsEvent2.GENERIC_RESULT,
        ResultEvent(
            resultType = SetupResult.SUCCESS,
            listOf("Finished_On" to finishedOn)
        )
    )
}
