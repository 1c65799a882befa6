/*
 * Implements SignUpInteractor with only an injectable no-argument constructor.
 */
package com.selrotro.selrotro.features.setup.signup.impl;

import javax.inject.Inject;

import signup.SignUpInteractor;

public final class SignupImpl implements SignUpInteractor {
    @Inject
    public SignupImpl() {
    }

}
