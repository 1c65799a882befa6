/*
 * Binds the labeled_image layout: a ConstraintLayout root holding a plain view, an image and two
 * labels. inflate creates the tree and calls bind; bind can also wrap a view inflated elsewhere.
 * bind checks the four children in a fixed order inside a labeled block. The first missing id
 * breaks out to one throw that names it, and the later ids are then not searched.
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
import com.selrotro.selrotro.widgets.LabelView;

public final class LabeledImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A plain, untyped View, yet required: bind fails if R.id.dummy is absent.
     */
    @NonNull
    public final View dummy;

    /**
     * The field names do not match the ids. labelGroupImage comes from R.id.labeledImageIcon, and
     * the two labels come from R.id.labeledImageLabelOne and R.id.labeledImageLabelTwo.
     */
    @NonNull
    public final ImageView labelGroupImage;

    @NonNull
    public final LabelView labelGroupLabelOne;

    @NonNull
    public final LabelView labelGroupLabelTwo;

    /**
     * labelGroupLabelOne and labelGroupLabelTwo share a type, so swapping them in a call would
     * compile and exchange the labels.
     */
    private LabeledImageBinding(@NonNull ConstraintLayout rootView, @NonNull View dummy,
            @NonNull ImageView labelGroupImage, @NonNull LabelView labelGroupLabelOne,
            @NonNull LabelView labelGroupLabelTwo) {
        this.rootView = rootView;
        this.dummy = dummy;
        this.labelGroupImage = labelGroupImage;
        this.labelGroupLabelOne = labelGroupLabelOne;
        this.labelGroupLabelTwo = labelGroupLabelTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabeledImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; the parent, when given, only provides layout parameters, and
        // attaching happens below.
        View root = inflater.inflate(R.layout.labeled_image, parent, false);
        if (attachToParent) {
            // Attaching with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabeledImageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any break skips the return and lands on the throw below, with id still set to the id
        // that failed.
        missingId: {
            id = R.id.dummy;
            View dummy = ViewBindings.findChildViewById(rootView, id);
            if (dummy == null) {
                break missingId;
            }

            id = R.id.labeledImageIcon;
            ImageView labelGroupImage = ViewBindings.findChildViewById(rootView, id);
            if (labelGroupImage == null) {
                break missingId;
            }

            id = R.id.labeledImageLabelOne;
            LabelView labelGroupLabelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelGroupLabelOne == null) {
                break missingId;
            }

            id = R.id.labeledImageLabelTwo;
            LabelView labelGroupLabelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelGroupLabelTwo == null) {
                break missingId;
            }

            // The root cast runs only after all four children are found. A root that is not a
            // ConstraintLayout throws ClassCastException, not the missing-view error.
            return new LabeledImageBinding((ConstraintLayout) rootView, dummy, labelGroupImage, labelGroupLabelOne, labelGroupLabelTwo);
        }
        // Example: with only R.id.labeledImageLabelOne missing, the dummy and icon lookups pass,
        // and this message names labeledImageLabelOne.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
