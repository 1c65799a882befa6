package app.geofence.ui

/** The animations a geofence warning shows beside its text: no mobile network, no satellite position. */
enum class AnimationHandler {
    noWifi,
    staellite
}
