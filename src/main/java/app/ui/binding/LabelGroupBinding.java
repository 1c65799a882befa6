/*
 * Wraps an existing ConstraintLayout that holds four LabelView labels and a LinearLayout. It has
 * only a bind entry point and no inflate, so it works on views that are already inflated, such as
 * the label group that ExpandablePanelBinding binds inside its own layout. Every child is
 * required, and the first one not found aborts binding with a NullPointerException carrying its
 * resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.widgets.LabelView;

public final class LabelGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelView labelOne;

  @NonNull
  public final LabelView labelTwo;

  @NonNull
  public final LabelView labelThree;

  @NonNull
  public final LabelView labelFour;

  @NonNull
  public final LinearLayout detailsLayout;

  private LabelGroupBinding(@NonNull ConstraintLayout rootView, @NonNull LabelView labelOne,
      @NonNull LabelView labelTwo, @NonNull LabelView labelThree, @NonNull LabelView labelFour,
      @NonNull LinearLayout detailsLayout) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.detailsLayout = detailsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelGroupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so a break exits with the ID that failed and the
    // message below can name it.
    missingId: {
      id = 2131361908;
      LabelView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131361909;
      LabelView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // The IDs are not searched in ascending order: labelThree is checked after labelTwo even
      // though its ID is smaller. When both are missing, the error names labelTwo's ID.
      id = 2131361907;
      LabelView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131361910;
      LabelView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = 2131361997;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type throws ClassCastException only after all
      // five children have been found.
      return new LabelGroupBinding((ConstraintLayout) rootView, labelOne, labelTwo, labelThree,
          labelFour, detailsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
