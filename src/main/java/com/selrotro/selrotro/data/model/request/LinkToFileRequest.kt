package com.selrotro.selrotro.data.model.request

import c2.c_2
import app.model.VersionComponent

/**
 * Every field has a default: empty strings, zero ids, null VersionComponents and "en". The
 * language key is "model.language", not "Language".
 */
class LinkToFileRequest (
    @field:c_2("SerialNumber")
    var serialNumber: String = "",
    @field:c_2("MainboardVersionId")
    var MainboardVersionId: String = "",
    @field:c_2("SoftwareVersionId")
    var SoftwareVersionId: Int = 0,
    @field:c_2("SoftwareTestVersionId")
    var SoftwareTestVersionId: Int = 0,
    @field:c_2("VersionComponents")
    var VersionComponents: ArrayList<VersionComponent>? = null,
    @field:c_2("model.language")
    var language: String = "en"

    ) {
}
