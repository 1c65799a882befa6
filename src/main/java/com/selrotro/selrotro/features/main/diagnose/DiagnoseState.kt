/*
 * Defines every state the diagnose screen can be given. It has an idle placeholder, two generic
 * result states, and four Wi-Fi result states that share network name, signal and verdict fields.
 * Every displayed text is a FormattedText, so the view decides whether to resolve a resource or
 * show a literal.
 */
package com.selrotro.selrotro.features.main.diagnose

sealed interface DiagnoseState {

  object IdleState : DiagnoseState

  // Generic result states
  sealed class ResultState(val testResult: FormattedText) : DiagnoseState {
    class NetworkInfoState(
        val networkName: FormattedText,
        val rssi: FormattedText,
        testResult: FormattedText
    ) : ResultState(testResult)

    class LastSeenState(
        val lastSeen: String,
        val connectionState: FormattedText,
        testResult: FormattedText
    ) : ResultState(testResult)
  }

  // WiFi-specific result states
  sealed class WifiResultState(
      val networkName: FormattedText,
      val rssi: FormattedText,
      val testResult: FormattedText
  ) : DiagnoseState {
    /**
     * The four Wi-Fi subclasses add no fields of their own, so only the concrete type tells the UI
     * which outcome applies.
     */
    class ConnectedState(
        netWorkName: FormattedText,
        rssi: FormattedText,
        testResult: FormattedText
    ) : WifiResultState(netWorkName, rssi, testResult)

    class WeakSignalState(
        netWorkName: FormattedText,
        rssi: FormattedText,
        testResult: FormattedText
    ) : WifiResultState(netWorkName, rssi, testResult)

    class DisconnectedState(
        netWorkName: FormattedText,
        rssi: FormattedText,
        testResult: FormattedText
    ) : WifiResultState(netWorkName, rssi, testResult)

    class OfflineState(
        netWorkName: FormattedText,
        rssi: FormattedText,
        testResult: FormattedText
    ) : WifiResultState(netWorkName, rssi, testResult)
  }

  /**
   * Set resId for a resource string or value for literal text. To reach formatArgs positionally,
   * pass value first. For example, FormattedText(id, "", a, b) gives formatArgs [a, b].
   */
  class FormattedText(val resId: Int? = null, val value: String = "", vararg val formatArgs: Any)
}
