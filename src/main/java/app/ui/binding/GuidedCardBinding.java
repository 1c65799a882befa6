/*
 * Binds the guided_card layout: a ConstraintLayout root with five guidelines, an image, primary
 * and secondary labels, a gradient caption and a footnote. inflate builds the tree and delegates
 * to bind, which looks up each child in a fixed order inside a labeled block. A missing child
 * breaks out to one throw that reports its resource name. The root is cast once and stored in both
 * the private root and the public rootLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.GradientLabelView;
import com.selrotro.selrotro.widgets.LabelView;

public final class GuidedCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline bottomGuide;

    @NonNull
    public final GradientLabelView captionOverlay;

    @NonNull
    public final Guideline centerGuide;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final LabelView footnoteLabel;

    @NonNull
    public final CustomImageView imageView;

    @NonNull
    public final LabelView primaryLabel;

    /**
     * The same object as rootView. bind passes the single cast root for both constructor
     * parameters.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LabelView secondaryLabel;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final Guideline topGuide;

    /**
     * Five Guideline parameters follow each other in the order end, start, top, center, bottom.
     * Swapped arguments among them compile without error and misplace guides.
     */
    private GuidedCardBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline endGuide,
            @NonNull Guideline startGuide, @NonNull Guideline topGuide,
            @NonNull Guideline centerGuide, @NonNull Guideline bottomGuide,
            @NonNull ConstraintLayout rootConstraintlayout, @NonNull CustomImageView imageView,
            @NonNull LabelView primaryLabel, @NonNull LabelView secondaryLabel,
            @NonNull GradientLabelView captionOverlay, @NonNull LabelView footnoteLabel) {
        // rootView and rootLayout are assigned from two separate parameters; bind supplies the
        // same root object for both.
        this.rootView = rootView;
        this.endGuide = endGuide;
        this.startGuide = startGuide;
        this.topGuide = topGuide;
        this.centerGuide = centerGuide;
        this.bottomGuide = bottomGuide;
        this.rootLayout = rootConstraintlayout;
        this.imageView = imageView;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.captionOverlay = captionOverlay;
        this.footnoteLabel = footnoteLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidedCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; any parent only supplies layout parameters, and attaching is done
        // below.
        View root = inflater.inflate(R.layout.guided_card, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuidedCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Field names drop the guideline_ prefix of the ids: endGuide comes from
            // R.id.guideline_end_guide, and likewise for the other four guides.
            id = R.id.guideline_end_guide;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.guideline_start_guide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.guideline_top_guide;
            Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }

            id = R.id.guideline_vertical_center;
            Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
            if (centerGuide == null) {
                break missingId;
            }

            id = R.id.guidlene_bottom_guide;
            Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) {
                break missingId;
            }

            // The cast runs after the guideline checks, so a missing guideline is reported before
            // a wrong root type would raise ClassCastException.
            ConstraintLayout rootConstraintlayout = (ConstraintLayout) rootView;

            // The first lookup after the cast; from here on only content views remain to be
            // checked.
            id = R.id.imageView;
            CustomImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.primaryLabel;
            LabelView primaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (primaryLabel == null) {
                break missingId;
            }

            id = R.id.secondaryLabel;
            LabelView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLabel == null) {
                break missingId;
            }

            id = R.id.captionOverlay;
            GradientLabelView captionOverlay = ViewBindings.findChildViewById(rootView, id);
            if (captionOverlay == null) {
                break missingId;
            }

            id = R.id.footnoteLabel;
            LabelView footnoteLabel = ViewBindings.findChildViewById(rootView, id);
            if (footnoteLabel == null) {
                break missingId;
            }

            // rootConstraintlayout is passed twice, once as the root and once for rootLayout.
            return new GuidedCardBinding(rootConstraintlayout, endGuide, startGuide, topGuide, centerGuide, bottomGuide, rootConstraintlayout, imageView, primaryLabel, secondaryLabel, captionOverlay, footnoteLabel);
        }
        // id still holds the lookup that broke out of the block, for example R.id.primaryLabel if
        // only that label is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
