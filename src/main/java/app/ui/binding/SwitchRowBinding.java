/*
 * Binds the view_switch_row layout, a ConstraintLayout containing a SwitchCompat toggle and two
 * labels. inflate creates the layout without attaching, adds it to the parent when asked and hands
 * it to bind. bind resolves the three ids in order and throws a NullPointerException for the first
 * one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.LabelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchRowBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final LabelView labelFirst;

    public final LabelView labelSecond;

    public final SwitchCompat toggle;

    private SwitchRowBinding(final ConstraintLayout root, final SwitchCompat toggle,
            final LabelView labelFirst, final LabelView labelSecond) {
        this.root = root;
        this.toggle = toggle;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at this point; with attachToParent true it must
        // be non-null for the addView call below.
        View root = inflater.inflate(R.layout.view_switch_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one falls through to the exception.
        int id;
        // Because id is written before each lookup, the message after the block names the failed
        // view; with the toggle present but switch_label_first absent, the second check breaks out
        // and switch_label_first is reported.
        missingId: {
            id = R.id.toggle;
            SwitchCompat toggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = R.id.switch_label_first;
            LabelView labelFirst = (LabelView) ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) {
                break missingId;
            }

            id = R.id.switch_label_second;
            LabelView labelSecond = (LabelView) ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast to succeed.
            return new SwitchRowBinding((ConstraintLayout) rootView, toggle, labelFirst, labelSecond
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
