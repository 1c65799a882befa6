package v4

import com.selrotro.selrotro.features.main.softwareupdate.tasks.steps.SoftwareUpdateStepPresenter
import okhttp3.ResponseBody

/** The software update's steps screen, as SoftwareUpdateStepPresenter and its steps drive it. */
interface SoftwareUpdateStepView {
    fun setTitle(title: Int)

    fun setStatusText(text: Int)

    fun setHeader(title: Int, color: Int, drawable: Int)

    fun setProgress(progress: Float)

    fun setProgressVisible(visible: Boolean)

    fun showStepMessage(message: Int, value: String)

    fun setButtonVisibility(visibility: Int)

    fun setCancelEnabled(enabled: Boolean)

    fun setBackButtonEnabled(enabled: Boolean)

    fun showErrorDialog()

    /** Keeps the downloaded image where the burn reads it: 0 when it is kept, -1 when not. */
    fun handleDownloadResponse(step: SoftwareUpdateStepPresenter, body: ResponseBody, supportsUpgrade: Boolean): Int

    fun finishWithResult(status: Int)

    fun onStepFinished(step: SoftwareUpdateStepPresenter)
}
