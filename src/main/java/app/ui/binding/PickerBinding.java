/*
 * Inflates or binds a LinearLayout holding a NumberPicker and an inner LinearLayout, both
 * required. inflate delegates to bind, which throws naming the first of the two that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickerBinding implements ViewBinding {
  private final LinearLayout root;

  public final NumberPicker numberPicker;

  public final LinearLayout pickerLayout;

  private PickerBinding(LinearLayout root, NumberPicker numberPicker, LinearLayout pickerLayout) {
    this.root = root;
    this.numberPicker = numberPicker;
    this.pickerLayout = pickerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so bind gets the layout root; a true attachToParent then
    // adds it and needs a non-null parent.
    View root = inflater.inflate(2131558504, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves id at that view's id, so a missing pickerLayout yields
    // the name for 2131363483.
    missingId: {
      id = 2131362911;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = 2131363483;
      LinearLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      // pickerLayout is a looked-up child, a separate view from the root.
      return new PickerBinding((LinearLayout) rootView, numberPicker, pickerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
