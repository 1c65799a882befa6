/*
 * Binds the card_label layout: inflate creates the view tree, and bind collects a title label, a
 * card, a description label and an image from it into final public fields. The root is exposed
 * through getRoot as a ConstraintLayout, and bind fails with a NullPointerException on the first
 * of the four IDs it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.AppCardView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

public final class CardLabelBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCardView card;

  public final LabelView descriptionLabel;

  public final CustomImageView image;

  public final LabelView titleLabel;

  /**
   * Takes the title label before the card, mirroring bind's lookup order. The fields are declared
   * in a different order, so match arguments by name when changing this.
   */
  private CardLabelBinding(ConstraintLayout rootView, LabelView titleLabel, AppCardView card,
      LabelView descriptionLabel, CustomImageView image) {
    this.rootView = rootView;
    this.titleLabel = titleLabel;
    this.card = card;
    this.descriptionLabel = descriptionLabel;
    this.image = image;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardLabelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardLabelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams, and the view is attached below by addView, so a
    // null parent with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.card_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardLabelBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The title label is checked first, so when several views are missing the message names
      // cardTitleLabel.
      id = R.id.cardTitleLabel;
      LabelView titleLabel = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.infoCard;
      AppCardView card = (AppCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      LabelView descriptionLabel = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.cardImage;
      CustomImageView image = (CustomImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new CardLabelBinding((ConstraintLayout) rootView, titleLabel, card, descriptionLabel,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
