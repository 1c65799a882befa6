package account.contract

/** The name screen's presenter, as the screen calls it. */
interface ChangeNamePresenter {
    fun attach(v: Any)
    fun detachView()
    fun changeFullName(fullName: String)
    fun updateLocalName(tempName: String)
}
