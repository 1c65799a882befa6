/*
 * Supplies a MainActivityNavigator on demand: get() pulls a DataManager from the provider at call
 * time and hands it, with the module, to the static provide method. The static create and
 * provideFromProvider methods let callers build the factory or resolve a value without keeping an
 * instance of it.
 */
package app.di;

import app.data.DataManager;
import wifi.MainActivityNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a MainActivityNavigator through ManagerModule.provideUserManager from a DataManager.
 */
public final class ClientFactory implements Factory {
  private final ManagerModule module;

  /**
   * Queried once for each get() call, and nothing is cached here, so each call uses whatever
   * DataManager the provider returns at that moment.
   */
  private final Provider<DataManager> provider;

  public ClientFactory(ManagerModule module, Provider<DataManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MainActivityNavigator get() {
    return provideFromProvider(module, provider);
  }

  public static ClientFactory create(ManagerModule module,
      Provider<DataManager> provider) {
    return new ClientFactory(module, provider);
  }

  public static MainActivityNavigator provideFromProvider(ManagerModule module,
      Provider<DataManager> provider) {
    return provide(module, provider.get());
  }

  public static MainActivityNavigator provide(ManagerModule instance,
      DataManager userManager) {
    // The module result passes Preconditions.checkNotNull before the cast, with a message barring
    // null.
    return (MainActivityNavigator) Preconditions.checkNotNull(instance.provideUserManager(userManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
