/*
 * Maps each build environment to the short label string that getString returns.
 */
package app.analytics4;

public enum Environment {
    PRODUCTION("Prod"),
    TEST("Test"),
    DEVELOPMENT("Dev");
    private final String string;

    Environment(String string) {
        this.string = string;
    }

    public final String getString() {
        return string;
    }
}
