/*
 * Holds typed references to the views of the animated_dialog layout: a Lottie animation, an action
 * button, and title and message text, all under a FrameLayout root. inflate builds the layout from
 * the resource, adds it to a parent if asked, and passes the new root to bind. bind can also be
 * called directly on a view that was inflated elsewhere. bind looks up each child by id in a fixed
 * order and throws on the first one it cannot find. A caller therefore gets either a binding with
 * every field set or an exception that names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selrotro.selrotro.R;

/**
 * AnimatedDialogBinding – View Binding class for R.layout.animated_dialog
 */
public final class AnimatedDialogBinding implements ViewBinding {

    /**
     * The view given to bind, cast to FrameLayout. If the layout root is any other type, that cast
     * throws ClassCastException before the binding exists.
     */
    @NonNull
    private final FrameLayout rootView;

    // -------------------------------------------------------------------------
    // Views
    // -------------------------------------------------------------------------

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    // -------------------------------------------------------------------------
    // Constructor
    // -------------------------------------------------------------------------

    private AnimatedDialogBinding(
            @NonNull final FrameLayout rootView,
            @NonNull final LottieAnimationView animationView,
            @NonNull final Button actionButton,
            @NonNull final TextView titleText,
            @NonNull final TextView messageText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.titleText = titleText;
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
    public static AnimatedDialogBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {

        // Inflation always uses attachToRoot false. The parent, when given, only supplies layout
        // parameters, and the explicit addView below performs any attaching. With a null parent,
        // the root gets no parent-derived layout parameters.
        final View root = inflater.inflate(R.layout.animated_dialog, parent, false);

        if (attachToParent) {
            // Passing attachToParent true with a null parent throws NullPointerException here, so
            // callers that attach must pass a parent.
            parent.addView(root);
        }

        return AnimatedDialogBinding.bind(root);
    }

    @NonNull
    public static AnimatedDialogBinding bind(@NonNull final View view) {

        // The animation is found under R.id.dialogAnimationView, not under an id matching the
        // field name. The cast throws ClassCastException if that id belongs to a view of another
        // type.
        final LottieAnimationView animationView =
                (LottieAnimationView) ViewBindings.findChildViewById(
                        view,
                        R.id.dialogAnimationView);

        // The message appends the full resource name, in the form package:id/entry, so a missing
        // dialogAnimationView is reported by name rather than by number.
        if (animationView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.dialogAnimationView)));
        }

        final Button actionButton =
                (Button) ViewBindings.findChildViewById(
                        view,
                        R.id.actionButton);

        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.actionButton)));
        }

        final TextView titleText =
                (TextView) ViewBindings.findChildViewById(
                        view,
                        R.id.titleText);

        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.titleText)));
        }

        final TextView messageText =
                (TextView) ViewBindings.findChildViewById(
                        view,
                        R.id.messageText);

        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.messageText)));
        }

        // Reached only after all four lookups succeed, so every public field really is non-null,
        // as annotated.
        return new AnimatedDialogBinding(
                (FrameLayout) view,
                animationView,
                actionButton,
                titleText,
                messageText);
    }
}
