/*
 * Builds a RobotBleCommander by calling ManagerModule.provideNotificationManager with a
 * DataManager. get() resolves the DataManager provider and passes the value to provide, so each
 * call asks the module again. The static create and provideFromProviders share this path for
 * callers without an instance.
 */
package app.di;

import app.data.DataManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import robot.commands2.RobotBleCommander;

import javax.inject.Provider;

public final class ProvisionerFactory implements Factory<RobotBleCommander> {
  private final ManagerModule module;

  /**
   * Held unresolved so the DataManager is fetched on each get().
   */
  private final Provider<DataManager> sessionProvider;

  public ProvisionerFactory(ManagerModule module, Provider<DataManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static ProvisionerFactory create(ManagerModule module,
      Provider<DataManager> sessionProvider) {
    return new ProvisionerFactory(module, sessionProvider);
  }

  public static RobotBleCommander provideFromProviders(ManagerModule module,
      Provider<DataManager> sessionProvider) {
    return provide(module, sessionProvider.get());
  }

  public static RobotBleCommander provide(ManagerModule module, DataManager session) {
    // checkNotNull throws a NullPointerException with this message if provideNotificationManager
    // returns null.
    return Preconditions.checkNotNull(module.provideNotificationManager(session), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RobotBleCommander get() {
    // Passes the stored provider, so it is resolved afresh each call.
    return provideFromProviders(module, sessionProvider);
  }
}
