/*
 * Adapts a captured MainPresenter's no-argument showConnectionFailurePopup into a Function0<Unit>
 * callback.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 and the ()V signature select the overload that takes no Throwable parameter.
 */
internal class ShowConnectionFailurePopupRef(receiver: MainPresenter) : FunctionReferenceImpl(0, receiver, MainPresenter::class.java, "showConnectionFailurePopup", "showConnectionFailurePopup()V", 0), Function0<Unit> {
    fun callShowConnectionFailurePopup() {
        (receiver as MainPresenter).showConnectionFailurePopup()
    }

    public override fun invoke() {
        callShowConnectionFailurePopup()
    }
}
