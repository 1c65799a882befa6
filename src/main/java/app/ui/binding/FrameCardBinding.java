/*
 * Holds typed references to the views of one card layout whose root is a FrameLayout, so callers
 * reach its header, image, four text views and linear container without repeated lookups. inflate
 * builds the view tree from a fixed layout resource and passes its root to bind. bind finds each
 * required child by ID, wraps the header view in a ButtonBarBinding, and calls the private
 * constructor only when all seven lookups succeed. A missing child ends binding with a
 * NullPointerException that names that child's resource, so a returned instance never holds a null
 * field.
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

public final class FrameCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonBarBinding header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView textFourth;

  private FrameCardBinding(@NonNull FrameLayout rootView, @NonNull ButtonBarBinding header,
      @NonNull ImageView image, @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull TextView textThird, @NonNull LinearLayout linear, @NonNull TextView textFourth) {
    this.rootView = rootView;
    this.header = header;
    this.image = image;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.linear = linear;
    this.textFourth = textFourth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters for the new
    // root without attaching it; addView attaches it afterwards only when asked, and bind runs in
    // both cases.
    View root = inflater.inflate(2131558507, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed; the
      // order is fixed, so if both image and textFirst are absent the message names image's
      // resource, not textFirst's.
      id = 2131361956;
      View header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound as a nested ButtonBarBinding before the later lookups run; any
      // exception thrown there leaves this method unchanged.
      ButtonBarBinding binding_header = ButtonBarBinding.bind(header);

      id = 2131362490;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362812;
      TextView textFirst = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131363282;
      TextView textSecond = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131363286;
      TextView textThird = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131363339;
      LinearLayout linear = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = 2131363369;
      TextView textFourth = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      return new FrameCardBinding((FrameLayout) rootView, binding_header, image, textFirst,
          textSecond, textThird, linear, textFourth);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
