package com.selrotro.selrotro.extensions

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.WindowManager

import android.text.method.LinkMovementMethod
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.geofence.ui.InfoMessage

fun AlertDialog.configureDialogWidth(widthRatio: Double = 0.8) {
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val layoutParams = WindowManager.LayoutParams()
    // Existing window attributes are kept; only width and height are overridden below.
    layoutParams.copyFrom(window?.attributes)
    val displayMetrics: DisplayMetrics = this.context.resources.displayMetrics
    // A fraction of the screen width; at 1080 px and 0.8 this gives 864 px.
    layoutParams.width = (displayMetrics.widthPixels * widthRatio).toInt()
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    window?.attributes = layoutParams
    // Make sure cancel pressing outside or on back button is disabled
    setCancelable(false)
}

/** The dialog that DismissDialogAction closes. */
private var activeDialog: android.app.Dialog? = null

fun getActiveDialog(): android.app.Dialog? = activeDialog

fun setActiveDialog(dialog: android.app.Dialog?) {
    activeDialog = dialog
}

/**
 * Shows the message for the user to agree to or decline, with its action label as a check box
 * under the text; the links in the text open, and a tap on the text is reported.
 */
fun Activity.showInfoDialog(
    infoMessage: InfoMessage,
    onAgreed: () -> Unit,
    onCancel: () -> Unit,
    onOpenPrivatePolicy: () -> Unit,
    onNewsletterChange: (Boolean) -> Unit
): android.app.AlertDialog {
    val checkBox = CheckBox(this)
    checkBox.text = infoMessage.actionLabel
    checkBox.isChecked = true
    checkBox.setOnCheckedChangeListener { _, isChecked -> onNewsletterChange(isChecked) }
    val dialog = android.app.AlertDialog.Builder(this)
        .setTitle(infoMessage.title)
        .setMessage(infoMessage.text)
        .setView(checkBox)
        .setCancelable(infoMessage.isDismissable)
        .setPositiveButton(android.R.string.ok) { _, _ -> onAgreed() }
        .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
        .show()
    dialog.findViewById<TextView>(android.R.id.message)?.apply {
        movementMethod = LinkMovementMethod.getInstance()
        setOnClickListener { onOpenPrivatePolicy() }
    }
    return dialog
}

/**
 * Tells the user that the robot's Wi-Fi module does not answer and that the robot is to be
 * reconnected; closing the dialog calls onClose.
 */
fun Activity.showConfirmationDialog(onClose: () -> Unit, allowedToDismiss: Boolean): android.app.AlertDialog =
    android.app.AlertDialog.Builder(this)
        .setMessage(com.selrotro.selrotro.R.string.wifi_module_reconnect)
        .setCancelable(allowedToDismiss)
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener { onClose() }
        .show()

/** Shows the message with its action label as the button that calls action; cancel calls cancelAction. */
fun Activity.showInfoDialog(infoMessage: InfoMessage, action: () -> Unit, cancelAction: () -> Unit): android.app.AlertDialog =
    android.app.AlertDialog.Builder(this)
        .setTitle(infoMessage.title)
        .setMessage(listOfNotNull(infoMessage.text, infoMessage.hint).joinToString("\n"))
        .setCancelable(infoMessage.isDismissable)
        .setPositiveButton(infoMessage.actionLabel) { _, _ -> action() }
        .setNegativeButton(android.R.string.cancel) { _, _ -> cancelAction() }
        .show()

/** Shows the message with its action label as the one button, which calls onAction. */
fun Activity.showInfoDialog(infoMessage: InfoMessage, onAction: () -> Unit): android.app.AlertDialog =
    android.app.AlertDialog.Builder(this)
        .setTitle(infoMessage.title)
        .setMessage(infoMessage.text)
        .setCancelable(infoMessage.isDismissable)
        .setPositiveButton(infoMessage.actionLabel) { _, _ -> onAction() }
        .show()

/** Shows the message with an OK button. */
fun Activity.showAlert(message: Int): android.app.AlertDialog =
    android.app.AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
