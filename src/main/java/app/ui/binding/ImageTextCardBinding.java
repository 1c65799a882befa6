/*
 * Binds the image_text_card layout under a FrameLayout root to an image, two TextViews and a
 * nested ButtonBarBinding for the block under card_header. bind finds each child in turn. The
 * header's View is passed to ButtonBarBinding.bind as soon as it is found, so its own resolution
 * runs before the remaining lookups here. Any child missing under the root stops the sequence and
 * raises an exception naming its id.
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

public final class ImageTextCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding over the View found under card_header; it exposes that block's children rather
   * than the bare View.
   */
  @NonNull
  public final ButtonBarBinding cardHeader;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView title2;

  private ImageTextCardBinding(@NonNull FrameLayout rootView, @NonNull ButtonBarBinding cardHeader,
      @NonNull ImageView image, @NonNull TextView textContent, @NonNull TextView title2) {
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.image = image;
    this.textContent = textContent;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists in this class, so callers always state the parent and
   * whether to attach.
   */
  @NonNull
  public static ImageTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_text_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_header;
      View cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }
      // Any exception from ButtonBarBinding.bind propagates out of this method before image,
      // text_content or title2 are checked.
      ButtonBarBinding binding_cardHeader = ButtonBarBinding.bind(cardHeader);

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

      // The cast runs after every lookup, so a missing child is reported before a root of the
      // wrong type would raise ClassCastException.
      return new ImageTextCardBinding((FrameLayout) rootView, binding_cardHeader, image,
          textContent, title2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
