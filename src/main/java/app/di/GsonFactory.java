/*
 * Supplies a Gson by calling AppModule.provideGson on every get(), with no caching here. The
 * static create, provideDelegate and provide methods reach the same call without needing an
 * instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;

public final class GsonFactory implements Factory<Gson> {
  private final AppModule module;

  public GsonFactory(AppModule module) {
    this.module = module;
  }

  public static GsonFactory create(AppModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideDelegate(AppModule module) {
    return provide(module);
  }

  public static Gson provide(AppModule module) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    return provideDelegate(module);
  }
}
