/*
 * Builds a ClosingSessionScheduler through AppModule.provideIotSessionManager from a
 * PreferencesStore and a WorkManager. get() resolves both providers and passes the values to
 * provide, so every call goes back to the module and nothing is cached here. The static create and
 * provideFromProviders offer the same path to callers without an instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.selrotro.selrotro.data.local.PreferencesStore;
import com.selrotro.selrotro.data.remote.servernetwork.iot.ClosingSessionScheduler;

import androidx.work.WorkManager;

import javax.inject.Provider;

public final class IotClientFactory implements Factory<ClosingSessionScheduler> {
  private final AppModule module;

  /**
   * Providers are kept unresolved so each get() fetches current instances from them.
   */
  private final Provider<PreferencesStore> storeProvider;

  private final Provider<WorkManager> workManagerProvider;

  public IotClientFactory(AppModule module, Provider<PreferencesStore> storeProvider,
      Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static IotClientFactory create(AppModule module,
      Provider<PreferencesStore> storeProvider, Provider<WorkManager> workManagerProvider) {
    return new IotClientFactory(module, storeProvider, workManagerProvider);
  }

  public static ClosingSessionScheduler provideFromProviders(AppModule module,
      Provider<PreferencesStore> storeProvider, Provider<WorkManager> workManagerProvider) {
    // The store is resolved before the WorkManager because of left-to-right argument evaluation; a
    // throwing store provider means workManagerProvider is never asked.
    return provide(module, storeProvider.get(), workManagerProvider.get());
  }

  public static ClosingSessionScheduler provide(AppModule module, PreferencesStore store,
      WorkManager workManager) {
    // The module receives store then workManager in that order; checkNotNull throws a
    // NullPointerException with this message if it returns null.
    return Preconditions.checkNotNull(module.provideIotSessionManager(store, workManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ClosingSessionScheduler get() {
    // Delegates with the stored providers so resolution happens on each call.
    return provideFromProviders(module, storeProvider, workManagerProvider);
  }
}
