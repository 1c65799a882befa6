/*
 * Wraps the root LinearLayout of an included header in a ViewBinding; callers supply the view
 * tree, and bind checks nothing beyond the cast, so a wrong root class throws ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds an included header, a LinearLayout with no required children.
 */
public final class IncludedHeaderBinding2 implements ViewBinding {
  private final LinearLayout root;

  private IncludedHeaderBinding2(LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludedHeaderBinding2 bind(@NonNull View rootView) {
    return new IncludedHeaderBinding2((LinearLayout) rootView);
  }
}
