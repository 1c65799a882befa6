package app.addzone

/** The add-zone screen's interactor (AddZoneInteractor); the screen asks it nothing. */
interface AddZoneInteractorContract
