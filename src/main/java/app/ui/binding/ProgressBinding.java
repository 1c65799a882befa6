/*
 * Binds the scroll_common_a_progress layout, rooted at a ConstraintLayout, to its progress bar,
 * spacer, animation view, two labels and a nested binding for an included row. Inflation goes
 * through the same detached-inflate, optional-attach, then bind path. bind checks six ids in order
 * and, once all are found, wraps the included row in its own binding before building this one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.LabelView;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space spacer;

  @NonNull
  public final LottieAnimationView animation;

  /**
   * Filled from the view with id label_status.
   */
  @NonNull
  public final LabelView labelA;

  /**
   * Filled from the view with id label_message.
   */
  @NonNull
  public final LabelView labelB;

  /**
   * Holds a binding for the included row rather than the raw view, so callers reach that row's
   * children through it.
   */
  @NonNull
  public final IncludedFooterBinding2 includedRow;

  private ProgressBinding(@NonNull ConstraintLayout rootLayout, @NonNull ProgressBar progressBar,
      @NonNull Space spacer, @NonNull LottieAnimationView animation, @NonNull LabelView labelA,
      @NonNull LabelView labelB, @NonNull IncludedFooterBinding2 includedRow) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.spacer = spacer;
    this.animation = animation;
    this.labelA = labelA;
    this.labelB = labelB;
    this.includedRow = includedRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroll_common_a_progress, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.label_status;
      LabelView labelA = ViewBindings.findChildViewById(rootView, id);
      if (labelA == null) {
        break missingId;
      }

      id = R.id.label_message;
      LabelView labelB = ViewBindings.findChildViewById(rootView, id);
      if (labelB == null) {
        break missingId;
      }

      id = R.id.included_row;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind.
      View includedRow = ViewBindings.findChildViewById(rootView, id);
      if (includedRow == null) {
        break missingId;
      }
      // Called only after every lookup succeeded, so the nested binding is built from a view known
      // to exist.
      IncludedFooterBinding2 binding_includedRow = IncludedFooterBinding2.bind(includedRow);

      return new ProgressBinding((ConstraintLayout) rootView, progressBar, spacer, animation,
          labelA, labelB, binding_includedRow);
    }
    // id names whichever of the six lookups returned null, for example R.id.spacer when the space
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
