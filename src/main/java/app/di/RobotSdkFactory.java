/*
 * Supplies an AnalyticsTracker built by NetworkModule.provideSessionHelper from a DataManager.
 * get() resolves the DataManager at call time and routes it through provideFromProvider to
 * provide.
 */
package app.di;

import app.data.DataManager;
import app.analytics4.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RobotSdkFactory implements Factory {
  /**
   * Uses NetworkModule rather than AppModule as the source of the tracker.
   */
  private final NetworkModule module;

  private final Provider<DataManager> provider;

  public RobotSdkFactory(NetworkModule module, Provider<DataManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideFromProvider(module, provider);
  }

  public static RobotSdkFactory create(NetworkModule module, Provider<DataManager> provider) {
    return new RobotSdkFactory(module, provider);
  }

  public static AnalyticsTracker provideFromProvider(NetworkModule module,
      Provider<DataManager> provider) {
    // The DataManager is fetched on each call, so neither a tracker nor a manager is cached here.
    return provide(module, provider.get());
  }

  public static AnalyticsTracker provide(NetworkModule instance, DataManager userManager) {
    // The module result passes Preconditions.checkNotNull before the cast.
    return (AnalyticsTracker) Preconditions.checkNotNull(instance.provideSessionHelper(userManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
