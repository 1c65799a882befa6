package app.di;

import inject.BindingFactory;
import inject.NullChecks;

import java.util.HashMap;

/**
 * Supplies the raw HashMap from AppModule.provideRobotModelMap. Entry types are unchecked at this
 * point.
 */
public final class SettingsMapFactory implements BindingFactory {
  private final AppModule module;

  public SettingsMapFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HashMap get() {
    // The module is called again on every get.
    return provideFromProvider(module);
  }

  public static SettingsMapFactory create(AppModule module) {
    return new SettingsMapFactory(module);
  }

  public static HashMap provideFromProvider(AppModule module) {
    return provide(module);
  }

  public static HashMap provide(AppModule instance) {
    return (HashMap) NullChecks.checkNotNull(instance.provideRobotModelMap(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
