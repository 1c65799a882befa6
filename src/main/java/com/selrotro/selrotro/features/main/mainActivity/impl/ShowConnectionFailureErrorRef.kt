/*
 * Adapts a captured MainPresenter's one-argument showConnectionFailurePopup into a
 * Function1<Throwable, Unit> so it can serve as an error handler.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the (Throwable)V signature select the Throwable overload, not the no-argument one.
 */
internal class ShowConnectionFailureErrorRef(receiver: MainPresenter) : FunctionReferenceImpl(1, receiver, MainPresenter::class.java, "showConnectionFailurePopup", "showConnectionFailurePopup(Ljava/lang/Throwable;)V", 0), Function1<Throwable, Unit> {
    fun callShowConnectionFailure(error: Throwable) {
        (receiver as MainPresenter).showConnectionFailurePopup(error)
    }

    public override fun invoke(error: Throwable) {
        callShowConnectionFailure(error)
    }
}
