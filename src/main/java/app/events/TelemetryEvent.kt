package app.events

/**
 * Posted when new telemetry of the robot has arrived.
 */
class TelemetryEvent
