/*
 * Supplies SharedPreferences from AppModule.provideSharedPreferences for a Context. get() resolves
 * the Context from its provider at call time and passes it through provideFromProvider to provide,
 * which throws a NullPointerException on a null result.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory {
  private final AppModule module;

  /**
   * Queried on every get() call; the provider, not this class, decides which Context comes back.
   */
  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideFromProvider(module, contextProvider);
  }

  public static SharedPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideFromProvider(AppModule module,
      Provider<Context> contextProvider) {
    // Looks up one Context per call, and the preferences object is not kept here.
    return provide(module, contextProvider.get());
  }

  public static SharedPreferences provide(AppModule instance, Context context) {
    // The module result passes Preconditions.checkNotNull before the cast.
    return (SharedPreferences) Preconditions.checkNotNull(instance.provideSharedPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
