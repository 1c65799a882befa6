/*
 * Binds the image_text_frame layout under a FrameLayout root: an image, two TextViews, and two
 * included blocks wrapped as ImageRowBinding (id buttons) and SingleButtonBinding (id
 * single_button). bind resolves the children in a fixed order and hands each included block's View
 * to its own binding class as soon as it is found. It throws with the resource name of the first
 * id it cannot find. The private constructor sets every field once.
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

public final class ImageTextFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Wraps the View found under the id buttons; its inner views are reached through this nested
   * binding.
   */
  @NonNull
  public final ImageRowBinding buttons;

  @NonNull
  public final ImageView image;

  /**
   * Wraps the View under single_button, which bind looks up after all the plain views.
   */
  @NonNull
  public final SingleButtonBinding singleButton;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView title2;

  private ImageTextFrameBinding(@NonNull FrameLayout rootView, @NonNull ImageRowBinding buttons,
      @NonNull ImageView image, @NonNull SingleButtonBinding singleButton,
      @NonNull TextView textContent, @NonNull TextView title2) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.image = image;
    this.singleButton = singleButton;
    this.textContent = textContent;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_text_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttons;
      View buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      // Any exception from ImageRowBinding.bind propagates out before image is looked up.
      ImageRowBinding binding_buttons = ImageRowBinding.bind(buttons);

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

      // single_button is checked last, so when it and an earlier id are both missing, the earlier
      // id is the one reported.
      id = R.id.single_button;
      View singleButton = ViewBindings.findChildViewById(rootView, id);
      if (singleButton == null) {
        break missingId;
      }
      SingleButtonBinding binding_singleButton = SingleButtonBinding.bind(singleButton);

      return new ImageTextFrameBinding((FrameLayout) rootView, binding_buttons, image,
          binding_singleButton, textContent, title2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
