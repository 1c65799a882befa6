/*
 * Binds a ConstraintLayout card that holds an image and four LabelView labels. The binding can
 * come from an existing view through bind or from a layout resource through either inflate
 * overload. The root serves as both getRoot and contentLayout. Lookup order decides which ID is
 * reported when several are missing, and the binding is built only after all five children are
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.widgets.LabelView;

public final class LabelCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LabelView labelFour;

  @NonNull
  public final LabelView labelOne;

  @NonNull
  public final LabelView labelThree;

  @NonNull
  public final LabelView labelTwo;

  /**
   * The parameter order differs from the field order: labelOne comes right after the root, and
   * contentLayout comes third. The call at the end of bind follows this order.
   */
  private LabelCardBinding(@NonNull ConstraintLayout rootView, @NonNull LabelView labelOne,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView image,
      @NonNull LabelView labelTwo, @NonNull LabelView labelThree, @NonNull LabelView labelFour) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.image = image;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload with no parent inflates the view without parent layout params and never
    // attaches it, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558441, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This check runs before the cast below, so a missing labelOne is reported even when the
      // root is not a ConstraintLayout.
      id = 2131361946;
      LabelView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      // The root view doubles as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131362455;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362512;
      LabelView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131362807;
      LabelView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131363362;
      LabelView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // contentLayout is passed twice because the root view and the content layout are the same
      // object.
      return new LabelCardBinding(contentLayout, labelOne, contentLayout, image, labelTwo,
          labelThree, labelFour);
    }
    // This point is reached only by a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
