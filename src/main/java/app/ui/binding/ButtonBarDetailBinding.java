/*
 * Exposes the button_bar_detail layout, which mixes plain views with three nested bindings: a
 * SecondaryButtonBarBinding for the buttonBar child, a PickerBinding for the header child and an
 * ImageRowBinding for the toolbar child. bind resolves children in a fixed order; for each nested
 * one it first checks that the container view exists, then delegates to that binding's bind, and
 * any exception from there passes out unchanged. inflate creates the tree detached, optionally
 * adds it to the parent and then binds it. The result holds only final references set in the
 * private constructor.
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
 * Binding for R.layout.button_bar_detail.
 */
public final class ButtonBarDetailBinding implements ViewBinding {
    private final FrameLayout root;
    /**
     * buttonBar, header and footer are binding objects rather than views; their inner widgets are
     * reached through those objects' own fields.
     */
    public final SecondaryButtonBarBinding buttonBar;
    public final ImageView icon;
    public final PickerBinding header;
    /**
     * title and subtitle come from ids detailTitle and detailSubtitle, while caption and status
     * hold the views with ids title and subtitle, as assigned in bind.
     */
    public final TextView caption, status, subtitle, title;
    /**
     * footer is built from the child with id toolbar.
     */
    public final ImageRowBinding footer;

    private ButtonBarDetailBinding(FrameLayout root,
            SecondaryButtonBarBinding buttonBar, ImageView icon,
            PickerBinding header, TextView title, TextView subtitle,
            TextView caption, TextView status, ImageRowBinding footer) {
        this.root = root;
        this.buttonBar = buttonBar;
        this.icon = icon;
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.status = status;
        this.footer = footer;
    }

    @NonNull @Override public FrameLayout getRoot() { return root; }

    @NonNull
    public static ButtonBarDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached keeps root as the layout's own root; parent is used only for layout
        // params at this point.
        View root = inflater.inflate(R.layout.button_bar_detail, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBarDetailBinding bind(@NonNull View root) {
        // Locate and bind the included button bar
        View buttonBar = ViewBindings.findChildViewById(root, R.id.buttonBar);
        // Checking here keeps a null from reaching SecondaryButtonBarBinding.bind, whose parameter
        // is non-null, and reports the container's own id rather than a button id.
        if (buttonBar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.buttonBar)));
        }
        // Any exception from the nested bind escapes here, so a button missing inside the bar
        // aborts the whole binding before the icon is looked up.
        SecondaryButtonBarBinding secondaryButtonBarBinding = SecondaryButtonBarBinding.bind(buttonBar);

        // Bind the icon
        ImageView icon = ViewBindings.findChildViewById(root, R.id.icon);
        if (icon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.icon)));
        }

        // Bind the header
        View headerPanel = ViewBindings.findChildViewById(root, R.id.header);
        // Same guard as for the button bar: the header container must exist before
        // PickerBinding.bind receives it.
        if (headerPanel == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.header)));
        }
        PickerBinding header = PickerBinding.bind(headerPanel);

        // Bind the title
        TextView title = ViewBindings.findChildViewById(root, R.id.detailTitle);
        if (title == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.detailTitle)));
        }

        // Bind the subtitle
        TextView subtitle = ViewBindings.findChildViewById(root, R.id.detailSubtitle);
        if (subtitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.detailSubtitle)));
        }

        // Bind the caption
        TextView caption = ViewBindings.findChildViewById(root, R.id.title);
        if (caption == null) {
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
        // The footer container is found by id toolbar and checked before ImageRowBinding.bind is
        // given it.
        if (footerPanel == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.toolbar)));
        }
        ImageRowBinding footer = ImageRowBinding.bind(footerPanel);

        // The FrameLayout cast runs last, after every lookup and all three nested binds have
        // passed.
        return new ButtonBarDetailBinding(
                (FrameLayout) root, secondaryButtonBarBinding, icon, header,
                title, subtitle, caption, status, footer
        );
    }
}
