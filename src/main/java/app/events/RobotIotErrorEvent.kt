/*
 * Error event whose fields all default to null, letting senders supply only the codes and names
 * they have.
 */
package app.events

data class RobotIotErrorEvent(val requestType: Int? = null,
                              val requestTypeName: String? = null,
                              val errorCode: Int? = null,
                              val errorCodeName: String? = null,
                              val errorMessage: String? = null)
