/*
 * A no-argument function object whose call does nothing at all.
 */
package com.selrotro.selrotro.extensions

internal object EmptyActionSeven : () -> Unit {
    fun performAction() { }
    override fun invoke() = performAction()
}
