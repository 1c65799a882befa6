package filelinkcontract

import androidx.fragment.app.Fragment

/** The software update check, as LinkToFilePresenter implements it. */
interface FileLinkPresenter {
    fun attachView(view: Any)
    fun detachView()
    fun uploadFileLink()
    fun disableInternetConnection()
}

/** The screen that runs the check: it opens the screen the check's answer leads to. */
interface FileLinkView {
    fun openScreen(screen: Class<out Fragment>)
    fun showError()
}
