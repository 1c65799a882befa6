/*
 * Holds typed references to a layout rooted in a LinearLayout containing three text views and a
 * LottieAnimationView. inflate builds the tree from a fixed layout resource and always passes its
 * root to bind. bind finds the four children by ID in a fixed order and constructs the instance
 * only when all exist, so no public field is ever null. The first missing child stops binding with
 * a NullPointerException whose message carries that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

public final class LinearLabelBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  private LinearLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView textFirst,
      @NonNull LottieAnimationView animation, @NonNull TextView textSecond,
      @NonNull TextView textThird) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.animation = animation;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters during inflation; attachment happens
    // through addView below and only when attachToParent is true.
    View root = inflater.inflate(2131558665, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup so a break leaves it at the failing view; textFirst is
      // checked first, so if it and the animation are both absent the message names textFirst's
      // resource.
      id = 2131361951;
      TextView textFirst = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      // The found view is cast to LottieAnimationView; a view of another type under this ID makes
      // the cast throw ClassCastException instead of the missing-view exception.
      id = 2131362652;
      LottieAnimationView animation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = 2131363286;
      TextView textSecond = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131363369;
      TextView textThird = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast runs only after all four lookups passed.
      return new LinearLabelBinding((LinearLayout) rootView, textFirst, animation, textSecond,
          textThird);
    }
    // getResourceName converts the numeric ID left in id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
