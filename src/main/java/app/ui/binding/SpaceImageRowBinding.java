/*
 * Binds the space_image_row layout, which holds a spacer, an image, three row labels and an
 * included footer, to final fields. bind finds the five direct children by ID, then wraps the
 * included_footer view in a ProgressButtonBinding, so the footer's parts are reached through that
 * nested binding. Any absent child, the footer included, ends bind with a NullPointerException
 * naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.LabelView;

public final class SpaceImageRowBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final ProgressButtonBinding includedFooter;

  public final ImageView image;

  public final LabelView labelOne;

  public final LabelView labelThree;

  public final LabelView labelTwo;

  /**
   * android.widget.Space draws nothing, but it is still required, so removing it from the layout
   * makes bind fail.
   */
  public final Space spacer;

  private SpaceImageRowBinding(ConstraintLayout rootView, Space spacer, ImageView image,
      LabelView labelOne, LabelView labelTwo, LabelView labelThree,
      ProgressButtonBinding includedFooter) {
    this.rootView = rootView;
    this.spacer = spacer;
    this.image = image;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.includedFooter = includedFooter;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SpaceImageRowBinding inflate(LayoutInflater inflater) {
    // Returns an unattached binding; the caller places getRoot into a container.
    return inflate(inflater, null, false);
  }

  public static SpaceImageRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only guides LayoutParams. Attaching is done separately so that bind receives the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.space_image_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpaceImageRowBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.spacer;
      Space spacer = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // rowLabelOne, rowLabelTwo and rowLabelThree map to labelOne, labelTwo and labelThree, in
      // that order.
      id = R.id.rowLabelOne;
      LabelView labelOne = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.rowLabelTwo;
      LabelView labelTwo = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.rowLabelThree;
      LabelView labelThree = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // The footer is looked up last, so with both rowLabelTwo and included_footer absent, the
      // message names rowLabelTwo.
      id = R.id.included_footer;
      View includedFooter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includedFooter == null) {
        break missingId;
      }
      // The nested binding is created before the outer one, so the outer binding never holds a
      // footer that failed to bind.
      ProgressButtonBinding binding_includedFooter = ProgressButtonBinding.bind(includedFooter);

      return new SpaceImageRowBinding((ConstraintLayout) rootView, spacer, image, labelOne,
          labelTwo, labelThree, binding_includedFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
