package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * @ApiVersionNumber specifies the version of the system's API
 * @CodeId specifies the error informing the user more about the exception the system encountered.
 * @VersionPath is the path of the version available to be downloaded.
 * @SoftwareTestVersionId specifies the latest TEST version available for the robot.
 * @ReleaseNotes server side notes of the version.
 */

class LinkToFileResponse(
    @SerializedName("ApiVersionNumber") val ApiVersionNumber: String?,
    @SerializedName("Code") val Code: String?,
    @SerializedName("CodeId") val CodeId: Int? = -1,
    @SerializedName("VersionPath") var VersionPath: String?,
    @SerializedName("SoftwareVersionId") val SoftwareVersionId: Int?,
    @SerializedName("SoftwareTestVersionId") val SoftwareTestVersionId: Int?,
    @SerializedName("ReleaseNotes") val ReleaseNotes: String?,
    @SerializedName("isBLE") val isBLE: Boolean? = true,
) {
    // The callers read the version under this name.
    val softwareVersionId @JvmName("softwareVersionIdValue") get() = SoftwareVersionId
    val codeId @JvmName("codeIdValue") get() = CodeId
    val versionPath @JvmName("versionPathValue") get() = VersionPath
    val softwareTestVersionId @JvmName("softwareTestVersionIdValue") get() = SoftwareTestVersionId
}
