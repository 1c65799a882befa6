/*
 * A raw AndroidInjector subcomponent with an abstract Builder and no members of its own.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface AndroidSubcomponent10 extends AndroidInjector {
  abstract class Builder extends AndroidInjector.Builder {}
}
