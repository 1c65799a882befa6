/*
 * Holds typed references to a zone detail layout rooted in a ConstraintLayout, holding a zone
 * switch, a button, images, labels, a range bar and text views. Both inflate overloads build the
 * tree from a fixed layout resource and pass the root to bind. bind looks up twelve children by ID
 * in a fixed order, reuses the root itself as layoutSecond, and constructs the instance only when
 * every lookup succeeds. The first missing child stops binding with a NullPointerException naming
 * its resource, so every public field of a returned instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.CustomRangeBar;
import com.selrotro.selrotro.widgets.CustomSwitchManageZones;
import com.selrotro.selrotro.widgets.LabelView;

public final class ZoneDetailBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSwitchManageZones zones;

  @NonNull
  public final ButtonView button;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CustomImageView imageFirst;

  @NonNull
  public final CustomImageView imageSecond;

  @NonNull
  public final LabelView labelFirst;

  @NonNull
  public final LabelView labelSecond;

  @NonNull
  public final LabelView labelThird;

  @NonNull
  public final CustomRangeBar rangeBar;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  private ZoneDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSwitchManageZones zones, @NonNull ButtonView button,
      @NonNull ConstraintLayout layout, @NonNull CustomImageView imageFirst,
      @NonNull CustomImageView imageSecond, @NonNull LabelView labelFirst,
      @NonNull LabelView labelSecond, @NonNull LabelView labelThird,
      @NonNull CustomRangeBar rangeBar, @NonNull ConstraintLayout layoutSecond,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.zones = zones;
    this.button = button;
    this.layout = layout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.rangeBar = rangeBar;
    this.layoutSecond = layoutSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is neither attached nor given layout parameters by
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout parameters; addView attaches the root
    // afterwards only if attachToParent is true.
    View root = inflater.inflate(2131558647, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoneDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the first missing ID; if the
      // switch, button and range bar are all absent, the message names the switch's resource
      // because it is checked first.
      id = 2131362862;
      CustomSwitchManageZones zones = (CustomSwitchManageZones) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (zones == null) {
        break missingId;
      }

      id = 2131362863;
      ButtonView button = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362864;
      // This ConstraintLayout is a child found by ID, distinct from layoutSecond, which is the
      // root itself.
      ConstraintLayout layout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131362866;
      CustomImageView imageFirst = (CustomImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131362867;
      CustomImageView imageSecond = (CustomImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131362868;
      LabelView labelFirst = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = 2131362869;
      LabelView labelSecond = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = 2131362870;
      LabelView labelThird = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = 2131362871;
      CustomRangeBar rangeBar = (CustomRangeBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rangeBar == null) {
        break missingId;
      }

      // layoutSecond needs no lookup and never leaves the block, and id is left unchanged, so a
      // missing text view below still reports its own ID.
      ConstraintLayout layoutSecond = (ConstraintLayout) rootView;

      id = 2131362874;
      TextView textFirst = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131362875;
      TextView textSecond = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131362876;
      TextView textThird = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the arguments follow the constructor's
      // parameter order, not the lookup order, since layoutSecond sits between rangeBar and the
      // text views in both.
      return new ZoneDetailBinding((ConstraintLayout) rootView, zones, button, layout, imageFirst,
          imageSecond, labelFirst, labelSecond, labelThird, rangeBar, layoutSecond, textFirst,
          textSecond, textThird);
    }
    // getResourceName converts the ID left in id into the full resource name used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
