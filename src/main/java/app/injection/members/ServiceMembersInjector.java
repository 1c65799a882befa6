package app.injection.members;

import app.login.LoginPresenter;

import dagger.MembersInjector;

/** Dagger members injector wrapper for the DI container graph. */
public abstract class ServiceMembersInjector implements MembersInjector {

    public static void injectSettings(SignInFragment instance, LoginPresenter presenter) {
        // Direct field write, so presenter must stay accessible from this package.
        instance.presenter = presenter;
    }
}
