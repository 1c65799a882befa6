package schedule

/** The day programs' interactor, as ScheduleRepositoryImpl implements it; the presenter calls none of its members. */
interface ScheduleInteractor
