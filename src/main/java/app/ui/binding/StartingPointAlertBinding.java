/*
 * Gives typed access to the seven required children of the starting_point_alert layout. inflate
 * builds the tree, and bind resolves the children by id in the order checked below, throwing for
 * the first absent one. Afterwards every field is final and non-null. Field names follow a
 * different scheme from the ids, so match them through bind rather than by name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrotro.selrotro.R;

/**
 * Binds R.layout.starting_point_alert, StartingPointView's panel: its texts, a frame for a custom view, the save button and the cancel label.
 */
public final class StartingPointAlertBinding implements ViewBinding {
  private final LinearLayout root;

  public final LinearLayout contentLayout;

  public final TextView subtitleLabel;

  public final TextView valueLabel;

  /**
   * A FrameLayout found by R.id.starting_point_alert_frame; the binding only holds it, so whatever
   * goes inside is added by callers.
   */
  public final FrameLayout containerFrame;

  public final TextView statusLabel;

  public final Button startingPointAlertSaveBtn;

  /**
   * Assigned from R.id.starting_point_alert_cancel; titleLabel refers to that view.
   */
  public final TextView titleLabel;

  private StartingPointAlertBinding(LinearLayout root, LinearLayout contentLayout, TextView subtitleLabel, TextView valueLabel, FrameLayout containerFrame, TextView statusLabel, Button startingPointAlertSaveBtn, TextView titleLabel) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.subtitleLabel = subtitleLabel;
    this.valueLabel = valueLabel;
    this.containerFrame = containerFrame;
    this.statusLabel = statusLabel;
    this.startingPointAlertSaveBtn = startingPointAlertSaveBtn;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StartingPointAlertBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams; if attachToParent is true, addView needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.starting_point_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartingPointAlertBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so a break leaves the id that failed; for example, a
    // layout missing the save button throws with startingPointAlertSaveBtn after five successful
    // lookups.
    missingId: {
      id = R.id.starting_point_alert_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.starting_point_alert_subtitle;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.starting_point_alert_value;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = R.id.starting_point_alert_frame;
      FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      id = R.id.starting_point_alert_status;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.startingPointAlertSaveBtn;
      Button startingPointAlertSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (startingPointAlertSaveBtn == null) {
        break missingId;
      }

      id = R.id.starting_point_alert_cancel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after all
      // seven children were found.
      return new StartingPointAlertBinding((LinearLayout) rootView, contentLayout, subtitleLabel, valueLabel, containerFrame, statusLabel, startingPointAlertSaveBtn, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
