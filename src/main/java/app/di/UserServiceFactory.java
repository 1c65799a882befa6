/*
 * Supplies a SelrotroService from AppModule.provideShortTimeoutSelrotroApi, passing get() through
 * provideFromProvider to provide, which throws a NullPointerException if the module returns null.
 */
package app.di;

import app.network.api.SelrotroService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserServiceFactory implements Factory {
  private final AppModule module;

  public UserServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SelrotroService get() {
    return provideFromProvider(module);
  }

  public static UserServiceFactory create(AppModule module) {
    return new UserServiceFactory(module);
  }

  public static SelrotroService provideFromProvider(AppModule module) {
    return provide(module);
  }

  /**
   * Returns the same type as RobotServiceFactory, so the two are told apart only by the module
   * method each one calls.
   */
  public static SelrotroService provide(AppModule instance) {
    return (SelrotroService) Preconditions.checkNotNull(instance.provideShortTimeoutSelrotroApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
