/*
 * Binds the paired_label_image layout. It holds its ConstraintLayout root together with a nested
 * ConstraintLayout, two LabelViews and two CustomImageViews. bind looks these up by ID in the
 * order container, title, icon, subtitle, image, and builds the instance only when all five are
 * found. inflate inflates the layout, attaches it only on request, and then calls bind. A missing
 * ID ends binding with a NullPointerException that names the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

public final class PairedLabelImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by looking up the ID container under the root, whereas rootView is the view that was
   * passed to bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LabelView title;

  @NonNull
  public final CustomImageView icon;

  @NonNull
  public final LabelView subtitle;

  @NonNull
  public final CustomImageView image;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private PairedLabelImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LabelView title, @NonNull CustomImageView icon,
      @NonNull LabelView subtitle, @NonNull CustomImageView image) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairedLabelImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and the parent serves only for layout parameters. attachToParent true
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.paired_label_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairedLabelImageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the missing ID in it for the error path.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      // The value is cast to LabelView on assignment, so a view with this ID of another class
      // throws ClassCastException rather than breaking out.
      LabelView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon;
      CustomImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      LabelView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.image;
      CustomImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new PairedLabelImageBinding((ConstraintLayout) rootView, container, title, icon,
          subtitle, image);
    }
    // Example: if container and title are present but icon is not, id holds R.id.icon and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
