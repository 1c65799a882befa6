/*
 * Sets a SignupFragment's analytics tracker and presenter fields directly. The presenter is typed
 * as SignUpFormPresenterContract, so any implementation of it fits.
 */
package com.selrotro.selrotro.features.setup.signup;

import app.analytics4.AnalyticsTracker;
import signup.SignUpFormPresenterContract;
import dagger.MembersInjector;

public abstract class SignupMembersInjector
        implements MembersInjector<SignupFragment> {
    public static void injectAnalyticsEventLogger(SignupFragment instance, AnalyticsTracker dependency) {
        instance.analyticsEventLogger = dependency;
    }

    public static void injectPresenter(SignupFragment instance, SignUpFormPresenterContract dependency) {
        instance.presenter = dependency;
    }
}
