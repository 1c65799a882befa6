/*
 * ScheduleInteractor implementation with only an injectable empty constructor.
 */
package app.presenter.program;

import javax.inject.Inject;

import schedule.ScheduleInteractor;

public final class ScheduleRepositoryImpl implements ScheduleInteractor {
    @Inject
    public ScheduleRepositoryImpl() {
    }
}
