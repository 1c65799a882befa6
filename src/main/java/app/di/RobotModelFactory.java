/*
 * Supplies the RobotState from AppModule.provideRobotModel, routing get() through
 * provideFromProvider to provide; a null from the module raises a NullPointerException from
 * Preconditions.checkNotNull.
 */
package app.di;

import com.selrotro.selrotro.data.model.robotmodel.RobotState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RobotModelFactory implements Factory {
  private final AppModule module;

  public RobotModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RobotState get() {
    return provideFromProvider(module);
  }

  public static RobotModelFactory create(AppModule module) {
    return new RobotModelFactory(module);
  }

  public static RobotState provideFromProvider(AppModule module) {
    return provide(module);
  }

  /**
   * Takes no other dependency, so the result depends only on the module.
   */
  public static RobotState provide(AppModule instance) {
    return (RobotState) Preconditions.checkNotNull(instance.provideRobotModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
