/*
 * Binds the image_text_row layout under a FrameLayout root: an image, TextViews under title2 and
 * text_content, and a header block wrapped as DualButtonBinding. bind looks up each child in turn
 * and wraps the header View in its nested binding. On the first absent id it throws an exception
 * carrying that id's resource name. The private constructor stores each reference once, so a
 * binding exists only when every child was found.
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

public final class ImageTextRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Wraps the View found under card_header. ImageTextCardBinding uses the same id for its header
   * but binds it as a ButtonBarBinding.
   */
  @NonNull
  public final DualButtonBinding itemHeader;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView title2;

  private ImageTextRowBinding(@NonNull FrameLayout rootView, @NonNull DualButtonBinding itemHeader,
      @NonNull ImageView image, @NonNull TextView textContent, @NonNull TextView title2) {
    this.rootView = rootView;
    this.itemHeader = itemHeader;
    this.image = image;
    this.textContent = textContent;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The field is named itemHeader but the lookup id is card_header, so a miss here produces a
      // message naming card_header.
      id = R.id.card_header;
      View itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }
      // Any exception from DualButtonBinding.bind propagates before image, text_content or title2
      // are checked.
      DualButtonBinding binding_itemHeader = DualButtonBinding.bind(itemHeader);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      return new ImageTextRowBinding((FrameLayout) rootView, binding_itemHeader, image,
          textContent, title2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
