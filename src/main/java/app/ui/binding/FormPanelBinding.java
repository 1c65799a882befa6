/*
 * Wraps the form_panel layout in an object that keeps a typed, non-null reference to its
 * ConstraintLayout root and to each of its eleven required child views. Callers can inflate the
 * layout through one of the two inflate methods, or pass an existing view tree to bind. Both paths
 * end in bind, which looks up every child by ID in a fixed order and then builds the instance
 * through the private constructor. Binding stops at the first absent ID and throws a
 * NullPointerException that names it, so a binding that is returned never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

public final class FormPanelBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is exposed only through getRoot, which keeps its ConstraintLayout
   * type visible to callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is filled by bind from the view under the root whose resource ID
   * matches the field (title_label, subtitle_label and so on). Once bind returns, none of them is
   * null.
   */
  @NonNull
  public final LabelView titleLabel;

  @NonNull
  public final LabelView subtitleLabel;

  @NonNull
  public final CustomImageView leftIcon;

  @NonNull
  public final CustomImageView rightIcon;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final ButtonView actionButton;

  @NonNull
  public final LabelView footerLabel;

  @NonNull
  public final CustomImageView footerIcon;

  @NonNull
  public final LabelView detailLabel;

  @NonNull
  public final CustomImageView detailIcon;

  @NonNull
  public final LabelView statusLabel;

  /**
   * Private, so instances come only from bind and only after every lookup has succeeded. Each
   * field is assigned exactly once.
   */
  private FormPanelBinding(@NonNull ConstraintLayout rootView, @NonNull LabelView titleLabel,
      @NonNull LabelView subtitleLabel, @NonNull CustomImageView leftIcon,
      @NonNull CustomImageView rightIcon, @NonNull LinearLayout buttonRow,
      @NonNull ButtonView actionButton, @NonNull LabelView footerLabel,
      @NonNull CustomImageView footerIcon, @NonNull LabelView detailLabel,
      @NonNull CustomImageView detailIcon, @NonNull LabelView statusLabel) {
    this.rootView = rootView;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.buttonRow = buttonRow;
    this.actionButton = actionButton;
    this.footerLabel = footerLabel;
    this.footerIcon = footerIcon;
    this.detailLabel = detailLabel;
    this.detailIcon = detailIcon;
    this.statusLabel = statusLabel;
  }

  /**
   * Overrides the interface method with the narrower ConstraintLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. Because no parent is given, the
   * inflater cannot build layout parameters for the root from one.
   */
  @NonNull
  public static FormPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters that match it. Attaching
    // is always false here, and the optional attach happens through addView below instead.
    View root = inflater.inflate(R.layout.form_panel, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormPanelBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a failed lookup breaks out of the block it still
    // holds the ID that was missing.
    int id;
    // Every break jumps past the return to the error path after the block. The return inside the
    // block is reached only if all eleven lookups succeed.
    missingId: {
      id = R.id.title_label;
      // The result is cast to the local variable's type. A view with this ID but of another class
      // therefore throws ClassCastException here instead of yielding null.
      LabelView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.subtitle_label;
      LabelView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.left_icon;
      CustomImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      CustomImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.button_row;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.action_button;
      ButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.footer_label;
      LabelView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = R.id.footer_icon;
      CustomImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.detail_label;
      LabelView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.detail_icon;
      CustomImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.status_label;
      LabelView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new FormPanelBinding((ConstraintLayout) rootView, titleLabel, subtitleLabel, leftIcon,
          rightIcon, buttonRow, actionButton, footerLabel, footerIcon, detailLabel, detailIcon,
          statusLabel);
    }
    // Example: if title_label is found but subtitle_label is not, id still holds
    // R.id.subtitle_label and getResourceName turns it into the name shown in the message. Only
    // the first missing view is reported, even when later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
