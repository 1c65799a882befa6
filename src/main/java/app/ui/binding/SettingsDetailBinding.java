/*
 * Binds the settings_detail layout: a ConstraintLayout root with images, a button, several labels,
 * two inner ConstraintLayouts and a FrameLayout container. inflate creates the tree and passes it
 * to bind, which resolves ten children in a fixed order inside a labeled block. The first missing
 * child breaks out to one throw naming its id. The root is cast twice and stored as both the
 * private root and the public rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

public final class SettingsDetailBinding implements ViewBinding {
    @NonNull
    public final CustomImageView actionImage;

    /**
     * A child found under R.id.constraintlayout; it is not the root, which is held in rootView and
     * rootLayout.
     */
    @NonNull
    public final ConstraintLayout constraintlayout;

    @NonNull
    public final ButtonView settingsItemButton;

    @NonNull
    public final LabelView labelNameValue;

    @NonNull
    public final LabelView labelNameValueDescription;

    @NonNull
    public final LabelView labelNameValueLabel;

    @NonNull
    public final CustomImageView logoImage;

    @NonNull
    public final ConstraintLayout productLinkLayout;

    @NonNull
    public final LabelView productLinkLabel;

    /**
     * The same object as rootView, as bind passes the root for both constructor parameters.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout settingsContainer;

    /**
     * Parameters follow bind's lookup order; labelNameValue comes before settingsItemButton even
     * though the fields are declared the other way round. Adjacent LabelView and ConstraintLayout
     * parameters can be swapped without a compile error.
     */
    private SettingsDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomImageView actionImage, @NonNull ConstraintLayout constraintlayout,
            @NonNull LabelView labelNameValue, @NonNull ButtonView settingsItemButton,
            @NonNull LabelView labelNameValueDescription,
            @NonNull LabelView labelNameValueLabel, @NonNull CustomImageView logoImage,
            @NonNull ConstraintLayout productLinkLayout, @NonNull LabelView productLinkLabel,
            @NonNull ConstraintLayout rootConstraintlayout,
            @NonNull FrameLayout settingsContainer) {
        this.rootView = rootView;
        this.actionImage = actionImage;
        this.constraintlayout = constraintlayout;
        this.labelNameValue = labelNameValue;
        this.settingsItemButton = settingsItemButton;
        this.labelNameValueDescription = labelNameValueDescription;
        this.labelNameValueLabel = labelNameValueLabel;
        this.logoImage = logoImage;
        this.productLinkLayout = productLinkLayout;
        this.productLinkLabel = productLinkLabel;
        this.rootLayout = rootConstraintlayout;
        this.settingsContainer = settingsContainer;
    }

    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; attaching, when requested, is done by addView below.
        View root = inflater.inflate(R.layout.settings_detail, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.actionImage;
            CustomImageView actionImage = ViewBindings.findChildViewById(rootView, id);
            if (actionImage == null) {
                break missingId;
            }

            // Looked up by id like any child; a missing R.id.constraintlayout stops bind here.
            id = R.id.constraintlayout;
            ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintlayout == null) {
                break missingId;
            }

            id = R.id.labelNameValue;
            LabelView labelNameValue = ViewBindings.findChildViewById(rootView, id);
            if (labelNameValue == null) {
                break missingId;
            }

            id = R.id.settingsItemButton;
            ButtonView settingsItemButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsItemButton == null) {
                break missingId;
            }

            id = R.id.labelNameValueDescription;
            LabelView labelNameValueDescription = ViewBindings.findChildViewById(rootView, id);
            if (labelNameValueDescription == null) {
                break missingId;
            }

            id = R.id.labelNameValueLabel;
            LabelView labelNameValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (labelNameValueLabel == null) {
                break missingId;
            }

            id = R.id.logoImage;
            CustomImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.productLinkLayout;
            ConstraintLayout productLinkLayout = ViewBindings.findChildViewById(rootView, id);
            if (productLinkLayout == null) {
                break missingId;
            }

            id = R.id.productLinkLabel;
            LabelView productLinkLabel = ViewBindings.findChildViewById(rootView, id);
            if (productLinkLabel == null) {
                break missingId;
            }

            // The cast runs between the productLinkLabel and settingsContainer checks. A
            // non-ConstraintLayout root throws ClassCastException before settingsContainer is
            // searched.
            ConstraintLayout rootConstraintlayout = (ConstraintLayout) rootView;

            id = R.id.settingsContainer;
            FrameLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (settingsContainer == null) {
                break missingId;
            }

            // rootView is cast once more for the root parameter, and rootConstraintlayout, the
            // same object, fills rootLayout.
            return new SettingsDetailBinding((ConstraintLayout) rootView, actionImage, constraintlayout, labelNameValue, settingsItemButton, labelNameValueDescription, labelNameValueLabel, logoImage, productLinkLayout, productLinkLabel, rootConstraintlayout, settingsContainer);
        }
        // Reached only through a break, so id is the first child that was not found, for example
        // R.id.logoImage if only the logo is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
