/*
 * Labels each way a device can be reached, or its absence, with a fixed string returned by
 * getString.
 */
package app.analytics4;

public enum DeviceConnectionType {
    BLE("BLE"),
    IOT("IoT"),
    OFFLINE_MODE("Offline"),
    DISCONNECTED("Disconnected");
    private final String string;

    DeviceConnectionType(String string) {
        this.string = string;
    }

    public final String getString() {
        return string;
    }
}
