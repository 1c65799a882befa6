/*
 * Injector type extending AndroidInjector, with an abstract Builder extending
 * AndroidInjector.Builder.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface InjectorM0 extends AndroidInjector {
  abstract class Builder extends AndroidInjector.Builder {
  }
}
