/*
 * Holds typed references to a zone settings layout rooted in a ConstraintLayout with an inner
 * layout, a GradientLabelView, three images, a zone switch, and title, subtitle and value text
 * views. inflate builds the tree from a fixed layout resource and passes the root to bind. bind
 * looks up the nine children by ID in a fixed order and constructs the instance only when all are
 * present. The first missing child ends binding with a NullPointerException whose message names
 * that child's resource, so a returned instance has no null field.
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

import com.selrotro.selrotro.widgets.CustomSwitchManageZones;
import com.selrotro.selrotro.widgets.GradientLabelView;

public final class ZoneSettingsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final GradientLabelView gradientLabel;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final CustomSwitchManageZones zones;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  private ZoneSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull GradientLabelView gradientLabel,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull CustomSwitchManageZones zones, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.layout = layout;
    this.gradientLabel = gradientLabel;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.zones = zones;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoneSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply the root's layout parameters
    // without adding it; addView attaches it afterwards only on request.
    View root = inflater.inflate(2131558574, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoneSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it at the failing view; with the
      // inner layout present but gradientLabel and valueText absent, the message names
      // gradientLabel's resource.
      id = 2131362059;
      ConstraintLayout layout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131362416;
      // Casting to GradientLabelView means a view of another type under this ID throws
      // ClassCastException instead of the missing-view exception.
      GradientLabelView gradientLabel = (GradientLabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gradientLabel == null) {
        break missingId;
      }

      id = 2131362587;
      ImageView imageFirst = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131362588;
      ImageView imageSecond = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131362589;
      ImageView imageThird = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = 2131363304;
      // The zone switch is checked after all three images, so when an image and the switch are
      // both missing the image's resource is the one reported.
      CustomSwitchManageZones zones = (CustomSwitchManageZones) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (zones == null) {
        break missingId;
      }

      id = 2131363443;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363444;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363445;
      TextView valueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the arguments follow the lookup order.
      return new ZoneSettingsBinding((ConstraintLayout) rootView, layout, gradientLabel, imageFirst,
          imageSecond, imageThird, zones, titleText, subtitleText, valueText);
    }
    // Only a break reaches here; getResourceName turns the ID held in id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
