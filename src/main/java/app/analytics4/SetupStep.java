package app.analytics4;

/**
 * Gives each setup step a fixed label read through getString; SCHEDULER shares its label with
 * ScreenName.SCHEDULER, so only the enum type tells them apart.
 */
public enum SetupStep {
    INITIAL("Initial"),
    CHECK_WIRE("Check_Wire"),
    LAWN_SETTINGS("Lawn_Settings"),
    SCHEDULER("Scheduler"),
    MOWING_HEIGHT("Mowing_Height"),
    WIFI_CONFIGURATION("Wifi_Configuration");

    private final String string;

    SetupStep(String string) {
        this.string = string;
    }

    public final String getString() {
        return string;
    }
}
