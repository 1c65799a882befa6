/*
 * Binds a FrameLayout-rooted screen to a RecyclerView, a Space, two TextViews and a
 * ConstraintLayout, plus an included sub-layout exposed as its own ImageRowBinding. inflate builds
 * the tree from a fixed layout resource and passes the root to bind. bind looks up each child by
 * ID in order and throws with the name of the first absent one. For the last ID, it passes the
 * found view to ImageRowBinding.bind instead of storing the view directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerScreenBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final RecyclerView itemsList;

    public final Space spacer;

    public final TextView emptyText;

    public final ConstraintLayout contentLayout;

    public final TextView footerText;

    /**
     * This is a nested binding, not a View, so callers reach the included views through its
     * fields.
     */
    public final ImageRowBinding includedBinding;

    private RecyclerScreenBinding(FrameLayout rootView, RecyclerView itemsList, Space spacer,
            TextView emptyText, ConstraintLayout contentLayout, TextView footerText,
            ImageRowBinding includedBinding) {
        this.rootView = rootView;
        this.itemsList = itemsList;
        this.spacer = spacer;
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.includedBinding = includedBinding;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent may be true only with a non-null parent, because the new root is added to it
     * directly.
     */
    public static RecyclerScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(2131558550, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static RecyclerScreenBinding bind(View view) {

        int id;
        missingId: {
            id = 2131362880;
            RecyclerView itemsList;
            itemsList = ViewBindings.findChildViewById(view, 2131362880);
            if (itemsList == null) {
                break missingId;
            }

            id = 2131363227;
            Space spacer;
            spacer = ViewBindings.findChildViewById(view, 2131363227);
            if (spacer == null) {
                break missingId;
            }

            id = 2131363286;
            TextView emptyText;
            emptyText = ViewBindings.findChildViewById(view, 2131363286);
            if (emptyText == null) {
                break missingId;
            }

            id = 2131363339;
            ConstraintLayout contentLayout;
            contentLayout = ViewBindings.findChildViewById(view, 2131363339);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131363369;
            TextView footerText;
            footerText = ViewBindings.findChildViewById(view, 2131363369);
            if (footerText == null) {
                break missingId;
            }

            id = 2131363374;
            // Read as a plain View because it is not stored itself. This step only checks that it
            // is present before it is passed on.
            View includedBinding = ViewBindings.findChildViewById(view, 2131363374);
            if (includedBinding == null) {
                break missingId;
            }
            // Binding the included tree is handed to ImageRowBinding.bind only after all five
            // direct children have been found. Any exception from that call goes straight to the
            // caller and does not pass through this block's missing-ID message.
            ImageRowBinding binding_includedBinding = ImageRowBinding.bind(includedBinding);

            return new RecyclerScreenBinding((FrameLayout) view, itemsList, spacer, emptyText, contentLayout, footerText, binding_includedBinding);
        }
        // Reached only when a direct child or the include root is missing, and names the ID left
        // in id.
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
