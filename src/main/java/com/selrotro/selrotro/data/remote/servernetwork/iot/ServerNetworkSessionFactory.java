/*
 * Builds CertificateManager objects for dependency injection from five providers: an Android
 * Context, an AesKeyStoreEncryptor, a RobotRestClient, a PreferencesStore and an
 * EncryptedSharedPreferencesDataStore. The constructor and create only store the providers, so
 * nothing is resolved until get runs. get hands the stored providers to newInstance, which calls
 * each provider once and passes the results to the CertificateManager constructor. Each get
 * therefore produces a new CertificateManager. Whether its dependencies are shared with other
 * objects depends only on how the providers themselves are scoped.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot;

import android.content.Context;

import com.selrotro.selrotro.data.local.EncryptedSharedPreferencesDataStore;
import com.selrotro.selrotro.data.local.PreferencesStore;
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.RobotRestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerNetworkSessionFactory implements Factory<CertificateManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AesKeyStoreEncryptor> cryptoManagerProvider;

  private final Provider<RobotRestClient> iotApiClientProvider;

  private final Provider<PreferencesStore> preferencesProvider;

  private final Provider<EncryptedSharedPreferencesDataStore> encryptedDataStoreProvider;

  public ServerNetworkSessionFactory(Provider<Context> contextProvider,
      Provider<AesKeyStoreEncryptor> cryptoManagerProvider,
      Provider<RobotRestClient> iotApiClientProvider,
      Provider<PreferencesStore> preferencesProvider,
      Provider<EncryptedSharedPreferencesDataStore> encryptedDataStoreProvider) {
    this.contextProvider = contextProvider;
    this.cryptoManagerProvider = cryptoManagerProvider;
    this.iotApiClientProvider = iotApiClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.encryptedDataStoreProvider = encryptedDataStoreProvider;
  }

  public static ServerNetworkSessionFactory create(Provider<Context> contextProvider,
      Provider<AesKeyStoreEncryptor> cryptoManagerProvider,
      Provider<RobotRestClient> iotApiClientProvider,
      Provider<PreferencesStore> preferencesProvider,
      Provider<EncryptedSharedPreferencesDataStore> encryptedDataStoreProvider) {
    return new ServerNetworkSessionFactory(contextProvider, cryptoManagerProvider, iotApiClientProvider, preferencesProvider, encryptedDataStoreProvider);
  }

  public static CertificateManager newInstance(Provider<Context> contextProvider,
      Provider<AesKeyStoreEncryptor> cryptoManagerProvider,
      Provider<RobotRestClient> iotApiClientProvider,
      Provider<PreferencesStore> preferencesProvider,
      Provider<EncryptedSharedPreferencesDataStore> encryptedDataStoreProvider) {
    // Java evaluates the arguments left to right, so the Context is fetched first, then the
    // encryptor, the REST client and the two stores. A provider that throws stops construction
    // before any later provider is called.
    return new CertificateManager(contextProvider.get(), cryptoManagerProvider.get(), iotApiClientProvider.get(), preferencesProvider.get(), encryptedDataStoreProvider.get());
  }

  @Override
  public CertificateManager get() {
    return newInstance(contextProvider, cryptoManagerProvider, iotApiClientProvider, preferencesProvider, encryptedDataStoreProvider);
  }
}
