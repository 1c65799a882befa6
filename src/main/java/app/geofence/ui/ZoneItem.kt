/*
 * An open SettingItem whose title comes from the constructor, with mutable description, icon,
 * subtitle and enabled state and overridable selection and visibility flags.
 */
package app.geofence.ui

open class ZoneItem (settingTitle:String) : SettingItem {
    override var title: String = ""
    override var description: String = ""
    override var iconRes: Int? = null
    override val items: ArrayList<Any> = ArrayList<Any>()

    override var subtitle: String = ""
    override var isEnabled: Boolean = true
    open var isSelected: Boolean = false
    open var isVisible: Boolean = true

    init {
        title = settingTitle
    }
}
