/*
 * Builds a ConnectionSwitchingHandler by calling AppModule.provideMainActivityHelper with a
 * DataManager and a CertificateManager. The two providers stay unresolved until get(), which
 * fetches both and passes them to provide. Every get() asks the module again, since nothing is
 * cached here. The static create and provideFromProviders let callers reach the same path without
 * an instance.
 */
package app.di;

import com.selrotro.selrotro.data.remote.servernetwork.iot.CertificateManager;
import com.selrotro.selrotro.features.main.mainActivity.ConnectionSwitchingHandler;

import app.data.DataManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityDependencyFactory implements Factory<ConnectionSwitchingHandler> {
  private final AppModule module;

  /**
   * This provider yields a DataManager despite its field name; the name is only a label.
   */
  private final Provider<DataManager> sessionProvider;

  private final Provider<CertificateManager> iotServiceProvider;

  public MainActivityDependencyFactory(AppModule module, Provider<DataManager> sessionProvider,
      Provider<CertificateManager> iotServiceProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.iotServiceProvider = iotServiceProvider;
  }

  public static MainActivityDependencyFactory create(AppModule module,
      Provider<DataManager> sessionProvider, Provider<CertificateManager> iotServiceProvider) {
    return new MainActivityDependencyFactory(module, sessionProvider, iotServiceProvider);
  }

  public static ConnectionSwitchingHandler provideFromProviders(AppModule module,
      Provider<DataManager> sessionProvider, Provider<CertificateManager> iotServiceProvider) {
    // The DataManager is resolved before the CertificateManager, following left-to-right argument
    // evaluation.
    return provide(module, sessionProvider.get(), iotServiceProvider.get());
  }

  public static ConnectionSwitchingHandler provide(AppModule module, DataManager session,
      CertificateManager iotServiceManager) {
    // checkNotNull throws a NullPointerException with this message if provideMainActivityHelper
    // returns null.
    return Preconditions.checkNotNull(module.provideMainActivityHelper(session, iotServiceManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConnectionSwitchingHandler get() {
    // Delegates with the stored providers so resolution happens inside provideFromProviders.
    return provideFromProviders(module, sessionProvider, iotServiceProvider);
  }
}
