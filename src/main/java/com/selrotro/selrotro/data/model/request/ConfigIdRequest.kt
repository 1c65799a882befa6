/*
 * Gson body of four Int numbers: mainboard version, software version, software release and robot
 * family, each keyed by its property name.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class ConfigIdRequest (
    @field:SerializedName("mainboardVersion")
    var mainboardVersion: Int,
    @field:SerializedName("softwareVersion")
    var softwareVersion: Int,
    @field:SerializedName("robotFamily")
    var robotFamily: Int,
    @field:SerializedName("softwareVersionRelease")
    var softwareVersionRelease: Int
)
{

}
