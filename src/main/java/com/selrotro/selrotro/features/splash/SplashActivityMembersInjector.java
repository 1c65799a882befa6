/*
 * Assigns a MainView to a SplashActivity's presenter field directly, with no null check.
 */
package com.selrotro.selrotro.features.splash;

import dagger.MembersInjector;
import navigation.MainView;

public abstract class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
    public static void injectPresenter(SplashActivity instance, MainView presenter) {
        instance.presenter = presenter;
    }
}
