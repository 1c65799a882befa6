/*
 * Supplies the HashMap from AppModule.provideStartingPointsMap: get() delegates through
 * provideFromProvider to provide, which turns a null map into a NullPointerException via
 * Preconditions.checkNotNull.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;

public final class ConfigMapFactory implements Factory {
  private final AppModule module;

  public ConfigMapFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HashMap get() {
    return provideFromProvider(module);
  }

  public static ConfigMapFactory create(AppModule module) {
    return new ConfigMapFactory(module);
  }

  public static HashMap provideFromProvider(AppModule module) {
    return provide(module);
  }

  /**
   * Nothing is cached, so each call asks the module again.
   */
  public static HashMap provide(AppModule instance) {
    return (HashMap) Preconditions.checkNotNull(instance.provideStartingPointsMap(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
