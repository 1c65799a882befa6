/*
 * Wraps an already inflated LinearLayout as a ViewBinding without looking up any children, so bind
 * fails only when the root is not a LinearLayout, with ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds an included footer, a LinearLayout with no required children.
 */
public final class FooterBinding implements ViewBinding {
  private final LinearLayout root;

  private FooterBinding(LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    return new FooterBinding((LinearLayout) rootView);
  }
}
