/*
 * Binds an already-inflated button row whose root is a ConstraintLayout, giving typed access to
 * its button, title label, gradient label and icon. bind is the only factory here, so callers
 * inflate the layout themselves and pass the root in. The lookups run in a fixed order and stop at
 * the first absent id, which is then named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.GradientLabelView;
import com.selrotro.selrotro.widgets.LabelView;

public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ButtonView button;

  /**
   * Refers to the same object as the root, since bind fills it by casting rootView rather than by
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LabelView labelTitle;

  @NonNull
  public final GradientLabelView gradientLabel;

  @NonNull
  public final ImageView icon;

  private ButtonRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull ButtonView button,
      @NonNull ConstraintLayout layoutContent, @NonNull LabelView labelTitle,
      @NonNull GradientLabelView gradientLabel, @NonNull ImageView icon) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.layoutContent = layoutContent;
    this.labelTitle = labelTitle;
    this.gradientLabel = gradientLabel;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      ButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // This cast runs after the button lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here only when the button was found; a missing button is reported
      // first.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.label_button_title;
      LabelView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.gradient_label_button;
      GradientLabelView gradientLabel = ViewBindings.findChildViewById(rootView, id);
      if (gradientLabel == null) {
        break missingId;
      }

      id = R.id.button_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ButtonRowBinding((ConstraintLayout) rootView, button, layoutContent, labelTitle,
          gradientLabel, icon);
    }
    // Reached only through a break, when id still holds the identifier whose lookup returned null;
    // getResourceName turns it into the readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
