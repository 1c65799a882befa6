/*
 * Gives typed access to the views of the animated_button_row layout: an icon, a Lottie animation,
 * two buttons and a title and subtitle, all under a LinearLayout root. inflate creates the tree
 * detached, optionally adds it to the parent, and passes it to bind. bind looks up each view by id
 * in a fixed order, throws NullPointerException carrying the resource name of the first one
 * missing, and only then builds the binding. Callers keep the returned object and read its final
 * fields; nothing is looked up again later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selrotro.selrotro.R;

/**
 * Binding for R.layout.animated_button_row.
 */
public final class AnimatedButtonRowBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, whose return type is narrowed to LinearLayout.
     */
    private final LinearLayout root;
    public final Button primaryButton, secondaryButton;
    public final ImageView icon;
    public final LottieAnimationView animation;
    public final TextView subtitle, title;

    /**
     * Private, so instances come only from bind, which has already checked that every view
     * argument is non-null.
     */
    private AnimatedButtonRowBinding(LinearLayout root,
            ImageView icon, LottieAnimationView animation,
            Button primaryButton, Button secondaryButton,
            TextView title, TextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.animation = animation;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull @Override public LinearLayout getRoot() { return root; }

    @NonNull
    public static AnimatedButtonRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false means the inflater returns the layout's own root,
        // which is what bind expects; parent only supplies layout params here.
        View root = inflater.inflate(R.layout.animated_button_row, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called on it
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimatedButtonRowBinding bind(@NonNull View root) {
        // Bind the icon
        ImageView icon = ViewBindings.findChildViewById(root, R.id.icon);
        // The icon is checked first, so when several views are absent the exception names the
        // icon's id.
        if (icon == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.icon)));
        }

        // Bind the Lottie animation
        LottieAnimationView animation =
                ViewBindings.findChildViewById(root, R.id.animation);
        if (animation == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.animation)));
        }

        // Bind the primary button
        Button primaryButton = ViewBindings.findChildViewById(root, R.id.primaryButton);
        // A view with id primaryButton that is not a Button fails with ClassCastException at this
        // assignment, since the generic lookup result is cast to the declared type.
        if (primaryButton == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.primaryButton)));
        }

        // Bind the secondary button
        Button secondaryButton = ViewBindings.findChildViewById(root, R.id.secondaryButton);
        if (secondaryButton == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.secondaryButton)));
        }

        // Bind the title
        TextView title = ViewBindings.findChildViewById(root, R.id.title);
        if (title == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.title)));
        }

        // Bind the subtitle
        TextView subtitle = ViewBindings.findChildViewById(root, R.id.subtitle);
        if (subtitle == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.subtitle)));
        }

        // The LinearLayout cast runs after all six lookups, so a wrong root type surfaces only
        // when every child was found.
        return new AnimatedButtonRowBinding(
            (LinearLayout) root, icon, animation, primaryButton, secondaryButton, title, subtitle
        );
    }
}
