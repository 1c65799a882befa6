/*
 * Static helpers that resolve theme attributes to colors and combine colors with ColorUtils. Every
 * lookup ends in resolveColor, which prefers a color resource reference and falls back to the
 * literal value in the TypedValue. The OrThrow variants fail on missing attributes, while the
 * OrNull and OrDefault variants fall back. The blend helpers scale the overlay's alpha before
 * compositing.
 */
package theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.resources.MaterialAttributes;

public class ThemeColors {
    private ThemeColors() {
    }

    /**
     * Scales the existing alpha instead of replacing it, using integer division: alpha 128 with
     * alpha 128 gives 128*128/255 = 64.
     */
    public static int withAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255);
    }

    public static int getThemeColorOrDefault(Context context, int attrRes, int defaultColor) {
        Integer themeColorOrNull = getThemeColorOrNull(context, attrRes);
        return themeColorOrNull != null ? themeColorOrNull.intValue() : defaultColor;
    }

    public static int getThemeColorByName(Context context, int attrRes, String description) {
        return resolveColor(context, MaterialAttributes.resolveTypedValueOrThrow(context, attrRes, description));
    }

    public static int getViewColor(View view, int attrRes) {
        return resolveColor(view.getContext(), MaterialAttributes.resolveTypedValueOrThrow(view, attrRes));
    }

    public static int getViewColorOrDefault(View view, int attrRes, int defaultColor) {
        return getThemeColorOrDefault(view.getContext(), attrRes, defaultColor);
    }

    /**
     * Returns null when the attribute resolves to no TypedValue, which lets getThemeColorOrDefault
     * fall back.
     */
    public static Integer getThemeColorOrNull(Context context, int attrRes) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attrRes);
        return typedValue != null ? Integer.valueOf(resolveColor(context, typedValue)) : null;
    }

    public static ColorStateList getThemeColorStateList(Context context, int attrRes) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attrRes);
        if (typedValue == null) {
            return null;
        }
        // A resource reference wins; a zero literal is treated as absent, so a fully transparent
        // black literal yields null.
        if (typedValue.resourceId != 0) {
            return androidx.core.content.ContextCompat.getColorStateList(context, typedValue.resourceId);
        }
        int data = typedValue.data;
        if (data != 0) {
            return ColorStateList.valueOf(data);
        }
        return null;
    }

    public static boolean isColorLight(int color) {
        // Color 0 is rejected before the luminance test; the luminance must exceed 0.5.
        return color != 0 && androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5d;
    }

    public static int compositeColors(int background, int foreground) {
        // The argument order is reversed here: ColorUtils takes the foreground first.
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }

    public static int blendWithAlpha(int background, int overlay, float alpha) {
        // The overlay's alpha is scaled and rounded: 255 times 0.5 gives 127.5, which rounds to
        // 128.
        return compositeColors(background, androidx.core.graphics.ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alpha)));
    }

    public static int blendViewColors(View view, int backgroundAttr, int overlayAttr, float alpha) {
        return blendWithAlpha(getViewColor(view, backgroundAttr), getViewColor(view, overlayAttr), alpha);
    }

    /**
     * A non-zero resourceId means the attribute points to a color resource; otherwise data holds
     * the ARGB value itself.
     */
    private static int resolveColor(Context context, TypedValue typedValue) {
        int resourceId = typedValue.resourceId;
        return resourceId != 0 ? androidx.core.content.ContextCompat.getColor(context, resourceId) : typedValue.data;
    }
}
