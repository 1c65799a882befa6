/*
 * Binds the detail_panel layout: a FrameLayout with an info label, icon, three text views, a
 * button bar bound through ButtonBarBinding and a footer bound through ImageRowBinding from the
 * child with id toolbar. inflate creates the tree detached, optionally adds it to parent, then
 * passes the layout's root to bind. bind looks up each child in a fixed order, checks that nested
 * containers exist before delegating to their own bind, and throws NullPointerException naming the
 * first id it cannot find. All fields are final and assigned once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;

/**
 * Binding for R.layout.detail_panel.
 */
public final class DetailPanelBinding implements ViewBinding {
    private final FrameLayout root;
    /**
     * A ButtonBarBinding whose root is the buttonBar child; its primaryButton and secondaryButton
     * fields reach the buttons.
     */
    public final ButtonBarBinding buttonBar;
    public final ImageView icon;
    /**
     * title comes from id headline, subtitle from id title and status from id subtitle, as
     * assigned in bind; label comes from infoLabel.
     */
    public final TextView label, status, subtitle, title;
    /**
     * footer wraps the child with id toolbar.
     */
    public final ImageRowBinding footer;

    private DetailPanelBinding(FrameLayout root, TextView label,
            ButtonBarBinding buttonBar, ImageView icon, TextView title,
            TextView subtitle, TextView status, ImageRowBinding footer) {
        this.root = root;
        this.label = label;
        this.buttonBar = buttonBar;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.status = status;
        this.footer = footer;
    }

    @NonNull @Override public FrameLayout getRoot() { return root; }

    @NonNull
    public static DetailPanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached returns the layout's own root for bind; parent contributes only
        // layout params here.
        View root = inflater.inflate(R.layout.detail_panel, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View root) {
        // Bind the label
        TextView label = ViewBindings.findChildViewById(root, R.id.infoLabel);
        // infoLabel is checked first, so when it and other views are absent, its id is the one in
        // the exception.
        if (label == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.infoLabel)));
        }

        // Locate and bind the included button bar
        View panel = ViewBindings.findChildViewById(root, R.id.buttonBar);
        // Guards the nested bind: ButtonBarBinding.bind takes a non-null view, and this check
        // names the container's id rather than a button's.
        if (panel == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.buttonBar)));
        }
        // A missing button inside the bar throws from here and stops binding before the icon is
        // looked up.
        ButtonBarBinding buttonBar = ButtonBarBinding.bind(panel);

        // Bind the icon
        ImageView icon = ViewBindings.findChildViewById(root, R.id.icon);
        if (icon == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.icon)));
        }

        // Bind the title
        TextView title = ViewBindings.findChildViewById(root, R.id.headline);
        if (title == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.headline)));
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
        View footerPanel = ViewBindings.findChildViewById(root, R.id.toolbar);
        // The footer container must exist before ImageRowBinding.bind receives it; its id is
        // toolbar.
        if (footerPanel == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.toolbar)));
        }
        ImageRowBinding footer = ImageRowBinding.bind(footerPanel);

        // The FrameLayout cast runs only after every lookup and both nested binds have succeeded.
        return new DetailPanelBinding(
            (FrameLayout) root, label, buttonBar, icon, title, subtitle, status, footer
        );
    }
}
