/*
 * Binds the view_single_button layout, a ConstraintLayout with one ButtonView. inflate creates the
 * layout and calls bind, which looks up the single_button id and either returns the binding or
 * throws naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.ButtonView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleButtonBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final ButtonView button;

    private SingleButtonBinding2(final ConstraintLayout root, final ButtonView button) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SingleButtonBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_single_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleButtonBinding2 bind(@NonNull View rootView) {
        // With only one child to find, the labeled block used by the other bindings is not needed
        // and the error is raised inline.
        int id = R.id.single_button;
        ButtonView button = (ButtonView) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast runs after the button check, so a wrong root type surfaces as a
        // ClassCastException only when the button exists.
        return new SingleButtonBinding2((ConstraintLayout) rootView, button);
    }
}
