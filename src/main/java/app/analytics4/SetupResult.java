package app.analytics4;

/**
 * Labels the outcomes a setup can report, each a fixed string that getString returns unchanged.
 */
public enum SetupResult {
    CREATED_SUBZONE("Created_Subzone"),
    MOWER_WIFI_CONNECTED("Mower_Wifi_Connected"),
    SUCCESS("Success"),
    FAILURE("Failure");
    private final String string;

    SetupResult(String string) {
        this.string = string;
    }

    public final String getString() {
        return string;
    }
}
