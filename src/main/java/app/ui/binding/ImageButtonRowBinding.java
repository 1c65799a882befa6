/*
 * Binds the image_button_row layout to final fields: two images, subtitle, title and value labels,
 * and an action button. inflate produces the tree, and bind collects the six children in a fixed
 * order. It returns the binding only when every one is present and otherwise throws a
 * NullPointerException with the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.LabelView;

public final class ImageButtonRowBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final ButtonView actionButton;

  /**
   * Typed as the platform ImageView, so any ImageView subclass in the layout with this ID passes
   * the cast.
   */
  public final ImageView firstImage;

  public final ImageView secondImage;

  public final LabelView subtitleLabel;

  public final LabelView titleLabel;

  public final LabelView valueLabel;

  /**
   * Argument order mirrors bind: images first, then the subtitle, title and value labels, and the
   * button last.
   */
  private ImageButtonRowBinding(ConstraintLayout rootView, ImageView firstImage,
      ImageView secondImage, LabelView subtitleLabel, LabelView titleLabel, LabelView valueLabel,
      ButtonView actionButton) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
    this.valueLabel = valueLabel;
    this.actionButton = actionButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageButtonRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflating.
   */
  public static ImageButtonRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_button_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageButtonRowBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so that, after a break, id names the child that
      // was not found. For example, with no titleLabel in the layout, the two images and
      // subtitleLabel are found, id is left as R.id.titleLabel, and the message names it.
      id = R.id.firstImage;
      ImageView firstImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      LabelView subtitleLabel = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      LabelView titleLabel = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.valueLabel;
      LabelView valueLabel = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = R.id.actionButton;
      ButtonView actionButton = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new ImageButtonRowBinding((ConstraintLayout) rootView, firstImage, secondImage,
          subtitleLabel, titleLabel, valueLabel, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
