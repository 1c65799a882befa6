/*
 * Singleton Dagger factory that returns a new RobotActionsPresenter from each get. The factory is
 * shared, but it never caches the presenters it makes.
 */
package app.factory.presenter;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory {
    private static final PresenterFactory INSTANCE = new PresenterFactory();

    public static PresenterFactory instance() {
        return INSTANCE;
    }

    public static RobotActionsPresenter newPresenter() {
        return new RobotActionsPresenter();
    }

    @Override
    public RobotActionsPresenter get() {
        return newPresenter();
    }
}
