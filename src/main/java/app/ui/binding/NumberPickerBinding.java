/*
 * Gives typed access to the two required children of the number_picker layout, a NumberPicker and
 * a TextView. Both inflate overloads end in bind, which throws naming the first child it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrotro.selrotro.R;

/**
 * Binds R.layout.number_picker, WheelPickerDialogFragment's sheet: the wheel and the label that confirms its value.
 */
public final class NumberPickerBinding implements ViewBinding {
  private final LinearLayout root;

  public final NumberPicker picker;

  public final TextView valueLabel;

  private NumberPickerBinding(LinearLayout root, NumberPicker picker, TextView valueLabel) {
    this.root = root;
    this.picker = picker;
    this.valueLabel = valueLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from the inflater, so its XML
    // width and height wait until a container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerBinding bind(@NonNull View rootView) {
    int id;
    // The wheel is checked before the label, so when both are absent the message names
    // wheel_picker; id always holds the last id tried.
    missingId: {
      id = R.id.wheel_picker;
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.wheel_picker_value_label;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new NumberPickerBinding((LinearLayout) rootView, picker, valueLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
