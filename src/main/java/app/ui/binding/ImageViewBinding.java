/*
 * Binds the animated_dialog_image layout, whose root is itself the ImageView. No child lookup
 * takes place, so getRoot() and actionImage return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrotro.selrotro.R;

public final class ImageViewBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView actionImage;

    private ImageViewBinding(@NonNull ImageView rootView, @NonNull ImageView actionImage) {
        this.rootView = rootView;
        this.actionImage = actionImage;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The binding's name differs from its layout resource, which is animated_dialog_image.
        View root = inflater.inflate(R.layout.animated_dialog_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageViewBinding bind(@NonNull View rootView) {
        // An explicit check despite the @NonNull annotation, so a null view fails here with the
        // message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be an ImageView; any other type throws ClassCastException.
        ImageView actionImage = (ImageView) rootView;
        return new ImageViewBinding(actionImage, actionImage);
    }
}
