package softwareupdatecontract

/** What the update-complete screen asks of its presenter. */
interface SoftwareUpdatePresenter {
    fun attachView(view: SoftwareUpdateView)
    fun onUpdateCompleted()
}
