/*
 * Binds the button_panel layout, a ConstraintLayout holding an icon, title, subtitle, a
 * LinearLayout container and an included button bar bound through ButtonBarBinding. inflate always
 * inflates detached, adds the result to parent only when asked, and then calls bind on the
 * layout's own root. bind checks each required child in order and throws NullPointerException
 * naming the first missing id. The nested ButtonBarBinding.bind runs before any other lookup, so
 * problems inside the bar are reported ahead of a missing icon, title, container or subtitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;

/**
 * Binding for R.layout.button_panel.
 */
public final class ButtonPanelBinding3 implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * Gives access to the bar's two buttons through ButtonBarBinding's fields, not as direct
     * views.
     */
    public final ButtonBarBinding buttonBar;
    public final ImageView icon;
    /**
     * container is a LinearLayout child found by id, separate from the ConstraintLayout root.
     */
    public final LinearLayout container;
    public final TextView subtitle, title;

    private ButtonPanelBinding3(ConstraintLayout root, ButtonBarBinding buttonBar,
            ImageView icon, TextView title, LinearLayout container, TextView subtitle) {
        this.root = root;
        this.buttonBar = buttonBar;
        this.icon = icon;
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
    }

    @NonNull @Override public ConstraintLayout getRoot() { return root; }

    @NonNull
    public static ButtonPanelBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root, which bind needs; parent only
        // shapes layout params.
        View root = inflater.inflate(R.layout.button_panel, parent, false);
        // A true attachToParent requires a non-null parent, as addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonPanelBinding3 bind(@NonNull View root) {
        // Locate and bind the included button bar
        View panel = ViewBindings.findChildViewById(root, R.id.buttonBar);
        // The null check keeps ButtonBarBinding.bind, whose root is non-null, from receiving a
        // missing view, and names the buttonBar id in the error.
        if (panel == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.buttonBar)));
        }
        // Exceptions from the nested bind propagate unchanged and end this bind before the icon
        // lookup.
        ButtonBarBinding buttonBar = ButtonBarBinding.bind(panel);

        // Bind the icon
        ImageView icon = ViewBindings.findChildViewById(root, R.id.icon);
        if (icon == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.icon)));
        }

        // Bind the title
        TextView title = ViewBindings.findChildViewById(root, R.id.title);
        if (title == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.title)));
        }

        // Bind the container
        LinearLayout container = ViewBindings.findChildViewById(root, R.id.container);
        // A view with id container that is not a LinearLayout throws ClassCastException at this
        // assignment rather than a NullPointerException.
        if (container == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.container)));
        }

        // Bind the subtitle
        TextView subtitle = ViewBindings.findChildViewById(root, R.id.subtitle);
        if (subtitle == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.subtitle)));
        }

        // This cast runs last, so a root that is not a ConstraintLayout throws ClassCastException
        // only after every lookup has passed.
        return new ButtonPanelBinding3(
            (ConstraintLayout) root, buttonBar, icon, title, container, subtitle
        );
    }
}
