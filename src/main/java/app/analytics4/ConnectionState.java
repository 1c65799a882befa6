/*
 * Pairs each connection state change with a fixed analytics label, read back through getString.
 */
package app.analytics4;

public enum ConnectionState {
    ESTABLISHED("Established"),
    RECONNECTED("Reconnected"),
    DISCONNECTED("Disconnected");

    private final String string;

    ConnectionState(String string) {
        this.string = string;
    }

    public final String getString() {
        return string;
    }
}
