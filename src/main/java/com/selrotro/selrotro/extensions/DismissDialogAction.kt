/*
 * Dismisses the dialog stored as active, if there is one, and then clears that stored reference.
 */
package com.selrotro.selrotro.extensions

internal object DismissDialogAction : () -> Unit {
  fun dismissDialog() {
    getActiveDialog()?.dismiss()
    setActiveDialog(null)
  }
  override fun invoke() = dismissDialog()
}
