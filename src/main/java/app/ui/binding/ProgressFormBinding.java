/*
 * Binds a layout whose ConstraintLayout root holds a title, a content layout, an action button,
 * two sub-labels, an icon, a progress bar, a footer layout, a badge image and a message label. The
 * three-argument inflate creates the tree from a layout resource and hands it to bind. bind looks
 * up ten required children in a fixed sequence and builds the binding only when every one is
 * present; any missing child stops binding with a NullPointerException naming that resource. The
 * root is stored as rootView and again as innerLayout, so the two fields and getRoot() are a
 * single object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

public final class ProgressFormBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LabelView titleLabel;
    public final ConstraintLayout contentLayout;
    public final ButtonView actionButton;
    public final LabelView subLabelFirst;
    public final LabelView subLabelSecond;
    public final CustomImageView iconImage;
    public final ProgressBar progressBar;
    public final ConstraintLayout footerLayout;
    public final CustomImageView badgeImage;
    public final LabelView messageLabel;
    /**
     * Refers to the root view itself, not to a child, and is filled from the same cast as
     * rootView.
     */
    public final ConstraintLayout innerLayout;

    private ProgressFormBinding(
            ConstraintLayout constraintLayout,
            LabelView labelView,
            ConstraintLayout constraintLayout2,
            ButtonView buttonView,
            LabelView labelView2,
            LabelView labelView3,
            CustomImageView customImageView,
            ProgressBar progressBar,
            ConstraintLayout constraintLayout3,
            CustomImageView customImageView2,
            LabelView labelView4,
            ConstraintLayout constraintLayout4
    ) {
        this.rootView = constraintLayout;
        this.titleLabel = labelView;
        this.contentLayout = constraintLayout2;
        this.actionButton = buttonView;
        this.subLabelFirst = labelView2;
        this.subLabelSecond = labelView3;
        this.iconImage = customImageView;
        this.progressBar = progressBar;
        this.footerLayout = constraintLayout3;
        this.badgeImage = customImageView2;
        this.messageLabel = labelView4;
        this.innerLayout = constraintLayout4;
    }

    public static ProgressFormBinding bind(View view) {
        // Reassigned before each of the ten lookups; if the progress bar lookup returns null, i
        // holds that ID and the message resolves it through getResourceName.
        int i = 2131362427;

        // A child found with the right ID but a different class fails this assignment with
        // ClassCastException, because findChildViewById is generic and the cast happens on
        // assignment.
        LabelView labelView = ViewBindings.findChildViewById(view, 2131362427);
        if (labelView != null) {
            i = 2131362428;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, 2131362428);
            if (constraintLayout != null) {
                i = 2131362429;
                ButtonView buttonView = ViewBindings.findChildViewById(view, 2131362429);
                if (buttonView != null) {
                    i = 2131362430;
                    LabelView labelView2 = ViewBindings.findChildViewById(view, 2131362430);
                    if (labelView2 != null) {
                        i = 2131362431;
                        LabelView labelView3 = ViewBindings.findChildViewById(view, 2131362431);
                        if (labelView3 != null) {
                            i = 2131362432;
                            CustomImageView customImageView = ViewBindings.findChildViewById(view, 2131362432);
                            if (customImageView != null) {
                                i = 2131362433;
                                ProgressBar progressBar = ViewBindings.findChildViewById(view, 2131362433);
                                if (progressBar != null) {
                                    i = 2131362434;
                                    ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, 2131362434);
                                    if (constraintLayout2 != null) {
                                        // Lookups go in field order, so when several children are
                                        // missing, only the earliest one in this chain is
                                        // reported.
                                        i = 2131362555;
                                        CustomImageView customImageView2 = ViewBindings.findChildViewById(view, 2131362555);
                                        if (customImageView2 != null) {
                                            i = 2131363266;
                                            LabelView labelView4 = ViewBindings.findChildViewById(view, 2131363266);
                                            if (labelView4 != null) {
                                                // Construction and the root cast happen only after
                                                // all ten children exist, so a root of another type
                                                // is detected after the missing-child checks; the
                                                // root is passed twice, for rootView and for
                                                // innerLayout.
                                                return new ProgressFormBinding(
                                                        (ConstraintLayout) view,
                                                        labelView,
                                                        constraintLayout,
                                                        buttonView,
                                                        labelView2,
                                                        labelView3,
                                                        customImageView,
                                                        progressBar,
                                                        constraintLayout2,
                                                        customImageView2,
                                                        labelView4,
                                                        (ConstraintLayout) view
                                                );
                                            }
                                        }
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

    public static ProgressFormBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z
    ) {
        // The parent supplies layout params only; attaching is left to the addView below, which
        // needs a non-null viewGroup whenever z is true.
        View inflate = layoutInflater.inflate(2131558562, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without
        // a cast.
        return this.rootView;
    }
}
