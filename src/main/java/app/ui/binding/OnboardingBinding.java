/*
 * Inflates or binds a LinearLayout screen holding a ViewPager2, a dots indicator, two buttons, a
 * title and body text, and an included navigation view. inflate passes the new root to bind. bind
 * requires all seven children, wraps the navigation view in an ImageRowBinding and throws naming
 * the first missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class OnboardingBinding implements ViewBinding {
  private final LinearLayout root;

  public final DotsIndicator dots;

  public final Button skipButton;

  public final ViewPager2 pager;

  public final Button nextButton;

  public final TextView titleText;

  public final TextView bodyText;

  public final ImageRowBinding navigation;

  private OnboardingBinding(LinearLayout root, DotsIndicator dots, Button skipButton,
      ViewPager2 pager, Button nextButton, TextView titleText, TextView bodyText,
      ImageRowBinding navigation) {
    this.root = root;
    this.dots = dots;
    this.skipButton = skipButton;
    this.pager = pager;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back for bind; attaching follows only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(2131558503, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, leaving id at the missing view's
    // id. For example, id is 2131362942 when dots and skipButton are found but pager is not.
    missingId: {
      id = 2131362496;
      DotsIndicator dots = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = 2131362885;
      Button skipButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = 2131362942;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131363213;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = 2131363286;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363369;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131363374;
      View navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }
      // The navigation view is passed to ImageRowBinding.bind, so that nested binding's own
      // lookups run before the constructor below. The field exposes the nested binding rather than
      // the raw view.
      ImageRowBinding binding_navigation = ImageRowBinding.bind(navigation);

      // The root cast throws ClassCastException if rootView is not a LinearLayout.
      return new OnboardingBinding((LinearLayout) rootView, dots, skipButton, pager, nextButton,
          titleText, bodyText, binding_navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
