/*
 * On animation completion, dismisses any open dashboard dialog, then shows the connect dialog or
 * calls openConnect depending on connection state, restores the status view's alpha and clears the
 * animator.
 */
package com.selrotro.selrotro.features.main.dashboard

import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import utils.AnimationUtils

class DialogDismissListener(
    private val dashboard: AppModule,
    private val alpha: Float
) : AnimationUtils.AnimationCompletionListener {
    override fun onAnimationComplete() {
        dashboard.dialog?.dismiss()
        // Throws if the host activity is not a MainActivity.
        if ((dashboard.activity as MainActivity).viewModel.isConnected) {
            (dashboard.activity as MainActivity).showConnectDialog()
        } else {
            (dashboard.activity as MainActivity).viewModel.openConnect()
        }
        dashboard.binding.dashboardRobotStatus.alpha = alpha
        AppModule.clearAnimator(dashboard, null)
    }
}
