package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * @Title the title of the private policy to be shown
 * @PrivatePolicyString the body of the private policy
 * @PrivatePolicyHtml the html format version of the private policy.
 * @PreviewMessage the body of the preview text that could come from the server.
 * @Language the language that the private policy is supposed to be in
 */

class PrivatePolicy(
    @c_2("Title") var Title: String?,
    @c_2("PrivatePolicyString") val PrivatePolicyString: String?,
    @c_2("PrivatePolicyHtml") val PrivatePolicyHtml: String?,
    @c_2("PreviewMessage") val PreviewMessage: String?,
    @c_2("Language") val Language: String?
)
