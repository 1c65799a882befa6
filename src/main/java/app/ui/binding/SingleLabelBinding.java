/*
 * Binds a ConstraintLayout-rooted layout that holds a single LabelView, found by ID in bind, and
 * exposes the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.widgets.LabelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LabelView label;

    private SingleLabelBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LabelView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A label missing under the root throws NullPointerException naming its resource, and a root
     * that is not a ConstraintLayout throws ClassCastException.
     */
    @NonNull
    public static SingleLabelBinding bind(@NonNull final View rootView) {
        final var err = "Missing required view with ID: ";
        final var idLabel = 2131363337;
        final var label = (LabelView) ViewBindings.findChildViewById(rootView, idLabel);
        if (label == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel)));
        }

        // The label is checked before the root is cast, so a layout failing both checks reports
        // the missing label.
        return new SingleLabelBinding((ConstraintLayout) rootView, label);
    }

    @NonNull
    public static SingleLabelBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleLabelBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated detached so bind receives the root itself, then attached by hand only when
        // asked; a true flag needs a non-null parent.
        final var root = inflater.inflate(2131558472, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
