/*
 * Exposes the text labels, image and inner layout of an information panel as typed fields. inflate
 * loads the layout and passes its root to bind. bind looks up six ids in a fixed order and returns
 * a binding only when all of them resolve. At the first missing view it throws
 * NullPointerException with that id's resource name, so one broken id stops the whole binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

public final class InfoPanelBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelView titleText;

  @NonNull
  public final LabelView complimentaryText;

  @NonNull
  public final LabelView howItWorksText;

  @NonNull
  public final LabelView emailSentText;

  @NonNull
  public final CustomImageView image;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Private, so the only way to obtain an instance is through bind, which supplies every view only
   * after finding it.
   */
  private InfoPanelBinding(@NonNull ConstraintLayout rootView, @NonNull LabelView titleText,
      @NonNull LabelView complimentaryText, @NonNull LabelView howItWorksText, @NonNull LabelView emailSentText,
      @NonNull CustomImageView image, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.complimentaryText = complimentaryText;
    this.howItWorksText = howItWorksText;
    this.emailSentText = emailSentText;
    this.image = image;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attaching, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for it without adding
    // the root as a child.
    View root = inflater.inflate(2131558477, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so in that case the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If any lookup returns null, break exits this block and the constructor call is skipped.
    missingId: {
      id = 2131362220;
      LabelView titleText = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362221;
      LabelView complimentaryText = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (complimentaryText == null) {
        break missingId;
      }

      id = 2131362222;
      LabelView howItWorksText = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (howItWorksText == null) {
        break missingId;
      }

      id = 2131362223;
      LabelView emailSentText = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailSentText == null) {
        break missingId;
      }

      id = 2131362291;
      CustomImageView image = (CustomImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362465;
      ConstraintLayout layout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new InfoPanelBinding((ConstraintLayout) rootView, titleText, complimentaryText, howItWorksText, emailSentText,
          image, layout);
    }
    // id keeps the value from the lookup that failed, so the message names that view and not a
    // later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
