/*
 * Gives typed, final access to the action button, details layout, two labels and three icons of
 * the button_list_item layout. Both inflate overloads create the layout and pass its root to bind.
 * bind looks up every required child by ID in a fixed order and either returns a fully populated
 * binding or throws, naming the first ID it could not find. The references are set once in the
 * private constructor and never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.LabelView;

public final class ButtonListItemBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the root to ConstraintLayout, so the layout's
   * top-level element must be one or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView actionButton;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LabelView titleLabel;

  @NonNull
  public final LabelView subtitleLabel;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  private ButtonListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView actionButton, @NonNull LinearLayout detailsLayout,
      @NonNull LabelView titleLabel, @NonNull LabelView subtitleLabel, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.detailsLayout = detailsLayout;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attachToRoot is false. The parent still supplies
    // layout params, and the call returns the inflated root itself, which bind needs. Attaching
    // happens separately, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.button_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and reaching the error
    // below with id still set to the ID that failed.
    missingId: {
      id = R.id.item_action_button;
      ButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.item_title_label;
      LabelView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.item_subtitle_label;
      LabelView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      return new ButtonListItemBinding((ConstraintLayout) rootView, actionButton, detailsLayout,
          titleLabel, subtitleLabel, iconOne, iconTwo, iconThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if icon_two is absent the lookups stop there and the message ends in
    // ":id/icon_two", even when icon_three is missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
