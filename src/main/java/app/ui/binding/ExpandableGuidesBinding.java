/*
 * Binds the expandable_guides layout: a LinearLayout root, a nested LabelGroupBinding, five
 * guidelines, an expandable container with its inner ConstraintLayout, images and several labels.
 * inflate creates the tree and calls bind; bind walks the ids in a fixed order inside a labeled
 * block. The first missing id breaks out to one throw that names it. The nested binding is built
 * from its container view as soon as that container is found. Because of that ordering, failures
 * inside the nested bind surface before any guideline or label is checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandableGuidesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LabelGroupBinding laelGoupBinding;

    @NonNull
    public final Guideline guidelineEndGuide;

    @NonNull
    public final Guideline guidelineStartGuide;

    @NonNull
    public final Guideline guidelineTopGuide;

    @NonNull
    public final Guideline guidelineVerticalCenter;

    @NonNull
    public final Guideline guidleneBottomGuide;

    @NonNull
    public final ExpandableLayout laelGoupExpandableContainer;

    @NonNull
    public final ConstraintLayout laelGoupExpandableLayout;

    @NonNull
    public final CustomImageView laelGoupExpandedImage;

    @NonNull
    public final CustomImageView labelGroupImage;

    @NonNull
    public final LabelView labelGroupLabelOne;

    @NonNull
    public final LabelView labelGroupLabelTwo;

    @NonNull
    public final GradientLabelView labgelExpandableGradientLabelCaption;

    @NonNull
    public final LabelView lablelGroupExpandabelLabelCaption;

    @NonNull
    public final LabelView lablelGroupExpandabelLabelFootnote;

    /**
     * The same object as rootView. Both come from the view passed to bind, so getRoot() and
     * rootLayout refer to one LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The constructor takes seventeen positional parameters, including five Guideline and several
     * LabelView in a row. Only the declared order keeps each view in its matching field, since
     * swapped neighbours of the same type still compile.
     */
    private ExpandableGuidesBinding(@NonNull LinearLayout rootView,
            @NonNull LabelGroupBinding laelGoupBinding, @NonNull Guideline guidelineEndGuide,
            @NonNull Guideline guidelineStartGuide, @NonNull Guideline guidelineTopGuide,
            @NonNull Guideline guidelineVerticalCenter, @NonNull Guideline guidleneBottomGuide,
            @NonNull LinearLayout linearlayout,
            @NonNull ExpandableLayout laelGoupExpandableContainer,
            @NonNull ConstraintLayout laelGoupExpandableLayout,
            @NonNull CustomImageView laelGoupExpandedImage,
            @NonNull CustomImageView labelGroupImage, @NonNull LabelView labelGroupLabelOne,
            @NonNull LabelView labelGroupLabelTwo,
            @NonNull GradientLabelView labgelExpandableGradientLabelCaption,
            @NonNull LabelView lablelGroupExpandabelLabelCaption,
            @NonNull LabelView lablelGroupExpandabelLabelFootnote) {
        this.rootView = rootView;
        this.laelGoupBinding = laelGoupBinding;
        this.guidelineEndGuide = guidelineEndGuide;
        this.guidelineStartGuide = guidelineStartGuide;
        this.guidelineTopGuide = guidelineTopGuide;
        this.guidelineVerticalCenter = guidelineVerticalCenter;
        this.guidleneBottomGuide = guidleneBottomGuide;
        this.laelGoupExpandableContainer = laelGoupExpandableContainer;
        this.laelGoupExpandableLayout = laelGoupExpandableLayout;
        this.laelGoupExpandedImage = laelGoupExpandedImage;
        this.labelGroupImage = labelGroupImage;
        this.labelGroupLabelOne = labelGroupLabelOne;
        this.labelGroupLabelTwo = labelGroupLabelTwo;
        this.labgelExpandableGradientLabelCaption = labgelExpandableGradientLabelCaption;
        this.lablelGroupExpandabelLabelCaption = lablelGroupExpandabelLabelCaption;
        this.lablelGroupExpandabelLabelFootnote = lablelGroupExpandabelLabelFootnote;
        // Assigned from the linearlayout parameter, which bind fills with the cast root itself.
        this.rootLayout = linearlayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandableGuidesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; the parent, if any, only shapes layout parameters, and attaching
        // happens through the addView below.
        View root = inflater.inflate(R.layout.expandable_guides, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpandableGuidesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The container is looked up under R.id.labelNameValueDescriptionContainer, an id
            // unrelated to the field name.
            id = R.id.labelNameValueDescriptionContainer;
            View laelGoupBinding = ViewBindings.findChildViewById(rootView, id);
            if (laelGoupBinding == null) {
                break missingId;
            }
            // Called only once the container is known to exist. An exception thrown by
            // LabelGroupBinding.bind propagates directly, not through the missingId throw below.
            LabelGroupBinding binding_laelGoupBinding = LabelGroupBinding.bind(laelGoupBinding);

            // These guideline ids are the same ones GuidedCardBinding looks up for its five
            // guides.
            id = R.id.guideline_end_guide;
            Guideline guidelineEndGuide = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEndGuide == null) {
                break missingId;
            }

            id = R.id.guideline_start_guide;
            Guideline guidelineStartGuide = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStartGuide == null) {
                break missingId;
            }

            id = R.id.guideline_top_guide;
            Guideline guidelineTopGuide = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTopGuide == null) {
                break missingId;
            }

            id = R.id.guideline_vertical_center;
            Guideline guidelineVerticalCenter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVerticalCenter == null) {
                break missingId;
            }

            id = R.id.guidlene_bottom_guide;
            Guideline guidleneBottomGuide = ViewBindings.findChildViewById(rootView, id);
            if (guidleneBottomGuide == null) {
                break missingId;
            }

            // The root is cast here, in the middle of the lookups. If the root is not a
            // LinearLayout, ClassCastException is thrown before the expandable container and
            // labels are searched.
            LinearLayout linearlayout = (LinearLayout) rootView;

            id = R.id.laelGoupExpandableContainer;
            // The cast into ExpandableLayout is implicit through the generic return of
            // findChildViewById. A view of another type under this id throws ClassCastException at
            // this assignment.
            ExpandableLayout laelGoupExpandableContainer = ViewBindings.findChildViewById(rootView, id);
            if (laelGoupExpandableContainer == null) {
                break missingId;
            }

            id = R.id.laelGoupExpandableLayout;
            ConstraintLayout laelGoupExpandableLayout = ViewBindings.findChildViewById(rootView, id);
            if (laelGoupExpandableLayout == null) {
                break missingId;
            }

            id = R.id.laelGoupExpandedImage;
            CustomImageView laelGoupExpandedImage = ViewBindings.findChildViewById(rootView, id);
            if (laelGoupExpandedImage == null) {
                break missingId;
            }

            id = R.id.labelGroupImage;
            CustomImageView labelGroupImage = ViewBindings.findChildViewById(rootView, id);
            if (labelGroupImage == null) {
                break missingId;
            }

            id = R.id.labelGroupLabelOne;
            LabelView labelGroupLabelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelGroupLabelOne == null) {
                break missingId;
            }

            id = R.id.labelGroupLabelTwo;
            LabelView labelGroupLabelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelGroupLabelTwo == null) {
                break missingId;
            }

            id = R.id.labgelExpandableGradientLabelCaption;
            GradientLabelView labgelExpandableGradientLabelCaption = ViewBindings.findChildViewById(rootView, id);
            if (labgelExpandableGradientLabelCaption == null) {
                break missingId;
            }

            id = R.id.lablelGroupExpandabelLabelCaption;
            LabelView lablelGroupExpandabelLabelCaption = ViewBindings.findChildViewById(rootView, id);
            if (lablelGroupExpandabelLabelCaption == null) {
                break missingId;
            }

            id = R.id.lablelGroupExpandabelLabelFootnote;
            LabelView lablelGroupExpandabelLabelFootnote = ViewBindings.findChildViewById(rootView, id);
            if (lablelGroupExpandabelLabelFootnote == null) {
                break missingId;
            }

            // rootView is cast again and passed as the root, and linearlayout, the same object, is
            // passed for rootLayout.
            return new ExpandableGuidesBinding((LinearLayout) rootView, binding_laelGoupBinding, guidelineEndGuide, guidelineStartGuide, guidelineTopGuide, guidelineVerticalCenter, guidleneBottomGuide, linearlayout, laelGoupExpandableContainer, laelGoupExpandableLayout, laelGoupExpandedImage, labelGroupImage, labelGroupLabelOne, labelGroupLabelTwo, labgelExpandableGradientLabelCaption, lablelGroupExpandabelLabelCaption, lablelGroupExpandabelLabelFootnote);
        }
        // Reached only by a break, so id names the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
