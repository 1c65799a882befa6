/*
 * Binds the card_edit_text layout, a ConstraintLayout holding a card, an edit text and two labels,
 * to final fields. inflate builds the tree and passes it to bind, which fetches each child by ID
 * in a fixed order and constructs the binding only once all four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.AppCardView;
import com.selrotro.selrotro.widgets.EditTextView;
import com.selrotro.selrotro.widgets.LabelView;

public final class CardEditTextBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCardView card;

  public final EditTextView editText;

  public final LabelView labelOne;

  public final LabelView labelTwo;

  /**
   * Argument order matches the lookup order in bind, and because the constructor is private, bind
   * is the only way to create an instance.
   */
  private CardEditTextBinding(ConstraintLayout rootView, AppCardView card,
      EditTextView editText, LabelView labelOne, LabelView labelTwo) {
    this.rootView = rootView;
    this.card = card;
    this.editText = editText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardEditTextBinding inflate(LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  public static CardEditTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardEditTextBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.card;
      AppCardView card = (AppCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.editText;
      EditTextView editText = (EditTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // labelOne is the view with ID editTextLabel and labelTwo is the one with editCardLabel, so
      // the field names do not follow the IDs.
      id = R.id.editTextLabel;
      LabelView labelOne = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.editCardLabel;
      LabelView labelTwo = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      return new CardEditTextBinding((ConstraintLayout) rootView, card, editText, labelOne,
          labelTwo);
    }
    // getResourceName turns the int ID back into its full package:type/entry name for the message.
    // If the ID is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
