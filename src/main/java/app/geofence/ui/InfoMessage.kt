/*
 * Holds a message's title, text, action label, hint and dismiss flag; it counts as empty when both
 * title and text are missing.
 */
package app.geofence.ui

class InfoMessage(val title:String?,
                  var text: CharSequence?,
                  val actionLabel:String?,
                  val hint:String? = null,
                  val isDismissable:Boolean = true) {
    fun isEmpty() = (title.isNullOrEmpty() && text.isNullOrEmpty())
}
