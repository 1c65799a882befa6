/*
 * Binds the detail_scroll layout, whose root is a ScrollView, to typed fields for its image, three
 * cards, eight labels, progress bar, two guidelines and three constraint groups. It also holds a
 * nested IncludedFooterBinding for an included header. inflate builds the layout and passes its
 * root to bind, which checks each of the nineteen required IDs in turn. bind binds the header view
 * through IncludedFooterBinding.bind as soon as it is found, and throws with the resource name of
 * the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.LabelView;

public final class DetailScrollBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so the layout's top-level element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the IncludedFooterBinding built from the included header view rather than the view
   * itself.
   */
  @NonNull
  public final IncludedFooterBinding header;

  @NonNull
  public final CustomImageView image;

  /**
   * Guidelines and Groups are looked up exactly like visible views, so they too must carry their
   * IDs in the layout or bind fails.
   */
  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final CardView cardPrimary;

  @NonNull
  public final CardView cardSecondary;

  @NonNull
  public final LabelView titleLabel;

  @NonNull
  public final LabelView subtitleLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LabelView valueLabel;

  @NonNull
  public final Group detailGroup;

  @NonNull
  public final CardView cardTertiary;

  @NonNull
  public final LabelView labelOne;

  @NonNull
  public final LabelView labelTwo;

  @NonNull
  public final LabelView labelThree;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final LabelView labelFour;

  @NonNull
  public final LabelView labelFive;

  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  private DetailScrollBinding(@NonNull ScrollView rootView,
      @NonNull IncludedFooterBinding header, @NonNull CustomImageView image,
      @NonNull Guideline guideTop, @NonNull CardView cardPrimary, @NonNull CardView cardSecondary,
      @NonNull LabelView titleLabel, @NonNull LabelView subtitleLabel,
      @NonNull ProgressBar progressBar, @NonNull LabelView valueLabel, @NonNull Group detailGroup,
      @NonNull CardView cardTertiary, @NonNull LabelView labelOne, @NonNull LabelView labelTwo,
      @NonNull LabelView labelThree, @NonNull Guideline guideBottom, @NonNull LabelView labelFour,
      @NonNull LabelView labelFive, @NonNull Group groupOne, @NonNull Group groupTwo) {
    this.rootView = rootView;
    this.header = header;
    this.image = image;
    this.guideTop = guideTop;
    this.cardPrimary = cardPrimary;
    this.cardSecondary = cardSecondary;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.progressBar = progressBar;
    this.valueLabel = valueLabel;
    this.detailGroup = detailGroup;
    this.cardTertiary = cardTertiary;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.guideBottom = guideBottom;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument form exists here; a caller wanting a detached view passes null and
    // false. Inflating against parent with attachToRoot false lets the parent supply layout params
    // while the call still returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.detail_scroll, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it receives the view here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScrollBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block and skips the constructor. id keeps the last
    // ID assigned, which is the one that failed.
    missingId: {
      id = R.id.detail_header;
      // Looked up as a plain View because it is handed to another binding rather than stored
      // directly. findChildViewById searches only the children of rootView, so this view must be a
      // descendant rather than the ScrollView itself.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound right after its lookup, before image is checked. Any exception thrown
      // inside IncludedFooterBinding.bind therefore propagates out ahead of the checks for later
      // IDs.
      IncludedFooterBinding binding_header = IncludedFooterBinding.bind(header);

      id = R.id.image;
      CustomImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.card_primary;
      CardView cardPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cardPrimary == null) {
        break missingId;
      }

      id = R.id.card_secondary;
      CardView cardSecondary = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondary == null) {
        break missingId;
      }

      id = R.id.detail_title_label;
      LabelView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.detail_subtitle_label;
      LabelView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.value_label;
      LabelView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = R.id.detail_group;
      Group detailGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = R.id.card_tertiary;
      CardView cardTertiary = ViewBindings.findChildViewById(rootView, id);
      if (cardTertiary == null) {
        break missingId;
      }

      id = R.id.detail_label_one;
      LabelView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.detail_label_two;
      LabelView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.detail_label_three;
      LabelView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.guide_bottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.detail_label_four;
      LabelView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.detail_label_five;
      LabelView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.group_one;
      Group groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.group_two;
      Group groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      // All nineteen lookups succeeded; the cast relies on the root being a ScrollView.
      return new DetailScrollBinding((ScrollView) rootView, binding_header, image, guideTop,
          cardPrimary, cardSecondary, titleLabel, subtitleLabel, progressBar, valueLabel,
          detailGroup, cardTertiary, labelOne, labelTwo, labelThree, guideBottom, labelFour,
          labelFive, groupOne, groupTwo);
    }
    // Example: with progress_bar and group_two both absent, the lookups stop at progress_bar, so
    // the message ends in ":id/progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
