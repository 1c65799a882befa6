/*
 * Dagger factory for WeeklyProgramPresenter that reads its two dependencies from providers each
 * time a presenter is built. get passes the stored providers to newInstance, so every call yields
 * a new presenter. Provider order matters: the first must supply a DataManager and the second a
 * ScheduleInteractor, or the casts throw ClassCastException.
 */
package app.presenter.program;

import javax.inject.Provider;

import app.data.DataManager;
import dagger.internal.Factory;
import schedule.ScheduleInteractor;

public final class ScheduleServiceFactory implements Factory {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public ScheduleServiceFactory(Provider provider, Provider provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static ScheduleServiceFactory create(Provider provider, Provider provider2) {
        return new ScheduleServiceFactory(provider, provider2);
    }

    public static WeeklyProgramPresenter newInstance(Provider provider, Provider provider2) {
        return new WeeklyProgramPresenter((DataManager) provider.get(), (ScheduleInteractor) provider2.get());
    }

    @Override
    public WeeklyProgramPresenter get() {
        return newInstance(this.firstProvider, this.secondProvider);
    }
}
