/*
 * Binds a MotionLayout-rooted layout that contains two icons, an inner ConstraintLayout, a button
 * row, three labels and a thumbnail. inflate creates the tree from a layout resource, using the
 * parent only for layout params, optionally attaches it and passes the result to bind. bind
 * resolves the eight children one after another by resource ID and builds the binding only when
 * all eight are present; the first absent child ends the search with a NullPointerException naming
 * its resource. The root appears twice, as rootView and motionLayout, so both fields and getRoot()
 * return the same MotionLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

public final class MotionLayoutBinding implements ViewBinding {
    private final MotionLayout rootView;
    public final CustomImageView firstIcon;
    public final CustomImageView secondIcon;
    public final ConstraintLayout container;
    public final LinearLayoutCompat buttonRow;
    public final LabelView titleLabel;
    public final LabelView subtitleLabel;
    public final CustomImageView thumbnail;
    public final LabelView captionLabel;
    /**
     * Same object as rootView; the layout root is exposed under this name as well.
     */
    public final MotionLayout motionLayout;

    private MotionLayoutBinding(
            MotionLayout motionLayout,
            CustomImageView customImageView,
            CustomImageView customImageView2,
            ConstraintLayout constraintLayout,
            LinearLayoutCompat linearLayoutCompat,
            LabelView labelView,
            LabelView labelView2,
            CustomImageView customImageView3,
            LabelView labelView3,
            MotionLayout motionLayout2
    ) {
        this.rootView = motionLayout;
        this.firstIcon = customImageView;
        this.secondIcon = customImageView2;
        this.container = constraintLayout;
        this.buttonRow = linearLayoutCompat;
        this.titleLabel = labelView;
        this.subtitleLabel = labelView2;
        this.thumbnail = customImageView3;
        this.captionLabel = labelView3;
        this.motionLayout = motionLayout2;
    }

    public static MotionLayoutBinding bind(View view) {
        // Serves as the lookup cursor for error reporting and is reassigned just before each
        // lookup, so when a lookup returns null the exception names that exact ID; a missing
        // button row leaves it at the fourth ID.
        int i = 2131362383;

        // Each lookup searches the root's children and their subtrees and takes the first match,
        // so a view with the same ID outside this root is never picked up.
        CustomImageView customImageView = ViewBindings.findChildViewById(view, 2131362383);
        if (customImageView != null) {
            i = 2131362384;
            CustomImageView customImageView2 = ViewBindings.findChildViewById(view, 2131362384);
            if (customImageView2 != null) {
                i = 2131362385;
                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, 2131362385);
                if (constraintLayout != null) {
                    i = 2131362386;
                    LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(view, 2131362386);
                    if (linearLayoutCompat != null) {
                        i = 2131362387;
                        LabelView labelView = ViewBindings.findChildViewById(view, 2131362387);
                        if (labelView != null) {
                            i = 2131362388;
                            LabelView labelView2 = ViewBindings.findChildViewById(view, 2131362388);
                            if (labelView2 != null) {
                                i = 2131362389;
                                CustomImageView customImageView3 = ViewBindings.findChildViewById(view, 2131362389);
                                if (customImageView3 != null) {
                                    i = 2131362390;
                                    LabelView labelView3 = ViewBindings.findChildViewById(view, 2131362390);
                                    if (labelView3 != null) {
                                        // Both MotionLayout arguments are the same cast of the
                                        // root, and that cast runs only after every child is
                                        // found, so a root that is not a MotionLayout throws
                                        // ClassCastException here rather than earlier.
                                        return new MotionLayoutBinding(
                                                (MotionLayout) view,
                                                customImageView,
                                                customImageView2,
                                                constraintLayout,
                                                linearLayoutCompat,
                                                labelView,
                                                labelView2,
                                                customImageView3,
                                                labelView3,
                                                (MotionLayout) view
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(i))
        );
    }

    public static MotionLayoutBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z
    ) {
        View inflate = layoutInflater.inflate(2131558559, viewGroup, false);
        // z true requires a non-null viewGroup, since attaching happens through addView on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public MotionLayout getRoot() {
        return this.rootView;
    }
}
