/*
 * Builds a DataManager through AppModule.provideDataManager from NetworkClients and a
 * RobotSession, the type DataRepositoryFactory produces. get() resolves both providers and hands
 * the values to provide, so each call goes back to the module and nothing is cached here. The
 * static create and provideFromProviders give the same path without an instance.
 */
package app.di;

import app.data.DataManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.network.provider.NetworkClients;
import com.selrotro.selrotro.data.local.RobotSession;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<NetworkClients> remoteSourceProvider;

  private final Provider<RobotSession> localDataProvider;

  public RepositoryFactory(AppModule module, Provider<NetworkClients> remoteSourceProvider,
      Provider<RobotSession> localDataProvider) {
    this.module = module;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localDataProvider = localDataProvider;
  }

  public static RepositoryFactory create(AppModule module,
      Provider<NetworkClients> remoteSourceProvider, Provider<RobotSession> localDataProvider) {
    return new RepositoryFactory(module, remoteSourceProvider, localDataProvider);
  }

  public static DataManager provideFromProviders(AppModule module,
      Provider<NetworkClients> remoteSourceProvider, Provider<RobotSession> localDataProvider) {
    // NetworkClients is resolved before RobotSession because arguments evaluate left to right; a
    // throw from the first stops the second.
    return provide(module, remoteSourceProvider.get(), localDataProvider.get());
  }

  public static DataManager provide(AppModule module, NetworkClients remoteSource,
      RobotSession localData) {
    // The module takes the remote source first and the RobotSession second; checkNotNull throws a
    // NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(module.provideDataManager(remoteSource, localData), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DataManager get() {
    // Passes the stored providers, so both are resolved afresh each call.
    return provideFromProviders(module, remoteSourceProvider, localDataProvider);
  }
}
