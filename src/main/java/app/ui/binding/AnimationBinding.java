/*
 * Wraps a layout whose root is itself a LottieAnimationView. inflate builds the view and hands it
 * to bind, and bind stores that one view as both root and animation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationBinding implements ViewBinding {
  private final LottieAnimationView root;

  public final LottieAnimationView animation;

  private AnimationBinding(LottieAnimationView root, LottieAnimationView animation) {
    this.root = root;
    this.animation = animation;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return root;
  }

  @NonNull
  public static AnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view, not the parent, comes back for bind; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(2131558502, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this explicit check supplies a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LottieAnimationView animation = (LottieAnimationView) rootView;

    return new AnimationBinding((LottieAnimationView) rootView, animation);
  }
}
