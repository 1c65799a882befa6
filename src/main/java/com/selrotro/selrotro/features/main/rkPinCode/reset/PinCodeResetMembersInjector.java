/*
 * Injects a ResetPinCodeContract into a PinCodeResetFragment by writing its view field directly; a
 * later call overwrites the earlier value.
 */
package com.selrotro.selrotro.features.main.rkPinCode.reset;

import dagger.MembersInjector;

import resetpin.ResetPinCodeContract;

public abstract class PinCodeResetMembersInjector implements MembersInjector<PinCodeResetFragment> {
    public static void injectHelper(PinCodeResetFragment pinCodeResetFragment, ResetPinCodeContract pinCodeResetView) {
        pinCodeResetFragment.view = pinCodeResetView;
    }
}
