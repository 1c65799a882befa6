/*
 * Binds a list-row layout whose root is a ConstraintLayout holding an action button, a title, a
 * gradient subtitle and an icon. Only bind is offered, so callers pass in a view they inflated
 * themselves. bind returns a binding only when all four child lookups succeed; otherwise it throws
 * naming the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.GradientLabelView;
import com.selrotro.selrotro.widgets.LabelView;

public final class ItemRowBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootView;
    public final ButtonView actionButton;

    /**
     * Refers to the same object as the root; it comes from casting rootView, not from a lookup.
     */
    public final ConstraintLayout contentLayout;

    public final LabelView titleLabel;

    public final GradientLabelView subtitleLabel;

    public final ImageView iconImage;

    private ItemRowBinding(ConstraintLayout rootView, ButtonView actionButton,
            ConstraintLayout contentLayout, LabelView titleLabel,
            GradientLabelView subtitleLabel, ImageView iconImage) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.iconImage = iconImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in ascending id order, so the first absent view in that sequence is the one
     * reported.
     */
    public static ItemRowBinding bind(View rootView) {
        int id;
        // id always holds the view being looked up, so a missing one can be reported by name
        missingId: {
            id = 2131361984;
            ButtonView actionButton = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // No lookup is made for this field because findChildViewById skips rootView itself.
            // Casting here means a root of another class throws ClassCastException before
            // titleLabel is looked up.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131362413;
            LabelView titleLabel = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = 2131362414;
            GradientLabelView subtitleLabel = (GradientLabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleLabel == null) {
                break missingId;
            }

            id = 2131362565;
            ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; contentLayout and the root argument
            // are the same object.
            return new ItemRowBinding((ConstraintLayout) rootView, actionButton, contentLayout,
                    titleLabel, subtitleLabel, iconImage);
        }
        // Example: if actionButton is absent, id still holds the first value, the message names
        // that resource and the three later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
