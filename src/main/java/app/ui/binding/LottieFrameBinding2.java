/*
 * Holds typed references to a layout rooted in a FrameLayout with an icon, a LottieAnimationView,
 * two buttons, title and subtitle text views, and a badge image. inflate builds the tree from a
 * fixed layout resource and passes its root to bind. bind looks up the seven children by ID in a
 * fixed order and calls the private constructor only when all are present. A missing child ends
 * binding with a NullPointerException naming its resource, so an instance always has all seven
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieFrameBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView imageBadge;

  private LottieFrameBinding2(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull LottieAnimationView animation, @NonNull Button buttonFirst,
      @NonNull Button buttonSecond, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ImageView imageBadge) {
    this.rootView = rootView;
    this.icon = icon;
    this.animation = animation;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageBadge = imageBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieFrameBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout parameters on the root without
    // adding it; addView attaches it afterwards when attachToParent is true.
    View root = inflater.inflate(2131558506, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieFrameBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it holding the ID that was not found;
      // the icon is checked first, so if the icon and both buttons are missing the message names
      // the icon's resource.
      id = 2131362490;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Casting to LottieAnimationView means a view of another type under this ID throws
      // ClassCastException rather than the missing-view exception.
      id = 2131362652;
      LottieAnimationView animation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = 2131362877;
      Button buttonFirst = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = 2131362976;
      Button buttonSecond = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = 2131363286;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363369;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363379;
      ImageView imageBadge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; the cast is the last step and throws ClassCastException if
      // the root is any other type.
      return new LottieFrameBinding2((FrameLayout) rootView, icon, animation, buttonFirst,
          buttonSecond, titleText, subtitleText, imageBadge);
    }
    // Only a break reaches this point; getResourceName turns the ID left in id into a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
