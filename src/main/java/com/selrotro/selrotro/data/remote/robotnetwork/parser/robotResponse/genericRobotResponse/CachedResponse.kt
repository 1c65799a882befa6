package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import packet.ParsedResponse
import packet.PacketFrame

abstract class CachedResponse(
    validMessage: PacketFrame,
) : RobotResponseBase(validMessage), ParsedResponse {

    /**
     * Per-instance map, so entries never outlive one response object.
     */
    private val cache = HashMap<String, Long>()
    private var headerOffset = 4
}
