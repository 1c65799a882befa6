package app.analytics4;

/**
 * Enumerates analytics event kinds, each holding a constant label string that getString hands back
 * unchanged.
 */
public enum AnalyticsEvent2 {
    USER_ACTION("User_Action"),
    ALERT_DISPLAY("Alert_Display"),
    GENERIC_RESULT("Generic_Result"),
    APP_CONNECTION("App_Connection");

    private final String string;

    AnalyticsEvent2(String string) {
        this.string = string;
    }

    public final String getString() {
        return string;
    }
}
