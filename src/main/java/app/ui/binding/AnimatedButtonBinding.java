/*
 * Wraps the animated_button layout so callers reach its Lottie animation, action button and three
 * text views through typed fields instead of repeated id lookups. inflate builds the view tree
 * detached, adds it to the parent only when asked, and hands the layout's own root to bind. bind
 * resolves each child by id in a fixed order and stops with a NullPointerException that names the
 * first id it cannot find. Every field is final and set once in the private constructor, so a
 * binding keeps the views it was built with.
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
 * Binding for R.layout.animated_button.
 */
public final class AnimatedButtonBinding implements ViewBinding {
    private final FrameLayout root;
    public final Button actionButton;
    public final LottieAnimationView animation;
    /**
     * title, subtitle and caption hold the views with ids message, title and subtitle
     * respectively, as assigned in bind.
     */
    public final TextView caption, subtitle, title;

    private AnimatedButtonBinding(FrameLayout root,
            LottieAnimationView animation, TextView title, Button actionButton,
            TextView subtitle, TextView caption) {
        this.root = root;
        this.animation = animation;
        this.title = title;
        this.actionButton = actionButton;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    /**
     * Narrows ViewBinding's View return type to the FrameLayout that bind cast from its argument.
     */
    @NonNull @Override public FrameLayout getRoot() { return root; }

    @NonNull
    public static AnimatedButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets parent supply layout params without adding the view; with true,
        // inflate would return the parent instead, and bind would then search the wrong root.
        View root = inflater.inflate(R.layout.animated_button, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimatedButtonBinding bind(@NonNull View root) {
        // Bind the Lottie animation
        LottieAnimationView animation =
                ViewBindings.findChildViewById(root, R.id.animation);
        // Any null lookup ends binding at once, and getResourceName turns the id into a readable
        // name, so only the first absent view is reported.
        if (animation == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.animation)));
        }

        // Bind the title
        TextView title = ViewBindings.findChildViewById(root, R.id.message);
        if (title == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.message)));
        }

        // Bind the button
        Button actionButton = ViewBindings.findChildViewById(root, R.id.actionButton);
        if (actionButton == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.actionButton)));
        }

        // Bind the subtitle
        TextView subtitle = ViewBindings.findChildViewById(root, R.id.title);
        if (subtitle == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.title)));
        }

        // Bind the caption
        TextView caption = ViewBindings.findChildViewById(root, R.id.subtitle);
        if (caption == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.subtitle)));
        }

        // The root cast comes after every lookup, so a root that is not a FrameLayout fails with
        // ClassCastException only once all five children were found.
        return new AnimatedButtonBinding(
            (FrameLayout) root, animation, title, actionButton, subtitle, caption
        );
    }
}
