/*
 * Binds the item_detail layout: ten child views, found by id, are held in public final fields next
 * to the ConstraintLayout root. inflate creates the view tree, optionally adds it to a parent,
 * then calls bind. bind checks the children in sequence and either constructs the binding with all
 * of them or throws a NullPointerException naming the first id it could not find. Several field
 * names differ from the ids behind them, so bind is the place to see which id backs which field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.LabelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id detail_title.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LabelView nameLabel;

  @NonNull
  public final LabelView dateLabel;

  /**
   * Filled from the view with id detail_button.
   */
  @NonNull
  public final ButtonView actionButton;

  @NonNull
  public final LabelView detailLabel;

  /**
   * Filled from the view with id image_end.
   */
  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final LabelView summaryLabel;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ImageView badgeIcon;

  /**
   * Private; bind is the only caller, after confirming each argument is non-null.
   */
  private ItemDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull LabelView nameLabel, @NonNull LabelView dateLabel,
      @NonNull ButtonView actionButton, @NonNull LabelView detailLabel,
      @NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon,
      @NonNull LabelView summaryLabel, @NonNull LinearLayout optionsLayout,
      @NonNull ImageView badgeIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.nameLabel = nameLabel;
    this.dateLabel = dateLabel;
    this.actionButton = actionButton;
    this.detailLabel = detailLabel;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.summaryLabel = summaryLabel;
    this.optionsLayout = optionsLayout;
    this.badgeIcon = badgeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, delegating to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when asked; a non-null parent only supplies layout params at this
    // step.
    View root = inflater.inflate(R.layout.item_detail, parent, false);
    if (attachToParent) {
      // The root is added manually because inflate was told not to attach; parent must be non-null
      // when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ten lookups run in the constructor's argument order, and the first null skips all the rest.
    missingId: {
      id = R.id.detail_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.name_label;
      LabelView nameLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.date_label;
      LabelView dateLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.detail_button;
      ButtonView actionButton = (ButtonView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.detail_label;
      LabelView detailLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.image_end;
      ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.trailing_icon;
      ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.summary_label;
      LabelView summaryLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      // Only reached when all ten views exist; rootView itself must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemDetailBinding((ConstraintLayout) rootView, titleText, nameLabel, dateLabel,
          actionButton, detailLabel, leadingIcon, trailingIcon, summaryLabel, optionsLayout,
          badgeIcon);
    }
    // Example: with every view present except badge_icon, nine checks pass, the tenth breaks out,
    // and the message ends with id/badge_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
