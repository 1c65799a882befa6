/*
 * Gives typed access to eight required views of a row the caller has already inflated, since only
 * bind is offered and no layout is named here. bind resolves them by id in a fixed order, stops at
 * the first null and reports its resource name. Otherwise it returns an object whose final fields
 * never change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrotro.selrotro.R;

/**
 * Binds the footer row that screens include: a message, a text and the buttons they act on.
 */
public final class ImageRowBinding implements ViewBinding {
  private final LinearLayout root;

  public final Button btnNext;

  public final FrameLayout btnNextContainer;

  public final TextView footerText;

  public final Button startButton;

  public final Button refreshButton;

  /**
   * message, container and actionButton come from R.id.footerMessage, R.id.footerContainer and
   * R.id.footerActionButton, so the field names drop the footer prefix of their ids.
   */
  public final TextView message;

  public final LinearLayout container;

  public final Button actionButton;

  private ImageRowBinding(LinearLayout root, Button btnNext, FrameLayout btnNextContainer, TextView footerText, Button startButton, Button refreshButton, TextView message, LinearLayout container, Button actionButton) {
    this.root = root;
    this.btnNext = btnNext;
    this.btnNextContainer = btnNextContainer;
    this.footerText = footerText;
    this.startButton = startButton;
    this.refreshButton = refreshButton;
    this.message = message;
    this.container = container;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageRowBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every lookup, breaking out leaves it at the failing view; for
    // example, a row without refreshButton throws with a name ending in id/refreshButton.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnNextContainer;
      FrameLayout btnNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnNextContainer == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.startButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.footerMessage;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.footerActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the cast throws ClassCastException otherwise, even
      // after all eight children were found.
      return new ImageRowBinding((LinearLayout) rootView, btnNext, btnNextContainer, footerText, startButton, refreshButton, message, container, actionButton);
    }
    // Reached only through a break; the thrown NullPointerException carries the resource name
    // rather than a bare int, which is easier to match to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
