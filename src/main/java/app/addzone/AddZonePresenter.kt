package app.addzone

/** The add-zone screen's presenter: the sub-zone a new zone becomes, if the robot has one free. */
interface AddZonePresenter {
    fun freeSubZone(): Int?
}
