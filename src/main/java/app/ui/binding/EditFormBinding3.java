/*
 * Holds typed references to the eleven child views of the edit_form layout and to its
 * ConstraintLayout root. Both inflate overloads build the layout and pass its root to bind. bind
 * looks the children up by id in a fixed order and constructs the binding only if all of them are
 * found. If any is absent, bind throws a NullPointerException naming that id, so dropping or
 * renaming an id in the layout fails at bind time rather than at first use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.EditTextView;
import com.selrotro.selrotro.widgets.LabelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditFormBinding3 implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelView titleLabel;

  @NonNull
  public final ButtonView submitButton;

  @NonNull
  public final ConstraintLayout fieldOneLayout;

  @NonNull
  public final ConstraintLayout fieldTwoLayout;

  @NonNull
  public final EditTextView inputField;

  @NonNull
  public final ImageView prefixIcon;

  @NonNull
  public final ImageView suffixIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LabelView helperLabel;

  @NonNull
  public final LabelView errorLabel;

  @NonNull
  public final LabelView counterLabel;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private EditFormBinding3(@NonNull ConstraintLayout rootView, @NonNull LabelView titleLabel,
      @NonNull ButtonView submitButton, @NonNull ConstraintLayout fieldOneLayout,
      @NonNull ConstraintLayout fieldTwoLayout, @NonNull EditTextView inputField,
      @NonNull ImageView prefixIcon, @NonNull ImageView suffixIcon, @NonNull ImageView clearIcon,
      @NonNull LabelView helperLabel, @NonNull LabelView errorLabel,
      @NonNull LabelView counterLabel) {
    this.rootView = rootView;
    this.titleLabel = titleLabel;
    this.submitButton = submitButton;
    this.fieldOneLayout = fieldOneLayout;
    this.fieldTwoLayout = fieldTwoLayout;
    this.inputField = inputField;
    this.prefixIcon = prefixIcon;
    this.suffixIcon = suffixIcon;
    this.clearIcon = clearIcon;
    this.helperLabel = helperLabel;
    this.errorLabel = errorLabel;
    this.counterLabel = counterLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment by delegating to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops LayoutInflater from attaching the root, while a non-null parent still supplies
    // matching layout params; attachment, if wanted, happens just below.
    View root = inflater.inflate(R.layout.edit_form, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static EditFormBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before the lookup, so after a break id still names the view that
    // failed. Checks follow field order, and only the first missing view is reported even if
    // several are absent.
    missingId: {
      id = R.id.title_label;
      LabelView titleLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ButtonView submitButton = (ButtonView) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.field_one_layout;
      ConstraintLayout fieldOneLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fieldOneLayout == null) {
        break missingId;
      }

      id = R.id.field_two_layout;
      ConstraintLayout fieldTwoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fieldTwoLayout == null) {
        break missingId;
      }

      id = R.id.input_field;
      EditTextView inputField = (EditTextView) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.prefix_icon;
      ImageView prefixIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (prefixIcon == null) {
        break missingId;
      }

      id = R.id.suffix_icon;
      ImageView suffixIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (suffixIcon == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.helper_label;
      LabelView helperLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (helperLabel == null) {
        break missingId;
      }

      id = R.id.error_label;
      LabelView errorLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.counter_label;
      LabelView counterLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (counterLabel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the cast throws ClassCastException
      // unless rootView is a ConstraintLayout.
      return new EditFormBinding3((ConstraintLayout) rootView, titleLabel, submitButton,
          fieldOneLayout, fieldTwoLayout, inputField, prefixIcon, suffixIcon, clearIcon, helperLabel,
          errorLabel, counterLabel);
    }
    // Example: if title_label is found but submit_button is not, id holds R.id.submit_button here
    // and the message ends with its resource name in package:id/submit_button form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
