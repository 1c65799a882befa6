package contract

/** The mower-name screen's presenter, as the screen calls it. */
interface MowerNameContract {
    fun attach(v: MowerNameView)
    fun onDestroy()
    fun closeSession()
    fun removeNotificationTokens()
    fun saveName(mowersName: String)
    fun getSerialNumber(): String
}
