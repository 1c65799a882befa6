package app.factory.presenter;

import o6.c_2;

public final class PresenterFactory implements c_2 {
    private static final PresenterFactory INSTANCE = new PresenterFactory();

    public static PresenterFactory instance() {
        return INSTANCE;
    }

    /**
     * Every get builds a fresh presenter; only the factory is a singleton.
     */
    public static RobotActionsPresenter newPresenter() {
        return new RobotActionsPresenter();
    }

    @Override
    public RobotActionsPresenter get() {
        return newPresenter();
    }
}
