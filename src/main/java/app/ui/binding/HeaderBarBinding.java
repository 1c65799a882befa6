/*
 * Adapts a header bar's LinearLayout root to ViewBinding; there is no inflate, so callers pass a
 * tree they already built, and the cast in bind is the only check made.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds an included header bar, a LinearLayout with no required children.
 */
public final class HeaderBarBinding implements ViewBinding {
  private final LinearLayout root;

  private HeaderBarBinding(LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderBarBinding bind(@NonNull View rootView) {
    return new HeaderBarBinding((LinearLayout) rootView);
  }
}
