/*
 * Builds a RobotSession through AppModule.provideLocalDataManager from eight resolved
 * dependencies. Those are preferences, encrypted storage, robot state, three HashMaps, account
 * details and connection state. get() resolves every provider afresh and hands the values on, so
 * each call asks the module again and nothing is cached here. The static create and
 * provideFromProviders let callers use the same path without holding an instance. The argument
 * order is fixed end to end and must line up with the module method's parameter list.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.selrotro.selrotro.data.local.EncryptedSharedPreferencesDataStore;
import com.selrotro.selrotro.data.local.PreferencesStore;
import com.selrotro.selrotro.data.local.RobotSession;
import com.selrotro.selrotro.data.local.ConnectionState;
import com.selrotro.selrotro.data.model.robotmodel.RobotState;
import com.selrotro.selrotro.data.model.usermodel.AccountDetails;

import java.util.HashMap;

import javax.inject.Provider;

public final class DataRepositoryFactory implements Factory<RobotSession> {
  private final AppModule module;

  /**
   * Fields hold the providers themselves, not their values, so no dependency is resolved until
   * get() runs.
   */
  private final Provider<PreferencesStore> storeProvider;

  private final Provider<EncryptedSharedPreferencesDataStore> databaseProvider;

  private final Provider<RobotState> robotModelProvider;

  /**
   * The three map providers share one type, HashMap, so swapping them still
   * compiles. Their A, B, C position is the only thing telling them apart.
   */
  private final Provider<HashMap> mapProviderA;

  private final Provider<HashMap> mapProviderB;

  private final Provider<HashMap> mapProviderC;

  /**
   * Despite the Provider suffix used for the later parameter names, this field and
   * settingsProvider are real Provider instances; only in provide do those names hold resolved
   * values.
   */
  private final Provider<AccountDetails> accountProvider;

  private final Provider<ConnectionState> settingsProvider;

  public DataRepositoryFactory(AppModule module, Provider<PreferencesStore> storeProvider,
      Provider<EncryptedSharedPreferencesDataStore> databaseProvider,
      Provider<RobotState> robotModelProvider, Provider<HashMap> mapProviderA,
      Provider<HashMap> mapProviderB,
      Provider<HashMap> mapProviderC, Provider<AccountDetails> accountProvider,
      Provider<ConnectionState> settingsProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.databaseProvider = databaseProvider;
    this.robotModelProvider = robotModelProvider;
    this.mapProviderA = mapProviderA;
    this.mapProviderB = mapProviderB;
    this.mapProviderC = mapProviderC;
    this.accountProvider = accountProvider;
    this.settingsProvider = settingsProvider;
  }

  public static DataRepositoryFactory create(AppModule module,
      Provider<PreferencesStore> storeProvider,
      Provider<EncryptedSharedPreferencesDataStore> databaseProvider,
      Provider<RobotState> robotModelProvider, Provider<HashMap> mapProviderA,
      Provider<HashMap> mapProviderB,
      Provider<HashMap> mapProviderC, Provider<AccountDetails> accountProvider,
      Provider<ConnectionState> settingsProvider) {
    // Arguments pass straight through in constructor order, so the factory's fields match the
    // parameter positions given here.
    return new DataRepositoryFactory(module, storeProvider, databaseProvider, robotModelProvider, mapProviderA, mapProviderB, mapProviderC, accountProvider, settingsProvider);
  }

  public static RobotSession provideFromProviders(AppModule module,
      Provider<PreferencesStore> storeProvider,
      Provider<EncryptedSharedPreferencesDataStore> databaseProvider,
      Provider<RobotState> robotModelProvider, Provider<HashMap> mapProviderA,
      Provider<HashMap> mapProviderB,
      Provider<HashMap> mapProviderC, Provider<AccountDetails> accountProvider,
      Provider<ConnectionState> settingsProvider) {
    // Java evaluates arguments left to right, so storeProvider is resolved first and
    // settingsProvider last. If one get() throws, the providers after it are never asked.
    return provide(module, storeProvider.get(), databaseProvider.get(), robotModelProvider.get(), mapProviderA.get(), mapProviderB.get(), mapProviderC.get(), accountProvider.get(), settingsProvider.get());
  }

  public static RobotSession provide(AppModule module, PreferencesStore store,
      EncryptedSharedPreferencesDataStore database, RobotState robotModel,
      HashMap mapProviderA, HashMap mapProviderB,
      HashMap mapProviderC, AccountDetails accountProvider,
      ConnectionState settingsProvider) {
    // Here mapProviderA to C, accountProvider and settingsProvider hold resolved values, not
    // providers. checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(module.provideLocalDataManager(store, database, robotModel, mapProviderA, mapProviderB, mapProviderC, accountProvider, settingsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RobotSession get() {
    // Passes the stored providers rather than values, so resolution happens inside
    // provideFromProviders on each call.
    return provideFromProviders(module, storeProvider, databaseProvider, robotModelProvider, mapProviderA, mapProviderB, mapProviderC, accountProvider, settingsProvider);
  }
}
