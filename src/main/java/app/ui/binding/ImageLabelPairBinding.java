/*
 * Binds the view_image_label_pair layout, a ConstraintLayout holding two CustomImageView images
 * and two labels. inflate creates the layout without attaching and passes it to bind. bind finds
 * the four children in order and returns the binding, or throws a NullPointerException naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageLabelPairBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final CustomImageView imageFirst;

    public final CustomImageView imageSecond;

    public final LabelView labelFirst;

    public final LabelView labelSecond;

    private ImageLabelPairBinding(final ConstraintLayout root,
            final CustomImageView imageFirst, final CustomImageView imageSecond,
            final LabelView labelFirst, final LabelView labelSecond) {
        this.root = root;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageLabelPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; attaching happens through addView
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.view_image_label_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageLabelPairBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one falls through to the exception.
        int id;
        // id is set before each lookup so the error path after the block can report which one
        // failed; for example, a layout lacking only label_second passes three checks and the
        // message names label_second.
        missingId: {
            id = R.id.image_first;
            CustomImageView imageFirst = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.image_second;
            CustomImageView imageSecond = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = R.id.label_first;
            LabelView labelFirst = (LabelView) ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) {
                break missingId;
            }

            id = R.id.label_second;
            LabelView labelSecond = (LabelView) ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast only after all four lookups
            // have succeeded.
            return new ImageLabelPairBinding((ConstraintLayout) rootView, imageFirst, imageSecond,
                    labelFirst, labelSecond);
        }
        // The numeric id is turned into its resource name to make the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
