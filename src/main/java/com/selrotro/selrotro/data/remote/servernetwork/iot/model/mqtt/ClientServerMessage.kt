/*
 * Holds one message's fields: a nullable Data payload, type, sequence, error and source codes with
 * their names, and the message and device ids. It is a plain class, not a data class, so two
 * instances are equal only when they are the same object.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.mqtt

class ClientServerMessage(
    val data: Data?,
    val type: Int,
    val sequence: String,
    val errorCode: Int,
    val errorCodeName: String,
    val errorMessage: String,
    val typeName: String,
    val id: String,
    val deviceId: String,
    val source: Int,
    val sourceName: String
) {

    /**
     * Renders one field per line under the label MowingResponse, and shows data through Data's own
     * toString.
     */
    override fun toString(): String = "MowingResponse(\n" +
            "data=$data, \n" +
            "type=$type, \n" +
            "sequence=$sequence, \n" +
            "errorCode=$errorCode, \n" +
            "errorCodeName='$errorCodeName', \n" +
            "errorMessage='$errorMessage', \n" +
            "typeName='$typeName', \n" +
            "id='$id', \n" +
            "deviceId='$deviceId'\n" +
            "source='$source'\n" +
            "sourceName='$sourceName'\n" +
            ")"

    companion object {
        /**
         * This is a getter, so each read builds a fresh instance with null data, zero for every
         * number and empty strings.
         */
        val empty: ClientServerMessage
            get() = ClientServerMessage(
                data = null,
                type = 0,
                sequence = "",
                errorCode = 0,
                errorCodeName = "",
                errorMessage = "",
                typeName = "",
                id = "",
                deviceId = "",
                source = 0,
                sourceName = ""
            )
    }
}
