/*
 * Holds the views of the arc menu layout. inflate builds the layout and hands it to bind. bind
 * finds the progress bar by its id, or throws with the id's resource name if the bar is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.circleProgress.CircleProgressBar;

/**
 * Binds R.layout.arc_menu, ArcMenu's ring: the progress it fills.
 */
public final class ArcMenuBinding implements ViewBinding {
  private final FrameLayout root;

  public final CircleProgressBar progressView;

  private ArcMenuBinding(FrameLayout root, CircleProgressBar progressView) {
    this.root = root;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ArcMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. It is added to parent only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.arc_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArcMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arc_menu_progress;
      CircleProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast fails.
      return new ArcMenuBinding((FrameLayout) rootView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
