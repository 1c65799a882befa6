package softwareupdatecontract

/** The update-complete screen: its texts, and the update's status (1 when it is to be completed). */
interface SoftwareUpdateView {
    fun setTitleAndDescription(title: Int, description: Int)
    fun getUpdateStatus(): Int
}
