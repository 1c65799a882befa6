/*
 * Builds an MqttClientWrapper by calling AppModule.provideMqttClient with an MqttMessageParser and
 * a CertificateManager. Both providers are held unresolved and fetched on each get(), then passed
 * to provide. Every get() asks the module again, since nothing is cached here. The static create
 * and provideFromProviders reach the same path without an instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.selrotro.selrotro.data.remote.servernetwork.iot.CertificateManager;
import com.selrotro.selrotro.data.remote.servernetwork.iot.mqtt.MqttClientWrapper;
import com.selrotro.selrotro.data.remote.servernetwork.iot.mqtt.MqttMessageParser;

import javax.inject.Provider;

public final class MqttClientFactory2 implements Factory<MqttClientWrapper> {
  private final AppModule module;

  /**
   * Yields an MqttMessageParser; the config in the field name does not match the type it provides.
   */
  private final Provider<MqttMessageParser> mqttConfigProvider;

  private final Provider<CertificateManager> iotServiceProvider;

  public MqttClientFactory2(AppModule module, Provider<MqttMessageParser> mqttConfigProvider,
      Provider<CertificateManager> iotServiceProvider) {
    this.module = module;
    this.mqttConfigProvider = mqttConfigProvider;
    this.iotServiceProvider = iotServiceProvider;
  }

  public static MqttClientFactory2 create(AppModule module,
      Provider<MqttMessageParser> mqttConfigProvider,
      Provider<CertificateManager> iotServiceProvider) {
    return new MqttClientFactory2(module, mqttConfigProvider, iotServiceProvider);
  }

  public static MqttClientWrapper provideFromProviders(AppModule module,
      Provider<MqttMessageParser> mqttConfigProvider,
      Provider<CertificateManager> iotServiceProvider) {
    // The parser is resolved before the CertificateManager because arguments evaluate left to
    // right.
    return provide(module, mqttConfigProvider.get(), iotServiceProvider.get());
  }

  public static MqttClientWrapper provide(AppModule module, MqttMessageParser mqttConfig,
      CertificateManager iotServiceManager) {
    // The module takes the parser first and the CertificateManager second; checkNotNull throws a
    // NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(module.provideMqttClient(mqttConfig, iotServiceManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MqttClientWrapper get() {
    // Passes the stored providers so both are resolved afresh each call.
    return provideFromProviders(module, mqttConfigProvider, iotServiceProvider);
  }
}
