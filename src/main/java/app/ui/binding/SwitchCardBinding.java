/*
 * Gives typed access to a LinearLayout-rooted card that contains a CardView, a FlexibleSwitch
 * toggle, an icon, a Space, a FrameLayout, a LinearLayout and four text views. The binding is
 * built either from a layout resource via inflate or from an existing view via bind. bind resolves
 * ten children in a fixed order and throws on the first one that is absent, naming it by resource,
 * so the constructor runs only when all ten exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codersroute.flexiblewidgets.FlexibleSwitch;

public final class SwitchCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView title;

  @NonNull
  public final FlexibleSwitch toggleSwitch;

  /**
   * The constructor takes the children in lookup order, not in field declaration order. title,
   * labelOne, labelTwo and labelThree are all TextView, so swapping two of them at the call site
   * would still compile and bind the wrong widget to a field.
   */
  private SwitchCardBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull TextView title, @NonNull FlexibleSwitch toggleSwitch,
      @NonNull LinearLayout contentLayout, @NonNull ImageView icon, @NonNull Space spacer,
      @NonNull FrameLayout frameLayout, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree) {
    this.rootView = rootView;
    this.card = card;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.icon = icon;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.spacer = spacer;
    this.title = title;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and not parent. If
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(2131558515, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its ID in id before the lookup, so the first null result breaks out with
      // exactly that ID.
      id = 2131362005;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362160;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362226;
      // findChildViewById is generic, so the cast to FlexibleSwitch happens at this assignment. A
      // view with this ID of another type fails with ClassCastException here rather than with the
      // missing-ID message.
      FlexibleSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = 2131362473;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362901;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363227;
      // The Space is required like every other child, so a layout without it fails binding even
      // though a Space draws nothing.
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131363303;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131363357;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131363359;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131363381;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter list exactly: card, title,
      // toggleSwitch, contentLayout, icon, spacer and frameLayout, then labelOne, labelTwo and
      // labelThree. The root is cast to LinearLayout only at this point.
      return new SwitchCardBinding((LinearLayout) rootView, card, title, toggleSwitch,
          contentLayout, icon, spacer, frameLayout, labelOne, labelTwo, labelThree);
    }
    // This point is reached only by a break. The numeric id is turned into its resource name so
    // the message says which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
