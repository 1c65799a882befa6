/*
 * Binds the button_panel layout to typed fields: a ButtonView, a LinearLayout row, a caption
 * TextView, three LabelViews and three ImageViews under a ConstraintLayout root. inflate builds
 * the layout and passes its root to bind. bind looks up all nine children in a fixed order. It
 * either returns a binding holding them or throws with the resource name of the first id it could
 * not find. The references are set once by the private constructor, so a caller inflates or binds
 * first and then reads the public fields or getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.LabelView;

public final class ButtonPanelBinding2 implements ViewBinding {
  /**
   * The same View that was passed to bind, cast to ConstraintLayout. The cast runs only after
   * every lookup succeeds, so a missing child is reported before a root of another type raises
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView button2;

  @NonNull
  public final LinearLayout buttonRow2;

  @NonNull
  public final TextView captionText2;

  @NonNull
  public final LabelView labelLeft;

  @NonNull
  public final LabelView labelCenter;

  @NonNull
  public final LabelView labelRight;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconCenter;

  @NonNull
  public final ImageView iconRight;

  /**
   * Private, so every instance comes from bind after all nine lookups succeed; no field is ever
   * null.
   */
  private ButtonPanelBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView button2, @NonNull LinearLayout buttonRow2,
      @NonNull TextView captionText2, @NonNull LabelView labelLeft,
      @NonNull LabelView labelCenter, @NonNull LabelView labelRight, @NonNull ImageView iconLeft,
      @NonNull ImageView iconCenter, @NonNull ImageView iconRight) {
    this.rootView = rootView;
    this.button2 = button2;
    this.buttonRow2 = buttonRow2;
    this.captionText2 = captionText2;
    this.labelLeft = labelLeft;
    this.labelCenter = labelCenter;
    this.labelRight = labelRight;
    this.iconLeft = iconLeft;
    this.iconCenter = iconCenter;
    this.iconRight = iconRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true the inflater would return parent instead of
    // the layout's root. parent only supplies LayoutParams here, and the attach happens through
    // addView below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.button_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that view's id,
    // which skips the return. Lookups run button2, icon_left, icon_center, icon_right and so on,
    // so when several views are missing only the earliest in that order is reported.
    missingId: {
      id = R.id.button2;
      ButtonView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_center;
      ImageView iconCenter = ViewBindings.findChildViewById(rootView, id);
      if (iconCenter == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.button_row2;
      LinearLayout buttonRow2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow2 == null) {
        break missingId;
      }

      id = R.id.label_left;
      LabelView labelLeft = ViewBindings.findChildViewById(rootView, id);
      if (labelLeft == null) {
        break missingId;
      }

      id = R.id.label_center;
      LabelView labelCenter = ViewBindings.findChildViewById(rootView, id);
      if (labelCenter == null) {
        break missingId;
      }

      id = R.id.label_right;
      LabelView labelRight = ViewBindings.findChildViewById(rootView, id);
      if (labelRight == null) {
        break missingId;
      }

      id = R.id.caption_text2;
      TextView captionText2 = ViewBindings.findChildViewById(rootView, id);
      if (captionText2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order. The three
      // LabelViews and three ImageViews share types, so a swapped pair would still compile; match
      // each to its id above.
      return new ButtonPanelBinding2((ConstraintLayout) rootView, button2, buttonRow2, captionText2,
          labelLeft, labelCenter, labelRight, iconLeft, iconCenter, iconRight);
    }
    // getResourceName turns the numeric id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
