/*
 * Wraps a layout whose root is itself a StartingPointView, so there are no children to look up.
 * inflate creates the tree, and bind null-checks and casts it, exposing one object as both
 * getRoot() and view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.selrotro.selrotro.widgets.StartingPointView;

public final class StartingPointViewBinding implements ViewBinding {
    private final StartingPointView rootView;
    public final StartingPointView view;

    private StartingPointViewBinding(StartingPointView startingPointView, StartingPointView startingPointView2) {
        this.rootView = startingPointView;
        this.view = startingPointView2;
    }

    public static StartingPointViewBinding bind(View view) {
        // A null root throws NullPointerException with the message "rootView"; a non-null root of
        // another class fails the cast instead.
        if (view != null) {
            StartingPointView startingPointView = (StartingPointView) view;
            return new StartingPointViewBinding(startingPointView, startingPointView);
        }
        throw new NullPointerException("rootView");
    }

    public static StartingPointViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static StartingPointViewBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z
    ) {
        // With z true the view is attached through addView, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(2131558718, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public StartingPointView getRoot() {
        return this.rootView;
    }
}
