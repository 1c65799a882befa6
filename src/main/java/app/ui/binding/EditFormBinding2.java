/*
 * Binds an edit-form layout holding two text inputs, a confirm button, three gradient labels, two
 * icons, three plain labels and an included button row, each exposed as a public final field.
 * inflate builds the tree from a fixed layout resource and hands the root to bind. bind finds
 * thirteen views by id in a fixed order and wraps the included one in its own ButtonRowBinding. It
 * either returns a fully populated binding or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.EditTextView;
import com.selrotro.selrotro.widgets.GradientLabelView;
import com.selrotro.selrotro.widgets.LabelView;

public final class EditFormBinding2 implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootView;
    /**
     * Holds a nested binding rather than a view, so the included layout's children are reached
     * through that object's fields; it is built from the view found under the include's id.
     */
    public final ButtonRowBinding includedBar;

    public final ButtonView confirmButton;

    public final ConstraintLayout contentLayout;

    public final EditTextView nameInput;

    public final EditTextView valueInput;

    public final GradientLabelView titleLabel;

    public final GradientLabelView subtitleLabel;

    public final GradientLabelView statusLabel;

    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final LabelView labelOne;

    public final LabelView labelTwo;

    public final LabelView labelThree;

    /**
     * Private and assignment-only, so every instance comes from bind after all of its lookups have
     * succeeded.
     */
    private EditFormBinding2(ConstraintLayout rootView, ButtonRowBinding includedBar,
            ButtonView confirmButton, ConstraintLayout contentLayout, EditTextView nameInput,
            EditTextView valueInput, GradientLabelView titleLabel,
            GradientLabelView subtitleLabel, GradientLabelView statusLabel, ImageView iconLeft,
            ImageView iconRight, LabelView labelOne, LabelView labelTwo, LabelView labelThree) {
        this.rootView = rootView;
        this.includedBar = includedBar;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.nameInput = nameInput;
        this.valueInput = valueInput;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.statusLabel = statusLabel;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating with no parent and no attachment; the caller must add getRoot to a
     * container itself.
     */
    public static EditFormBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditFormBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching because with true the inflater would return the
        // parent instead of the new root, and bind must receive the root. addView then attaches by
        // hand, and a null parent with attachToParent true throws NullPointerException there.
        View root = inflater.inflate(2131558467, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditFormBinding2 bind(View rootView) {
        int id;
        // id always holds the view being looked up, so a missing one can be reported by name
        missingId: {
            id = 2131361920;
            // Looked up as a plain View because only the include's id is known at this level; its
            // typed children come from ButtonRowBinding.bind on the next step.
            View includedBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (includedBar == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so anything that nested call throws surfaces here
            // before confirmButton and the later ids are checked.
            ButtonRowBinding binding_includedBar = ButtonRowBinding.bind(includedBar);

            id = 2131361969;
            ButtonView confirmButton = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131362027;
            ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The two inputs are separate required lookups: if nameInput exists but valueInput
            // does not, id holds the second input's value when the block exits and that name is
            // reported.
            id = 2131362236;
            EditTextView nameInput = (EditTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = 2131362237;
            EditTextView valueInput = (EditTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (valueInput == null) {
                break missingId;
            }

            // Each of the three gradient labels is required; a layout lacking any one of them
            // makes bind throw rather than leaving a field null.
            id = 2131362408;
            GradientLabelView titleLabel = (GradientLabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = 2131362409;
            GradientLabelView subtitleLabel = (GradientLabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleLabel == null) {
                break missingId;
            }

            id = 2131362410;
            GradientLabelView statusLabel = (GradientLabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            id = 2131362530;
            ImageView iconLeft = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = 2131362531;
            ImageView iconRight = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = 2131362657;
            LabelView labelOne = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = 2131362658;
            LabelView labelTwo = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = 2131362659;
            LabelView labelThree = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the ConstraintLayout cast of
            // rootView comes last, so a root of another class throws ClassCastException only after
            // every child was found.
            return new EditFormBinding2((ConstraintLayout) rootView, binding_includedBar,
                    confirmButton, contentLayout, nameInput, valueInput, titleLabel, subtitleLabel,
                    statusLabel, iconLeft, iconRight, labelOne, labelTwo, labelThree);
        }
        // Converts the failing id into its resource name for the message. For an id absent from
        // the resource table, this line throws Resources.NotFoundException instead of the
        // NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
