/*
 * Binds the title, card, label and image of a card layout to typed fields. inflate loads the
 * layout and passes its root to bind. bind finds the four views by id in a fixed order and builds
 * the binding only when all are present. Otherwise it turns the failing id into its resource name
 * and throws NullPointerException with that name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrotro.selrotro.widgets.AppCardView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

public final class CardImageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelView title;

  @NonNull
  public final AppCardView card;

  @NonNull
  public final LabelView label;

  @NonNull
  public final CustomImageView image;

  private CardImageBinding(@NonNull ConstraintLayout rootView, @NonNull LabelView title,
      @NonNull AppCardView card, @NonNull LabelView label, @NonNull CustomImageView image) {
    this.rootView = rootView;
    this.title = title;
    this.card = card;
    this.label = label;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558478, parent, false);
    // Attaching needs a non-null parent, since addView is called on it here rather than by the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order written, so if several views are missing only the first one reached
    // is reported.
    missingId: {
      id = 2131362293;
      LabelView title = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362305;
      AppCardView card = (AppCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362316;
      LabelView label = (LabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131362492;
      CustomImageView image = (CustomImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new CardImageBinding((ConstraintLayout) rootView, title, card, label, image);
    }
    // id still holds the value from the lookup that broke out, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
