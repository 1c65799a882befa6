/*
 * Pairs a reassignable integer position with fixed MessageKeys, without data-class equality.
 */
package app.model

class MutableKeyedValue(
        var position: Int,
        val keys: MessageKeys
)
