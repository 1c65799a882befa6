/*
 * Gives typed access to the views of a card layout that has an edit field. Both inflate overloads
 * load the layout and hand its root to bind. bind looks up the title, card, edit field, subtitle
 * and hint by id in a fixed order. It builds the binding only when all five are found; otherwise
 * it throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.widgets.AppCardView;
import com.selrotro.selrotro.widgets.EditTextView;
import com.selrotro.selrotro.widgets.LabelView;

public final class CardEditBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelView title;

  @NonNull
  public final AppCardView card;

  @NonNull
  public final EditTextView editField;

  @NonNull
  public final LabelView subtitle;

  @NonNull
  public final LabelView hint;

  private CardEditBinding2(@NonNull ConstraintLayout rootView, @NonNull LabelView title,
      @NonNull AppCardView card, @NonNull EditTextView editField, @NonNull LabelView subtitle,
      @NonNull LabelView hint) {
    this.rootView = rootView;
    this.title = title;
    this.card = card;
    this.editField = editField;
    this.subtitle = subtitle;
    this.hint = hint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardEditBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEditBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching is left to the check below.
    View root = inflater.inflate(2131558476, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller asking to attach must supply a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardEditBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and falling through to
    // the error path with id still set to the lookup that failed.
    missingId: {
      id = 2131362213;
      LabelView title = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362214;
      AppCardView card = (AppCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362215;
      EditTextView editField = (EditTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editField == null) {
        break missingId;
      }

      id = 2131362216;
      LabelView subtitle = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362217;
      LabelView hint = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast makes bind throw ClassCastException
      // if the given root is not a ConstraintLayout.
      return new CardEditBinding2((ConstraintLayout) rootView, title, card, editField, subtitle,
          hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
