/*
 * Assigns an analytics tracker and a presenter straight into a ForgotPasswordFragment's fields,
 * with no checks. The two methods are independent and can run in either order.
 */
package com.selrotro.selrotro.features.setup.forgotpassword;

import app.analytics4.AnalyticsTracker;
import app.forgotpassword.ForgotPasswordPresenter;
import dagger.MembersInjector;

public abstract class ForgotPasswordMembersInjector
        implements MembersInjector<ForgotPasswordFragment> {
    public static void injectAnalyticsEventLogger(ForgotPasswordFragment instance, AnalyticsTracker dependency) {
        instance.analyticsEventLogger = dependency;
    }

    public static void injectPresenter(ForgotPasswordFragment instance, ForgotPasswordPresenter dependency) {
        instance.presenter = dependency;
    }
}
