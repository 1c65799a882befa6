/*
 * Implements PinCodeResetApi with no members of its own and is built by injection through the
 * empty constructor.
 */
package com.selrotro.selrotro.features.main.rkPinCode.reset.impl;

import javax.inject.Inject;

import pincodereset.PinCodeResetApi;

public final class PinCodeResetInteractor implements PinCodeResetApi {
    @Inject
    public PinCodeResetInteractor() {
    }
}
