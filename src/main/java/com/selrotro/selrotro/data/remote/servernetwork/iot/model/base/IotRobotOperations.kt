/*
 * Holds one robot operation record; every field defaults to null except stopReasonId, which
 * defaults to 0 and is the only var, so it can be changed after construction.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class IotRobotOperations(
    val serialNumber: String?=null,
    val operationId: Int?=null,
    val zone: Int?=null,
    val start: String?=null,
    val end: String?=null,
    val duration:String?=null,
    val durationInSeconds: Int?=null,
    val id:String?=null,
    val recordId: Int? = null,
    var stopReasonId:Int=0
){
    override fun toString(): String {
        // Replaces the data-class default: each field is printed on its own line, start and end
        // are labelled startTime and endTime, duration is left out, and a trailing comma comes
        // before the closing parenthesis.
        return "RobotOperation(serialNumber=$serialNumber, \n" +
                "operationId=$operationId, \n" +
                "zone=$zone, \n" +
                "startTime=$start, \n" +
                "endTime=$end, \n" +
                "durationInSeconds=$durationInSeconds, " +
                "\n" +
                "id=$id, \n" +
                "recordId=$recordId, \n" +
                "stopReasonId=$stopReasonId, \n" +
                ")"
    }

}
