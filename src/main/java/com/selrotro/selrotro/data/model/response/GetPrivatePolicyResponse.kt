package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The reply of GET v2/mobile/get-private-policy: the policy in the language asked for.
 */
class GetPrivatePolicyResponse(
    @SerializedName("PrivatePolicy") val privatePolicy: PrivatePolicy,
    @SerializedName("ApiVersionNumber") val apiVersionNumber: String?
)
