/*
 * Holds the fourteen views of the button_panel layout, root included: four image views, an action
 * button and eight labels, each reachable through a final field. The inflate overloads build the
 * layout and route its root through bind. bind resolves the thirteen children by ID in the same
 * order the fields are declared, stops at the first that is absent and throws with that ID's
 * resource name. A binding therefore exists only when every listed view was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

public final class ButtonPanelBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class. A layout whose top
   * element is anything else makes bind throw ClassCastException, and only after all thirteen
   * lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView iconLeft;

  @NonNull
  public final CustomImageView iconRight;

  @NonNull
  public final ButtonView actionButton;

  @NonNull
  public final LabelView labelTitle;

  @NonNull
  public final CustomImageView iconCenter;

  @NonNull
  public final LabelView labelSubtitle;

  @NonNull
  public final CustomImageView iconBottom;

  @NonNull
  public final LabelView labelOne;

  @NonNull
  public final LabelView labelTwo;

  @NonNull
  public final LabelView labelThree;

  @NonNull
  public final LabelView labelFour;

  @NonNull
  public final LabelView labelFive;

  @NonNull
  public final LabelView labelSix;

  private ButtonPanelBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView iconLeft,
      @NonNull CustomImageView iconRight, @NonNull ButtonView actionButton,
      @NonNull LabelView labelTitle, @NonNull CustomImageView iconCenter,
      @NonNull LabelView labelSubtitle, @NonNull CustomImageView iconBottom,
      @NonNull LabelView labelOne, @NonNull LabelView labelTwo, @NonNull LabelView labelThree,
      @NonNull LabelView labelFour, @NonNull LabelView labelFive, @NonNull LabelView labelSix) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.actionButton = actionButton;
    this.labelTitle = labelTitle;
    this.iconCenter = iconCenter;
    this.labelSubtitle = labelSubtitle;
    this.iconBottom = iconBottom;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root: there is no parent, so no layout params come from a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because the true form of inflate returns the parent rather
    // than the inflated view, and bind must receive the layout's own root. Attaching, when
    // requested, is the explicit addView below.
    View root = inflater.inflate(R.layout.button_panel, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a null parent is valid only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Every lookup that returns null breaks to the end of this labeled block, bypassing the
    // return. id then still holds the ID that failed, which the code after the block reports.
    missingId: {
      id = R.id.icon_left;
      // findChildViewById searches the root's children and their subtrees, not the root itself, so
      // these IDs must sit below the top-level element.
      CustomImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      CustomImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.panel_action_button;
      ButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.label_title;
      LabelView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.icon_center;
      CustomImageView iconCenter = ViewBindings.findChildViewById(rootView, id);
      if (iconCenter == null) {
        break missingId;
      }

      id = R.id.label_subtitle;
      LabelView labelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtitle == null) {
        break missingId;
      }

      id = R.id.icon_bottom;
      CustomImageView iconBottom = ViewBindings.findChildViewById(rootView, id);
      if (iconBottom == null) {
        break missingId;
      }

      id = R.id.panel_label_one;
      LabelView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.panel_label_two;
      LabelView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.panel_label_three;
      LabelView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.panel_label_four;
      LabelView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.panel_label_five;
      LabelView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.panel_label_six;
      LabelView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ButtonPanelBinding((ConstraintLayout) rootView, iconLeft, iconRight, actionButton,
          labelTitle, iconCenter, labelSubtitle, iconBottom, labelOne, labelTwo, labelThree,
          labelFour, labelFive, labelSix);
    }
    // The lookup order decides which ID is named. If both label_title and panel_label_six are
    // absent, the message ends in ":id/label_title" because the block stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
