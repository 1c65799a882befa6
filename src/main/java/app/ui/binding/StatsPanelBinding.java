/*
 * Binds an existing ConstraintLayout holding a LinearLayout row and four LabelViews. bind, the
 * only entry point, looks up all five in order and returns a binding only when each is present;
 * otherwise it throws naming the first one missing. The root is held in rootView and returned by
 * getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.widgets.LabelView;

public final class StatsPanelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout row;

  public final LabelView statOne;

  public final LabelView statTwo;

  public final LabelView statThree;

  public final LabelView statFour;

  private StatsPanelBinding(ConstraintLayout rootView, LinearLayout row, LabelView statOne,
      LabelView statTwo, LabelView statThree, LabelView statFour) {
    this.rootView = rootView;
    this.row = row;
    this.statOne = statOne;
    this.statTwo = statTwo;
    this.statThree = statThree;
    this.statFour = statFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsPanelBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first sets id, so the break leaves it at the view that was missing. For
    // example, id is 2131363415 when row, statOne and statTwo are found but statThree is not.
    missingId: {
      id = 2131361997;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = 2131363413;
      LabelView statOne = ViewBindings.findChildViewById(rootView, id);
      if (statOne == null) {
        break missingId;
      }

      id = 2131363414;
      LabelView statTwo = ViewBindings.findChildViewById(rootView, id);
      if (statTwo == null) {
        break missingId;
      }

      id = 2131363415;
      LabelView statThree = ViewBindings.findChildViewById(rootView, id);
      if (statThree == null) {
        break missingId;
      }

      id = 2131363416;
      LabelView statFour = ViewBindings.findChildViewById(rootView, id);
      if (statFour == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new StatsPanelBinding((ConstraintLayout) rootView, row, statOne, statTwo, statThree,
          statFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
