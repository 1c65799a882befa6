package app.presenter.program;

import o6.c_2;

/**
 * The factory instance is shared, but each get() returns a fresh ScheduleRepositoryImpl with no
 * caching.
 */
public final class ScheduleRepositoryFactory implements c_2 {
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
