/*
 * Gives typed access to the four required children of the custom_number_picker layout. inflate
 * builds the tree and passes it to bind, which looks each child up by id in a fixed order and
 * stops at the first one missing. The result holds final references and never looks views up
 * again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrotro.selrotro.R;

/**
 * Binds R.layout.custom_number_picker, CustomNumberPicker's row: the unit, the value and the minus and plus buttons.
 */
public final class CustomNumberPickerBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Found by R.id.custom_number_picker_unit, and subtitle by R.id.custom_number_picker_value;
   * field names and ids differ, so search by id when editing the layout.
   */
  public final TextView title;

  public final EditText subtitle;

  public final Button customNumberPickerMinusBtn;

  public final Button customNumberPickerPlusBtn;

  private CustomNumberPickerBinding(LinearLayout root, TextView title, EditText subtitle, Button customNumberPickerMinusBtn, Button customNumberPickerPlusBtn) {
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
    this.customNumberPickerMinusBtn = customNumberPickerMinusBtn;
    this.customNumberPickerPlusBtn = customNumberPickerPlusBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomNumberPickerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build LayoutParams; addView below does the attaching, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.custom_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNumberPickerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; for
    // example, a layout without the plus button ends in the message for customNumberPickerPlusBtn.
    missingId: {
      id = R.id.custom_number_picker_unit;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.custom_number_picker_value;
      EditText subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.customNumberPickerMinusBtn;
      Button customNumberPickerMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (customNumberPickerMinusBtn == null) {
        break missingId;
      }

      id = R.id.customNumberPickerPlusBtn;
      Button customNumberPickerPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (customNumberPickerPlusBtn == null) {
        break missingId;
      }

      return new CustomNumberPickerBinding((LinearLayout) rootView, title, subtitle, customNumberPickerMinusBtn, customNumberPickerPlusBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
