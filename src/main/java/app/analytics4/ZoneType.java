package app.analytics4;

/**
 * Labels the main, numbered sub and separated zones for analytics, while KEY instead carries
 * Zone_Type rather than a zone value.
 */
public enum ZoneType {
    MAIN("Main"),
    SUB_ZONE1("Sub_1"),
    SUB_ZONE2("Sub_2"),
    SUB_ZONE3("Sub_3"),
    SUB_ZONE4("Sub_4"),
    SEPARATED("Sep"),
    KEY("Zone_Type");
    private final String string;

    ZoneType(String string) {
        this.string = string;
    }

    public final String getString() {
        return string;
    }
}
