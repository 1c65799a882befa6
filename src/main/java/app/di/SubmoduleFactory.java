/*
 * Builds a FirmwareManager by calling ManagerModule.provideFirmwareManager with a DataManager.
 * get() resolves the DataManager provider and hands the value to provide, so each call asks the
 * module again. The static create and provideFromProviders share this path for callers without an
 * instance.
 */
package app.di;

import app.data.DataManager;
import app.ble.injection.FirmwareManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubmoduleFactory implements Factory<FirmwareManager> {
  private final ManagerModule module;

  /**
   * Held unresolved so the DataManager is fetched on each get().
   */
  private final Provider<DataManager> sessionProvider;

  public SubmoduleFactory(ManagerModule module, Provider<DataManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static SubmoduleFactory create(ManagerModule module,
      Provider<DataManager> sessionProvider) {
    return new SubmoduleFactory(module, sessionProvider);
  }

  public static FirmwareManager provideFromProviders(ManagerModule module,
      Provider<DataManager> sessionProvider) {
    return provide(module, sessionProvider.get());
  }

  public static FirmwareManager provide(ManagerModule module, DataManager session) {
    // checkNotNull throws a NullPointerException with this message if provideFirmwareManager
    // returns null.
    return Preconditions.checkNotNull(module.provideFirmwareManager(session), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirmwareManager get() {
    // Passes the stored provider, so it is resolved afresh each call.
    return provideFromProviders(module, sessionProvider);
  }
}
