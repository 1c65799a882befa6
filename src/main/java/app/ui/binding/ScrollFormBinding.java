/*
 * Binds the scroll_form layout, whose root is a ScrollView, to two EditTextView inputs, five
 * LabelViews, a TextInputLayout and an AppCardView. inflate builds the layout and passes its root
 * to bind. bind looks the nine children up in a fixed order and either returns a binding with all
 * of them or throws naming the first id not found. All fields are fixed at construction, so the
 * binding is only a set of references into the inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.AppCardView;
import com.selrotro.selrotro.widgets.EditTextView;
import com.selrotro.selrotro.widgets.LabelView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding implements ViewBinding {
  /**
   * The root here is a ScrollView, so getRoot returns a ScrollView, and the cast in bind requires
   * the inflated root to be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditTextView emailInput;

  @NonNull
  public final EditTextView nameInput;

  @NonNull
  public final LabelView item1;

  @NonNull
  public final LabelView item2;

  @NonNull
  public final LabelView item3;

  @NonNull
  public final LabelView optionsLabel;

  /**
   * The TextInputLayout found under pin_container; pinText is a separate LabelView under pin_text.
   */
  @NonNull
  public final TextInputLayout pinContainer;

  @NonNull
  public final LabelView pinText;

  @NonNull
  public final AppCardView scrollCard;

  /**
   * Private; bind is the only caller, and it passes every view non-null.
   */
  private ScrollFormBinding(@NonNull ScrollView rootView, @NonNull EditTextView emailInput,
      @NonNull EditTextView nameInput, @NonNull LabelView item1, @NonNull LabelView item2,
      @NonNull LabelView item3, @NonNull LabelView optionsLabel,
      @NonNull TextInputLayout pinContainer, @NonNull LabelView pinText,
      @NonNull AppCardView scrollCard) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.optionsLabel = optionsLabel;
    this.pinContainer = pinContainer;
    this.pinText = pinText;
    this.scrollCard = scrollCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the ScrollView root; parent only supplies
    // LayoutParams, and addView attaches it when asked.
    View root = inflater.inflate(R.layout.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run email_input, name_input, item_1, scroll_card, item_2, item_3, options_label,
    // pin_container, then pin_text. When several views are missing, the earliest in this order is
    // named.
    missingId: {
      id = R.id.email_input;
      EditTextView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditTextView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.item_1;
      LabelView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      // scroll_card is checked between item_1 and item_2, so its absence is reported ahead of the
      // remaining labels.
      id = R.id.scroll_card;
      AppCardView scrollCard = ViewBindings.findChildViewById(rootView, id);
      if (scrollCard == null) {
        break missingId;
      }

      id = R.id.item_2;
      LabelView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_3;
      LabelView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.options_label;
      LabelView optionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionsLabel == null) {
        break missingId;
      }

      id = R.id.pin_container;
      TextInputLayout pinContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinContainer == null) {
        break missingId;
      }

      id = R.id.pin_text;
      LabelView pinText = ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }

      // Constructor arguments follow field order, not lookup order. The item labels share a type,
      // so a swapped pair would compile; matching each to its id above is the only check.
      return new ScrollFormBinding((ScrollView) rootView, emailInput, nameInput, item1, item2, item3,
          optionsLabel, pinContainer, pinText, scrollCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
