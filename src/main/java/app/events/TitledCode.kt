/*
 * Simple pairing of a text title with an integer code.
 */
package app.events

class TitledCode(val title: String, val code: Int) {
}
