/*
 * Inflates or binds a ConstraintLayout holding one image and two LabelViews, each required.
 * inflate creates the view tree and passes its root to bind. bind looks up the three children in a
 * fixed order and either returns a binding with all of them or throws naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.widgets.LabelView;

public final class ImageLabelBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView image;

  public final LabelView primaryLabel;

  public final LabelView secondaryLabel;

  private ImageLabelBinding2(ConstraintLayout root, ImageView image, LabelView primaryLabel,
      LabelView secondaryLabel) {
    this.root = root;
    this.image = image;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageLabelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root, which bind needs. The
    // optional parent only supplies layout params, and a true attachToParent requires it to be
    // non-null because addView is then called on it.
    View root = inflater.inflate(2131558573, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLabelBinding2 bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the failed id; if the image is found but
    // primaryLabel is not, id is 2131363431 when the message is built.
    missingId: {
      id = 2131362570;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131363431;
      LabelView primaryLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = 2131363432;
      LabelView secondaryLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      return new ImageLabelBinding2((ConstraintLayout) rootView, image, primaryLabel,
          secondaryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
