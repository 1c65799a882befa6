/*
 * Carries a message text along with optional Gson JSON objects and nullable type and change
 * fields.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.mqtt

import com.google.gson.JsonObject

data class Data(
    val message: String,
    val shadow: JsonObject?,
    val shadowType: Int?,
    val shadowName: String?,
    val updateType: Int?,
    val updateTypeName: String?,
    val deviceAcceptedChanges: Boolean?,
    val data: JsonObject?
) {
    /**
     * Shows only message and shadow, so the other fields never appear in this text.
     */
    override fun toString(): String {
        return "Data(message='$message', shadow=$shadow)"
    }
}
