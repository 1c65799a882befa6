package app.robot.packet

/**
 * A parsed robot frame: a failed parse reports itself unsuccessful, a parser applies its frame to
 * the robot model in processMessage.
 */
interface ParsedResponse {

    fun isSuccessful(): Boolean = true

    fun processMessage(): Boolean = false

    fun handle() {
        if (isSuccessful()) processMessage()
    }
}
