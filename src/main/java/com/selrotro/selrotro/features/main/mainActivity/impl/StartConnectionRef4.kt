/*
 * Adapts a captured MainPresenter's startConnection into a Function0<Unit>; each invoke calls it
 * once on that same presenter.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import kotlin.jvm.internal.FunctionReferenceImpl

internal class StartConnectionRef4(receiver: MainPresenter) : FunctionReferenceImpl(0, receiver, MainPresenter::class.java, "startConnection", "startConnection()V", 0), Function0<Unit> {
    fun callStartConnection() {
        (receiver as MainPresenter).startConnection()
    }

    public override fun invoke() {
        callStartConnection()
    }
}
