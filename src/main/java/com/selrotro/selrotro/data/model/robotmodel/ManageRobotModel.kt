/*
 * Holds a robot's identity strings plus mutable flags for its enabled, connection and IoT-support
 * state.
 */
package com.selrotro.selrotro.data.model.robotmodel

data class ManageRobotModel(
    val model:String,
    val nickname:String,
    val serialNumber:String,
    var isEnabled:Boolean,
    var isConnectedToBluetooth : Boolean,
    var isConnectedToDevice : Boolean,
    var isIotSupported:Boolean
)
