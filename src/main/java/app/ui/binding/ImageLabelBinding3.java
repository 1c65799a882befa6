/*
 * Binds a small ConstraintLayout-rooted layout with one CustomImageView and two LabelViews. The
 * root is also exposed as the public field row. inflate builds the view tree and bind looks up the
 * three children by ID, failing on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageLabelBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomImageView image;

    @NonNull
    public final LabelView label1;

    @NonNull
    public final LabelView label2;

    @NonNull
    public final ConstraintLayout row;

    /**
     * The argument order (label1, row, image, label2) differs from the field order, so any edit to
     * bind or this signature has to keep the two in step; the two LabelView parameters could be
     * swapped without a compile error.
     */
    private ImageLabelBinding3(@NonNull final ConstraintLayout rootView,
            @NonNull final LabelView label1, @NonNull final ConstraintLayout row,
            @NonNull final CustomImageView image, @NonNull final LabelView label2) {
        this.rootView = rootView;
        this.image = image;
        this.label1 = label1;
        this.label2 = label2;
        this.row = row;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageLabelBinding3 bind(@NonNull final View rootView) {
        final var err = "Missing required view with ID: ";
        final var idLabel1 = 2131362643;
        final var label1 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel1);
        if (label1 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel1)));
        }

        // row is not looked up: it is the root itself cast to ConstraintLayout, so row and
        // getRoot() always return the same object.
        final var row = (ConstraintLayout) rootView;
        final var idImage = 2131363237;
        final var image = (CustomImageView) ViewBindings.findChildViewById(rootView, idImage);
        if (image == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idImage)));
        }

        final var idLabel2 = 2131363462;
        final var label2 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel2);
        if (label2 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel2)));
        }

        // rootView is cast a second time here; this gives the same object that row already holds.
        return new ImageLabelBinding3((ConstraintLayout) rootView, label1, row, image, 
                                     label2);
    }

    @NonNull
    public static ImageLabelBinding3 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageLabelBinding3 inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated detached with parent only supplying layout params, then attached manually so
        // bind always receives the new root. A true attachToParent needs a non-null parent.
        final var root = inflater.inflate(2131558537, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
