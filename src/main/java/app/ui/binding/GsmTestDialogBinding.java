/*
 * Wraps a layout whose root is itself a GsmTestDialog widget, so there are no child views to look
 * up. inflate creates the tree, and bind only checks for null and casts, exposing the same object
 * as both getRoot() and dialog.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.selrotro.selrotro.widgets.GsmTestDialog;

public final class GsmTestDialogBinding implements ViewBinding {
    private final GsmTestDialog rootView;
    public final GsmTestDialog dialog;

    private GsmTestDialogBinding(GsmTestDialog gsmTestDialog, GsmTestDialog gsmTestDialog2) {
        this.rootView = gsmTestDialog;
        this.dialog = gsmTestDialog2;
    }

    public static GsmTestDialogBinding bind(View view) {
        // A null view yields a NullPointerException carrying "rootView"; a non-null view of
        // another type fails the cast with ClassCastException instead.
        if (view != null) {
            GsmTestDialog gsmTestDialog = (GsmTestDialog) view;
            return new GsmTestDialogBinding(gsmTestDialog, gsmTestDialog);
        }
        throw new NullPointerException("rootView");
    }

    public static GsmTestDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static GsmTestDialogBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z
    ) {
        // With z true the view is attached through addView, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(2131558561, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public GsmTestDialog getRoot() {
        return this.rootView;
    }
}
