/*
 * Binds the detail_panel_4 layout, a ConstraintLayout with seven detail labels, a title label,
 * four icons, an action button and a LinearLayoutCompat of options, to fourteen final fields.
 * inflate builds the tree and passes it to bind, which looks up every child by ID in one fixed
 * sequence and builds the binding only after all fourteen are found. Callers reach each child
 * through its public field and the root through getRoot. The options container is handed out as a
 * plain layout, so any views inside it are not bound here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

public final class DetailPanelBinding4 implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ButtonView actionButton;

  public final CustomImageView iconFour;

  public final CustomImageView iconOne;

  public final CustomImageView iconThree;

  public final CustomImageView iconTwo;

  public final LabelView labelFive;

  public final LabelView labelFour;

  public final LabelView labelOne;

  public final LabelView labelSeven;

  public final LabelView labelSix;

  public final LabelView labelThree;

  public final LabelView labelTwo;

  /**
   * Only the container itself is bound; any children it has must be found through it.
   */
  public final LinearLayoutCompat options;

  public final LabelView titleLabel;

  /**
   * The fourteen child arguments follow bind's lookup order, which differs from the field
   * declaration order. A misplaced argument of the same type would still compile and would bind
   * the wrong view.
   */
  private DetailPanelBinding4(ConstraintLayout rootView, LabelView labelOne,
      CustomImageView iconOne, CustomImageView iconTwo, ButtonView actionButton,
      LabelView labelTwo, CustomImageView iconThree, LabelView labelThree,
      CustomImageView iconFour, LabelView labelFour, LabelView labelFive, LabelView labelSix,
      LabelView labelSeven, LinearLayoutCompat options, LabelView titleLabel) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.actionButton = actionButton;
    this.labelTwo = labelTwo;
    this.iconThree = iconThree;
    this.labelThree = labelThree;
    this.iconFour = iconFour;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.options = options;
    this.titleLabel = titleLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DetailPanelBinding4 inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // LayoutParams made by a parent.
    return inflate(inflater, null, false);
  }

  public static DetailPanelBinding4 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added afterwards
    // with parent.addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.detail_panel_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailPanelBinding4 bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each lookup writes id first so the throw below can name the failed child. detailLabelOne
      // feeds labelOne, and the same pattern runs up to detailLabelSeven feeding labelSeven.
      id = R.id.detailLabelOne;
      LabelView labelOne = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.iconOne;
      CustomImageView iconOne = (CustomImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      CustomImageView iconTwo = (CustomImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.detailActionButton;
      ButtonView actionButton = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.detailLabelTwo;
      LabelView labelTwo = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.iconThree;
      CustomImageView iconThree = (CustomImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.detailLabelThree;
      LabelView labelThree = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.iconFour;
      CustomImageView iconFour = (CustomImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.detailLabelFour;
      LabelView labelFour = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.detailLabelFive;
      LabelView labelFive = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.detailLabelSix;
      LabelView labelSix = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.detailLabelSeven;
      LabelView labelSeven = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayoutCompat options = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // The title is the last of fourteen lookups, so a layout missing only detailTitleLabel still
      // runs all thirteen earlier lookups before failing with that ID.
      id = R.id.detailTitleLabel;
      LabelView titleLabel = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the NullPointerException below, if the bound
      // view is not a ConstraintLayout.
      return new DetailPanelBinding4((ConstraintLayout) rootView, labelOne, iconOne, iconTwo,
          actionButton, labelTwo, iconThree, labelThree, iconFour, labelFour, labelFive,
          labelSix, labelSeven, options, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
