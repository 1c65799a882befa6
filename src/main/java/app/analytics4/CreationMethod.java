/*
 * Holds creation-method labels for analytics; KEY carries the label Creation_Method rather than a
 * method value.
 */
package app.analytics4;

public enum CreationMethod {
    MANUALLY("Manually"),
    AUTOMATICALLY("Automatically"),
    KEY("Creation_Method");

    private final String string;

    CreationMethod(String string) {
        this.string = string;
    }

    public final String getString() {
        return string;
    }
}
