/*
 * Binds the included_frame layout, whose root is a FrameLayout. bind finds the view with ID header
 * and wraps it through IncludedHeaderBinding.bind, then finds one ImageView and two TextViews.
 * inflate inflates the layout, attaches it only on request, and ends in bind. The first missing ID
 * stops binding with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;

public final class IncludedFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding object built from the header view, rather than the raw view itself.
   */
  @NonNull
  public final IncludedHeaderBinding header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private IncludedFrameBinding(@NonNull FrameLayout rootView, @NonNull IncludedHeaderBinding header,
      @NonNull ImageView icon, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.header = header;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can create layout parameters. If attachToParent is
    // true, parent must be non-null, because of addView below.
    View root = inflater.inflate(R.layout.included_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // Looked up as a plain View and handed to IncludedHeaderBinding.bind. Any exception from
      // that call propagates before the remaining IDs are checked.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      IncludedHeaderBinding binding_header = IncludedHeaderBinding.bind(header);

      // The icon field is read from ID frame_icon and the primaryText field from ID _primary_text,
      // so here the field names and the IDs differ.
      id = R.id.frame_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id._primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new IncludedFrameBinding((FrameLayout) rootView, binding_header, icon, primaryText,
          secondaryText);
    }
    // id holds the first ID that was not found; getResourceName converts it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
