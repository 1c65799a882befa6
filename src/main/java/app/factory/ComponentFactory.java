/*
 * Dagger factory that builds a new RobotListPresenter on every get, taking an AppService from the
 * first provider and a DataManager from the second.
 */
package app.factory;

import app.data.DataManager;
import app.service.AppService;

import javax.inject.Provider;

public final class ComponentFactory implements dagger.internal.Factory {

    private final Provider serviceProvider;
    private final Provider settingsProvider;

    public ComponentFactory(Provider serviceProvider, Provider settingsProvider) {
        this.serviceProvider = serviceProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ComponentFactory create(Provider serviceProvider, Provider settingsProvider) {
        return new ComponentFactory(serviceProvider, settingsProvider);
    }

    public static RobotListPresenter newComponent(Provider serviceProvider, Provider settingsProvider) {
        // The casts depend on provider order. Swapped providers fail with ClassCastException here
        // when get is called, not when the factory is created.
        return new RobotListPresenter((AppService) serviceProvider.get(), (DataManager) settingsProvider.get());
    }

    @Override
    public RobotListPresenter get() {
        return newComponent(serviceProvider, settingsProvider);
    }
}
