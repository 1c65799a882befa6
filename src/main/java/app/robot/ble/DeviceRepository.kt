package app.robot.ble

/**
 * The robot commands of the first-time set-up, as the component provides them.
 */
interface DeviceRepository : CommandSet
