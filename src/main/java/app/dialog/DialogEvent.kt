package app.dialog

/**
 * Dialog events; each one carries the data needed to show, update or hide a dialog.
 */

sealed interface DialogEvent {
    /**
     * Objects carry no data; the data classes carry what their dialog needs.
     */
    object ShowConnectingDialog : DialogEvent
    object HideDialog : DialogEvent

    object ShowNoInternetDialog : DialogEvent

    object ShowBluetoothOffDialog : DialogEvent

    data class ShowIotQuameViaDialog(val savedIotRobots: List<String>) :
        DialogEvent

    data class UpdateSavedRobotList(val savedIotRobots: List<String>) :
        DialogEvent

    data class ShowWarningDialog(val robotName: String) : DialogEvent

}
