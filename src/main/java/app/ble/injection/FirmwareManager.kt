package app.ble.injection

/**
 * Sends the firmware-update requests to the robot; BleDataController is the one the component
 * provides.
 */
interface FirmwareManager
