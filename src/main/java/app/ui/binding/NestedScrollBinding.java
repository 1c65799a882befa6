/*
 * Gives typed access to the views of the nested_scroll layout, whose root is a NestedScrollView.
 * inflate builds the tree and passes its root to bind. bind looks up each required child by id and
 * throws a NullPointerException naming the first one missing; otherwise it builds the binding
 * through the private constructor. The child at included_view is not stored as a view: bind wraps
 * it in a StatsPanelBinding, so that subtree is reached through the includedView field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.GradientLabelView;
import com.selrotro.selrotro.widgets.LabelView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Only bind and inflate create instances, and all references are final and fixed at construction.
 */
public final class NestedScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CustomImageView image1;

  @NonNull
  public final CustomImageView image2;

  @NonNull
  public final ConstraintLayout section1;

  @NonNull
  public final ConstraintLayout section2;

  @NonNull
  public final LabelView label1;

  @NonNull
  public final GradientLabelView gradientLabel1;

  @NonNull
  public final GradientLabelView gradientLabel2;

  @NonNull
  public final ExpandableLayout expandableList;

  /**
   * Holds a binding for the included subtree, not a view; it is built from the child found at
   * R.id.included_view.
   */
  @NonNull
  public final StatsPanelBinding includedView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LabelView label2;

  @NonNull
  public final LabelView label3;

  @NonNull
  public final LabelView label4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Assigns the references bind resolved and performs no lookups or checks.
   */
  private NestedScrollBinding(@NonNull NestedScrollView rootView, @NonNull CustomImageView image1,
      @NonNull CustomImageView image2, @NonNull ConstraintLayout section1,
      @NonNull ConstraintLayout section2, @NonNull LabelView label1,
      @NonNull GradientLabelView gradientLabel1, @NonNull GradientLabelView gradientLabel2,
      @NonNull ExpandableLayout expandableList, @NonNull StatsPanelBinding includedView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull LabelView label2,
      @NonNull LabelView label3, @NonNull LabelView label4, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.section1 = section1;
    this.section2 = section2;
    this.label1 = label1;
    this.gradientLabel1 = gradientLabel1;
    this.gradientLabel2 = gradientLabel2;
    this.expandableList = expandableList;
    this.includedView = includedView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  /**
   * Returns the root typed as NestedScrollView, the type the root is cast to in bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The root is cast to NestedScrollView only when the binding is built at the end. A root of
   * another type therefore passes every lookup and then fails with ClassCastException. A child
   * found under an id but of the wrong class also fails with ClassCastException, from the implicit
   * cast into its typed local.
   */
  @NonNull
  public static NestedScrollBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported below.
    int id;
    missingId: {
      id = R.id.nested_image_1;
      CustomImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.nested_image_2;
      CustomImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.nested_section1;
      ConstraintLayout section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = R.id.nested_section2;
      ConstraintLayout section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = R.id.nested_label1;
      LabelView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.gradient_label_1;
      GradientLabelView gradientLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (gradientLabel1 == null) {
        break missingId;
      }

      id = R.id.nested_gradient_label_2;
      GradientLabelView gradientLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (gradientLabel2 == null) {
        break missingId;
      }

      id = R.id.expandable_list;
      ExpandableLayout expandableList = ViewBindings.findChildViewById(rootView, id);
      if (expandableList == null) {
        break missingId;
      }

      id = R.id.included_view;
      // Kept as a plain View because it is only checked for presence here and then handed to
      // StatsPanelBinding.bind.
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // The included layout is bound in the middle of the sequence. Anything thrown here surfaces
      // before the lookups that follow, such as imageView1, are checked.
      StatsPanelBinding binding_includedView = StatsPanelBinding.bind(includedView);

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.nested_label2;
      LabelView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.nested_label3;
      LabelView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.nested_label4;
      LabelView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only once every lookup succeeded; the binding of the included view is passed in
      // place of the view itself.
      return new NestedScrollBinding((NestedScrollView) rootView, image1, image2, section1,
          section2, label1, gradientLabel1, gradientLabel2, expandableList, binding_includedView,
          imageView1, imageView2, label2, label3, label4, linearLayout, recyclerView, textView1,
          textView2);
    }
    // Only a break gets here, with id still holding the failed lookup. The message carries the
    // full resource name, for example one ending in id/recycler_view when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned root is the layout's own root, then adds it to
   * parent by hand when asked. attachToParent true needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static NestedScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nested_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing child throws with the root already in parent.
    return bind(root);
  }
}
