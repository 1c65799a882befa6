/*
 * Injects a WeeklyAdvancedPresenter into a WeeklyAdvancedFragment by assigning its presenter field
 * directly; a later call replaces the earlier presenter.
 */
package com.selrotro.selrotro.features.main.weekly.rkWeekly.advanced;

import weeklyadvanced.WeeklyAdvancedPresenter;

import dagger.MembersInjector;

public abstract class WeeklyAdvancedMembersInjector implements MembersInjector<WeeklyAdvancedFragment> {
    public static void injectHelper(WeeklyAdvancedFragment weeklyAdvancedFragment, WeeklyAdvancedPresenter weeklyAdvancedPresenter) {
        weeklyAdvancedFragment.presenter = weeklyAdvancedPresenter;
    }
}
