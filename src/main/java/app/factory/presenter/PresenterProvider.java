/*
 * Dagger factory that builds a new WeeklyProgramPresenter on each get from two providers, read in
 * order: the first must yield a DataManager and the second a SettingsScreen.
 */
package app.factory.presenter;

import app.data.DataManager;
import app.settings.SettingsScreen;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PresenterProvider implements Factory {
    private final Provider dependencyProvider;
    private final Provider repositoryProvider;

    public PresenterProvider(Provider dependencyProvider, Provider repositoryProvider) {
        this.dependencyProvider = dependencyProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static PresenterProvider create(Provider dependencyProvider, Provider repositoryProvider) {
        return new PresenterProvider(dependencyProvider, repositoryProvider);
    }

    public static WeeklyProgramPresenter newPresenterInstance(Provider dependencyProvider, Provider repositoryProvider) {
        // The factory keeps no presenter, so each call asks both providers again and receives
        // whatever they return then. Providers passed in swapped order throw ClassCastException at
        // this point.
        return new WeeklyProgramPresenter((DataManager) dependencyProvider.get(), (SettingsScreen) repositoryProvider.get());
    }

    @Override
    public WeeklyProgramPresenter get() {
        return newPresenterInstance(dependencyProvider, repositoryProvider);
    }
}
