/*
 * Holds two attribute ID arrays and index constants into them. shortAttrs repeats entries 0 and 2
 * of fullAttrs, so altIndexSecond and attrIndexThird refer to the same attribute.
 */
package resources;

public final class StyleableAttrs {
    // Indices into shortAttrs.
    public static final int altIndexFirst = 0;
    public static final int altIndexSecond = 1;
    // Indices into fullAttrs.
    public static final int attrIndexFirst = 0;
    public static final int attrIndexSecond = 1;
    public static final int attrIndexThird = 2;
    public static final int[] fullAttrs = {16842755, 16842960, 16842961};
    public static final int[] shortAttrs = {16842755, 16842961};

    private StyleableAttrs() {
    }
}
