/*
 * Dagger Factory that builds a LearnDistanceViewModel from four providers: DataManager,
 * FirmwareManager, RobotBleCommander and AnalyticsTracker. The constructor stores them in
 * appProvider, settingsProvider, serviceProvider and repositoryProvider, and get passes them to
 * newInstance in that same order.
 */
package com.selrotro.selrotro.features.main.learnDistance;

import app.analytics4.AnalyticsTracker;
import app.ble.injection.FirmwareManager;
import app.data.DataManager;

import robot.commands2.RobotBleCommander;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LearnDistanceFactory implements Factory<LearnDistanceViewModel> {
    private final Provider<DataManager> appProvider;
    private final Provider<AnalyticsTracker> repositoryProvider;
    private final Provider<FirmwareManager> settingsProvider;
    private final Provider<RobotBleCommander> serviceProvider;

    public LearnDistanceFactory(Provider<DataManager> provider, Provider<FirmwareManager> provider2, Provider<RobotBleCommander> provider3, Provider<AnalyticsTracker> provider4) {
        this.appProvider = provider;
        this.settingsProvider = provider2;
        this.serviceProvider = provider3;
        this.repositoryProvider = provider4;
    }

    public static LearnDistanceFactory create(Provider<DataManager> provider, Provider<FirmwareManager> provider2, Provider<RobotBleCommander> provider3, Provider<AnalyticsTracker> provider4) {
        return new LearnDistanceFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Resolves all four providers on each call and hands them to the LearnDistanceViewModel
     * constructor in parameter order. Because repositoryProvider holds the AnalyticsTracker and
     * settingsProvider the FirmwareManager, get must keep the app, settings, service, repository
     * sequence rather than follow the field names.
     */
    public static LearnDistanceViewModel newInstance(Provider<DataManager> provider, Provider<FirmwareManager> provider2, Provider<RobotBleCommander> provider3, Provider<AnalyticsTracker> provider4) {
        return new LearnDistanceViewModel(provider.get(), provider2.get(), provider3.get(), provider4.get());
    }

    @Override
    public LearnDistanceViewModel get() {
        return newInstance(appProvider, settingsProvider, serviceProvider, repositoryProvider);
    }
}
