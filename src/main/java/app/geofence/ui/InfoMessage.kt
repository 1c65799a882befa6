package app.geofence.ui

class InfoMessage(var title:String?,
                  var text: CharSequence?,
                  var actionLabel:String?,
                  val hint:String? = null,
                  val isDismissable:Boolean = true) {
    /**
     * Only title and text decide emptiness; actionLabel and hint are ignored.
     */
    fun isEmpty() = (title.isNullOrEmpty() && text.isNullOrEmpty())
}
