/*
 * Injects the PinCodeAuthPresenter into a PinCodeAuthFragment by assigning its view field
 * directly; each call replaces any value set before.
 */
package com.selrotro.selrotro.features.main.rkPinCode.authentication;

import dagger.MembersInjector;

import pinauth.PinCodeAuthPresenter;

public abstract class PinCodeAuthMembersInjector implements MembersInjector<PinCodeAuthFragment> {
    public static void injectHelper(PinCodeAuthFragment pinCodeAuthFragment, PinCodeAuthPresenter loginView) {
        pinCodeAuthFragment.view = loginView;
    }
}
