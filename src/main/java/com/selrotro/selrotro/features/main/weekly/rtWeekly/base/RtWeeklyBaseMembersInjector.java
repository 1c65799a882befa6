/*
 * Injects an RtWeeklyBasePresenter into an RtWeeklyBaseFragment by writing its presenter field
 * directly; repeated calls overwrite the earlier value.
 */
package com.selrotro.selrotro.features.main.weekly.rtWeekly.base;

import rtweekly.RtWeeklyBasePresenter;

import dagger.MembersInjector;

public abstract class RtWeeklyBaseMembersInjector implements MembersInjector<RtWeeklyBaseFragment> {
    public static void injectHelper(RtWeeklyBaseFragment rtWeeklyBaseFragment, RtWeeklyBasePresenter rtWeeklyBasePresenter) {
        rtWeeklyBaseFragment.presenter = rtWeeklyBasePresenter;
    }
}
