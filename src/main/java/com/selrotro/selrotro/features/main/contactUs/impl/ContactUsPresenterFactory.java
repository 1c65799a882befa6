/*
 * Builds ContactUsPresenterImpl objects from a ContactUsInteractor provider and a DataManager
 * provider. The constructor and create only store the providers. get passes them to newInstance,
 * which resolves each once and constructs a new presenter, so every get call yields a separate
 * presenter instance.
 */
package com.selrotro.selrotro.features.main.contactUs.impl;

import contactus.ContactUsInteractor;
import app.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactUsPresenterFactory implements Factory<ContactUsPresenterImpl> {
  private final Provider<ContactUsInteractor> interactorProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ContactUsPresenterFactory(Provider<ContactUsInteractor> interactorProvider,
      Provider<DataManager> dataManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static ContactUsPresenterFactory create(
      Provider<ContactUsInteractor> interactorProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ContactUsPresenterFactory(interactorProvider, dataManagerProvider);
  }

  public static ContactUsPresenterImpl newInstance(Provider<ContactUsInteractor> interactorProvider,
      Provider<DataManager> dataManagerProvider) {
    // The interactor provider is called before the DataManager provider, because Java evaluates
    // arguments left to right.
    return new ContactUsPresenterImpl(interactorProvider.get(), dataManagerProvider.get());
  }

  @Override
  public ContactUsPresenterImpl get() {
    return newInstance(interactorProvider, dataManagerProvider);
  }
}
