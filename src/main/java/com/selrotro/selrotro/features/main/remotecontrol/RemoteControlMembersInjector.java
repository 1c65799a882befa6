/*
 * Writes injected dependencies straight into a RemoteControlFragment's analyticsTracker and binder
 * fields, with one static method per field.
 */
package com.selrotro.selrotro.features.main.remotecontrol;

import remotecontrol.RemoteControlContract;

import dagger.MembersInjector;

import app.analytics4.AnalyticsTracker;

public abstract class RemoteControlMembersInjector implements MembersInjector<RemoteControlFragment> {
    public static void injectHandler(RemoteControlFragment remoteControlFragment, AnalyticsTracker analyticsTracker) {
        // There is no null check, and a second call replaces the earlier value.
        remoteControlFragment.analyticsTracker = analyticsTracker;
    }

    public static void injectBinder(RemoteControlFragment remoteControlFragment, RemoteControlContract remoteControlBinder) {
        remoteControlFragment.binder = remoteControlBinder;
    }
}
