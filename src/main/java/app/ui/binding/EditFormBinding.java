/*
 * Binds the view_edit_form layout: a ConstraintLayout with two EditTextView inputs, each inside
 * its own TextInputLayout, plus a label and a button. The one-argument inflate delegates to the
 * three-argument form with no parent, which inflates the layout and passes it to bind. bind
 * resolves six child ids in order and throws, naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.EditTextView;
import com.selrotro.selrotro.widgets.LabelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditFormBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ButtonView button;

    public final LabelView label;

    public final EditTextView inputFirst;

    /**
     * The TextInputLayout wrappers are bound separately from the inputs they contain, so the
     * wrapper and the inner field can each be reached on their own.
     */
    public final TextInputLayout inputLayoutFirst;

    public final EditTextView inputSecond;

    public final TextInputLayout inputLayoutSecond;

    private EditFormBinding(final ConstraintLayout root, final EditTextView inputFirst,
            final EditTextView inputSecond, final ButtonView button, final LabelView label,
            final TextInputLayout inputLayoutFirst, final TextInputLayout inputLayoutSecond) {
        this.root = root;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.button = button;
        this.label = label;
        this.inputLayoutFirst = inputLayoutFirst;
        this.inputLayoutSecond = inputLayoutSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, and attachToParent
        // false keeps the null parent from reaching addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching even when a parent is given, so the parent only supplies
        // layout params; addView below performs the attach.
        View root = inflater.inflate(R.layout.view_edit_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one falls through to the exception.
        int id;
        // The input fields are searched before their wrapping layouts; each search covers the
        // whole tree, so the order only decides which missing id is reported first. For example,
        // if both input_first and input_layout_first are absent, the message names input_first.
        missingId: {
            id = R.id.input_first;
            EditTextView inputFirst = (EditTextView) ViewBindings.findChildViewById(rootView, id);
            if (inputFirst == null) {
                break missingId;
            }

            id = R.id.input_second;
            EditTextView inputSecond = (EditTextView) ViewBindings.findChildViewById(rootView, id);
            if (inputSecond == null) {
                break missingId;
            }

            // The layout id here is form_button while the field is called button, so a change to
            // the layout id must be made here, not to the field name.
            id = R.id.form_button;
            ButtonView button = (ButtonView) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.label;
            LabelView label = (LabelView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.input_layout_first;
            TextInputLayout inputLayoutFirst = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutFirst == null) {
                break missingId;
            }

            id = R.id.input_layout_second;
            TextInputLayout inputLayoutSecond = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutSecond == null) {
                break missingId;
            }

            return new EditFormBinding((ConstraintLayout) rootView, inputFirst, inputSecond, button,
                    label, inputLayoutFirst, inputLayoutSecond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
