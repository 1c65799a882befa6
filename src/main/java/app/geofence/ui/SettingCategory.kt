/*
 * A SettingItem that is always enabled and has an empty description, header and subtitle.
 */
package app.geofence.ui

class SettingCategory(settingTitle: String) : SettingItem  {
    private var visible: Boolean = true
    override var title: String = ""
    override val description: String = ""
    override var iconRes: Int? = null
    override var subtitle: String = ""
    override val isEnabled: Boolean = true
    override val items: ArrayList<Any> = ArrayList<Any>()
    val header: String = ""
    val entries = ArrayList<Any>()

    init {
        // title starts empty and is overwritten here, so it equals the constructor argument.
        title = settingTitle
    }
}
