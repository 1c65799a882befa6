/*
 * Binds a layout whose root is a LockableScrollView holding a header, two images, three
 * ConstraintLayout rows, four LabelViews, three TextViews and a CustomTimeRangePicker. inflate
 * builds the view tree and hands the root to bind. bind resolves each child by resource ID,
 * throwing a NullPointerException for the first missing one. The root is exposed twice, through
 * getRoot and the public scrollRoot field, and both refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.widgets.CustomTimeRangePicker;
import com.selrotro.selrotro.widgets.GradientLabelView;
import com.selrotro.selrotro.widgets.LabelView;
import com.selrotro.selrotro.widgets.LockableScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind or inflate; all fields are final and fixed at construction.
 */
public final class TimeRangeScrollBinding implements ViewBinding {
    /**
     * Holds the same object as scrollRoot; bind casts the one root it received into both.
     */
    @NonNull
    private final LockableScrollView rootView;

    /**
     * Public alias for the root, so callers can reach the LockableScrollView as a field as well as
     * through getRoot.
     */
    @NonNull
    public final LockableScrollView scrollRoot;

    @NonNull
    public final GradientLabelView gradientLabel;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final LabelView label1;

    @NonNull
    public final LabelView label2;

    @NonNull
    public final LabelView label3;

    @NonNull
    public final LabelView label4;

    @NonNull
    public final CustomTimeRangePicker timeRangePicker;

    @NonNull
    public final ConstraintLayout row1;

    @NonNull
    public final ConstraintLayout row2;

    @NonNull
    public final ConstraintLayout row3;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    /**
     * bind passes arguments in this exact order. Same-typed groups (two ImageViews, four
     * LabelViews, three ConstraintLayouts, three TextViews) can be swapped without a compile
     * error, which would bind views to the wrong fields.
     */
    private TimeRangeScrollBinding(@NonNull final LockableScrollView rootView,
            @NonNull final LockableScrollView scrollRoot, @NonNull final GradientLabelView gradientLabel,
            @NonNull final ImageView leftImage, @NonNull final ImageView rightImage,
            @NonNull final LabelView label1, @NonNull final LabelView label2,
            @NonNull final LabelView label3, @NonNull final LabelView label4,
            @NonNull final CustomTimeRangePicker timeRangePicker, @NonNull final ConstraintLayout row1,
            @NonNull final ConstraintLayout row2, @NonNull final ConstraintLayout row3,
            @NonNull final TextView text1, @NonNull final TextView text2,
            @NonNull final TextView text3) {
        this.rootView = rootView;
        this.scrollRoot = scrollRoot;
        this.gradientLabel = gradientLabel;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.timeRangePicker = timeRangePicker;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    /**
     * Typed as LockableScrollView so callers can use that class's own methods on the root without
     * a cast.
     */
    @Override
    @NonNull
    public LockableScrollView getRoot() {
        return rootView;
    }

    /**
     * Lookup order is row1 to row3, gradientLabel, leftImage, rightImage, label1, text1, label2,
     * text2, text3, label3, label4, then timeRangePicker. The first absent ID throws a
     * NullPointerException with its resource name, so a layout missing both leftImage and label4
     * reports only leftImage.
     */
    @NonNull
    public static TimeRangeScrollBinding bind(@NonNull final View rootView) {
        final var err = "Missing required view with ID: ";
        final var idRow1 = 2131362060;
        final var row1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idRow1);
        if (row1 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idRow1)));
        }

        final var idRow2 = 2131362061;
        final var row2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idRow2);
        if (row2 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idRow2)));
        }

        final var idRow3 = 2131362063;
        final var row3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idRow3);
        if (row3 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idRow3)));
        }

        final var idGradientLabel = 2131362453;
        final var gradientLabel = (GradientLabelView) ViewBindings.findChildViewById(rootView, idGradientLabel);
        if (gradientLabel == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idGradientLabel)));
        }

        final var idLeftImage = 2131362584;
        final var leftImage = (ImageView) ViewBindings.findChildViewById(rootView, idLeftImage);
        if (leftImage == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLeftImage)));
        }

        final var idRightImage = 2131362585;
        final var rightImage = (ImageView) ViewBindings.findChildViewById(rootView, idRightImage);
        if (rightImage == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idRightImage)));
        }

        // No lookup for scrollRoot: it is the root cast to LockableScrollView. A root of another
        // type throws ClassCastException here, before label1 and the later children are checked.
        final var scrollRoot = (LockableScrollView) rootView;
        final var idLabel1 = 2131362708;
        final var label1 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel1);
        if (label1 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel1)));
        }

        final var idText1 = 2131362711;
        final var text1 = (TextView) ViewBindings.findChildViewById(rootView, idText1);
        if (text1 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idText1)));
        }

        final var idLabel2 = 2131362712;
        final var label2 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel2);
        if (label2 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel2)));
        }

        final var idText2 = 2131362713;
        final var text2 = (TextView) ViewBindings.findChildViewById(rootView, idText2);
        if (text2 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idText2)));
        }

        final var idText3 = 2131362714;
        final var text3 = (TextView) ViewBindings.findChildViewById(rootView, idText3);
        if (text3 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idText3)));
        }

        final var idLabel3 = 2131362715;
        final var label3 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel3);
        if (label3 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel3)));
        }

        final var idLabel4 = 2131362716;
        final var label4 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel4);
        if (label4 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel4)));
        }

        final var idTimeRangePicker = 2131363396;
        // The picker is only found and cast here; bind sets no range or listener on it.
        final var timeRangePicker = (CustomTimeRangePicker) ViewBindings.findChildViewById(rootView, idTimeRangePicker);
        if (timeRangePicker == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idTimeRangePicker)));
        }

        // rootView is cast again for the first argument, so the private rootView field and
        // scrollRoot hold the same instance.
        return new TimeRangeScrollBinding((LockableScrollView) rootView, scrollRoot, gradientLabel, 
                                         leftImage, rightImage, label1, label2, 
                                         label3, label4, timeRangePicker, row1, 
                                         row2, row3, text1, text2, 
                                         text3);
    }

    /**
     * No parent: the root is inflated without parent layout params and is not attached.
     */
    @NonNull
    public static TimeRangeScrollBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeRangeScrollBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false, so LayoutInflater returns the new LockableScrollView root
        // rather than parent, and bind searches the right tree.
        final var root = inflater.inflate(2131558535, parent, false);
        if (attachToParent) {
            // Attaches only on request; parent must be non-null in that case, or addView is called
            // on null and throws NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }
}
