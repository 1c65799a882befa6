/*
 * Binds a ConstraintLayout whose only required child is an included subtree. That subtree is
 * passed to ImageTextBinding, so callers reach its image and text through contentLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextBinding contentLayout;

  private PanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextBinding contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131363075;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // Errors from the nested bind propagate from here rather than from this class's own throw: a
      // missing image or text ID, or a subtree root that is not a ConstraintLayout.
      ImageTextBinding binding_contentLayout = ImageTextBinding.bind(contentLayout);

      // The outer root is cast only after the nested binding has succeeded.
      return new PanelBinding((ConstraintLayout) rootView, binding_contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
