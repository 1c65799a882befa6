/*
 * Binds the settings_form layout, whose root is a ScrollView rather than a ConstraintLayout.
 * Besides plain views, four fields are nested bindings: the views with ids row_one, row_two and
 * row_six are wrapped in PanelBinding, and switch_row in ListTitleBinding, each through that
 * class's bind on the found view. inflate builds the tree and calls bind. bind checks the ids in
 * constructor order and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.AppCardView;
import com.selrotro.selrotro.widgets.EditTextView;
import com.selrotro.selrotro.widgets.LabelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsFormBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns a ScrollView and bind requires the root to be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCardView cardView;

  /**
   * A nested binding over the view with id row_one, giving typed access to the children
   * PanelBinding defines for it.
   */
  @NonNull
  public final PanelBinding rowOne;

  @NonNull
  public final PanelBinding rowTwo;

  @NonNull
  public final EditTextView nameInput;

  @NonNull
  public final EditTextView emailInput;

  @NonNull
  public final EditTextView phoneInput;

  @NonNull
  public final EditTextView addressInput;

  /**
   * A ListTitleBinding over the view with id switch_row.
   */
  @NonNull
  public final ListTitleBinding switchRow;

  @NonNull
  public final PanelBinding rowSix;

  @NonNull
  public final LabelView headerLabel;

  @NonNull
  public final ConstraintLayout actionsLayout;

  @NonNull
  public final LabelView noteLabel;

  /**
   * From the view with id input_name; nameInput comes from name_input, a separate id.
   */
  @NonNull
  public final TextInputLayout nameLayout;

  /**
   * From the view with id input_email, separate from email_input behind emailInput.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final LabelView footerLabel;

  private SettingsFormBinding(@NonNull ScrollView rootView, @NonNull AppCardView cardView,
      @NonNull PanelBinding rowOne, @NonNull PanelBinding rowTwo, @NonNull EditTextView nameInput,
      @NonNull EditTextView emailInput, @NonNull EditTextView phoneInput,
      @NonNull EditTextView addressInput, @NonNull ListTitleBinding switchRow,
      @NonNull PanelBinding rowSix, @NonNull LabelView headerLabel,
      @NonNull ConstraintLayout actionsLayout, @NonNull LabelView noteLabel,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputLayout emailLayout,
      @NonNull LabelView footerLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.switchRow = switchRow;
    this.rowSix = rowSix;
    this.headerLabel = headerLabel;
    this.actionsLayout = actionsLayout;
    this.noteLabel = noteLabel;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.footerLabel = footerLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, delegating to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_form, parent, false);
    if (attachToParent) {
      // Attachment is done here because inflate was passed false; parent must be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.card_view;
      AppCardView cardView = (AppCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.row_one;
      // Fetched as a plain View because only its nested binding is kept; the null check must come
      // before PanelBinding.bind so that a missing row reports row_one.
      View rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }
      // Any exception PanelBinding.bind throws propagates straight out of this method, so the
      // exception below is not reached and id is not the one reported then.
      PanelBinding binding_rowOne = PanelBinding.bind(rowOne);

      id = R.id.row_two;
      View rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }
      PanelBinding binding_rowTwo = PanelBinding.bind(rowTwo);

      id = R.id.name_input;
      EditTextView nameInput = (EditTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditTextView emailInput = (EditTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditTextView phoneInput = (EditTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.address_input;
      EditTextView addressInput = (EditTextView) ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.switch_row;
      View switchRow = ViewBindings.findChildViewById(rootView, id);
      if (switchRow == null) {
        break missingId;
      }
      // Same pattern as the panel rows, with ListTitleBinding wrapping the switch_row view.
      ListTitleBinding binding_switchRow = ListTitleBinding.bind(switchRow);

      id = R.id.row_six;
      View rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }
      PanelBinding binding_rowSix = PanelBinding.bind(rowSix);

      id = R.id.header_label;
      LabelView headerLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.actions_layout;
      ConstraintLayout actionsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.note_label;
      LabelView noteLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      // A Material TextInputLayout, required under input_name; the cast throws ClassCastException
      // if another view type holds that id.
      id = R.id.input_name;
      TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.footer_label;
      LabelView footerLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      // Nested bindings, not the raw row views, go to the constructor; the ScrollView cast throws
      // ClassCastException if the root is any other type.
      return new SettingsFormBinding((ScrollView) rootView, cardView, binding_rowOne, binding_rowTwo,
          nameInput, emailInput, phoneInput, addressInput, binding_switchRow, binding_rowSix,
          headerLabel, actionsLayout, noteLabel, nameLayout, emailLayout, footerLabel);
    }
    // Example: if row_two is absent, the block breaks before PanelBinding.bind is called for it,
    // and the message ends with id/row_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
