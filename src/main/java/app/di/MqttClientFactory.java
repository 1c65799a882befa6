/*
 * Supplies an MqttMessageParser built by AppModule.provideMqttMessageParser from a Gson instance.
 * get() resolves Gson from the provider at call time and routes it through provideFromProvider to
 * provide.
 */
package app.di;

import com.google.gson.Gson;
import com.selrotro.selrotro.data.remote.servernetwork.iot.mqtt.MqttMessageParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MqttClientFactory implements Factory {
  private final AppModule module;

  /**
   * Read on every get() call; the parser is built again each time, and nothing is cached in this
   * factory.
   */
  private final Provider<Gson> provider;

  public MqttClientFactory(AppModule module, Provider<Gson> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MqttMessageParser get() {
    return provideFromProvider(module, provider);
  }

  /**
   * Equivalent to calling the constructor with the same two arguments.
   */
  public static MqttClientFactory create(AppModule module, Provider<Gson> provider) {
    return new MqttClientFactory(module, provider);
  }

  public static MqttMessageParser provideFromProvider(AppModule module, Provider<Gson> provider) {
    return provide(module, provider.get());
  }

  public static MqttMessageParser provide(AppModule instance, Gson gson) {
    // The module result passes Preconditions.checkNotNull before the cast.
    return (MqttMessageParser) Preconditions.checkNotNull(instance.provideMqttMessageParser(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
