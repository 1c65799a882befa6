/*
 * Binds an already inflated LinearLayout holding a primary and a secondary button, with the same
 * shape and lookup order as ButtonBarBinding. There is no inflate method; ButtonBarDetailBinding
 * calls bind on its buttonBar child after checking that it exists.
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
 * Binding for a second layout with a primary and a secondary button.
 */
public final class SecondaryButtonBarBinding implements ViewBinding {
    private final LinearLayout root;
    /**
     * Both buttons are final and assigned once by the private constructor from the views bind
     * found.
     */
    public final Button secondaryButton, primaryButton;

    private SecondaryButtonBarBinding(LinearLayout root,
            Button primaryButton, Button secondaryButton) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull @Override public LinearLayout getRoot() { return root; }

    @NonNull
    public static SecondaryButtonBarBinding bind(@NonNull View root) {
        // Bind the primary button
        Button primaryButton = ViewBindings.findChildViewById(root, R.id.primaryButton);
        // Primary is looked up before secondary, so when both are absent the error names
        // primaryButton.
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

        // The passed view must be a LinearLayout; the cast runs only after both buttons were
        // found.
        return new SecondaryButtonBarBinding(
            (LinearLayout) root, primaryButton, secondaryButton
        );
    }
}
