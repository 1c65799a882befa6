/*
 * Binds a LinearLayout root to four required child views typed as plain View, so no
 * widget-specific casts are applied to the children. Only bind is offered, so callers must supply
 * a tree inflated elsewhere. bind checks the four IDs in order and throws a NullPointerException
 * naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearViewsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    private LinearViewsBinding(
            LinearLayout linearLayout,
            View view,
            View view2,
            View view3,
            View view4
    ) {
        this.rootView = linearLayout;
        this.firstView = view;
        this.secondView = view2;
        this.thirdView = view3;
        this.fourthView = view4;
    }

    public static LinearViewsBinding bind(View view) {
        // Carries the ID being searched; if the third lookup returns null, i already holds that
        // third ID when the message is built.
        int i = 2131363230;

        View findViewById = ViewBindings.findChildViewById(view, 2131363230);
        if (findViewById != null) {
            i = 2131363231;
            View findViewById2 = ViewBindings.findChildViewById(view, 2131363231);
            if (findViewById2 != null) {
                i = 2131363232;
                View findViewById3 = ViewBindings.findChildViewById(view, 2131363232);
                if (findViewById3 != null) {
                    i = 2131363233;
                    View findViewById4 = ViewBindings.findChildViewById(view, 2131363233);
                    if (findViewById4 != null) {
                        // The root is cast only after all four children are found, so a wrong root
                        // type is reported after the missing-child checks.
                        return new LinearViewsBinding(
                                (LinearLayout) view,
                                findViewById,
                                findViewById2,
                                findViewById3,
                                findViewById4
                        );
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(i))
        );
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
