package account.contract

/** The name screen, as its presenter calls it. */
interface ChangeNameView {
    fun showInvalidFullName()
    fun showLoadingDialog(show: Boolean)
    fun showFullNameRejected()
    fun onFullNameChanged()
    fun onFullNameChangeFailed()
}
