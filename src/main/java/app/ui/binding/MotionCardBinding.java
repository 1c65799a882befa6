/*
 * Gives typed access to the seven required children of the motion_card layout. Either inflate
 * overload builds the tree and calls bind, which looks up each child by id in order and throws on
 * the first one missing. A binding that is returned therefore always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrotro.selrotro.R;

/**
 * Binds R.layout.motion_card, the banner ShuntBanner shows: the shunt's title and badge, its images and two labels.
 */
public final class MotionCardBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView titleLabel;

  public final ImageView backgroundImage;

  public final TextView badgeLabel;

  public final ImageView badgeImage;

  /**
   * Typed only as View, so any widget class under R.id.shunt_image_one is accepted; callers
   * needing image methods must cast it themselves.
   */
  public final View imageOne;

  public final TextView labelOne;

  public final TextView labelTwo;

  private MotionCardBinding(LinearLayout root, TextView titleLabel, ImageView backgroundImage, TextView badgeLabel, ImageView badgeImage, View imageOne, TextView labelOne, TextView labelTwo) {
    this.root = root;
    this.titleLabel = titleLabel;
    this.backgroundImage = backgroundImage;
    this.badgeLabel = badgeLabel;
    this.badgeImage = badgeImage;
    this.imageOne = imageOne;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MotionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no LayoutParams for the root, so the layout_width and
    // layout_height on motion_card's root are not applied until a container gives the view its own
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotionCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only informs LayoutParams here; attaching is done by addView, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.motion_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotionCardBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves the missing view's id in it; a card
    // without shunt_label_two, for instance, reaches the throw with that id after six successful
    // lookups.
    missingId: {
      id = R.id.shunt_title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.shunt_background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.shunt_badge_label;
      TextView badgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (badgeLabel == null) {
        break missingId;
      }

      id = R.id.shunt_badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.shunt_image_one;
      View imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.shunt_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.shunt_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      return new MotionCardBinding((LinearLayout) rootView, titleLabel, backgroundImage, badgeLabel, badgeImage, imageOne, labelOne, labelTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
