package app.analytics4;

/**
 * Maps each app screen to its analytics label via getString. Several labels differ from the
 * constant names, for example MANUAL_DRIVE gives Manual and LAWN_AND_MOWER_SETTINGS gives
 * Lawn_Mower_Settings, so code that needs the label must call getString rather than name().
 */
public enum ScreenName {
    GENERAL("General"),
    DASHBOARD("Dashboard"),
    MENU("Menu"),
    HISTORY("History"),

    MANUAL_DRIVE("Manual"),
    ROBOT_INFO("Robot_Info"),

    PROFILE("Profile"),
    APP_SETTINGS("App_Settings"),
    LAWN_AND_MOWER_SETTINGS("Lawn_Mower_Settings"),


    MANAGE_NOTIFICATIONS("Notifications_Settings"),
    CONTACT_US("Contact_Us"),

    MANAGE_ZONES("Manage_Zones"),

    THEFT_PROTECTION("Theft_Protection"),

    SIGN_UP("Sign_Up"),

    SCHEDULER("Scheduler"),

    LOGIN("Login"),
    SCAN_ROBOT("Scan_Robot"),
    ONE_TIME_SETUP("One_Time_Setup"),
    LEARN_DISTANCE("Learn_Distance");

    private final String string;

    ScreenName(String string) {
        this.string = string;
    }

    public final String getString() {
        return string;
    }
}
