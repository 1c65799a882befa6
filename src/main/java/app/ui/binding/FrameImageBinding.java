/*
 * Binds a FrameLayout-rooted layout to fields for an image, two text views and a LinearLayout. The
 * caller can either inflate the layout first or hand an existing view straight to bind. bind
 * checks the IDs in a fixed order and stops at the first missing one, then reports it by resource
 * name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView caption;

  private FrameImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView text, @NonNull LinearLayout contentLayout, @NonNull TextView caption) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.contentLayout = contentLayout;
    this.caption = caption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new view itself, so bind always gets this
    // layout's root even when a parent is given. Any attaching happens on the next lines, and that
    // requires a non-null parent.
    View root = inflater.inflate(2131558514, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup goes through viewId and copies it into id only on failure. id is therefore
      // assigned before every break, which is what allows the code after the block to read it.
      int viewId = 2131362490;
      ImageView image = ViewBindings.findChildViewById(rootView, viewId);
      if (image == null) {
        id = viewId;
        break missingId;
      }

      viewId = 2131363286;
      TextView text = ViewBindings.findChildViewById(rootView, viewId);
      if (text == null) {
        id = viewId;
        break missingId;
      }

      viewId = 2131363339;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, viewId);
      if (contentLayout == null) {
        id = viewId;
        break missingId;
      }

      viewId = 2131363369;
      TextView caption = ViewBindings.findChildViewById(rootView, viewId);
      if (caption == null) {
        id = viewId;
        break missingId;
      }

      // The FrameLayout cast comes after all four lookups, so a wrong root type is reported as
      // ClassCastException only once every child has been found.
      return new FrameImageBinding((FrameLayout) rootView, image, text, contentLayout, caption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
