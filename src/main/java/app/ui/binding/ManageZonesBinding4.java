/*
 * Binds the scroll_manage_zones layout, whose root is a ScrollView, to typed fields for its three
 * constraint sections, gradient label, image button, two images, four labels, list and zone
 * switch. Either inflate overload inflates the layout detached, attaches it to the parent only on
 * request, and delegates to bind. bind fetches the children one id at a time in declaration order;
 * the first lookup that yields null ends the search and its id is reported in a
 * NullPointerException, so later ids are never checked. No binding is returned unless every
 * required view was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.CustomSwitchManageZones;
import com.selrotro.selrotro.widgets.GradientLabelView;
import com.selrotro.selrotro.widgets.LabelView;

public final class ManageZonesBinding4 implements ViewBinding {
  /**
   * Same object as scrollContent; getRoot returns this one.
   */
  @NonNull
  private final ScrollView scrollRoot;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutMiddle;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final GradientLabelView gradientLabel;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LabelView labelA;

  @NonNull
  public final LabelView labelB;

  @NonNull
  public final LabelView labelC;

  @NonNull
  public final LabelView labelD;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a separate child: bind assigns the root ScrollView here, so it aliases the value of
   * getRoot.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final CustomSwitchManageZones zonesSwitch;

  /**
   * Private so that instances come only from bind, after every argument has been found.
   */
  private ManageZonesBinding4(@NonNull ScrollView scrollRoot,
      @NonNull ConstraintLayout layoutTop, @NonNull ConstraintLayout layoutMiddle,
      @NonNull ConstraintLayout layoutBottom, @NonNull GradientLabelView gradientLabel,
      @NonNull ImageButton imageButton, @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
      @NonNull LabelView labelA, @NonNull LabelView labelB, @NonNull LabelView labelC,
      @NonNull LabelView labelD, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView scrollContent, @NonNull CustomSwitchManageZones zonesSwitch) {
    this.scrollRoot = scrollRoot;
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.gradientLabel = gradientLabel;
    this.imageButton = imageButton;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.labelD = labelD;
    this.recyclerView = recyclerView;
    this.scrollContent = scrollContent;
    this.zonesSwitch = zonesSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return scrollRoot;
  }

  @NonNull
  public static ManageZonesBinding4 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageZonesBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroll_manage_zones, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageZonesBinding4 bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_top;
      // findChildViewById returns a generically typed result, so a view with this id but a
      // different class fails with ClassCastException at this assignment rather than breaking out.
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_middle;
      ConstraintLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.gradient_label_zones;
      GradientLabelView gradientLabel = ViewBindings.findChildViewById(rootView, id);
      if (gradientLabel == null) {
        break missingId;
      }

      id = R.id.image_button;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // Example: if label_C is absent, id holds R.id.label_C when the break runs, so the message
      // names label_C and label_D through zones_switch are never looked up.
      id = R.id.label_A;
      LabelView labelA = ViewBindings.findChildViewById(rootView, id);
      if (labelA == null) {
        break missingId;
      }

      id = R.id.label_B;
      LabelView labelB = ViewBindings.findChildViewById(rootView, id);
      if (labelB == null) {
        break missingId;
      }

      id = R.id.label_C;
      LabelView labelC = ViewBindings.findChildViewById(rootView, id);
      if (labelC == null) {
        break missingId;
      }

      id = R.id.label_D;
      LabelView labelD = ViewBindings.findChildViewById(rootView, id);
      if (labelD == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sits between two lookups, so a root that is not a ScrollView throws
      // ClassCastException here only after the previous twelve lookups succeeded.
      ScrollView scrollContent = (ScrollView) rootView;

      id = R.id.zones_switch;
      CustomSwitchManageZones zonesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (zonesSwitch == null) {
        break missingId;
      }

      return new ManageZonesBinding4((ScrollView) rootView, layoutTop, layoutMiddle, layoutBottom,
          gradientLabel, imageButton, imageLeft, imageRight, labelA, labelB, labelC, labelD,
          recyclerView, scrollContent, zonesSwitch);
    }
    // id keeps the last value assigned before the break, which is always the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
