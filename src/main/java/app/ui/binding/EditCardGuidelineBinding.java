/*
 * Binds the edit_card_guideline layout: a title label, a card, an edit text, an image, three
 * labels and two guidelines become final fields once bind finds them all. inflate creates the tree
 * and forwards it to bind. bind tries the nine IDs in a fixed order and throws a
 * NullPointerException naming the first absent one. Guidelines are bound like any other child, so
 * a layout without either one fails too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.AppCardView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.EditTextView;
import com.selrotro.selrotro.widgets.LabelView;

public final class EditCardGuidelineBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCardView card;

  public final EditTextView editText;

  /**
   * Guideline is a ConstraintLayout helper view; it is found by ID like the others and is
   * required, not optional.
   */
  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final CustomImageView image;

  public final LabelView labelOne;

  public final LabelView labelThree;

  public final LabelView labelTwo;

  public final LabelView titleLabel;

  /**
   * Arguments run in lookup order: title, card, edit text, image, the three labels, then both
   * guidelines.
   */
  private EditCardGuidelineBinding(ConstraintLayout rootView,
      LabelView titleLabel, AppCardView card, EditTextView editText,
      CustomImageView image, LabelView labelOne, LabelView labelTwo,
      LabelView labelThree, Guideline guidelineStart,
      Guideline guidelineEnd) {
    this.rootView = rootView;
    this.titleLabel = titleLabel;
    this.card = card;
    this.editText = editText;
    this.image = image;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EditCardGuidelineBinding inflate(LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  public static EditCardGuidelineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for it, while false keeps the root
    // detached until the addView below.
    View root = inflater.inflate(R.layout.edit_card_guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditCardGuidelineBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.editTitleLabel;
      LabelView titleLabel = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // R.id.card and R.id.editText are the same IDs that card_edit_text uses. Each binding
      // searches only the root it was given, so the two do not clash.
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

      id = R.id.editImage;
      CustomImageView image = (CustomImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.editLabelOne;
      LabelView labelOne = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.editLabelTwo;
      LabelView labelTwo = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // labelThree is the view with ID editTextLabel, not a third editLabel ID. labelOne and
      // labelTwo come from editLabelOne and editLabelTwo.
      id = R.id.editTextLabel;
      LabelView labelThree = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // A missing guidelineStart is reported before guidelineEnd is even looked up.
      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      return new EditCardGuidelineBinding((ConstraintLayout) rootView, titleLabel, card, editText,
          image, labelOne, labelTwo, labelThree, guidelineStart, guidelineEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
