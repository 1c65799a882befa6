package app.protocol

import com.selrotro.selrotro.data.model.robotmodel.Packet

/**
 * An EEPROM read request as it was sent: the parameter ids it asks for.
 */
class ReadEepromRequest(request: Packet) {

    val eepromParamIds: List<Int> = PacketParser(request).parseValues()
}
