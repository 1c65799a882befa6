/*
 * Holds one resource id constant; the class can't be instantiated.
 */
package resources2;

public final class ResourceIds {
    public static final int resourceId = 2131230854;

    private ResourceIds() {
    }
}
