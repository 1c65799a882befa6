package com.selrotro.selrotro.data.model.robotmodel

/**
 * Every field holds the string "0" until a real value is assigned.
 */
class RobotIdentity (
    var serialNumber: String = "0",
    var mainboardVersionName: String = "0",
    var mainboardSerialNumber: String = "0"
    )
