/*
 * Sets a MowerNameFragment's analyticsTracker and settings fields by direct assignment, so both
 * must stay package-visible; injectField and injectSettings each touch one field and may run in
 * either order.
 */
package com.selrotro.selrotro.features.main.info.mowerName;

import app.analytics4.AnalyticsTracker;

import dagger.MembersInjector;

import contract.MowerNameContract;

public abstract class MowerNameMembersInjector implements MembersInjector<MowerNameFragment> {
    public static void injectField(MowerNameFragment instance, AnalyticsTracker object) {
        instance.analyticsTracker = object;
    }

    public static void injectSettings(MowerNameFragment instance, MowerNameContract object) {
        instance.settings = object;
    }
}
