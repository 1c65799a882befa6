/*
 * Supplies a RobotRestClient by calling AppModule.provideIotApiClient on every get(), with no
 * caching here. The static create, provideDelegate and provide methods reach the same call without
 * needing an instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.RobotRestClient;

public final class ApiFactory implements Factory<RobotRestClient> {
  private final AppModule module;

  public ApiFactory(AppModule module) {
    this.module = module;
  }

  public static ApiFactory create(AppModule module) {
    return new ApiFactory(module);
  }

  public static RobotRestClient provideDelegate(AppModule module) {
    return provide(module);
  }

  public static RobotRestClient provide(AppModule module) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideIotApiClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RobotRestClient get() {
    return provideDelegate(module);
  }
}
