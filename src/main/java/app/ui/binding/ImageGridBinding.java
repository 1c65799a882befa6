/*
 * Gives typed access to a grid layout holding an inner ConstraintLayout, two images and four
 * labels. inflate loads the layout and hands its root to bind. bind looks up the seven views by id
 * in the order written. It constructs the binding only if all are found; otherwise it throws
 * NullPointerException carrying the resource name of the first missing id. Each field is final and
 * set once, so the binding reflects only the tree passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.widgets.LabelView;

public final class ImageGridBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final LabelView labelA;

  @NonNull
  public final LabelView labelB;

  @NonNull
  public final LabelView labelC;

  @NonNull
  public final LabelView labelD;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ImageGridBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull ImageView imageTop, @NonNull ImageView imageBottom, @NonNull LabelView labelA,
      @NonNull LabelView labelB, @NonNull LabelView labelC, @NonNull LabelView labelD) {
    this.rootView = rootView;
    this.layout = layout;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.labelD = labelD;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params only; attaching is done explicitly
    // afterwards.
    View root = inflater.inflate(2131558691, parent, false);
    // Attaching calls addView on the parent, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup assigns id before searching, and any null result breaks out of this block to the
    // error path.
    missingId: {
      id = 2131362039;
      ConstraintLayout layout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131362544;
      ImageView imageTop = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = 2131362546;
      ImageView imageBottom = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = 2131362667;
      LabelView labelA = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelA == null) {
        break missingId;
      }

      id = 2131362668;
      LabelView labelB = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelB == null) {
        break missingId;
      }

      id = 2131362669;
      LabelView labelC = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelC == null) {
        break missingId;
      }

      id = 2131362670;
      LabelView labelD = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelD == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView itself is cast, so a root of another
      // type throws ClassCastException here.
      return new ImageGridBinding((ConstraintLayout) rootView, layout, imageTop, imageBottom,
          labelA, labelB, labelC, labelD);
    }
    // The id left from the failing lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
