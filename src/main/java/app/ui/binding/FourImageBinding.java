/*
 * Binds the four_image layout. bind finds four required ImageViews by ID under the
 * ConstraintLayout root, in the order top-left, top-right, bottom-left, bottom-right, and stores
 * them together with that root. The single inflate method inflates against the given parent,
 * attaches only on request, and then calls bind. The first absent ID ends binding with a
 * NullPointerException that names it.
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

import com.selrotro.selrotro.R;

public final class FourImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView topLeftImage;

  @NonNull
  public final ImageView topRightImage;

  @NonNull
  public final ImageView bottomLeftImage;

  @NonNull
  public final ImageView bottomRightImage;

  /**
   * Holds the same object as rootView; it is not a separate child found by ID.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private FourImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView topLeftImage,
      @NonNull ImageView topRightImage, @NonNull ImageView bottomLeftImage,
      @NonNull ImageView bottomRightImage, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.topLeftImage = topLeftImage;
    this.topRightImage = topRightImage;
    this.bottomLeftImage = bottomLeftImage;
    this.bottomRightImage = bottomRightImage;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate method here, so callers always supply a parent and the attach flag.
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FourImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so that the optional attach below goes through addView. The
    // parent still lets the inflater create suitable layout parameters.
    View root = inflater.inflate(R.layout.four_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the missing ID, which skips the return.
    missingId: {
      id = R.id.top_left_image;
      ImageView topLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImage == null) {
        break missingId;
      }

      id = R.id.top_right_image;
      ImageView topRightImage = ViewBindings.findChildViewById(rootView, id);
      if (topRightImage == null) {
        break missingId;
      }

      id = R.id.bottom_left_image;
      ImageView bottomLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftImage == null) {
        break missingId;
      }

      id = R.id.bottom_right_image;
      ImageView bottomRightImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightImage == null) {
        break missingId;
      }

      // The root itself also serves as the content layout
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new FourImageBinding((ConstraintLayout) rootView, topLeftImage, topRightImage,
          bottomLeftImage, bottomRightImage, contentLayout);
    }
    // Example: if only bottom_right_image is absent, the first three lookups pass and the message
    // names bottom_right_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
