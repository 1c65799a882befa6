/*
 * Provides ContactUsInteractorImpl objects through one shared, stateless factory; get delegates to
 * newInstance, so each request constructs a new interactor with no arguments rather than reusing
 * one.
 */
package com.selrotro.selrotro.features.main.contactUs.impl;

import dagger.internal.Factory;

public final class ContactUsInteractorFactory implements Factory<ContactUsInteractorImpl> {
  private static final ContactUsInteractorFactory INSTANCE = new ContactUsInteractorFactory();

  @Override
  public ContactUsInteractorImpl get() {
    return newInstance();
  }

  public static ContactUsInteractorFactory getInstance() {
    return INSTANCE;
  }

  public static ContactUsInteractorImpl newInstance() {
    return new ContactUsInteractorImpl();
  }
}
