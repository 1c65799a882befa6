package app.events

import com.selrotro.selrotro.data.model.robotmodel.RobotState2

/**
 * Posted when new telemetry of the robot has arrived.
 */
class TelemetryEvent(val telemetry: RobotState2)
