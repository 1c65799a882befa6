/*
 * Binds the map_screen layout, a ScrollView, to typed fields for its six constraint sections, a
 * guideline, three gradient labels, five images and eight plain labels. It also covers a map view,
 * a relative layout, a recycler view, an action button and a title text. The inflate overloads
 * create the layout and give its root to bind, which resolves 28 IDs in a fixed sequence and
 * throws naming the first ID that is absent. The root is exposed twice, through getRoot and
 * through scrollContent, which refer to the same ScrollView object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.CustomMapView;
import com.selrotro.selrotro.widgets.GradientLabelView;
import com.selrotro.selrotro.widgets.LabelView;

public final class MapScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object in scrollContent as well.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The six ConstraintLayout sections are the first six lookups, in order from top to sixth, so a
   * missing section is reported before any later ID.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final ConstraintLayout layoutThird;

  @NonNull
  public final ConstraintLayout layoutFourth;

  @NonNull
  public final ConstraintLayout layoutFifth;

  @NonNull
  public final ConstraintLayout layoutSixth;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final GradientLabelView gradientLabelOne;

  @NonNull
  public final GradientLabelView gradientLabelTwo;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  /**
   * The only image typed as AppCompatImageView; the view with ID image_three must be that class or
   * a subclass.
   */
  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final LabelView labelOne;

  @NonNull
  public final LabelView labelTwo;

  @NonNull
  public final LabelView labelThree;

  @NonNull
  public final LabelView labelFour;

  @NonNull
  public final LabelView labelFive;

  @NonNull
  public final GradientLabelView gradientLabelThree;

  @NonNull
  public final LabelView labelSix;

  @NonNull
  public final LabelView labelSeven;

  /**
   * Found like any other child; this class only stores the reference and calls nothing on it.
   */
  @NonNull
  public final CustomMapView mapView;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * No adapter or layout manager is attached by this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LabelView labelEight;

  @NonNull
  public final ButtonView actionButton;

  /**
   * Not looked up by ID: it is the root ScrollView itself, identical to rootView.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private MapScreenBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout layoutTop,
      @NonNull ConstraintLayout layoutSecond, @NonNull ConstraintLayout layoutThird,
      @NonNull ConstraintLayout layoutFourth, @NonNull ConstraintLayout layoutFifth,
      @NonNull ConstraintLayout layoutSixth, @NonNull Guideline guideline,
      @NonNull GradientLabelView gradientLabelOne, @NonNull GradientLabelView gradientLabelTwo,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull ImageView imageFour,
      @NonNull ImageView imageFive, @NonNull LabelView labelOne, @NonNull LabelView labelTwo,
      @NonNull LabelView labelThree, @NonNull LabelView labelFour, @NonNull LabelView labelFive,
      @NonNull GradientLabelView gradientLabelThree, @NonNull LabelView labelSix,
      @NonNull LabelView labelSeven, @NonNull CustomMapView mapView,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView,
      @NonNull LabelView labelEight, @NonNull ButtonView actionButton,
      @NonNull ScrollView scrollContent, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.layoutFifth = layoutFifth;
    this.layoutSixth = layoutSixth;
    this.guideline = guideline;
    this.gradientLabelOne = gradientLabelOne;
    this.gradientLabelTwo = gradientLabelTwo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.gradientLabelThree = gradientLabelThree;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.mapView = mapView;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.labelEight = labelEight;
    this.actionButton = actionButton;
    this.scrollContent = scrollContent;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The covariant ScrollView return type saves callers a cast from View.
    return rootView;
  }

  @NonNull
  public static MapScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is consulted for layout params, and the root is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater.inflate would return the parent rather than the
    // inflated root. The call therefore passes false and attaches separately, so bind receives the
    // ScrollView it expects.
    View root = inflater.inflate(R.layout.map_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapScreenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Each null result breaks to just after this labeled block, past the constructor call, where
    // id still names the view that was not found.
    missingId: {
      id = R.id.layout_top;
      // findChildViewById looks only among the descendants of rootView, never at rootView itself,
      // so all 28 IDs must belong to views inside the ScrollView.
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_second;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.layout_third;
      ConstraintLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.layout_fourth;
      ConstraintLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourth == null) {
        break missingId;
      }

      id = R.id.layout_fifth;
      ConstraintLayout layoutFifth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFifth == null) {
        break missingId;
      }

      id = R.id.layout_sixth;
      ConstraintLayout layoutSixth = ViewBindings.findChildViewById(rootView, id);
      if (layoutSixth == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.gradient_label_one;
      GradientLabelView gradientLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (gradientLabelOne == null) {
        break missingId;
      }

      id = R.id.gradient_label_two;
      GradientLabelView gradientLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (gradientLabelTwo == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      // The generic result is cast on assignment. A view with this ID but of another class throws
      // ClassCastException here instead of yielding null.
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image_five;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.map_label_one;
      LabelView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.map_label_two;
      LabelView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.map_label_three;
      LabelView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.map_label_four;
      LabelView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.map_label_five;
      LabelView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.gradient_label_three;
      GradientLabelView gradientLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (gradientLabelThree == null) {
        break missingId;
      }

      id = R.id.map_label_six;
      LabelView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_seven;
      LabelView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.map_view;
      CustomMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.label_eight;
      LabelView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.map_action_button;
      ButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast rather than found, because findChildViewById skips the root itself. A
      // root that is not a ScrollView throws here, before the last lookup runs.
      ScrollView scrollContent = (ScrollView) rootView;

      // The cast above leaves id untouched, so a failure here still reports map_title_text.
      id = R.id.map_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as scrollContent.
      return new MapScreenBinding((ScrollView) rootView, layoutTop, layoutSecond, layoutThird,
          layoutFourth, layoutFifth, layoutSixth, guideline, gradientLabelOne, gradientLabelTwo,
          imageOne, imageTwo, imageThree, imageFour, imageFive, labelOne, labelTwo, labelThree,
          labelFour, labelFive, gradientLabelThree, labelSix, labelSeven, mapView, relativeLayout,
          recyclerView, labelEight, actionButton, scrollContent, titleText);
    }
    // Example: if image_four and recycler_view are both missing, the sequence halts at image_four
    // and the message ends in ":id/image_four". Once that view is present, the next run would
    // report recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
