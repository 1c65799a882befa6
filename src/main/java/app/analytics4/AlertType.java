/*
 * Maps each alert kind to a fixed label string that getString returns, for use in analytics alert
 * events.
 */
package app.analytics4;

public enum AlertType {
    PAIR_BLE("Pair_BLE"),
    ONE_TIME_SETUP_ALERT("One_Time_Setup_Alert"),
    USER_MESSAGE("User_Message");
    private final String string;

    AlertType(final String name) {
        string = name;
    }

    public final String getString() {
        return string;
    }
}
