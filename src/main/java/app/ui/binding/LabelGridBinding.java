/*
 * Binds the label_grid layout, a ConstraintLayout with a LabelView, two CustomImageViews and two
 * more LabelViews. The one-argument inflate forwards to the three-argument form with no parent,
 * which inflates detached, adds the view to parent only when asked, and then calls bind. bind
 * finds each child by id in a fixed order and throws NullPointerException naming the first missing
 * one; the root is cast to ConstraintLayout partway through. The container field and the root
 * refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

/**
 * Binding for R.layout.label_grid.
 */
public final class LabelGridBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * container is the root itself, cast in bind, not a separate child view.
     */
    public final ConstraintLayout container;
    /**
     * label comes from id label, labelOne and labelTwo from ids labelOne and labelTwo.
     */
    public final LabelView label, labelOne, labelTwo;
    public final CustomImageView imageOne, imageTwo;

    private LabelGridBinding(ConstraintLayout root, LabelView label,
            ConstraintLayout container, CustomImageView imageOne,
            CustomImageView imageTwo, LabelView labelOne,
            LabelView labelTwo) {
        this.root = root;
        this.label = label;
        this.container = container;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @NonNull @Override public ConstraintLayout getRoot() { return root; }

    @NonNull
    public static LabelGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelGridBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps root as the layout's own root; parent affects only layout params.
        View root = inflater.inflate(R.layout.label_grid, parent, false);
        // Reached with a null parent only if attachToParent is true, in which case addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelGridBinding bind(@NonNull View root) {
        // Bind the label
        LabelView label = ViewBindings.findChildViewById(root, R.id.label);
        // label is checked before the root cast, so a root that is not a ConstraintLayout but
        // lacks this child reports a NullPointerException first.
        if (label == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.label)));
        }

        // Bind the container
        ConstraintLayout container = (ConstraintLayout) root;

        // Bind the image views
        CustomImageView imageOne = ViewBindings.findChildViewById(root, R.id.imageOne);
        // The ConstraintLayout cast on the line above has already passed here, so any later
        // failure comes from a missing or mistyped child.
        if (imageOne == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.imageOne)));
        }

        // Bind the other image view
        CustomImageView imageTwo = ViewBindings.findChildViewById(root, R.id.imageTwo);
        if (imageTwo == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.imageTwo)));
        }

        // Bind the label views
        LabelView labelOne = ViewBindings.findChildViewById(root, R.id.labelOne);
        if (labelOne == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.labelOne)));
        }

        // Bind the other label view
        LabelView labelTwo = ViewBindings.findChildViewById(root, R.id.labelTwo);
        // labelTwo is the last lookup; once it passes, every constructor argument is non-null.
        if (labelTwo == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.labelTwo)));
        }

        // root is cast again for the root argument, so root and container hold the same instance.
        return new LabelGridBinding(
            (ConstraintLayout) root, label, container,
            imageOne, imageTwo, labelOne, labelTwo
        );
    }
}
