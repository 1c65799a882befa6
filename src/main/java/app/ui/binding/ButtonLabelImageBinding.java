/*
 * Binds the button_label_image layout. inflate builds the view tree and either attaches it to a
 * parent or leaves it detached, then passes it to bind. bind looks up a button, three labels and
 * two images by ID and stores them in final fields, which callers read directly, with the root
 * available through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

public final class ButtonLabelImageBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final ButtonView button;

  public final CustomImageView imageOne;

  public final CustomImageView imageTwo;

  public final LabelView labelOne;

  public final LabelView labelThree;

  public final LabelView labelTwo;

  private ButtonLabelImageBinding(ConstraintLayout rootView, ButtonView button,
      LabelView labelOne, CustomImageView imageOne,
      LabelView labelTwo, CustomImageView imageTwo,
      LabelView labelThree) {
    this.rootView = rootView;
    this.button = button;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ButtonLabelImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ButtonLabelImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams, and attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.button_label_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonLabelImageBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed. For
      // example, if only buttonLabelTwo is absent, the first three lookups succeed, id is left as
      // R.id.buttonLabelTwo, and the message names it.
      id = R.id.button;
      ButtonView button = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Field names differ from the IDs: labelOne comes from buttonLabelOne and imageOne from
      // firstImage.
      id = R.id.buttonLabelOne;
      LabelView labelOne = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.firstImage;
      CustomImageView imageOne = (CustomImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.buttonLabelTwo;
      LabelView labelTwo = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      CustomImageView imageTwo = (CustomImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.buttonLabelThree;
      LabelView labelThree = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the NullPointerException below, if the view
      // passed in is not a ConstraintLayout.
      return new ButtonLabelImageBinding((ConstraintLayout) rootView, button, labelOne, imageOne,
          labelTwo, imageTwo, labelThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
