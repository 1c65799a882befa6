/*
 * Wraps an inflated animated_image layout whose root is a RelativeLayout and exposes its image
 * view, animation view and message label as typed fields. Both inflate overloads inflate the
 * layout without attaching it, add it to the parent only when asked, and then hand the root to
 * bind. bind looks up each child by id in a fixed order and either returns a binding holding all
 * three or throws naming the first id it could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

public final class AnimatedImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to RelativeLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CustomImageView imageView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final LabelView labelMessage;

  private AnimatedImageBinding(@NonNull RelativeLayout root, @NonNull CustomImageView imageView,
      @NonNull LottieAnimationView animation, @NonNull LabelView labelMessage) {
    this.root = root;
    this.imageView = imageView;
    this.animation = animation;
    this.labelMessage = labelMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AnimatedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it while false keeps the view
    // detached, so attaching happens in the next step and only when asked.
    View root = inflater.inflate(R.layout.animated_image, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedImageBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The imageView field is filled from the view with id progress, not from an id named after
      // the field.
      id = R.id.progress;
      CustomImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.label_message;
      LabelView labelMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelMessage == null) {
        break missingId;
      }

      return new AnimatedImageBinding((RelativeLayout) rootView, imageView, animation, labelMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
