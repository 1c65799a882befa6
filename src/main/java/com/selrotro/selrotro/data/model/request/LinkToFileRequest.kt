/*
 * Gson body with a product's serial number, version ids, an optional VersionComponent list and a
 * language.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName
import app.model.VersionComponent

/**
 * Every property has a default, so a no-argument instance works; language defaults to en and goes
 * out under the key model.language.
 */
class LinkToFileRequest (
    @field:SerializedName("SerialNumber")
    var serialNumber: String = "",
    @field:SerializedName("MainboardVersionId")
    var MainboardVersionId: String = "",
    @field:SerializedName("SoftwareVersionId")
    var SoftwareVersionId: Int = 0,
    @field:SerializedName("SoftwareTestVersionId")
    var SoftwareTestVersionId: Int = 0,
    @field:SerializedName("VersionComponents")
    var VersionComponents: ArrayList<VersionComponent>? = null,
    @field:SerializedName("model.language")
    var language: String = "en"

    ) {
}
