/*
 * Builds WifiViewModel objects from three providers: a data manager, a navigator and an analytics
 * tracker. Either create or the constructor stores the providers. Each get() call forwards them to
 * newInstance, which pulls one value from each provider in that order and passes the values to the
 * WifiViewModel constructor.
 */
package com.selrotro.selrotro.features.main.wifi;

import app.analytics4.AnalyticsTracker;
import app.data.DataManager;
import javax.inject.Provider;
import wifi.MainActivityNavigator;

public final class WifiPresenterFactory implements dagger.internal.Factory {
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<MainActivityNavigator> navigatorProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public WifiPresenterFactory(
            Provider<DataManager> dataManagerProvider,
            Provider<MainActivityNavigator> navigatorProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {

        this.dataManagerProvider = dataManagerProvider;

        this.navigatorProvider = navigatorProvider;

        this.analyticsTrackerProvider = analyticsTrackerProvider;

    }

    public static WifiPresenterFactory create(
            Provider<DataManager> dataManagerProvider,
            Provider<MainActivityNavigator> navigatorProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new WifiPresenterFactory(
                dataManagerProvider, navigatorProvider, analyticsTrackerProvider);

    }

    /**
     * The providers are resolved when this is called, not when the factory is created, so a
     * factory can exist before its dependencies do. A null provider fails here with a
     * NullPointerException, not in the constructor.
     */
    public static WifiViewModel newInstance(
            Provider<DataManager> dataManagerProvider,
            Provider<MainActivityNavigator> navigatorProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new WifiViewModel(
                dataManagerProvider.get(), navigatorProvider.get(), analyticsTrackerProvider.get());
    }

    @Override
    public WifiViewModel get() {
        return newInstance(
                dataManagerProvider, navigatorProvider, analyticsTrackerProvider);
    }
}
