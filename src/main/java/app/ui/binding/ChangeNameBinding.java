/*
 * Holds the views of the change-name layout. bind looks up the name field first and then the save
 * button. The labeled block is left at the first missing view, and the NullPointerException names
 * that view through its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrotro.selrotro.R;

/**
 * Binds R.layout.fragment_change_name, the name screen: the full name and its save button.
 */
public final class ChangeNameBinding implements ViewBinding {
  private final LinearLayout root;

  public final EditText fullName;

  public final Button saveButton;

  private ChangeNameBinding(LinearLayout root, EditText fullName, Button saveButton) {
    this.root = root;
    this.fullName = fullName;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChangeNameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the result is the layout root. It joins parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change_name_full_name;
      EditText fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so after a break it still holds the id that was not
      // found.
      id = R.id.change_name_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new ChangeNameBinding((LinearLayout) rootView, fullName, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
