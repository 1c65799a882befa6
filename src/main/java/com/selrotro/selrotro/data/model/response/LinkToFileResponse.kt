package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * @ApiVersionNumber specifies the version of the system's API
 * @CodeId specifies the error informing the user more about the exception the system encountered.
 * @VersionPath is the path of the version available to be downloaded.
 * @SoftwareTestVersionId specifies the latest TEST version available for the robot.
 * @ReleaseNotes server side notes of the version.
 */

class LinkToFileResponse(
    @c_2("ApiVersionNumber") val ApiVersionNumber: String?,
    @c_2("Code") val Code: String?,
    @c_2("CodeId") val CodeId: Int? = -1,
    @c_2("VersionPath") var VersionPath: String?,
    @c_2("SoftwareVersionId") val SoftwareVersionId: Int?,
    @c_2("SoftwareTestVersionId") val SoftwareTestVersionId: Int?,
    @c_2("ReleaseNotes") val ReleaseNotes: String?,
    @c_2("isBLE") val isBLE: Boolean? = true,
)
