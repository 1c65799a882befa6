/*
 * Defines button-click events for starting and cancelling BLE pairing, both named USER_ACTION and
 * scoped to GENERAL.
 */
package app.analytics4

import analytics3.ActionEvent
import events.EventBaseD

sealed class PairBleEvents {
    companion object {
        val defaultScope: ScreenName
            get() = ScreenName.GENERAL
    }

    /**
     * subScope is sent twice: as the action's third argument and as the "Sub_Scope" pair; e.g.
     * subScope "Intro" yields Sub_Scope=Intro alongside the "Pair_BLE" action name.
     */
    class PairBleEvent(subScope: String): EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            InteractionType.BUTTON_CLICK,
            "Pair_BLE",
            subScope,
            defaultScope,
            listOf(Pair("Sub_Scope", subScope)),
        )
    )

    class CancelPairBleEvent(subScope: String): EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            InteractionType.BUTTON_CLICK,
            "Cancel_Pair_BLE",
            subScope,
            defaultScope,
            listOf(Pair("Sub_Scope", subScope)),
        )
    )

}
