/*
 * A singleton that picks a response factory from the current robot's configured type and asks it
 * for a parser for each incoming frame. dataManager is injected in init, so the app component must
 * exist before getInstance is first called.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import app.data.DataManager
import app.robot.packet.PacketFrame
import app.robot.packet.ParsedResponse
import app.robot.response.RobotResponseParser
import app.robot.response2.RtResponseFactory
import com.selrotro.selrotro.features.App
import javax.inject.Inject

class ResponseParserFactory2 private constructor() {
    @Inject
    lateinit var dataManager: DataManager
    private var parser: ResponseParserFactory? = null
    private var cachedType: Byte = -1

    init {
        App.appComponent.inject(this)
    }

    companion object {
        private val instance: Lazy<ResponseParserFactory2> = lazy { SingletonHolder.instance }

        fun getInstance(): ResponseParserFactory2 = instance.value

        val instanceLazy get() = getInstance()
    }

    private object SingletonHolder {
        val instance = ResponseParserFactory2()
    }

    private fun createFactory(): ResponseParserFactory {
        val type = dataManager.localDataManager.currentRobot().robotConfig.type
        // The type 4 and type 5 factories are stored in parser; any other type returns a new
        // RobotTypeParserFactory without storing it.
        parser = when (type) {
            (4).toByte() -> RobotResponseParser()
            (5).toByte() -> RtResponseFactory()
            else -> return RobotTypeParserFactory()
        }
        return parser!!
    }

    fun parse(validMessage: PacketFrame): ParsedResponse {
        // A factory is rebuilt whenever cachedType is still -1 or no longer matches the robot's
        // type; otherwise the stored parser is reused.
        return if (cachedType == (-1).toByte() || dataManager.localDataManager.currentRobot().robotConfig.type != cachedType) {
            createFactory().createParser(validMessage)
        } else {
            parser!!.createParser(validMessage)
        }
    }
}
