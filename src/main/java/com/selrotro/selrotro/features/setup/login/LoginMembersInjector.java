/*
 * Sets a LoginFragment's analytics tracker and presenter fields directly. The presenter is typed
 * by the LoginPresenterContract interface, so any implementation can be passed in.
 */
package com.selrotro.selrotro.features.setup.login;

import login.LoginPresenterContract;
import app.analytics4.AnalyticsTracker;
import dagger.MembersInjector;

public abstract class LoginMembersInjector
        implements MembersInjector<LoginFragment> {
    public static void injectAnalyticsEventLogger(LoginFragment instance, AnalyticsTracker dependency) {
        instance.analyticsEventLogger = dependency;
    }

    public static void injectPresenter(LoginFragment instance, LoginPresenterContract dependency) {
        instance.presenter = dependency;
    }
}
