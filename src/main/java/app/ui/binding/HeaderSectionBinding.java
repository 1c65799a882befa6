/*
 * Exposes a header section's root LinearLayout through ViewBinding and nothing else: bind performs
 * no child lookups, so it cannot report a missing view, and a root of another class throws
 * ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds an included header section, a LinearLayout with no required children.
 */
public final class HeaderSectionBinding implements ViewBinding {
  private final LinearLayout root;

  private HeaderSectionBinding(LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderSectionBinding bind(@NonNull View rootView) {
    return new HeaderSectionBinding((LinearLayout) rootView);
  }
}
