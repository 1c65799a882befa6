/*
 * Dagger MembersInjector for MainActivity whose two static methods each set one field, so they can
 * run independently of each other.
 */
package com.selrotro.selrotro.features.main.mainActivity;

import app.analytics4.AnalyticsTracker;

import dagger.MembersInjector;

import com.selrotro.selrotro.features.main.mainActivity.impl.MainPresenter;

/**
 * Assigns analyticsTracker and presenter directly, so both MainActivity fields must stay
 * package-accessible.
 */
public abstract class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    /**
     * Stores the given AnalyticsTracker reference as is; no null check is made here.
     */
    public static void injectField(MainActivity instance, AnalyticsTracker object) {
        instance.analyticsTracker = object;
    }

    /**
     * Replaces any presenter already set on the activity with the given MainPresenter.
     */
    public static void injectSettings(MainActivity instance, MainPresenter object) {
        instance.presenter = object;
    }
}
