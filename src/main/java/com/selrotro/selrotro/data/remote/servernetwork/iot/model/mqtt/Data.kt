package com.selrotro.selrotro.data.remote.servernetwork.iot.model.mqtt

import com.google.gson.j_2

data class Data(
    val message: String,
    val shadow: j_2?,
    val shadowType: Int?,
    val shadowName: String?,
    val updateType: Int?,
    val updateTypeName: String?,
    val deviceAcceptedChanges: Boolean?,
    val data: j_2?
) {
    /**
     * Only message and shadow appear in the text; the other fields are left out.
     */
    override fun toString(): String {
        return "Data(message='$message', shadow=$shadow)"
    }
}
