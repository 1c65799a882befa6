/*
 * Binds the scroll_view layout: a spacer, five labels, a ScrollView and an included footer. bind
 * finds the first seven children directly and wraps the footer's root in a ProgressButtonBinding,
 * so the footer's own children are reached through includedFooter rather than through fields of
 * this class. inflate feeds bind, and a missing child, including the footer's root, ends in a
 * NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.LabelView;

public final class ScrollViewBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with ID included_footer, not a view itself.
   */
  public final ProgressButtonBinding includedFooter;

  public final LabelView labelFive;

  public final LabelView labelFour;

  public final LabelView labelOne;

  public final LabelView labelThree;

  public final LabelView labelTwo;

  public final ScrollView scrollView;

  public final Space spacer;

  /**
   * Takes the footer binding as its last argument, already built by bind.
   */
  private ScrollViewBinding(ConstraintLayout rootView, Space spacer, LabelView labelOne,
      LabelView labelTwo, ScrollView scrollView, LabelView labelThree, LabelView labelFour,
      LabelView labelFive, ProgressButtonBinding includedFooter) {
    this.rootView = rootView;
    this.spacer = spacer;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.scrollView = scrollView;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.includedFooter = includedFooter;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ScrollViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScrollViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than the parent.
    // Attaching, when asked for, is done below with addView.
    View root = inflater.inflate(R.layout.scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollViewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.scrollSpacer;
      Space spacer = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.scrollLabelOne;
      LabelView labelOne = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.scrollLabelTwo;
      LabelView labelTwo = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // scroll_view is looked up by ID like the labels; bind does not check whether the labels sit
      // inside it.
      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollLabelThree;
      LabelView labelThree = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.scrollLabelFour;
      LabelView labelFour = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.scrollLabelFive;
      LabelView labelFive = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.included_footer;
      // Fetched as a plain View because only ProgressButtonBinding needs its type. A null here is
      // reported as included_footer, like any other missing child.
      View includedFooter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includedFooter == null) {
        break missingId;
      }
      // Binding the footer is the last step. Any exception from ProgressButtonBinding.bind
      // propagates as is and skips the missing-ID message below.
      ProgressButtonBinding binding_includedFooter = ProgressButtonBinding.bind(includedFooter);

      return new ScrollViewBinding((ConstraintLayout) rootView, spacer, labelOne, labelTwo,
          scrollView, labelThree, labelFour, labelFive, binding_includedFooter);
    }
    // Reached only through a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
