package app.resources;

/**
 * Holds a resource id constant; the private constructor keeps instances from being made.
 */
public final class ResourceIds {
    public static final int selectedItemId = 2131363477;

    private ResourceIds() {
    }
}
