/*
 * Carries one device message: error code and type, each with a name, plus a sequence number; every
 * field is required.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class Message (

    val id:String,
    val deviceId:String,
    val errorCode:Int,
    val errorCodeName:String,
    val errorMessage:String,
    val sequence:Int,
    val type:Int,
    val typeName:String
)
