/*
 * Holds typed references to every view of a form layout, including four edit fields, several
 * labels and guidelines, and two included sub-layouts. inflate loads the layout and passes its
 * root to bind. bind checks seventeen ids in a fixed order and stops at the first one it cannot
 * find, throwing with that id's resource name. The two included sub-layouts are not stored as raw
 * views. bind finds the root of each one and hands it to that sub-layout's own bind method, so
 * this binding holds two nested bindings alongside its plain view fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.EditTextView;
import com.selrotro.selrotro.widgets.GradientLabelView;
import com.selrotro.selrotro.widgets.LabelView;

public final class FormBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView button;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EditTextView fieldA;

  @NonNull
  public final EditTextView fieldB;

  @NonNull
  public final EditTextView fieldC;

  @NonNull
  public final EditTextView fieldD;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final LabelView labelA;

  @NonNull
  public final LabelView labelB;

  @NonNull
  public final LabelView labelC;

  @NonNull
  public final GradientLabelView gradientLabel;

  /**
   * A nested binding rather than a view: its root is the included view found in bind, and its own
   * fields reach into that sub-tree.
   */
  @NonNull
  public final IncludedHeaderBinding2 headerInclude;

  /**
   * Built the same way as headerInclude, but through a different binding class for its included
   * layout.
   */
  @NonNull
  public final HeaderBarBinding footerInclude;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * Private, so the only way to get an instance is through bind, which passes an argument only
   * after finding it.
   */
  private FormBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonView button,
      @NonNull ConstraintLayout layout, @NonNull Guideline guideline, @NonNull ImageView image,
      @NonNull EditTextView fieldA, @NonNull EditTextView fieldB, @NonNull EditTextView fieldC,
      @NonNull EditTextView fieldD, @NonNull LinearLayout row, @NonNull LabelView labelA,
      @NonNull LabelView labelB, @NonNull LabelView labelC, @NonNull GradientLabelView gradientLabel,
      @NonNull IncludedHeaderBinding2 headerInclude, @NonNull HeaderBarBinding footerInclude,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.guideline = guideline;
    this.image = image;
    this.fieldA = fieldA;
    this.fieldB = fieldB;
    this.fieldC = fieldC;
    this.fieldD = fieldD;
    this.row = row;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.gradientLabel = gradientLabel;
    this.headerInclude = headerInclude;
    this.footerInclude = footerInclude;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root for that parent while leaving
    // the attaching to the step below.
    View root = inflater.inflate(2131558692, parent, false);
    // When this flag is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labeled block lets each of the seventeen checks jump straight to the shared error path
    // below with a single break.
    missingId: {
      id = 2131361983;
      ButtonView button = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362046;
      ConstraintLayout layout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131362229;
      Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362554;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362907;
      EditTextView fieldA = (EditTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fieldA == null) {
        break missingId;
      }

      id = 2131362908;
      EditTextView fieldB = (EditTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fieldB == null) {
        break missingId;
      }

      id = 2131362909;
      EditTextView fieldC = (EditTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fieldC == null) {
        break missingId;
      }

      id = 2131362910;
      EditTextView fieldD = (EditTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fieldD == null) {
        break missingId;
      }

      id = 2131362913;
      LinearLayout row = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = 2131362966;
      LabelView labelA = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelA == null) {
        break missingId;
      }

      id = 2131362967;
      LabelView labelB = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelB == null) {
        break missingId;
      }

      id = 2131362968;
      LabelView labelC = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelC == null) {
        break missingId;
      }

      id = 2131362969;
      GradientLabelView gradientLabel = (GradientLabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gradientLabel == null) {
        break missingId;
      }

      id = 2131363079;
      // Looked up as a plain View because only its id matters here; its type and children are
      // handled by the nested binding below.
      View headerInclude = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // The nested bind runs at once, before guidelineStart and guidelineEnd are looked up, and
      // receives the included view as its root.
      IncludedHeaderBinding2 headerInclude_binding = IncludedHeaderBinding2.bind(headerInclude);

      id = 2131363080;
      View footerInclude = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      // Same pattern as the header: the included view found above becomes the root of a
      // HeaderBarBinding.
      HeaderBarBinding footerInclude_binding = HeaderBarBinding.bind(footerInclude);

      id = 2131363256;
      Guideline guidelineStart = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = 2131363378;
      Guideline guidelineEnd = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the nested bindings are passed in place
      // of the included views they wrap.
      return new FormBinding((ConstraintLayout) rootView, button, layout, guideline, image, fieldA,
          fieldB, fieldC, fieldD, row, labelA, labelB, labelC, gradientLabel, headerInclude_binding,
          footerInclude_binding, guidelineStart, guidelineEnd);
    }
    // id still holds the last value assigned before the break, so the message names the first view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
