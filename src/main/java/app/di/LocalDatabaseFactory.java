/*
 * Builds an EncryptedSharedPreferencesDataStore through
 * AppModule.provideEncryptedSharedPreferencesDataStore from a Gson and an Android Context. get()
 * resolves both providers and passes the values to provide, so each call goes to the module again
 * and nothing is cached here. The static create and provideFromProviders share this path for
 * callers without an instance.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;
import com.selrotro.selrotro.data.local.EncryptedSharedPreferencesDataStore;

import javax.inject.Provider;

public final class LocalDatabaseFactory implements Factory<EncryptedSharedPreferencesDataStore> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public LocalDatabaseFactory(AppModule module, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  public static LocalDatabaseFactory create(AppModule module, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new LocalDatabaseFactory(module, gsonProvider, contextProvider);
  }

  public static EncryptedSharedPreferencesDataStore provideFromProviders(AppModule module,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    // Gson is resolved before Context, following left-to-right argument order.
    return provide(module, gsonProvider.get(), contextProvider.get());
  }

  public static EncryptedSharedPreferencesDataStore provide(AppModule module, Gson gson,
      Context context) {
    // The module takes gson first, then context; checkNotNull throws a NullPointerException with
    // this message on a null result.
    return Preconditions.checkNotNull(module.provideEncryptedSharedPreferencesDataStore(gson, context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EncryptedSharedPreferencesDataStore get() {
    // Passes the stored providers, so both are resolved afresh on every get().
    return provideFromProviders(module, gsonProvider, contextProvider);
  }
}
