package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * @Title the title of the private policy to be shown
 * @PrivatePolicyString the body of the private policy
 * @PrivatePolicyHtml the html format version of the private policy.
 * @PreviewMessage the body of the preview text that could come from the server.
 * @Language the language that the private policy is supposed to be in
 */

class PrivatePolicy(
    @SerializedName("Title") var title: String?,
    @SerializedName("PrivatePolicyString") val PrivatePolicyString: String?,
    @SerializedName("PrivatePolicyHtml") val privatePolicyHtml: String?,
    @SerializedName("PreviewMessage") val PreviewMessage: String?,
    @SerializedName("Language") val Language: String?
)
