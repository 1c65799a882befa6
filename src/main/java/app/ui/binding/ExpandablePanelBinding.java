/*
 * Holds typed references to a LinearLayout-rooted panel: an ExpandableLayout, two CustomImageView
 * icons, a RelativeLayout, two LabelView labels, and a nested label group bound through
 * LabelGroupBinding. inflate builds the tree from a layout resource and passes the result to bind.
 * bind resolves each child by ID and fails with a single NullPointerException that names the first
 * ID it could not find. The root view is exposed both through getRoot and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandablePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final CustomImageView icon;

  @NonNull
  public final CustomImageView secondaryIcon;

  @NonNull
  public final RelativeLayout labelLayout;

  @NonNull
  public final LabelGroupBinding labelGroup;

  @NonNull
  public final LabelView labelOne;

  @NonNull
  public final LabelView labelTwo;

  /**
   * The parameter order differs from the field order, with labelGroup second and contentLayout
   * third, so the call at the end of bind must follow this list rather than the fields.
   */
  private ExpandablePanelBinding(@NonNull LinearLayout rootView,
      @NonNull LabelGroupBinding labelGroup, @NonNull LinearLayout contentLayout,
      @NonNull ExpandableLayout expandableLayout, @NonNull CustomImageView icon,
      @NonNull CustomImageView secondaryIcon, @NonNull RelativeLayout labelLayout,
      @NonNull LabelView labelOne, @NonNull LabelView labelTwo) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.expandableLayout = expandableLayout;
    this.icon = icon;
    this.secondaryIcon = secondaryIcon;
    this.labelLayout = labelLayout;
    this.labelGroup = labelGroup;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandablePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for it, but attachToRoot is
    // false, which makes the call return the inflated view and not the parent. That view is what
    // bind needs.
    View root = inflater.inflate(2131558437, parent, false);
    // Attaching is done here instead; passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandablePanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361911;
      // The label group is an included subtree. Its container is found first and bound whole by
      // LabelGroupBinding, so a label missing inside it is reported by that class before any of
      // this panel's other IDs are checked.
      View labelGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelGroup == null) {
        break missingId;
      }
      LabelGroupBinding binding_labelGroup = LabelGroupBinding.bind(labelGroup);

      // The root view doubles as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131361913;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = 2131361970;
      CustomImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362257;
      CustomImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = 2131363192;
      RelativeLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = 2131363193;
      LabelView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131363194;
      LabelView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // The same cast root fills both the root and the contentLayout slots. A root that is not a
      // LinearLayout has already failed with ClassCastException at the cast above, after the label
      // group was bound.
      return new ExpandablePanelBinding(contentLayout, binding_labelGroup, contentLayout,
          expandableLayout, icon, secondaryIcon, labelLayout, labelOne, labelTwo);
    }
    // This point is reached only through a break. getResourceName turns the numeric id left by the
    // failed lookup into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
