/*
 * Supplies the SelrotroService from AppModule.provideStandardSelrotroApi. get() goes through
 * provideFromProvider to provide, which raises a NullPointerException via
 * Preconditions.checkNotNull if the module returns null.
 */
package app.di;

import app.network.api.SelrotroService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RobotServiceFactory implements Factory {
  private final AppModule module;

  public RobotServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SelrotroService get() {
    return provideFromProvider(module);
  }

  public static RobotServiceFactory create(AppModule module) {
    return new RobotServiceFactory(module);
  }

  public static SelrotroService provideFromProvider(AppModule module) {
    return provide(module);
  }

  /**
   * Returns the same type as UserServiceFactory, which calls provideShortTimeoutSelrotroApi
   * instead.
   */
  public static SelrotroService provide(AppModule instance) {
    return (SelrotroService) Preconditions.checkNotNull(instance.provideStandardSelrotroApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
