/*
 * Immutable data class of an integer Version and a Name string; toString prints both.
 */
package app.model

data class VersionComponent(val Version: Int, val Name: String) {
    override fun toString() =
            "VersionComponent(Version=$Version, Name=$Name)"
}
