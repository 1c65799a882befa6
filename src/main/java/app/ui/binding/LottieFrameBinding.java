/*
 * Binds the lottie_frame layout to twelve fields under a FrameLayout root. They are a
 * LottieAnimationView, a RecyclerView, two Guidelines, three TextViews, two ConstraintLayouts, and
 * three included blocks wrapped as ImageRowBinding, SimpleTextBinding and SingleButtonBinding.
 * bind resolves all twelve in a fixed order and wraps each included block's View in its nested
 * binding as soon as it is found. Several fields have names unlike their ids, so the ids in bind,
 * not the field names, tell which view each field holds. A missing child stops bind with an
 * exception naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selrotro.selrotro.R;

public final class LottieFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout buttonLayout;

  /**
   * SingleButtonBinding over the view found under single_button.
   */
  @NonNull
  public final SingleButtonBinding cancelButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the view under content_recycler, not recycler_view as in RecyclerOverlayBinding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SimpleTextBinding over the block found under title_block. This is distinct from titleText,
   * which is the TextView found under title2.
   */
  @NonNull
  public final SimpleTextBinding title2;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline startGuide;

  /**
   * The TextView found under text_content.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * ImageRowBinding over the block found under the id buttons, the same id ImageTextFrameBinding
   * binds as its buttons field.
   */
  @NonNull
  public final ImageRowBinding viewButton;

  @NonNull
  public final TextView waitingText;

  private LottieFrameBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout buttonLayout,
      @NonNull SingleButtonBinding cancelButton, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull SimpleTextBinding title2,
      @NonNull Guideline endGuide, @NonNull Guideline startGuide,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull ImageRowBinding viewButton, @NonNull TextView waitingText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.title2 = title2;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.viewButton = viewButton;
    this.waitingText = waitingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the layout's FrameLayout; parent supplies only
    // LayoutParams, and addView attaches it on request.
    View root = inflater.inflate(R.layout.lottie_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order differs from field order: buttons comes first and single_button last, so a
    // layout missing both reports buttons.
    missingId: {
      id = R.id.buttons;
      View viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }
      ImageRowBinding binding_viewButton = ImageRowBinding.bind(viewButton);

      id = R.id.waiting_text;
      TextView waitingText = ViewBindings.findChildViewById(rootView, id);
      if (waitingText == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.content_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_block;
      View title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }
      // An exception from SimpleTextBinding.bind propagates here, before text_content and the
      // later ids are checked.
      SimpleTextBinding binding_title2 = SimpleTextBinding.bind(title2);

      id = R.id.text_content;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.single_button;
      View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      SingleButtonBinding binding_cancelButton = SingleButtonBinding.bind(cancelButton);

      // Arguments follow the constructor's parameter order, not the lookup order. Swapping two of
      // the same type, such as the Guidelines or the TextViews, would still compile, so match each
      // to its id above.
      return new LottieFrameBinding((FrameLayout) rootView, animationView, buttonLayout,
          binding_cancelButton, contentLayout, recyclerView, binding_title2, endGuide, startGuide,
          subtitleText, titleText, binding_viewButton, waitingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
