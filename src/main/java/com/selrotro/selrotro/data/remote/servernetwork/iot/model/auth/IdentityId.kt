/*
 * Splits an identity string at colons and keeps only the first and last segments, which toString
 * joins with one colon.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.auth

class IdentityId(identityIdRaw: String) {
    private val region = identityIdRaw.split(":").first()
    /**
     * With no colon, first and last are both the whole string, so "abc" prints as "abc:abc".
     */
    private val id = identityIdRaw.split(":").last()

    override fun toString(): String {
        return "$region:${id}"
    }
}
