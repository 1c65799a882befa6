/*
 * Inflates or binds a ScrollView holding two views, each wrapped in its own CardRowBinding. bind
 * finds header, then footer, binds each as soon as it is found, and throws naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollContentBinding implements ViewBinding {
  private final ScrollView root;

  public final CardRowBinding header;

  public final CardRowBinding footer;

  private ScrollContentBinding(ScrollView root, CardRowBinding header, CardRowBinding footer) {
    this.root = root;
    this.header = header;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the ScrollView itself; a true attachToParent adds it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(2131558501, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362721;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's nested binding is made before the footer lookup, so it runs even when the
      // footer turns out to be missing.
      CardRowBinding binding_header = CardRowBinding.bind(header);

      id = 2131362722;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      CardRowBinding binding_footer = CardRowBinding.bind(footer);

      return new ScrollContentBinding((ScrollView) rootView, binding_header, binding_footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
