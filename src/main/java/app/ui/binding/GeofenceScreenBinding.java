/*
 * Binds a large ConstraintLayout-rooted screen to twenty-five typed children: labels, several
 * buttons, a banner, a MotionLayout, nested ConstraintLayouts, a Guideline, a custom map view, a
 * custom switch, images and a RelativeLayout. inflate builds the tree from a fixed layout
 * resource, attaches it to the parent by hand if asked, and passes the root to bind. bind looks up
 * every child by ID in one fixed sequence and returns a binding only if all are present. Otherwise
 * it throws at the first absent ID. The binding itself holds references only and does no work on
 * the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.CustomMapView;
import com.selrotro.selrotro.widgets.CustomSwitch;
import com.selrotro.selrotro.widgets.GeofenceBanner;
import com.selrotro.selrotro.widgets.LabelView;

/**
 * Holds twenty-five public child references plus the private root. Each is final and set once in
 * the constructor.
 */
public final class GeofenceScreenBinding implements ViewBinding {
    /**
     * Cast from the view handed to bind, so the inflated root must be a ConstraintLayout or bind
     * throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final LabelView titleLabel;

    public final LabelView subtitleLabel;

    public final LabelView statusLabel;

    /**
     * A ConstraintLayout child separate from the root. bind only checks that it is there, not what
     * it contains.
     */
    public final ConstraintLayout contentLayout;

    public final ButtonView primaryButton;

    public final GeofenceBanner geofenceBanner;

    /**
     * A MotionLayout child. The binding only finds it and does not start or change any transition.
     */
    public final MotionLayout motionLayout;

    public final ConstraintLayout footerLayout;

    public final CustomImageView headerImage;

    /**
     * The Guideline is looked up like any other child, so it must carry its ID in the layout or
     * bind throws.
     */
    public final Guideline guideline;

    public final LabelView distanceLabel;

    public final CustomMapView mapView;

    public final LabelView addressLabel;

    public final LabelView radiusLabel;

    public final LabelView timeLabel;

    public final CustomSwitch enableSwitch;

    /**
     * iconImage is read as a plain ImageView and arrowImage as an AppCompatImageView. Each
     * declared type is the cast applied to the view found under its ID.
     */
    public final ImageView iconImage;

    public final AppCompatImageView arrowImage;

    public final LabelView nameLabel;

    public final LabelView detailLabel;

    public final LabelView hintLabel;

    public final LabelView valueLabel;

    /**
     * A RelativeLayout child, required like every other field.
     */
    public final RelativeLayout toolbarLayout;

    public final ButtonView secondaryButton;

    public final ButtonView cancelButton;

