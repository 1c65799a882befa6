/*
 * Dagger factory for ScheduleRepositoryImpl; the factory is shared, but each get builds a new
 * repository.
 */
package app.presenter.program;

import dagger.internal.Factory;

public final class ScheduleRepositoryFactory implements Factory {
    private static final ScheduleRepositoryFactory INSTANCE = new ScheduleRepositoryFactory();

    public static ScheduleRepositoryFactory getInstance() {
        return INSTANCE;
    }

    public static ScheduleRepositoryImpl newInstance() {
        return new ScheduleRepositoryImpl();
    }

    @Override
    public ScheduleRepositoryImpl get() {
        return newInstance();
    }
}
