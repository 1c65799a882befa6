/*
 * Sets the App's customWorkerFactory field to the given AppWorkerFactory, overwriting any value
 * the field held before.
 */
package com.selrotro.selrotro.features;

import app.injection.AppWorkerFactory;

import dagger.MembersInjector;

public abstract class AppMembersInjector implements MembersInjector<App> {
    public static void injectPresenter(App receiver, AppWorkerFactory customWorkerFactory) {
        receiver.customWorkerFactory = customWorkerFactory;
    }

}
