/*
 * Binds a zones_switch layout rooted at a ConstraintLayout to its gradient label, title label and
 * zone switch. The only inflate overload takes a parent and an attach flag, inflates detached,
 * attaches on request and hands the root to bind, which can also be called directly on an existing
 * view. bind casts the root first and then checks three ids in order, throwing with the name of
 * the first one missing.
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
import com.selrotro.selrotro.widgets.CustomSwitchManageZones;
import com.selrotro.selrotro.widgets.GradientLabelView;
import com.selrotro.selrotro.widgets.LabelView;

public final class ZonesSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Same object as the root; bind fills it by casting rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final GradientLabelView gradientLabel;

  @NonNull
  public final LabelView labelTitle;

  @NonNull
  public final CustomSwitchManageZones zonesSwitch;

  private ZonesSwitchBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout layoutContent, @NonNull GradientLabelView gradientLabel,
      @NonNull LabelView labelTitle, @NonNull CustomSwitchManageZones zonesSwitch) {
    this.rootLayout = rootLayout;
    this.layoutContent = layoutContent;
    this.gradientLabel = gradientLabel;
    this.labelTitle = labelTitle;
    this.zonesSwitch = zonesSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * There is no single-argument overload, so callers always state a parent and whether to attach;
   * a true flag with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ZonesSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zones_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZonesSwitchBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // even when all three children exist.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.gradient_label_switch;
      GradientLabelView gradientLabel = ViewBindings.findChildViewById(rootView, id);
      if (gradientLabel == null) {
        break missingId;
      }

      id = R.id.label_zones_title;
      LabelView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.switch_zone;
      CustomSwitchManageZones zonesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (zonesSwitch == null) {
        break missingId;
      }

      return new ZonesSwitchBinding((ConstraintLayout) rootView, layoutContent, gradientLabel,
          labelTitle, zonesSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
