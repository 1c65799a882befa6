/*
 * Builds a PreferencesStore through AppModule.provideAppSharedPreferences from an Android
 * SharedPreferences and a Gson. get() resolves both providers and hands the values to provide, so
 * each call reaches the module again and nothing is cached here. The static create and
 * provideFromProviders give callers the same path without an instance.
 */
package app.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;
import com.selrotro.selrotro.data.local.PreferencesStore;

import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<PreferencesStore> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public PreferencesStoreFactory(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static PreferencesStoreFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new PreferencesStoreFactory(module, preferencesProvider, gsonProvider);
  }

  public static PreferencesStore provideFromProviders(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    // SharedPreferences is resolved before Gson, following left-to-right argument order.
    return provide(module, preferencesProvider.get(), gsonProvider.get());
  }

  public static PreferencesStore provide(AppModule module, SharedPreferences preferences,
      Gson gson) {
    // The module takes preferences first, then gson; checkNotNull throws a NullPointerException
    // with this message if it returns null.
    return Preconditions.checkNotNull(module.provideAppSharedPreferences(preferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PreferencesStore get() {
    // Delegates with the stored providers, so resolution happens on every get().
    return provideFromProviders(module, preferencesProvider, gsonProvider);
  }
}
