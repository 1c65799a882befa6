/*
 * Binds the main_menu layout, exposing its root plus twenty-six child views through public final
 * fields: labels, Lottie animations, a MotionLayout, guidelines, custom images and a switch.
 * inflate creates the tree and passes its root to bind. bind resolves each child by id in the
 * order of the constructor's parameters and builds the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException with the name of the first id not found. Many field
 * names differ from their ids (titleLabel comes from action_name, for instance), so bind is the
 * reference for that mapping.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.ArcMenu;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.CustomSwitch;
import com.selrotro.selrotro.widgets.GradientLabelView;
import com.selrotro.selrotro.widgets.LabelView;
import com.selrotro.selrotro.widgets.ShuntBanner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainMenuBinding implements ViewBinding {
  /**
   * Root of main_menu, returned by getRoot; containerLayout refers to this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind sets it to rootView itself, so this field and getRoot yield the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ArcMenu actionMenu;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * Filled from the view with id action_name and typed as GradientLabelView.
   */
  @NonNull
  public final GradientLabelView titleLabel;

  @NonNull
  public final LabelView primaryLabel;

  @NonNull
  public final LabelView secondaryLabel;

  @NonNull
  public final LabelView tertiaryLabel;

  /**
   * Filled from the view with id action_title.
   */
  @NonNull
  public final GradientLabelView headerLabel;

  @NonNull
  public final LabelView infoLabel;

  @NonNull
  public final LabelView valueLabel;

  @NonNull
  public final LabelView unitLabel;

  @NonNull
  public final LabelView statusLabel;

  @NonNull
  public final LottieAnimationView successAnimation;

  /**
   * Filled from the ConstraintLayout with id action_destination.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Filled from the view with id action_status.
   */
  @NonNull
  public final CustomSwitch toggleSwitch;

  /**
   * Held as a plain View, with no cast in bind, so any view type under id action_source is
   * accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LabelView hintLabel;

  @NonNull
  public final ShuntBanner bannerView;

  /**
   * Filled from the view with id custom_animator.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final CustomImageView iconView;

  /**
   * Filled from the view with id border_layout.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CustomImageView logoView;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Private; every argument comes from bind, which passes rootView twice, once as the root and
   * once as containerLayout.
   */
  private MainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ArcMenu actionMenu,
      @NonNull LottieAnimationView loadingAnimation, @NonNull GradientLabelView titleLabel,
      @NonNull LabelView primaryLabel, @NonNull LabelView secondaryLabel,
      @NonNull LabelView tertiaryLabel, @NonNull GradientLabelView headerLabel,
      @NonNull LabelView infoLabel, @NonNull LabelView valueLabel, @NonNull LabelView unitLabel,
      @NonNull LabelView statusLabel, @NonNull LottieAnimationView successAnimation,
      @NonNull ConstraintLayout footerLayout, @NonNull CustomSwitch toggleSwitch,
      @NonNull View divider, @NonNull LabelView hintLabel, @NonNull ShuntBanner bannerView,
      @NonNull MotionLayout motionLayout, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull CustomImageView iconView,
      @NonNull ConstraintLayout cardLayout, @NonNull Space spacer, @NonNull CustomImageView logoView,
      @NonNull ConstraintLayout panelLayout, @NonNull ConstraintLayout bottomLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.actionMenu = actionMenu;
    this.loadingAnimation = loadingAnimation;
    this.titleLabel = titleLabel;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.tertiaryLabel = tertiaryLabel;
    this.headerLabel = headerLabel;
    this.infoLabel = infoLabel;
    this.valueLabel = valueLabel;
    this.unitLabel = unitLabel;
    this.statusLabel = statusLabel;
    this.successAnimation = successAnimation;
    this.footerLayout = footerLayout;
    this.toggleSwitch = toggleSwitch;
    this.divider = divider;
    this.hintLabel = hintLabel;
    this.bannerView = bannerView;
    this.motionLayout = motionLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.iconView = iconView;
    this.cardLayout = cardLayout;
    this.spacer = spacer;
    this.logoView = logoView;
    this.panelLayout = panelLayout;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attachment, so attachment is done explicitly just below; a non-null parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.main_menu, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static MainMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-id check.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.action_menu;
      ArcMenu actionMenu = (ArcMenu) ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      // The Lottie views are required like any other child; if either animation is absent, id
      // names it in the exception.
      id = R.id.animation_loading;
      LottieAnimationView loadingAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.action_name;
      GradientLabelView titleLabel = (GradientLabelView) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.action_subject;
      LabelView primaryLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = R.id.action_zone;
      LabelView secondaryLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      id = R.id.action_group;
      LabelView tertiaryLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryLabel == null) {
        break missingId;
      }

      id = R.id.action_title;
      GradientLabelView headerLabel = (GradientLabelView) ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.action_value;
      LabelView infoLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.action_time;
      LabelView valueLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = R.id.action_scope;
      LabelView unitLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      id = R.id.action_index;
      LabelView statusLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.animation_success;
      LottieAnimationView successAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (successAnimation == null) {
        break missingId;
      }

      id = R.id.action_destination;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.action_status;
      CustomSwitch toggleSwitch = (CustomSwitch) ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.action_source;
      // Unlike the other lookups there is no cast, so this step fails only when nothing has id
      // action_source.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.action_state;
      LabelView hintLabel = (LabelView) ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      id = R.id.banner_view;
      ShuntBanner bannerView = (ShuntBanner) ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // Typed as MotionLayout, so the cast throws ClassCastException if the view under
      // custom_animator is some other type.
      id = R.id.custom_animator;
      MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      // Guideline and Space are views too, so they are looked up and required like the visible
      // widgets; removing one from the layout makes bind throw.
      id = R.id.guideline_start;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.image_icon;
      CustomImageView iconView = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.border_layout;
      ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.image_logo;
      CustomImageView logoView = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.panel_layout;
      ConstraintLayout panelLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups; this cast repeats the one done for
      // containerLayout, so it has already succeeded once.
      return new MainMenuBinding((ConstraintLayout) rootView, containerLayout, actionMenu,
          loadingAnimation, titleLabel, primaryLabel, secondaryLabel, tertiaryLabel, headerLabel,
          infoLabel, valueLabel, unitLabel, statusLabel, successAnimation, footerLayout, toggleSwitch,
          divider, hintLabel, bannerView, motionLayout, startGuideline, endGuideline, iconView,
          cardLayout, spacer, logoView, panelLayout, bottomLayout);
    }
    // Example: if the layout lacks guideline_end, checking stops right after guideline_start
    // succeeds and the message ends with id/guideline_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
