/*
 * Holds the title, message, button labels, cancel flag and optional zone id of a confirmation
 * prompt; title defaults to empty and cancelText to null.
 */
package app.geofence.ui

import com.selrotro.selrotro.data.constant.RobotConstants.ZoneId

class ConfirmDialog (val title: String = "",
                     val text:String,
                     val okText:String,
                     val cancelText:String? = null,
                     val isCancelable:Boolean = true,
                     val zoneId:ZoneId?)
