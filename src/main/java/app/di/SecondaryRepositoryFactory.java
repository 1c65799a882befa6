/*
 * Builds a DeviceRepository by calling ManagerModule.provideScheduleManager with a DataManager.
 * get() resolves the DataManager provider and passes the value to provide, so each call reaches
 * the module again and nothing is cached here. The static create and provideFromProviders offer
 * the same path without an instance.
 */
package app.di;

import app.data.DataManager;
import app.robot.ble.DeviceRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecondaryRepositoryFactory implements Factory<DeviceRepository> {
  private final ManagerModule module;

  /**
   * Held unresolved so the DataManager is fetched on each get().
   */
  private final Provider<DataManager> sessionProvider;

  public SecondaryRepositoryFactory(ManagerModule module,
      Provider<DataManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static SecondaryRepositoryFactory create(ManagerModule module,
      Provider<DataManager> sessionProvider) {
    return new SecondaryRepositoryFactory(module, sessionProvider);
  }

  public static DeviceRepository provideFromProviders(ManagerModule module,
      Provider<DataManager> sessionProvider) {
    return provide(module, sessionProvider.get());
  }

  public static DeviceRepository provide(ManagerModule module, DataManager session) {
    // checkNotNull throws a NullPointerException with this message if provideScheduleManager
    // returns null.
    return Preconditions.checkNotNull(module.provideScheduleManager(session), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceRepository get() {
    // Passes the stored provider, so it is resolved afresh each call.
    return provideFromProviders(module, sessionProvider);
  }
}
