package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Four Int fields with no defaults, so every one must be supplied.
 */
class ConfigIdRequest (
    @field:c_2("mainboardVersion")
    var mainboardVersion: Int,
    @field:c_2("softwareVersion")
    var softwareVersion: Int,
    @field:c_2("robotFamily")
    var robotFamily: Int,
    @field:c_2("softwareVersionRelease")
    var softwareVersionRelease: Int
)
{

}
