/*
 * The constructor wraps the context in a Material theme overlay, applies any buttonTint attribute
 * and records the useMaterialThemeColors flag without acting on it. The flag's tint is applied in
 * onAttachedToWindow, or at once through setUseMaterialThemeColors. The four-state tint list is
 * built lazily from theme attributes and then reused.
 */
package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import theme.ThemeColors;

/**
 * Check box whose button can be tinted with colors taken from the current theme.
 */
public class ThemedCheckBox extends AppCompatCheckBox {
    private static final int defStyleRes = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
    // Enabled/checked, enabled/unchecked, disabled/checked, disabled/unchecked
    private static final int[][] stateList = new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    private ColorStateList materialTintList;
    /**
     * Set from the XML attribute in the constructor or by setUseMaterialThemeColors;
     * onAttachedToWindow reads it to decide whether to apply the theme tint.
     */
    private boolean useMaterialThemeColors;

    public ThemedCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.checkboxStyle);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built on first use and stored in materialTintList; later calls return that
        // list without reading the theme again.
        if (materialTintList == null) {
            int colorControlActivated = ThemeColors.getViewColor(this, R.attr.colorControlActivated);
            int colorControlNormal = ThemeColors.getViewColor(this, R.attr.colorControlNormal);
            int colorSurface = ThemeColors.getViewColor(this, R.attr.colorSurface);
            int[] colors =
                    new int[stateList.length];
            // Rows follow stateList order. Each color combines colorSurface with a control color
            // through ThemeColors.blendWithAlpha, using factor 1f for enabled checked, 0.54f for
            // enabled unchecked and 0.38f for both disabled rows.
            colors[0] = ThemeColors.blendWithAlpha(colorSurface, colorControlActivated, 1f);
            colors[1] = ThemeColors.blendWithAlpha(colorSurface, colorControlNormal, 0.54f);
            colors[2] = ThemeColors.blendWithAlpha(colorSurface, colorControlNormal, 0.38f);
            colors[3] = ThemeColors.blendWithAlpha(colorSurface, colorControlNormal, 0.38f);
            // ColorStateList picks the first row whose states match, so the order of stateList and
            // of colors must stay aligned.
            materialTintList = new ColorStateList(stateList, colors);
        }
        return materialTintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Apply the theme colors unless a button tint has been set in the meantime
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            // Runs only when no tint is present, so a buttonTint from XML keeps priority over
            // useMaterialThemeColors.
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing true installs the cached theme list; passing false clears any button tint,
        // including one that came from buttonTint in XML.
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    public ThemedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
        // Reassigns context to the wrapped context held by the view, so the attributes below
        // resolve against the overlay theme rather than the caller's context.
        context = getContext();
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.MaterialCheckBox, defStyleAttr, defStyleRes);
        if (a.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(
                    this,
                    MaterialResources.getColorStateList(context, a, R.styleable.MaterialCheckBox_buttonTint));
        }
        // Defaults to false, so the theme tint stays off unless the attribute turns it on.
        useMaterialThemeColors = a.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
        a.recycle();
    }
}
