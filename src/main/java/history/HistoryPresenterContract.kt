package history

/** What the history screen asks of its presenter. */
interface HistoryPresenterContract {
    fun attach(view: Any)
    fun detachView()
    fun refreshOperations(forceRefresh: Boolean = false)
    fun getRobotType(): Byte
    fun getDateFormat(): String
}