    /**
     * Private, so instances come only from bind, which passes a non-null reference for every
     * parameter.
     */
    private GeofenceScreenBinding(ConstraintLayout rootView, LabelView titleLabel,
            LabelView subtitleLabel, LabelView statusLabel, ConstraintLayout contentLayout,
            ButtonView primaryButton, GeofenceBanner geofenceBanner, MotionLayout motionLayout,
            ConstraintLayout footerLayout, CustomImageView headerImage, Guideline guideline,
            LabelView distanceLabel, CustomMapView mapView, LabelView addressLabel,
            LabelView radiusLabel, LabelView timeLabel, CustomSwitch enableSwitch,
            ImageView iconImage, AppCompatImageView arrowImage, LabelView nameLabel,
            LabelView detailLabel, LabelView hintLabel, LabelView valueLabel,
            RelativeLayout toolbarLayout, ButtonView secondaryButton, ButtonView cancelButton) {
        this.rootView = rootView;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.statusLabel = statusLabel;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.geofenceBanner = geofenceBanner;
        this.motionLayout = motionLayout;
        this.footerLayout = footerLayout;
        this.headerImage = headerImage;
        this.guideline = guideline;
        this.distanceLabel = distanceLabel;
        this.mapView = mapView;
        this.addressLabel = addressLabel;
        this.radiusLabel = radiusLabel;
        this.timeLabel = timeLabel;
        this.enableSwitch = enableSwitch;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.nameLabel = nameLabel;
        this.detailLabel = detailLabel;
        this.hintLabel = hintLabel;
        this.valueLabel = valueLabel;
        this.toolbarLayout = toolbarLayout;
        this.secondaryButton = secondaryButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This class offers only the three-argument form, so callers must pass a parent or null
     * together with the attach flag. attachToParent may be true only when parent is non-null,
     * because addView is called on it directly.
     */
    public static GeofenceScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With false, inflate returns the new root and does not attach it. The parent is used only
        // to work out layout params.
        View view = inflater.inflate(2131558482, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Finds all twenty-five children below view with one lookup each. Nothing is cached, so every
     * call repeats the full search.
     */
    public static GeofenceScreenBinding bind(View view) {

        int id;
        // Each step stores its ID in id before the lookup. A null result breaks out of this block,
        // so the code after it knows which child was missing.
        missingId: {
            // The declared type of each local is the cast applied to the found view. A child of
            // another class therefore fails with ClassCastException instead of the missing-view
            // error.
            id = 2131361937;
            LabelView titleLabel;
            titleLabel = ViewBindings.findChildViewById(view, 2131361937);
            if (titleLabel == null) {
                break missingId;
            }

            id = 2131361938;
            LabelView subtitleLabel;
            subtitleLabel = ViewBindings.findChildViewById(view, 2131361938);
            if (subtitleLabel == null) {
                break missingId;
            }

            id = 2131361989;
            LabelView statusLabel;
            statusLabel = ViewBindings.findChildViewById(view, 2131361989);
            if (statusLabel == null) {
                break missingId;
            }

            id = 2131362044;
            ConstraintLayout contentLayout;
            contentLayout = ViewBindings.findChildViewById(view, 2131362044);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362192;
            ButtonView primaryButton;
            primaryButton = ViewBindings.findChildViewById(view, 2131362192);
            if (primaryButton == null) {
                break missingId;
            }

            id = 2131362264;
            GeofenceBanner geofenceBanner;
            geofenceBanner = ViewBindings.findChildViewById(view, 2131362264);
            if (geofenceBanner == null) {
                break missingId;
            }

            id = 2131362265;
            MotionLayout motionLayout;
            motionLayout = ViewBindings.findChildViewById(view, 2131362265);
            if (motionLayout == null) {
                break missingId;
            }

            id = 2131362392;
            ConstraintLayout footerLayout;
            footerLayout = ViewBindings.findChildViewById(view, 2131362392);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131362393;
            CustomImageView headerImage;
            headerImage = ViewBindings.findChildViewById(view, 2131362393);
            if (headerImage == null) {
                break missingId;
            }

            id = 2131362394;
            Guideline guideline;
            guideline = ViewBindings.findChildViewById(view, 2131362394);
            if (guideline == null) {
                break missingId;
            }

            id = 2131362395;
            LabelView distanceLabel;
            distanceLabel = ViewBindings.findChildViewById(view, 2131362395);
            if (distanceLabel == null) {
                break missingId;
            }

            id = 2131362396;
            CustomMapView mapView;
            mapView = ViewBindings.findChildViewById(view, 2131362396);
            if (mapView == null) {
                break missingId;
            }

            id = 2131362397;
            LabelView addressLabel;
            addressLabel = ViewBindings.findChildViewById(view, 2131362397);
            if (addressLabel == null) {
                break missingId;
            }

            id = 2131362398;
            LabelView radiusLabel;
            radiusLabel = ViewBindings.findChildViewById(view, 2131362398);
            if (radiusLabel == null) {
                break missingId;
            }

            id = 2131362399;
            LabelView timeLabel;
            timeLabel = ViewBindings.findChildViewById(view, 2131362399);
            if (timeLabel == null) {
                break missingId;
            }

            id = 2131362400;
            CustomSwitch enableSwitch;
            enableSwitch = ViewBindings.findChildViewById(view, 2131362400);
            if (enableSwitch == null) {
                break missingId;
            }

            id = 2131362534;
            ImageView iconImage;
            iconImage = ViewBindings.findChildViewById(view, 2131362534);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362535;
            AppCompatImageView arrowImage;
            arrowImage = ViewBindings.findChildViewById(view, 2131362535);
            if (arrowImage == null) {
                break missingId;
            }

            id = 2131362661;
            LabelView nameLabel;
            nameLabel = ViewBindings.findChildViewById(view, 2131362661);
            if (nameLabel == null) {
                break missingId;
            }

            id = 2131362701;
            LabelView detailLabel;
            detailLabel = ViewBindings.findChildViewById(view, 2131362701);
            if (detailLabel == null) {
                break missingId;
            }

            id = 2131362808;
            LabelView hintLabel;
            hintLabel = ViewBindings.findChildViewById(view, 2131362808);
            if (hintLabel == null) {
                break missingId;
            }

            id = 2131363077;
            LabelView valueLabel;
            valueLabel = ViewBindings.findChildViewById(view, 2131363077);
            if (valueLabel == null) {
                break missingId;
            }

            id = 2131363099;
            RelativeLayout toolbarLayout;
            toolbarLayout = ViewBindings.findChildViewById(view, 2131363099);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = 2131363200;
            ButtonView secondaryButton;
            secondaryButton = ViewBindings.findChildViewById(view, 2131363200);
            if (secondaryButton == null) {
                break missingId;
            }

            id = 2131363455;
            ButtonView cancelButton;
            cancelButton = ViewBindings.findChildViewById(view, 2131363455);
            if (cancelButton == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list exactly. Many
            // neighbours share a type, such as titleLabel and subtitleLabel, which are both
            // LabelView, so swapping two would still compile but would put the wrong view in each
            // field.
            return new GeofenceScreenBinding((ConstraintLayout) view, titleLabel, subtitleLabel, statusLabel, contentLayout, primaryButton, geofenceBanner, motionLayout, footerLayout, headerImage, guideline, distanceLabel, mapView, addressLabel, radiusLabel, timeLabel, enableSwitch, iconImage, arrowImage, nameLabel, detailLabel, hintLabel, valueLabel, toolbarLayout, secondaryButton, cancelButton);
        }
        // Reached only on a missing child. The ID left in id is turned into its resource name for
        // the message.
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
