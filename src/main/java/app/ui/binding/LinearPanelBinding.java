/*
 * Binds a panel layout: a title label, an icon, a relative body layout and two side labels under a
 * LinearLayout root. inflate builds the tree and optionally attaches it. bind then resolves each
 * child by resource ID in a fixed order and aborts with a NullPointerException naming the first
 * one that is absent. The root is stored twice, in rootView and contentLayout, so both fields
 * refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

public final class LinearPanelBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout contentLayout;
    public final LabelView titleLabel;
    public final CustomImageView iconImage;
    public final RelativeLayout bodyLayout;
    public final LabelView leftLabel;
    public final LabelView rightLabel;

    private LinearPanelBinding(
            LinearLayout linearLayout,
            LinearLayout linearLayout2,
            LabelView labelView,
            CustomImageView customImageView,
            RelativeLayout relativeLayout,
            LabelView labelView2,
            LabelView labelView3
    ) {
        this.rootView = linearLayout;
        this.contentLayout = linearLayout2;
        this.titleLabel = labelView;
        this.iconImage = customImageView;
        this.bodyLayout = relativeLayout;
        this.leftLabel = labelView2;
        this.rightLabel = labelView3;
    }

    public static LinearPanelBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when all children exist.
        LinearLayout linearLayout = (LinearLayout) view;
        // Starts at the first required ID and moves to the next after each successful lookup, so
        // the message reports only the first missing child; a found title and icon with no body
        // layout names the third ID.
        int i = 2131361907;

        LabelView labelView = ViewBindings.findChildViewById(view, 2131361907);
        if (labelView != null) {
            i = 2131363191;
            // findChildViewById is generic, so a child that has this ID but a different class
            // fails at this assignment with ClassCastException rather than returning null.
            CustomImageView customImageView = ViewBindings.findChildViewById(view, 2131363191);
            if (customImageView != null) {
                i = 2131363192;
                RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, 2131363192);
                if (relativeLayout != null) {
                    i = 2131363193;
                    LabelView labelView2 = ViewBindings.findChildViewById(view, 2131363193);
                    if (labelView2 != null) {
                        i = 2131363194;
                        LabelView labelView3 = ViewBindings.findChildViewById(view, 2131363194);
                        if (labelView3 != null) {
                            return new LinearPanelBinding(
                                    linearLayout,
                                    linearLayout,
                                    labelView,
                                    customImageView,
                                    relativeLayout,
                                    labelView2,
                                    labelView3
                            );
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

    public static LinearPanelBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z
    ) {
        // The parent is given only for layout params; the separate addView keeps attachment under
        // the control of z.
        View inflate = layoutInflater.inflate(2131558560, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
