/*
 * Injects a ViewModelFactory into a WifiActivity by writing its field directly, with no null check
 * and no state kept here.
 */
package com.selrotro.selrotro.features.main.wifi;

import app.injection.ViewModelFactory;

import dagger.MembersInjector;

public abstract class WifiActivityMembersInjector
        implements MembersInjector<WifiActivity> {


    public static void injectPresenter(WifiActivity instance, ViewModelFactory presenter) {
        instance.viewModelFactory = presenter;
    }
}
