/*
 * Binds a row layout holding a check box and a gradient label. inflate creates the view tree and
 * hands it to bind, which casts the root, looks up both children by resource ID and stops at the
 * first one that is absent. The root is exposed twice, through getRoot() and as rowLayout, so both
 * refer to the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.widgets.GradientLabelView;

public final class CheckBoxRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout rowLayout;
    public final AppCompatCheckBox checkBox;
    public final GradientLabelView label;

    private CheckBoxRowBinding(
            ConstraintLayout constraintLayout,
            ConstraintLayout constraintLayout2,
            AppCompatCheckBox appCompatCheckBox,
            GradientLabelView gradientLabelView
    ) {
        this.rootView = constraintLayout;
        this.rowLayout = constraintLayout2;
        this.checkBox = appCompatCheckBox;
        this.label = gradientLabelView;
    }

    public static CheckBoxRowBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when both children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Holds the ID currently being looked up, so the exception below names the first missing
        // child; a found check box with an absent label leaves it at the second ID.
        int i = 2131362598;

        AppCompatCheckBox appCompatCheckBox = ViewBindings.findChildViewById(view, 2131362598);
        if (appCompatCheckBox != null) {
            i = 2131362599;
            GradientLabelView gradientLabelView = ViewBindings.findChildViewById(view, 2131362599);
            if (gradientLabelView != null) {
                return new CheckBoxRowBinding(constraintLayout, constraintLayout, appCompatCheckBox, gradientLabelView);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(i))
        );
    }

    public static CheckBoxRowBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean z
    ) {
        // The parent is passed only so the inflater can build layout params for it; attaching is
        // left to the addView below, so z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131558712, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
