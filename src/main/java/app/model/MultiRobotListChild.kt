/*
 * Immutable data class of name and sn strings; toString prints both fields.
 */
package app.model

data class MultiRobotListChild(val name: String, val sn: String) {
    override fun toString() =
            "MultiRobotListChild(name=$name, sn=$sn)"
}
