/*
 * Supplies AesKeyStoreEncryptor instances through one shared, stateless factory object; get
 * delegates to newInstance, so each call constructs a new encryptor instead of reusing one.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot;

import dagger.internal.Factory;

public final class IotHelperFactory implements Factory<AesKeyStoreEncryptor> {
  private static final IotHelperFactory INSTANCE = new IotHelperFactory();

  @Override
  public AesKeyStoreEncryptor get() {
    return newInstance();
  }

  public static IotHelperFactory getInstance() {
    return INSTANCE;
  }

  public static AesKeyStoreEncryptor newInstance() {
    return new AesKeyStoreEncryptor();
  }
}
