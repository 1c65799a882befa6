/*
 * An error callback that takes a throwable and does nothing with it.
 */
package com.selrotro.selrotro.extensions

internal object IgnoreErrorAction : (Throwable) -> Unit {
  fun ignoreError(e: Throwable) { }
  override fun invoke(p1: Throwable) = ignoreError(p1)
}
