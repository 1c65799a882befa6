/*
 * Binds an existing RelativeLayout holding a ButtonView, a CustomImageView and a
 * CircleProgressBar. bind is the only entry point and requires all three children. It returns a
 * binding whose container field is the root itself, so container and getRoot() refer to the same
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.circleProgress.CircleProgressBar;

public final class ProgressButtonBinding implements ViewBinding {
  private final RelativeLayout root;

  public final ButtonView button;

  public final CustomImageView image;

  public final CircleProgressBar progress;

  public final RelativeLayout container;

  private ProgressButtonBinding(RelativeLayout root, ButtonView button, CustomImageView image,
      CircleProgressBar progress, RelativeLayout container) {
    this.root = root;
    this.button = button;
    this.image = image;
    this.progress = progress;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressButtonBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still at that view's id, and the code after the
    // block builds the error from it; a missing progress bar reports 2131362102.
    missingId: {
      id = 2131361968;
      ButtonView button = (ButtonView) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362026;
      CustomImageView image = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362102;
      CircleProgressBar progress = (CircleProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // container is taken from rootView, not looked up, so it needs no null check.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ProgressButtonBinding((RelativeLayout) rootView, button, image, progress,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
