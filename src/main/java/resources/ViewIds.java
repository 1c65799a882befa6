/*
 * Gathers three view ID constants in a holder class that cannot be instantiated.
 */
package resources;

public final class ViewIds {
    public static final int firstViewId = 0x7f0a01f4;
    public static final int secondViewId = 0x7f0a05a2;
    public static final int thirdViewId = 0x7f0a069a;

    private ViewIds() {
    }
}
