/*
 * Binds a ConstraintLayout-rooted panel holding two CustomImageViews, two ButtonViews, three
 * LabelViews and a CustomNumberPicker. inflate builds the view tree from a layout resource and
 * passes the root to bind. bind resolves each child by resource ID in a fixed order and throws a
 * NullPointerException naming the first absent view. The private constructor then stores the views
 * in final public fields for callers to use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.CustomNumberPicker;
import com.selrotro.selrotro.widgets.LabelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickerPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonView button1;

    @NonNull
    public final ButtonView button2;

    @NonNull
    public final CustomImageView image1;

    @NonNull
    public final CustomImageView image2;

    @NonNull
    public final LabelView label1;

    @NonNull
    public final LabelView label2;

    @NonNull
    public final LabelView label3;

    @NonNull
    public final CustomNumberPicker picker;

    /**
     * Argument order here is image1, label1, button1, label2, button2, picker, label3, image2, and
     * bind passes them in that order. Same-typed pairs such as button1 and button2 or image1 and
     * image2 could be swapped without a compile error.
     */
    private PickerPanelBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final CustomImageView image1, @NonNull final LabelView label1,
            @NonNull final ButtonView button1, @NonNull final LabelView label2,
            @NonNull final ButtonView button2, @NonNull final CustomNumberPicker picker,
            @NonNull final LabelView label3, @NonNull final CustomImageView image2) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.image1 = image1;
        this.image2 = image2;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.picker = picker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Every child must be present and of the declared widget type. A missing ID throws
     * NullPointerException with the resource name, and a view of the wrong type throws
     * ClassCastException at the cast.
     */
    @NonNull
    public static PickerPanelBinding bind(@NonNull final View rootView) {
        final var err = "Missing required view with ID: ";
        final var idImage1 = 2131362285;
        final var image1 = (CustomImageView) ViewBindings.findChildViewById(rootView, idImage1);
        if (image1 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idImage1)));
        }

        final var idLabel1 = 2131362798;
        final var label1 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel1);
        if (label1 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel1)));
        }

        // The checks run image1, label1, button1, label2, button2, picker, label3, image2. If
        // button1 and picker were both absent, only button1 would be reported.
        final var idButton1 = 2131363096;
        final var button1 = (ButtonView) ViewBindings.findChildViewById(rootView, idButton1);
        if (button1 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idButton1)));
        }

        final var idLabel2 = 2131363097;
        final var label2 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel2);
        if (label2 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel2)));
        }

        final var idButton2 = 2131363094;
        final var button2 = (ButtonView) ViewBindings.findChildViewById(rootView, idButton2);
        if (button2 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idButton2)));
        }

        final var idPicker = 2131363095;
        // The number picker is bound like any other child; bind does not configure its range or
        // value.
        final var picker = (CustomNumberPicker) ViewBindings.findChildViewById(rootView, idPicker);
        if (picker == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idPicker)));
        }

        final var idLabel3 = 2131363271;
        final var label3 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel3);
        if (label3 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel3)));
        }

        final var idImage2 = 2131363364;
        final var image2 = (CustomImageView) ViewBindings.findChildViewById(rootView, idImage2);
        if (image2 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idImage2)));
        }

        return new PickerPanelBinding((ConstraintLayout) rootView, image1, label1, button1, 
                                     label2, button2, picker, label3, image2);
    }

    /**
     * The only inflate overload here, so callers always pass a parent, which may be null, and the
     * attach flag explicitly.
     */
    @NonNull
    public static PickerPanelBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent while
        // keeping the return value the inflated root, which is what bind needs.
        final var root = inflater.inflate(2131558686, parent, false);
        // Attaching after inflation requires a non-null parent; with null and true, addView is
        // called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
