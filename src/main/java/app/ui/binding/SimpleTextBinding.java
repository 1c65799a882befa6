/*
 * Holds typed references to a layout rooted in a ConstraintLayout with one text view; it offers
 * only bind, so the caller must pass a view tree that is already inflated. bind finds the text
 * view by ID, throws a NullPointerException naming its resource if it is missing, and otherwise
 * stores the root both as the root and as the layout field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleTextBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout layout;

  private SimpleTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.textView = textView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = 2131362878;
      TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // layout is the root view itself, found without any lookup, so it cannot be missing and
      // layout and getRoot() return the same object; a root of another type throws
      // ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new SimpleTextBinding((ConstraintLayout) rootView, textView, layout);
    }
    // Only a missing text view reaches here; getResourceName turns its ID into the name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
