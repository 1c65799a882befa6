/*
 * Holds typed references to the views of the animated_panel layout: a Lottie animation, a button,
 * a LinearLayout row, and title and message text under a FrameLayout root. inflate creates the
 * view tree and delegates to bind; bind alone serves views inflated elsewhere. bind resolves the
 * five children in a fixed order and throws on the first one that is absent. Later ids are then
 * never checked, so one run reports at most one missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selrotro.selrotro.R;

/**
 * AnimatedPanelBinding – View Binding class for R.layout.animated_panel
 */
public final class AnimatedPanelBinding implements ViewBinding {

    /**
     * The root FrameLayout returned by getRoot. It comes from casting the view passed to bind, not
     * from an id lookup.
     */
    @NonNull
    private final FrameLayout rootView;

    // -------------------------------------------------------------------------
    // Views
    // -------------------------------------------------------------------------

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final Button buttonOne;
    /**
     * Found under its own id like the other children. bind gets it from the root, not from any
     * other bound view.
     */
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;

    // -------------------------------------------------------------------------
    // Constructor
    // -------------------------------------------------------------------------
    private AnimatedPanelBinding(
            @NonNull final FrameLayout rootView,
            @NonNull final LottieAnimationView animationView,
            @NonNull final Button buttonOne,
            @NonNull final TextView titleText,
            @NonNull final LinearLayout buttonRow,
            @NonNull final TextView messageText) {

        // Parameters are taken in bind's lookup order, not in field order. titleText and
        // messageText are both TextView, so swapping them in the call would still compile and show
        // each text in the other's view.
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonOne = buttonOne;
        this.titleText = titleText;
        this.buttonRow = buttonRow;
        this.messageText = messageText;
    }

    // -------------------------------------------------------------------------
    // ViewBinding contract
    // -------------------------------------------------------------------------

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    // -------------------------------------------------------------------------
    // Factory methods
    // -------------------------------------------------------------------------

    @NonNull
    public static AnimatedPanelBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {

        // attachToRoot is always false here. With a non-null parent, that parent only provides
        // layout parameters; adding the view happens below.
        final View root = inflater.inflate(R.layout.animated_panel, parent, false);

        if (attachToParent) {
            // attachToParent true requires a non-null parent, or addView throws
            // NullPointerException.
            parent.addView(root);
        }

        return AnimatedPanelBinding.bind(root);
    }

    @NonNull
    public static AnimatedPanelBinding bind(@NonNull final View view) {

        // Uses R.id.animationView, whereas the dialog binding looks up its animation under
        // R.id.dialogAnimationView. The two layouts therefore cannot share one id for it.
        final LottieAnimationView animationView =
                (LottieAnimationView) ViewBindings.findChildViewById(
                        view,
                        R.id.animationView);

        if (animationView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.animationView)));
        }

        final Button buttonOne =
                (Button) ViewBindings.findChildViewById(
                        view,
                        R.id.buttonOne);

        if (buttonOne == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.buttonOne)));
        }

        final TextView titleText =
                (TextView) ViewBindings.findChildViewById(
                        view,
                        R.id.titleText);

        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.titleText)));
        }

        // The cast requires a LinearLayout under R.id.buttonRow; any other view type throws
        // ClassCastException here.
        final LinearLayout buttonRow =
                (LinearLayout) ViewBindings.findChildViewById(
                        view,
                        R.id.buttonRow);

        if (buttonRow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.buttonRow)));
        }

        final TextView messageText =
                (TextView) ViewBindings.findChildViewById(
                        view,
                        R.id.messageText);

        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.messageText)));
        }

        // Every local is non-null at this point, because each failed lookup threw before reaching
        // here.
        return new AnimatedPanelBinding(
                (FrameLayout) view,
                animationView,
                buttonOne,
                titleText,
                buttonRow,
                messageText);
    }
}
