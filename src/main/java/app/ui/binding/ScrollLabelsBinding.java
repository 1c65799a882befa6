/*
 * Binds the scroll_labels layout: a ConstraintLayout root with an inner ScrollView, three
 * LabelViews and three ImageViews. inflate builds the layout and passes its root to bind. bind
 * finds each child in a fixed order and returns a binding holding all seven, or throws with the
 * resource name of the first child it could not find. The references never change after the
 * private constructor sets them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.LabelView;

public final class ScrollLabelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelView labelBottom;

  @NonNull
  public final LabelView labelMiddle;

  @NonNull
  public final LabelView labelTop;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final ImageView iconBottom;

  @NonNull
  public final ImageView iconBadge;

  /**
   * ScrollView nested below the root; unlike in ScrollFormBinding, the root itself is a
   * ConstraintLayout.
   */
  @NonNull
  public final ScrollView innerScroll;

  /**
   * Parameters are ordered labels, then icons, then innerScroll, which differs from the lookup
   * order in bind.
   */
  private ScrollLabelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelView labelBottom, @NonNull LabelView labelMiddle,
      @NonNull LabelView labelTop, @NonNull ImageView iconTop, @NonNull ImageView iconBottom,
      @NonNull ImageView iconBadge, @NonNull ScrollView innerScroll) {
    this.rootView = rootView;
    this.labelBottom = labelBottom;
    this.labelMiddle = labelMiddle;
    this.labelTop = labelTop;
    this.iconTop = iconTop;
    this.iconBottom = iconBottom;
    this.iconBadge = iconBadge;
    this.innerScroll = innerScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the layout root for bind; addView attaches it
    // when requested.
    View root = inflater.inflate(R.layout.scroll_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollLabelsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // inner_scroll is looked up first, then the top and bottom icons, then the labels, with
      // icon_badge last. A missing icon_badge is therefore reported only when all six other views
      // exist.
      id = R.id.inner_scroll;
      ScrollView innerScroll = ViewBindings.findChildViewById(rootView, id);
      if (innerScroll == null) {
        break missingId;
      }

      id = R.id.icon_top;
      ImageView iconTop = ViewBindings.findChildViewById(rootView, id);
      if (iconTop == null) {
        break missingId;
      }

      id = R.id.icon_bottom;
      ImageView iconBottom = ViewBindings.findChildViewById(rootView, id);
      if (iconBottom == null) {
        break missingId;
      }

      id = R.id.label_bottom;
      LabelView labelBottom = ViewBindings.findChildViewById(rootView, id);
      if (labelBottom == null) {
        break missingId;
      }

      id = R.id.label_middle;
      LabelView labelMiddle = ViewBindings.findChildViewById(rootView, id);
      if (labelMiddle == null) {
        break missingId;
      }

      id = R.id.label_top;
      LabelView labelTop = ViewBindings.findChildViewById(rootView, id);
      if (labelTop == null) {
        break missingId;
      }

      id = R.id.icon_badge;
      ImageView iconBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      // Each LabelView and ImageView argument shares its type with two others, so the order must
      // match the constructor's parameters; a swap would still compile.
      return new ScrollLabelsBinding((ConstraintLayout) rootView, labelBottom, labelMiddle,
          labelTop, iconTop, iconBottom, iconBadge, innerScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
