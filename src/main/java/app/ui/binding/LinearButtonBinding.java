/*
 * Holds typed references to a layout rooted in a LinearLayout holding a button, an included
 * picker, and title and value text views. inflate builds the tree from a fixed layout resource and
 * passes its root to bind. bind finds the four children by ID in a fixed order, wraps the included
 * view in a PickerBinding, and constructs the instance only if all of them exist; otherwise it
 * throws a NullPointerException naming the first missing resource.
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

public final class LinearButtonBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final PickerBinding included;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private LinearButtonBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull PickerBinding included, @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.button = button;
    this.included = included;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent give the root its layout parameters; addView
    // then attaches it only when attachToParent is true.
    View root = inflater.inflate(2131558505, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = 2131362401;
      Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The included view is looked up as a plain View and then bound as a nested PickerBinding,
      // so any exception from that bind propagates before the text views are checked.
      id = 2131362912;
      View included = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      PickerBinding binding_included = PickerBinding.bind(included);

      id = 2131363286;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363369;
      TextView valueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; this cast runs only after all four lookups succeed and
      // throws ClassCastException otherwise.
      return new LinearButtonBinding((LinearLayout) rootView, button, binding_included, titleText,
          valueText);
    }
    // Only a break reaches here, with id still set to the missing view's ID; getResourceName turns
    // it into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
