/*
 * Binds a ConstraintLayout-rooted layout to one action button and four image-and-label pairs.
 * inflate creates the tree from a fixed layout resource, adds it to a parent if asked, and then
 * calls bind. bind resolves nine children by ID in a fixed order and stops at the first one that
 * is absent. The result only carries references; it keeps no other state and changes nothing in
 * the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

public final class ConstraintWidgetsBinding implements ViewBinding {
    /**
     * This is cast from the view passed to bind, and getRoot returns it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ButtonView actionButton;

    public final CustomImageView firstImage;

    public final LabelView firstLabel;

    public final LabelView secondLabel;

    public final CustomImageView secondImage;

    public final LabelView thirdLabel;

    public final CustomImageView thirdImage;

    public final LabelView fourthLabel;

    public final CustomImageView fourthImage;

    private ConstraintWidgetsBinding(ConstraintLayout rootView, ButtonView actionButton,
            CustomImageView firstImage, LabelView firstLabel, LabelView secondLabel,
            CustomImageView secondImage, LabelView thirdLabel, CustomImageView thirdImage,
            LabelView fourthLabel, CustomImageView fourthImage) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.firstImage = firstImage;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.secondImage = secondImage;
        this.thirdLabel = thirdLabel;
        this.thirdImage = thirdImage;
        this.fourthLabel = fourthLabel;
        this.fourthImage = fourthImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ConstraintWidgetsBinding inflate(LayoutInflater inflater) {
        // Shortcut for a detached tree: it passes a null parent and a false flag, so the view is
        // added nowhere.
        return inflate(inflater, null, false);
    }

    public static ConstraintWidgetsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater's own attach flag is always false and attaching is done by hand below. That
        // way view is always the new root, and bind gets that root whatever attachToParent is.
        View view = inflater.inflate(2131558696, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static ConstraintWidgetsBinding bind(View view) {

        int id;
        // The nine IDs are checked in ascending order. If both the first label and the fourth
        // image are absent, id holds the first label's ID when the block exits, so only that one
        // is reported.
        missingId: {
            id = 2131363287;
            ButtonView actionButton;
            actionButton = ViewBindings.findChildViewById(view, 2131363287);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131363288;
            CustomImageView firstImage;
            firstImage = ViewBindings.findChildViewById(view, 2131363288);
            if (firstImage == null) {
                break missingId;
            }

            id = 2131363289;
            LabelView firstLabel;
            firstLabel = ViewBindings.findChildViewById(view, 2131363289);
            if (firstLabel == null) {
                break missingId;
            }

            id = 2131363290;
            LabelView secondLabel;
            secondLabel = ViewBindings.findChildViewById(view, 2131363290);
            if (secondLabel == null) {
                break missingId;
            }

            id = 2131363291;
            CustomImageView secondImage;
            secondImage = ViewBindings.findChildViewById(view, 2131363291);
            if (secondImage == null) {
                break missingId;
            }

            id = 2131363292;
            LabelView thirdLabel;
            thirdLabel = ViewBindings.findChildViewById(view, 2131363292);
            if (thirdLabel == null) {
                break missingId;
            }

            id = 2131363293;
            CustomImageView thirdImage;
            thirdImage = ViewBindings.findChildViewById(view, 2131363293);
            if (thirdImage == null) {
                break missingId;
            }

            id = 2131363294;
            LabelView fourthLabel;
            fourthLabel = ViewBindings.findChildViewById(view, 2131363294);
            if (fourthLabel == null) {
                break missingId;
            }

            id = 2131363295;
            CustomImageView fourthImage;
            fourthImage = ViewBindings.findChildViewById(view, 2131363295);
            if (fourthImage == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null, so no field of the returned
            // binding is null.
            return new ConstraintWidgetsBinding((ConstraintLayout) view, actionButton, firstImage,
                    firstLabel, secondLabel, secondImage, thirdLabel, thirdImage, fourthLabel,
                    fourthImage);
        }
        // Builds the error from the resource name of the ID recorded just before the break.
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
