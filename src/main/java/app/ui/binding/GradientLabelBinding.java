/*
 * Binds the gradient_label layout, a ConstraintLayout with an image and a GradientLabelView.
 * inflate inflates detached, optionally adds the result to parent, then binds it. bind casts the
 * root first, then finds the two children by id, throwing NullPointerException that names the
 * first missing one. The container field and the root refer to the same view object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.GradientLabelView;

/**
 * Binding for R.layout.gradient_label.
 */
public final class GradientLabelBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * container and root are the same ConstraintLayout instance, since bind derives both from its
     * argument.
     */
    public final ConstraintLayout container;
    public final GradientLabelView label;
    /**
     * icon holds the view with id image.
     */
    public final ImageView icon;

    private GradientLabelBinding(ConstraintLayout root,
            ConstraintLayout container, ImageView icon, GradientLabelView label) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    @NonNull @Override public ConstraintLayout getRoot() { return root; }

    @NonNull
    public static GradientLabelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached returns the layout's own root, which is what bind casts; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.gradient_label, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to ConstraintLayout happens before any lookup, so a root of another type fails with
     * ClassCastException even when image and gradientLabel both exist.
     */
    @NonNull
    public static GradientLabelBinding bind(@NonNull View root) {
        // Bind the container
        ConstraintLayout container = (ConstraintLayout) root;

        // Bind the icon
        ImageView icon = ViewBindings.findChildViewById(root, R.id.image);
        if (icon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.image)));
        }

        // Bind the label
        GradientLabelView label = ViewBindings.findChildViewById(root, R.id.gradientLabel);
        // label is found by id gradientLabel and must be a GradientLabelView, or the assignment
        // throws ClassCastException.
        if (label == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.gradientLabel)));
        }

        // Casts root a second time, so the root and container fields end up holding the same
        // object.
        return new GradientLabelBinding(
            (ConstraintLayout) root, container, icon, label
        );
    }
}
