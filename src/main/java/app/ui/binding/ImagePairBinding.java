/*
 * Inflates or binds a ConstraintLayout with two images around a text view. inflate passes its root
 * to bind, which requires the three children. bind stores rootView twice, as root and as
 * innerLayout, so both fields name the same view.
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

public final class ImagePairBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView leftImage;

  public final TextView text;

  public final ImageView rightImage;

  public final ConstraintLayout innerLayout;

  private ImagePairBinding(ConstraintLayout root, ImageView leftImage, TextView text,
      ImageView rightImage, ConstraintLayout innerLayout) {
    this.root = root;
    this.leftImage = leftImage;
    this.text = text;
    this.rightImage = rightImage;
    this.innerLayout = innerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImagePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root rather than the parent; the view is
    // attached afterwards only when attachToParent is true.
    View root = inflater.inflate(2131558732, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePairBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first missing child, and id then still holds that child's id
    // for the error message.
    missingId: {
      id = 2131362079;
      ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131362878;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = 2131363121;
      ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // innerLayout is the root itself rather than a child lookup, so it cannot be missing.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      return new ImagePairBinding((ConstraintLayout) rootView, leftImage, text, rightImage,
          innerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
