/*
 * Binds a ConstraintLayout-rooted row with a Space, a ButtonView, three LabelViews, an inner
 * ConstraintLayout and a LinearLayout. inflate builds the tree from a layout resource, and bind
 * finds each child by resource ID in a fixed order. bind throws a NullPointerException naming the
 * first missing ID. The views go into final public fields, and the root is kept privately and
 * returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.LabelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpacedRowBinding implements ViewBinding {
    /**
     * Named root rather than rootView; it holds the object bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ButtonView button;

    @NonNull
    public final LabelView label1;

    @NonNull
    public final LabelView label2;

    @NonNull
    public final LabelView label3;

    @NonNull
    public final LinearLayout linearRow;

    @NonNull
    public final ConstraintLayout row;

    /**
     * androidx.legacy Space, so the layout element under this ID must be that class or a subclass
     * for the cast in bind to succeed.
     */
    @NonNull
    public final Space spacer;

    /**
     * Argument order (spacer, button, label1, label2, row, label3, linearRow) follows the lookup
     * order in bind, not the field order. The three LabelView parameters can be swapped without a
     * compile error.
     */
    private SpacedRowBinding(@NonNull final ConstraintLayout root, @NonNull final Space spacer,
            @NonNull final ButtonView button, @NonNull final LabelView label1,
            @NonNull final LabelView label2, @NonNull final ConstraintLayout row,
            @NonNull final LabelView label3, @NonNull final LinearLayout linearRow) {
        this.root = root;
        this.spacer = spacer;
        this.button = button;
        this.label1 = label1;
        this.label2 = label2;
        this.row = row;
        this.label3 = label3;
        this.linearRow = linearRow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Checks run spacer, button, label1, label2, row, label3, linearRow. The first absent one ends
     * the method, so a layout lacking both button and linearRow reports only button.
     */
    @NonNull
    public static SpacedRowBinding bind(@NonNull final View rootView) {
        final var err = "Missing required view with ID: ";
        final var idSpacer = 2131361894;
        final var spacer = (Space) ViewBindings.findChildViewById(rootView, idSpacer);
        if (spacer == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idSpacer)));
        }

        final var idButton = 2131361979;
        final var button = (ButtonView) ViewBindings.findChildViewById(rootView, idButton);
        if (button == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idButton)));
        }

        final var idLabel1 = 2131362186;
        final var label1 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel1);
        if (label1 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel1)));
        }

        final var idLabel2 = 2131362972;
        final var label2 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel2);
        if (label2 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel2)));
        }

        final var idRow = 2131363366;
        // Unlike the row field in ImageLabelBinding3, this row is a separate child found by ID,
        // not the root itself.
        final var row = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idRow);
        if (row == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idRow)));
        }

        final var idLabel3 = 2131363421;
        final var label3 = (LabelView) ViewBindings.findChildViewById(rootView, idLabel3);
        if (label3 == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLabel3)));
        }

        final var idLinearRow = 2131363471;
        final var linearRow = (LinearLayout) ViewBindings.findChildViewById(rootView, idLinearRow);
        if (linearRow == null) {
            throw new NullPointerException(err.concat(rootView.getResources().getResourceName(idLinearRow)));
        }

        // The root cast happens after every child check, so a non-ConstraintLayout root surfaces
        // as ClassCastException only once all children are found.
        return new SpacedRowBinding((ConstraintLayout) rootView, spacer, button, label1, 
                                   label2, row, label3, linearRow);
    }

    @NonNull
    public static SpacedRowBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpacedRowBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attachToRoot false gives layout params without attaching, so the
        // return value is the inflated root that bind expects. A true attachToParent then needs a
        // non-null parent.
        final var root = inflater.inflate(2131558687, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
