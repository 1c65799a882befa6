/*
 * Inflates or binds a ConstraintLayout made of a card, an image, a RecyclerView, an editor and
 * three LabelViews. Both inflate overloads end in bind, which looks the seven children up in a
 * fixed order. It returns a binding only when every one is present; otherwise it throws naming the
 * first one missing. The root is kept in the rootView field and returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.widgets.AppCardView;
import com.selrotro.selrotro.widgets.EditTextView;
import com.selrotro.selrotro.widgets.LabelView;

public final class ListEditorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCardView card;

  public final ImageView image;

  public final RecyclerView list;

  public final LabelView titleLabel;

  public final EditTextView editor;

  public final LabelView hintLabel;

  public final LabelView footerLabel;

  private ListEditorBinding(ConstraintLayout rootView, AppCardView card, ImageView image,
      RecyclerView list, LabelView titleLabel, EditTextView editor, LabelView hintLabel,
      LabelView footerLabel) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.list = list;
    this.titleLabel = titleLabel;
    this.editor = editor;
    this.hintLabel = hintLabel;
    this.footerLabel = footerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the inflated root, not parent, is what bind
    // receives. addView below does the attaching and needs parent non-null when attachToParent is
    // true.
    View root = inflater.inflate(2131558571, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEditorBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share id, and a null result breaks out with id at that lookup's value. If
    // card and image are found but list is not, the message is built from 2131362514.
    missingId: {
      id = 2131361886;
      AppCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362455;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362514;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131362594;
      LabelView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = 2131363103;
      EditTextView editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = 2131363145;
      LabelView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      id = 2131363362;
      LabelView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a ConstraintLayout.
      return new ListEditorBinding((ConstraintLayout) rootView, card, image, list, titleLabel,
          editor, hintLabel, footerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
