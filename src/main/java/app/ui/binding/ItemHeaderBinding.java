/*
 * Inflates or binds a ConstraintLayout header with a divider, an icon row, an icon, a label and a
 * title. bind checks five children in order and wraps the icon row in its own LinearViewsBinding,
 * so callers reach that row's views through iconRow. Any missing child ends in a
 * NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.widgets.LabelView;

public final class ItemHeaderBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final View divider;

  public final LinearViewsBinding iconRow;

  public final ImageView icon;

  public final LabelView label;

  public final TextView title;

  private ItemHeaderBinding(ConstraintLayout root, View divider, LinearViewsBinding iconRow,
      ImageView icon, LabelView label, TextView title) {
    this.root = root;
    this.divider = divider;
    this.iconRow = iconRow;
    this.icon = icon;
    this.label = label;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers with no parent: the view is inflated without parent layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root; adding it to parent happens
    // below and needs a non-null parent.
    View root = inflater.inflate(2131558568, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362500;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362502;
      View iconRow = ViewBindings.findChildViewById(rootView, id);
      if (iconRow == null) {
        break missingId;
      }
      // The nested binding is built right after its container is found and before the next lookup,
      // so if it throws, that happens before the icon is checked.
      LinearViewsBinding binding_iconRow = LinearViewsBinding.bind(iconRow);

      id = 2131362541;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362663;
      LabelView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131363410;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHeaderBinding((ConstraintLayout) rootView, divider, binding_iconRow, icon,
          label, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
