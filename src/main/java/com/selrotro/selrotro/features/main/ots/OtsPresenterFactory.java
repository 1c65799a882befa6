/*
 * Creates an OtsViewModel from three providers: the data manager, device repository and analytics
 * tracker, stored at construction or through create. Each get() delegates to newInstance, which
 * resolves all three providers at that moment. Every call therefore yields a new view model, and
 * whether it shares its dependencies depends only on the providers.
 */
package com.selrotro.selrotro.features.main.ots;

import javax.inject.Provider;

import app.robot.ble.DeviceRepository;
import app.data.DataManager;
import dagger.internal.Factory;
import app.analytics4.AnalyticsTracker;

public final class OtsPresenterFactory
  implements Factory
{
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<DeviceRepository> deviceRepositoryProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  
  public OtsPresenterFactory(Provider<DataManager> paramProvider1, Provider<DeviceRepository> paramProvider2, Provider<AnalyticsTracker> paramProvider3)
  {
    this.dataManagerProvider = paramProvider1;
    this.deviceRepositoryProvider = paramProvider2;
    this.analyticsTrackerProvider = paramProvider3;
  }
  
  public static OtsPresenterFactory create(Provider<DataManager> paramProvider1, Provider<DeviceRepository> paramProvider2, Provider<AnalyticsTracker> paramProvider3)
  {
    return new OtsPresenterFactory(paramProvider1, paramProvider2, paramProvider3);
  }
  
  public static OtsViewModel newInstance(Provider<DataManager> paramProvider1, Provider<DeviceRepository> paramProvider2, Provider<AnalyticsTracker> paramProvider3)
  {
    // Argument order is fixed by the OtsViewModel constructor: data manager, then device
    // repository, then analytics tracker.
    return new OtsViewModel((DataManager)paramProvider1.get(), (DeviceRepository)paramProvider2.get(), (AnalyticsTracker)paramProvider3.get());
  }
  
  @Override
  public OtsViewModel get()
  {
    return newInstance(this.dataManagerProvider, this.deviceRepositoryProvider, this.analyticsTrackerProvider);
  }
}
