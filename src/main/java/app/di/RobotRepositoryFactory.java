/*
 * Supplies NetworkClients from AppModule.provideRemoteDataManager, combining a
 * RobotNetworkManager, two SelrotroService instances and an AwsUserApiClient. Each get() resolves
 * the four providers in order and passes the values through provideFromProvider to provide, which
 * rejects a null result via Preconditions.checkNotNull. Nothing is cached, so every call returns
 * whatever the module builds from the current provider values.
 */
package app.di;

import app.network.api.SelrotroService;
import app.network.provider.NetworkClients;
import com.selrotro.selrotro.data.remote.robotnetwork.RobotNetworkManager;
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RobotRepositoryFactory implements Factory {
  private final AppModule module;

  private final Provider<RobotNetworkManager> robotNetworkProvider;

  /**
   * Feeds the selrotroApi argument of provideRemoteDataManager.
   */
  private final Provider<SelrotroService> firstServiceProvider;

  /**
   * Has the same type as firstServiceProvider, so only its position tells the two apart. This one
   * feeds selrotroApiShortTimeout, and swapping the two constructor arguments would still compile.
   */
  private final Provider<SelrotroService> secondServiceProvider;

  /**
   * Supplies the AwsUserApiClient that is passed last to provideRemoteDataManager.
   */
  private final Provider<AwsUserApiClient> restApiProvider;

  public RobotRepositoryFactory(AppModule module,
      Provider<RobotNetworkManager> robotNetworkProvider,
      Provider<SelrotroService> firstServiceProvider,
      Provider<SelrotroService> secondServiceProvider,
      Provider<AwsUserApiClient> restApiProvider) {
    this.module = module;
    this.robotNetworkProvider = robotNetworkProvider;
    this.firstServiceProvider = firstServiceProvider;
    this.secondServiceProvider = secondServiceProvider;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public NetworkClients get() {
    return provideFromProvider(module, robotNetworkProvider, firstServiceProvider, secondServiceProvider, restApiProvider);
  }

  public static RobotRepositoryFactory create(AppModule module,
      Provider<RobotNetworkManager> robotNetworkProvider,
      Provider<SelrotroService> firstServiceProvider,
      Provider<SelrotroService> secondServiceProvider,
      Provider<AwsUserApiClient> restApiProvider) {
    // The arguments follow the constructor's order, including the two service providers of the
    // same type.
    return new RobotRepositoryFactory(module, robotNetworkProvider, firstServiceProvider, secondServiceProvider, restApiProvider);
  }

  public static NetworkClients provideFromProvider(AppModule module,
      Provider<RobotNetworkManager> robotNetworkProvider,
      Provider<SelrotroService> firstServiceProvider,
      Provider<SelrotroService> secondServiceProvider,
      Provider<AwsUserApiClient> restApiProvider) {
    // The order of the provider values here must match the parameter order of provide, because the
    // type system cannot tell the two SelrotroService values apart.
    return provide(module, robotNetworkProvider.get(), firstServiceProvider.get(), secondServiceProvider.get(), restApiProvider.get());
  }

  public static NetworkClients provide(AppModule instance, RobotNetworkManager robotNetworkManager,
      SelrotroService selrotroApi, SelrotroService selrotroApiShortTimeout,
      AwsUserApiClient selrotroAwsUserApiClient) {
    // The module result passes Preconditions.checkNotNull before the cast.
    return (NetworkClients) Preconditions.checkNotNull(instance.provideRemoteDataManager(robotNetworkManager, selrotroApi, selrotroApiShortTimeout, selrotroAwsUserApiClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
