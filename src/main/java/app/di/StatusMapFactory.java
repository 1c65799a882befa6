/*
 * Supplies the HashMap from AppModule.provideZoneModelMap. get() goes through provideFromProvider
 * to provide, where Preconditions.checkNotNull turns a null map into a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;

public final class StatusMapFactory implements Factory {
  private final AppModule module;

  public StatusMapFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HashMap get() {
    return provideFromProvider(module);
  }

  public static StatusMapFactory create(AppModule module) {
    return new StatusMapFactory(module);
  }

  public static HashMap provideFromProvider(AppModule module) {
    return provide(module);
  }

  /**
   * Each call asks the module again; whether the same map comes back depends on the module.
   */
  public static HashMap provide(AppModule instance) {
    return (HashMap) Preconditions.checkNotNull(instance.provideZoneModelMap(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
