package app.mode;

/**
 * Maps each mowing mode to an integer code: 0, 1 and 2 in declaration order.
 */
public enum MowingMode {
    NotSelected(0),
    Manually(1),
    Auto(2);

    private final int type;

    MowingMode(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
