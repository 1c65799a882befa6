package app.geofence.ui

/** An entry of a settings list: a category or an item, with its texts, icon and sub-entries. */
interface SettingItem {
    var title: String
    val description: String
    var iconRes: Int?
    var subtitle: String
    val isEnabled: Boolean
    val items: ArrayList<Any>
}
