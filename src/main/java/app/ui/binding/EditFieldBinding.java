/*
 * Binds the edit_field layout: a FrameLayout holding a heading, an EditText input, an icon, a
 * hint, two further text views and a footer bound through ImageRowBinding from the child with id
 * toolbar. inflate inflates detached, optionally adds the view to parent, and then calls bind on
 * the layout's own root. bind finds each child in a fixed order and throws NullPointerException
 * with the resource name of the first id that is absent; the footer's nested bind runs last among
 * the lookups. The resulting fields are final and set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;

/**
 * Binding for R.layout.edit_field.
 */
public final class EditFieldBinding implements ViewBinding {
    private final FrameLayout root;
    public final TextView heading;
    /**
     * input is the only editable view; its type is EditText, not a plain TextView.
     */
    public final EditText input;
    public final ImageView icon;
    /**
     * subtitle and status hold the views with ids title and subtitle, as assigned in bind; hint
     * comes from id hint.
     */
    public final TextView hint, status, subtitle;
    /**
     * footer wraps the child with id toolbar through ImageRowBinding.
     */
    public final ImageRowBinding footer;

    private EditFieldBinding(FrameLayout root, TextView heading,
            EditText input, ImageView icon, TextView hint, TextView subtitle,
            TextView status, ImageRowBinding footer) {
        this.root = root;
        this.heading = heading;
        this.input = input;
        this.icon = icon;
        this.hint = hint;
        this.subtitle = subtitle;
        this.status = status;
        this.footer = footer;
    }

    @NonNull @Override public FrameLayout getRoot() { return root; }

    @NonNull
    public static EditFieldBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root, which bind requires; parent
        // only provides layout params here.
        View root = inflater.inflate(R.layout.edit_field, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditFieldBinding bind(@NonNull View root) {
        // Bind the heading
        TextView heading = ViewBindings.findChildViewById(root, R.id.heading);
        // heading is looked up first, so if it is absent the error names its id even when other
        // views are absent too.
        if (heading == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.heading)));
        }

        // Bind the input
        EditText input = ViewBindings.findChildViewById(root, R.id.input);
        // The generic lookup result is cast to EditText at this assignment, so a view with id
        // input of another type throws ClassCastException instead of a NullPointerException.
        if (input == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.input)));
        }

        // Bind the icon
        ImageView icon = ViewBindings.findChildViewById(root, R.id.icon);
        if (icon == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.icon)));
        }

        // Bind the hint
        TextView hint = ViewBindings.findChildViewById(root, R.id.hint);
        if (hint == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.hint)));
        }

        // Bind the subtitle
        TextView subtitle = ViewBindings.findChildViewById(root, R.id.title);
        if (subtitle == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.title)));
        }

        // Bind the status
        TextView status = ViewBindings.findChildViewById(root, R.id.subtitle);
        if (status == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.subtitle)));
        }

        // Locate and bind the included footer layout
        View imagePanel = ViewBindings.findChildViewById(root, R.id.toolbar);
        // The container is checked before ImageRowBinding.bind receives it, so a missing toolbar
        // is reported by its own id.
        if (imagePanel == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.toolbar)));
        }
        // Exceptions from the nested bind propagate unchanged and prevent the binding from being
        // built.
        ImageRowBinding footer = ImageRowBinding.bind(imagePanel);

        // The FrameLayout cast runs only after every lookup and the nested bind have passed.
        return new EditFieldBinding(
            (FrameLayout) root, heading, input, icon, hint, subtitle, status, footer
        );
    }
}
