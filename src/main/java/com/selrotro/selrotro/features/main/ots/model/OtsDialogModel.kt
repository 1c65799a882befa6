package com.selrotro.selrotro.features.main.ots.model

/** The dialogs the set-up wizard asks its user with (OtsViewModel.otsModel). */
enum class OtsDialogModel {
    Station, QuitOts, QuitWireTest, DisconnectTestWire, DisconnectLearnDistance, EndSubZones, Battery, PlaceInBase
}
