/*
 * Gives typed access to a toggle row layout: a spacer, a button, labels, a checkbox, an icon and a
 * linear container. inflate loads the layout and passes its root to bind. bind looks up eight ids
 * in a fixed order and builds the binding only when all are found. At the first missing view it
 * stops and throws NullPointerException with that id's resource name. Fields are final and
 * assigned once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

public final class ToggleRowBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space space;

  @NonNull
  public final ButtonView button;

  @NonNull
  public final LabelView title;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final LabelView subtitle;

  @NonNull
  public final CustomImageView icon;

  @NonNull
  public final LabelView caption;

  @NonNull
  public final LinearLayout container;

  /**
   * Private, so the only route to an instance is bind, which passes each view only after finding
   * it.
   */
  private ToggleRowBinding(@NonNull ConstraintLayout rootView, @NonNull Space space,
      @NonNull ButtonView button, @NonNull LabelView title, @NonNull AppCompatCheckBox checkBox,
      @NonNull LabelView subtitle, @NonNull CustomImageView icon, @NonNull LabelView caption,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.space = space;
    this.button = button;
    this.title = title;
    this.checkBox = checkBox;
    this.subtitle = subtitle;
    this.icon = icon;
    this.caption = caption;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create layout params for it while leaving
    // attaching to the check below.
    View root = inflater.inflate(2131558690, parent, false);
    // addView is called on the parent when this is true, so the parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result from any lookup breaks out of this labeled block to the error path below, with
    // id set to that lookup.
    missingId: {
      id = 2131361894;
      Space space = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = 2131361979;
      ButtonView button = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362186;
      LabelView title = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362971;
      // The cast expects this id to be an AppCompatCheckBox; a view of another type under this id
      // throws ClassCastException.
      AppCompatCheckBox checkBox = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131362972;
      LabelView subtitle = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363364;
      CustomImageView icon = (CustomImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363421;
      LabelView caption = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = 2131363471;
      LinearLayout container = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView is cast, so the root must be a
      // ConstraintLayout.
      return new ToggleRowBinding((ConstraintLayout) rootView, space, button, title, checkBox,
          subtitle, icon, caption, container);
    }
    // id holds the value from the lookup that failed, so only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
