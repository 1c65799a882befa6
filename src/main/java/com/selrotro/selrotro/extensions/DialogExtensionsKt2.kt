package com.selrotro.selrotro.extensions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog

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
