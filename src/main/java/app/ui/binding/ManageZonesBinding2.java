/*
 * Wraps an inflated manage_zones_2 layout in one object that holds a typed, non-null reference to
 * each of its named views, so callers read fields instead of searching by id. inflate builds the
 * view tree and passes its root to bind. bind finds each required child under that root, stops at
 * the first absent one and reports its resource name in a NullPointerException. Otherwise it
 * passes the found views to the private constructor. The root ConstraintLayout serves as both
 * rootView and section2, so those two references are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.CustomSwitchManageZones;
import com.selrotro.selrotro.widgets.GradientLabelView;
import com.selrotro.selrotro.widgets.LabelView;

/**
 * Instances come only from bind or inflate, because the constructor is private. Every field is
 * final and set once, so a binding keeps the references it was built with.
 */
public final class ManageZonesBinding2 implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the same object is also stored in section2.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSwitchManageZones zones;

  @NonNull
  public final LabelView label1;

  @NonNull
  public final ConstraintLayout section1;

  @NonNull
  public final ConstraintLayout section2;

  @NonNull
  public final GradientLabelView gradientLabel;

  @NonNull
  public final CustomImageView image;

  @NonNull
  public final LabelView label2;

  @NonNull
  public final LabelView label3;

  @NonNull
  public final LabelView label4;

  @NonNull
  public final ConstraintLayout section3;

  @NonNull
  public final LabelView label5;

  @NonNull
  public final LabelView label6;

  @NonNull
  public final LabelView label7;

  /**
   * view1 to view5 are typed as plain View, so callers get only the base View API from them unless
   * they cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final LabelView label8;

  @NonNull
  public final LabelView label9;

  @NonNull
  public final LabelView label10;

  @NonNull
  public final LabelView label11;

  @NonNull
  public final LabelView label12;

  @NonNull
  public final LabelView label13;

  /**
   * Stores the references exactly as bind found them and does no checks of its own. The NonNull
   * markers rely on bind having already rejected every null lookup.
   */
  private ManageZonesBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CustomSwitchManageZones zones, @NonNull LabelView label1,
      @NonNull ConstraintLayout section1, @NonNull ConstraintLayout section2,
      @NonNull GradientLabelView gradientLabel, @NonNull CustomImageView image,
      @NonNull LabelView label2, @NonNull LabelView label3, @NonNull LabelView label4,
      @NonNull ConstraintLayout section3, @NonNull LabelView label5, @NonNull LabelView label6,
      @NonNull LabelView label7, @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull LabelView label8,
      @NonNull LabelView label9, @NonNull LabelView label10, @NonNull LabelView label11,
      @NonNull LabelView label12, @NonNull LabelView label13) {
    this.rootView = rootView;
    this.zones = zones;
    this.label1 = label1;
    this.section1 = section1;
    this.section2 = section2;
    this.gradientLabel = gradientLabel;
    this.image = image;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.section3 = section3;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
  }

  /**
   * Meets the ViewBinding contract with the covariant ConstraintLayout type, so callers can use
   * ConstraintLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Works on any view already inflated from this layout, not only on ones made by inflate. Each
   * lookup assigns to a local whose declared type fixes the cast of the generic result. A view
   * found under an id but of another class therefore fails with ClassCastException, not with the
   * missing-view error. When several children are absent, only the one checked earliest in this
   * sequence is reported.
   */
  @NonNull
  public static ManageZonesBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported below.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it still names the view that
      // failed.
      id = R.id.zones;
      CustomSwitchManageZones zones = ViewBindings.findChildViewById(rootView, id);
      if (zones == null) {
        break missingId;
      }

      id = R.id.zones_label1;
      LabelView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.zones_section1;
      ConstraintLayout section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      // The root layout itself doubles as this section.
      ConstraintLayout section2 = (ConstraintLayout) rootView;

      // A root that is not a ConstraintLayout has already failed with ClassCastException in the
      // section2 cast just above, before this or any later id is checked.
      id = R.id.gradient_label;
      GradientLabelView gradientLabel = ViewBindings.findChildViewById(rootView, id);
      if (gradientLabel == null) {
        break missingId;
      }

      id = R.id.image;
      CustomImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.zones_label2;
      LabelView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.zones_label3;
      LabelView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.zones_label4;
      LabelView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.zones_section3;
      ConstraintLayout section3 = ViewBindings.findChildViewById(rootView, id);
      if (section3 == null) {
        break missingId;
      }

      id = R.id.zones_label5;
      LabelView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.zones_label6;
      LabelView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      LabelView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.label8;
      LabelView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.label9;
      LabelView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.label10;
      LabelView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.label11;
      LabelView label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.label12;
      LabelView label12 = ViewBindings.findChildViewById(rootView, id);
      if (label12 == null) {
        break missingId;
      }

      id = R.id.label13;
      LabelView label13 = ViewBindings.findChildViewById(rootView, id);
      if (label13 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field, which
      // gives the same object as section2.
      return new ManageZonesBinding2((ConstraintLayout) rootView, zones, label1, section1, section2,
          gradientLabel, image, label2, label3, label4, section3, label5, label6, label7, view1,
          view2, view3, view4, view5, label8, label9, label10, label11, label12, label13);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, so a
    // missing zones_label2 gives a message ending in id/zones_label2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Always inflates with attachToParent false, so parent, when given, only supplies layout params
   * for the root, and the value returned is the layout root rather than parent. Attaching is then
   * done by hand with addView. Passing true with a null parent fails at addView with
   * NullPointerException.
   */
  @NonNull
  public static ManageZonesBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.manage_zones_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }
}
