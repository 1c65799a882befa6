package contract

/** The mower-name screen, as its presenter calls it. */
interface MowerNameView {
    fun showPowerUserOptions()
    fun showShuntOption()
    fun hideLoading()
    fun showFetchError()
    fun showMowerInfo()
    fun showNameTooShort()
    fun showSaveError()
    fun showName(name: String)
    fun onNameSaved()
}
