/*
 * Binds an already inflated LinearLayout that holds a primary and a secondary button. There is no
 * inflate method; ButtonPanelBinding3 and DetailPanelBinding call bind on their buttonBar child,
 * so this binding's root is a view inside another binding's tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;

/**
 * Binding for a layout with a primary and a secondary button.
 */
public final class ButtonBarBinding implements ViewBinding {
    private final LinearLayout root;
    /**
     * Both buttons are final and set once by the private constructor from the views bind found.
     */
    public final Button secondaryButton, primaryButton;

    private ButtonBarBinding(LinearLayout root,
            Button primaryButton, Button secondaryButton) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull @Override public LinearLayout getRoot() { return root; }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View root) {
        // Bind the primary button
        Button primaryButton = ViewBindings.findChildViewById(root, R.id.primaryButton);
        // Lookups run primary first, then secondary; the first missing id throws with its resource
        // name.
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

        // Requires the passed view to be a LinearLayout; a ClassCastException here means both
        // buttons were found under a container of another type.
        return new ButtonBarBinding(
            (LinearLayout) root, primaryButton, secondaryButton
        );
    }
}
