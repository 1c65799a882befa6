/*
 * Presents an included footer's LinearLayout as a ViewBinding; bind neither inflates nor searches
 * children, so it succeeds for any LinearLayout root and throws ClassCastException for any other
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds an included footer row, a LinearLayout with no required children.
 */
public final class IncludedFooterBinding2 implements ViewBinding {
  private final LinearLayout root;

  private IncludedFooterBinding2(LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludedFooterBinding2 bind(@NonNull View rootView) {
    return new IncludedFooterBinding2((LinearLayout) rootView);
  }
}
