package A3

/** The zones' interactor, as ManageZonesInteractor implements it; the presenter calls none of its members. */
interface ManageZonesService
