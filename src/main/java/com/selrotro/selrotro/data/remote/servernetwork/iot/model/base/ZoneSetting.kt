/*
 * Holds one zone's settings in a data class whose sixteen properties are all nullable vars.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

/**
 * Every parameter defaults to null, so ZoneSetting() builds an empty instance to fill in later,
 * and equals and hashCode compare all sixteen fields.
 */
data class ZoneSetting(
    var areaId: Int? = null,
    var debt: String? = null,
    var enable: Boolean? = null,
    var entryPoint: Int? = null,
    var intensity: Int? = null,
    var intensityName: String? = null,
    var islands: Boolean? = null,
    var mowTime: String? = null,
    var mowTimeComplete: Boolean? = null,
    var mowingTimeRequired: String? = null,
    var nearWireFollow: NearWireFollow? = null,
    var smartTurnOnOff: Boolean? = null,
    var zone: Int? = null,
    var exists: Boolean? = null,
    var skipZone: Boolean? = null,
    var zoneName: String? = null

)
