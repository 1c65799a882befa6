/*
 * Sets fields on an AppModule: injectPresenter assigns a MowerView to mowerView, and
 * injectNavigator assigns an AnalyticsTracker to analyticsTracker. Each call overwrites the
 * earlier value.
 */
package com.selrotro.selrotro.features.main.dashboard;

import app.analytics4.AnalyticsTracker;

import app.overlay.MowerView;

import dagger.MembersInjector;

public abstract class DashboardMembersInjector implements MembersInjector<AppModule> {
    public static void injectPresenter(AppModule receiver, MowerView mowerView) {
        receiver.mowerView = mowerView;
    }

    public static void injectNavigator(AppModule receiver, AnalyticsTracker analyticsTracker) {
        receiver.analyticsTracker = analyticsTracker;
    }

}
