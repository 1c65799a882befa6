/*
 * Binds the views of a progress step screen: images, texts, labels, a circular progress bar, a
 * button and a step view. inflate loads the layout and passes its root to bind. bind looks up ten
 * views by id in a fixed order and takes one field straight from the root without a lookup. It
 * builds the binding only if every lookup succeeds; otherwise it throws NullPointerException
 * naming the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.LabelView;
import com.selrotro.selrotro.widgets.circleProgress.CircleProgressBar;
import com.selrotro.selrotro.widgets.steps.StepView;

public final class ProgressStepBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final LabelView label;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircleProgressBar progress;

  @NonNull
  public final LabelView labelA;

  @NonNull
  public final LabelView labelB;

  /**
   * The same object as rootView, so changes made through footer and through getRoot affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ButtonView button;

  @NonNull
  public final StepView step;

  /**
   * Private, so instances come only from bind after each looked-up view has been found.
   */
  private ProgressStepBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView textA, @NonNull TextView textB, @NonNull LabelView label,
      @NonNull ConstraintLayout container, @NonNull CircleProgressBar progress,
      @NonNull LabelView labelA, @NonNull LabelView labelB, @NonNull ConstraintLayout footer,
      @NonNull ButtonView button, @NonNull StepView step) {
    this.rootView = rootView;
    this.image = image;
    this.textA = textA;
    this.textB = textB;
    this.label = label;
    this.container = container;
    this.progress = progress;
    this.labelA = labelA;
    this.labelB = labelB;
    this.footer = footer;
    this.button = button;
    this.step = step;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the returned root where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build the root's layout params; attaching is done in the
    // next step.
    View root = inflater.inflate(2131558542, parent, false);
    // A true flag requires a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor, with id left at the
    // failing lookup.
    missingId: {
      id = 2131361957;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131361959;
      TextView textA = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = 2131361993;
      TextView textB = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = 2131362002;
      LabelView label = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131362024;
      ConstraintLayout container = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362025;
      CircleProgressBar progress = (CircleProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131362191;
      LabelView labelA = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelA == null) {
        break missingId;
      }

      id = 2131362193;
      LabelView labelB = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelB == null) {
        break missingId;
      }

      // The footer is the root layout itself.
      ConstraintLayout footer = (ConstraintLayout) rootView;

      // The footer step set no id, so id is reassigned here; a failure then reports this button
      // rather than labelB.
      id = 2131363181;
      ButtonView button = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131363276;
      StepView step = (StepView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; rootView is cast again for the root field, so a
      // non-ConstraintLayout root throws ClassCastException.
      return new ProgressStepBinding((ConstraintLayout) rootView, image, textA, textB, label,
          container, progress, labelA, labelB, footer, button, step);
    }
    // Resolves the id left by the failing lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
