/*
 * Gives each user interaction kind a fixed label string, exposed unchanged through getString.
 */
package app.analytics4;

public enum InteractionType {
    TOGGLE("Toggle"),
    BUTTON_CLICK("Button"),
    SWIPE("Swipe");
    private final String string;

    InteractionType(String string) {
        this.string = string;
    }

    public final String getString() {
        return string;
    }
}
