/*
 * Supplies a WorkManager by calling NetworkModule.provideWorkManager with an Android Context.
 * get() resolves the Context provider and passes the value to provide, so each call asks the
 * module again. The static create and provideFromProviders offer the same path without an
 * instance.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkManagerFactory implements Factory<WorkManager> {
  private final NetworkModule module;

  /**
   * Held unresolved so the Context is fetched on each get().
   */
  private final Provider<Context> contextProvider;

  public WorkManagerFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static WorkManagerFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new WorkManagerFactory(module, contextProvider);
  }

  public static WorkManager provideFromProviders(NetworkModule module,
      Provider<Context> contextProvider) {
    return provide(module, contextProvider.get());
  }

  public static WorkManager provide(NetworkModule module, Context context) {
    // checkNotNull throws a NullPointerException with this message if provideWorkManager returns
    // null.
    return Preconditions.checkNotNull(module.provideWorkManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WorkManager get() {
    // Passes the stored provider, so the Context is resolved afresh each call.
    return provideFromProviders(module, contextProvider);
  }
}
