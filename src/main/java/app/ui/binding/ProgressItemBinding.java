/*
 * Binds or inflates a RelativeLayout item with two CustomImageViews, a CircleProgressBar, two
 * LabelViews, a ButtonView and an inner RelativeLayout. bind requires all seven children, checks
 * them in a fixed order and throws naming the first one missing. It then stores rootView twice, as
 * root and as contentLayout. inflate creates the layout and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;
import com.selrotro.selrotro.widgets.circleProgress.CircleProgressBar;

public final class ProgressItemBinding implements ViewBinding {
  private final RelativeLayout root;

  public final CustomImageView image;

  public final CustomImageView secondaryImage;

  public final CircleProgressBar progress;

  public final LabelView label;

  public final RelativeLayout container;

  public final ButtonView button;

  public final LabelView subLabel;

  public final RelativeLayout contentLayout;

  private ProgressItemBinding(RelativeLayout root, CustomImageView image,
      CustomImageView secondaryImage, CircleProgressBar progress, LabelView label,
      RelativeLayout container, ButtonView button, LabelView subLabel,
      RelativeLayout contentLayout) {
    this.root = root;
    this.image = image;
    this.secondaryImage = secondaryImage;
    this.progress = progress;
    this.label = label;
    this.container = container;
    this.button = button;
    this.subLabel = subLabel;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and the break runs, id
    // names that lookup. If the first three succeed and label fails, the message uses 2131362152.
    missingId: {
      id = 2131361992;
      CustomImageView image = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362022;
      CustomImageView secondaryImage = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = 2131362024;
      CircleProgressBar progress = (CircleProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131362152;
      LabelView label = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // This inner RelativeLayout is a child found by id, a different view from the root held in
      // contentLayout.
      id = 2131362800;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362826;
      ButtonView button = (ButtonView) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362827;
      LabelView subLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (subLabel == null) {
        break missingId;
      }

      // contentLayout is the root itself, so it cannot be missing and needs no check.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ProgressItemBinding((RelativeLayout) rootView, image, secondaryImage, progress,
          label, container, button, subLabel, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(2131558727, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
