/*
 * Supplies a RobotNetworkManager assembled by AppModule.provideRobotNetworkManager from a Context,
 * a RobotRestClient, an MqttClientWrapper and a ClosingSessionScheduler. Each get() resolves all
 * four providers again and passes the values through provideFromProvider to provide, which throws
 * a NullPointerException if the module returns null. The static create and provide methods allow
 * use without keeping a factory instance.
 */
package app.di;

import android.content.Context;

import com.selrotro.selrotro.data.remote.robotnetwork.RobotNetworkManager;
import com.selrotro.selrotro.data.remote.servernetwork.iot.ClosingSessionScheduler;
import com.selrotro.selrotro.data.remote.servernetwork.iot.mqtt.MqttClientWrapper;
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.RobotRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RobotNetworkFactory implements Factory {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RobotRestClient> restApiProvider;

  private final Provider<MqttClientWrapper> mqttProvider;

  /**
   * Supplies the ClosingSessionScheduler passed as the last argument of
   * provideRobotNetworkManager.
   */
  private final Provider<ClosingSessionScheduler> iotProvider;

  /**
   * All five references are stored as given and not checked here, so a null provider or module
   * shows up only when get() runs.
   */
  public RobotNetworkFactory(AppModule module, Provider<Context> contextProvider,
      Provider<RobotRestClient> restApiProvider, Provider<MqttClientWrapper> mqttProvider,
      Provider<ClosingSessionScheduler> iotProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.restApiProvider = restApiProvider;
    this.mqttProvider = mqttProvider;
    this.iotProvider = iotProvider;
  }

  @Override
  public RobotNetworkManager get() {
    return provideFromProvider(module, contextProvider, restApiProvider, mqttProvider, iotProvider);
  }

  public static RobotNetworkFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<RobotRestClient> restApiProvider, Provider<MqttClientWrapper> mqttProvider,
      Provider<ClosingSessionScheduler> iotProvider) {
    return new RobotNetworkFactory(module, contextProvider, restApiProvider, mqttProvider, iotProvider);
  }

  public static RobotNetworkManager provideFromProvider(AppModule module,
      Provider<Context> contextProvider, Provider<RobotRestClient> restApiProvider,
      Provider<MqttClientWrapper> mqttProvider, Provider<ClosingSessionScheduler> iotProvider) {
    // Java evaluates these arguments left to right, so the context is requested first and the
    // scheduler last; if one provider throws, the later ones are never asked.
    return provide(module, contextProvider.get(), restApiProvider.get(), mqttProvider.get(), iotProvider.get());
  }

  public static RobotNetworkManager provide(AppModule instance, Context context,
      RobotRestClient robotRestClient, MqttClientWrapper mqttClientWrapper,
      ClosingSessionScheduler closingSessionScheduler) {
    // The module result passes Preconditions.checkNotNull before the cast, with a message barring
    // null.
    return (RobotNetworkManager) Preconditions.checkNotNull(instance.provideRobotNetworkManager(context, robotRestClient, mqttClientWrapper, closingSessionScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
