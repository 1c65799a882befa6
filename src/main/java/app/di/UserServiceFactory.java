package app.di;

import app.network.api.SelrotroService;

import inject.BindingFactory;
import inject.NullChecks;

/**
 * Supplies the same service type from the module's short-timeout method. RobotServiceFactory uses
 * the standard one.
 */
public final class UserServiceFactory implements BindingFactory {
  private final AppModule module;

  public UserServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SelrotroService get() {
    // The module is called on every get. No instance is kept here.
    return provideFromProvider(module);
  }

  public static UserServiceFactory create(AppModule module) {
    return new UserServiceFactory(module);
  }

  public static SelrotroService provideFromProvider(AppModule module) {
    return provide(module);
  }

  public static SelrotroService provide(AppModule instance) {
    return (SelrotroService) NullChecks.checkNotNull(instance.provideShortTimeoutSelrotroApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
