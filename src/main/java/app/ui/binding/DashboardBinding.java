/*
 * Gives typed access to the eleven required children of the fragment_dashboard layout. inflate
 * creates the tree, and bind resolves every child by id in the order of the checks below. A layout
 * edit that drops or renames any one of them makes bind throw instead of returning a partly filled
 * binding. All references are final and set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.ButtonView;

/**
 * Binds R.layout.fragment_dashboard, the dashboard: the robot's status, its label, the go-home
 * animation, the action button (mow now / stop), the weekly-schedule toggle, the help center, the
 * menu and the robot's info.
 */
public final class DashboardBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Typed as LottieAnimationView, like goHomeAnimation, so callers reach Lottie's animation
   * methods on it without a cast.
   */
  public final LottieAnimationView dashboardRobotStatus;

  public final TextView statusLabel;

  public final LottieAnimationView goHomeAnimation;

  /**
   * Typed as ButtonView rather than a platform Button; a view under this id of any other class
   * fails the implicit cast in bind with ClassCastException.
   */
  public final ButtonView actionButton;

  /**
   * A SwitchCompat, so its checked state is read and set through the CompoundButton methods.
   */
  public final SwitchCompat schedulerToggle;

  public final Button helpCenterButton;

  public final Button menuButton;

  public final Button robotInfoButton;

  public final Button manualButton;

  public final Button historyButton;

  public final Button schedulerButton;

  private DashboardBinding(LinearLayout root, LottieAnimationView dashboardRobotStatus, TextView statusLabel,
      LottieAnimationView goHomeAnimation, ButtonView actionButton, SwitchCompat schedulerToggle,
      Button helpCenterButton, Button menuButton, Button robotInfoButton, Button manualButton, Button historyButton,
      Button schedulerButton) {
    this.root = root;
    this.dashboardRobotStatus = dashboardRobotStatus;
    this.statusLabel = statusLabel;
    this.goHomeAnimation = goHomeAnimation;
    this.actionButton = actionButton;
    this.schedulerToggle = schedulerToggle;
    this.helpCenterButton = helpCenterButton;
    this.menuButton = menuButton;
    this.robotInfoButton = robotInfoButton;
    this.manualButton = manualButton;
    this.historyButton = historyButton;
    this.schedulerButton = schedulerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for LayoutParams; attaching happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each check writes id first and breaks on null, so leaving the block early means id holds the
    // first missing view's id; the return inside the block is the only way out that skips the
    // throw.
    missingId: {
      id = R.id.dashboard_robot_status;
      LottieAnimationView dashboardRobotStatus = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRobotStatus == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.go_home_animation;
      LottieAnimationView goHomeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (goHomeAnimation == null) {
        break missingId;
      }

      id = R.id.action_button;
      ButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.scheduler_toggle;
      SwitchCompat schedulerToggle = ViewBindings.findChildViewById(rootView, id);
      if (schedulerToggle == null) {
        break missingId;
      }

      id = R.id.help_center_button;
      Button helpCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      Button menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.robot_info_button;
      Button robotInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (robotInfoButton == null) {
        break missingId;
      }

      id = R.id.manual_button;
      Button manualButton = ViewBindings.findChildViewById(rootView, id);
      if (manualButton == null) {
        break missingId;
      }

      id = R.id.history_button;
      Button historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.scheduler_button;
      Button schedulerButton = ViewBindings.findChildViewById(rootView, id);
      if (schedulerButton == null) {
        break missingId;
      }

      // The cast assumes fragment_dashboard's root is a LinearLayout; any other root class throws
      // ClassCastException even when all eleven children exist.
      return new DashboardBinding((LinearLayout) rootView, dashboardRobotStatus, statusLabel, goHomeAnimation,
          actionButton, schedulerToggle, helpCenterButton, menuButton, robotInfoButton, manualButton, historyButton,
          schedulerButton);
    }
    // getResourceName turns the int id into its package:type/entry form, ending for instance in
    // id/history_button when that button is absent, so the message points at the layout entry to
    // restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
