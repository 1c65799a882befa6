/*
 * Implements RtWeeklyBaseApi with no members of its own and is built by injection through the
 * empty constructor.
 */
package com.selrotro.selrotro.features.main.weekly.rtWeekly.base.impl;

import javax.inject.Inject;

import rtweekly.RtWeeklyBaseApi;

public final class RtWeeklyBaseInteractor implements RtWeeklyBaseApi {
    @Inject
    public RtWeeklyBaseInteractor() {
    }
}
