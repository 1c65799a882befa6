/*
 * Gives typed access to the three required children of the fragment_mower_name layout: inflate
 * creates the tree, bind resolves each child by id and throws on the first missing one, and the
 * binding keeps final references to them.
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
 * Binds R.layout.fragment_mower_name, the mower-name screen: the serial number, the name and its
 * save button.
 */
public final class MowerNameBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Filled from R.id.mower_name_serial; name and saveButton come from R.id.mower_name_field and
   * R.id.mower_name_save.
   */
  public final TextView serialNumber;

  public final EditText name;

  public final Button saveButton;

  private MowerNameBinding(LinearLayout root, TextView serialNumber, EditText name, Button saveButton) {
    this.root = root;
    this.serialNumber = serialNumber;
    this.name = name;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MowerNameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; with attachToParent true, addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_mower_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MowerNameBinding bind(@NonNull View rootView) {
    int id;
    // Checks run serial, field, then save; since id is set before each, a layout lacking both the
    // field and the button reports only mower_name_field.
    missingId: {
      id = R.id.mower_name_serial;
      TextView serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.mower_name_field;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.mower_name_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new MowerNameBinding((LinearLayout) rootView, serialNumber, name, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
