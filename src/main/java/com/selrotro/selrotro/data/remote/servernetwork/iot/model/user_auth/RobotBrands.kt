/*
 * Robot brands, each with display text and numeric id; UNKNOWN (id 0) is the fallback for
 * unrecognised strings.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.user_auth

enum class RobotBrands(val text: String, val id: Int) {
    UNKNOWN("Unknown", 0),
    SELROTRO("Selrotro", 1),
    CUBCADET("CubCadet", 2),
    WOLF_GARTEN("WolfGarten", 3),
    SBD("Stanley", 4);


    companion object {
        /**
         * Exact, case-sensitive match on text; any other string, such as "selrotro", returns
         * UNKNOWN.
         */
        fun fromString(brand: String): RobotBrands {
            // Branches are written by hand, so a new constant also needs a line here or it parses
            // as UNKNOWN.
            return when (brand) {
                "Selrotro" -> SELROTRO
                "CubCadet" -> CUBCADET
                "WolfGarten" -> WOLF_GARTEN
                "Stanley" -> SBD
                else -> UNKNOWN
            }
        }
    }
}
