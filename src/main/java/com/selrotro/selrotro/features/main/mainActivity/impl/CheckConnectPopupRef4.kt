/*
 * Adapts a captured MainPresenter's checkConnectPopup into a Function0<Unit> callback.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CheckConnectPopupRef4(receiver: MainPresenter) : FunctionReferenceImpl(0, receiver, MainPresenter::class.java, "checkConnectPopup", "checkConnectPopup()V", 0), Function0<Unit> {
    /**
     * The cast always succeeds because the constructor accepts only a MainPresenter as receiver.
     */
    fun callCheckConnectPopup() {
        (receiver as MainPresenter).checkConnectPopup()
    }

    public override fun invoke() {
        callCheckConnectPopup()
    }
}
