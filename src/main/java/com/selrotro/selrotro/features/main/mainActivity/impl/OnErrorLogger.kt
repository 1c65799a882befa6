/*
 * A stateless singleton Function1 that logs any Throwable's toString under the onError tag, so it
 * can be shared as an error callback.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import com.selrotro.selrotro.extensions.logDebugTagged

internal object OnErrorLogger : Function1<Throwable, Unit> {
    fun logError(error: Throwable) {
        logDebugTagged("onError", error.toString())
    }

    public override operator fun invoke(error: Throwable) {
        logError(error)
    }
}
