/*
 * Supplies an AwsUserApiClient by calling AppModule.provideAwsUserApiClient on every get(), with
 * no caching here. The static create, provideDelegate and provide methods reach the same call
 * without needing an instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient;

public final class RestClientFactory implements Factory<AwsUserApiClient> {
  private final AppModule module;

  public RestClientFactory(AppModule module) {
    this.module = module;
  }

  public static RestClientFactory create(AppModule module) {
    return new RestClientFactory(module);
  }

  public static AwsUserApiClient provideDelegate(AppModule module) {
    return provide(module);
  }

  public static AwsUserApiClient provide(AppModule module) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideAwsUserApiClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AwsUserApiClient get() {
    return provideDelegate(module);
  }
}
