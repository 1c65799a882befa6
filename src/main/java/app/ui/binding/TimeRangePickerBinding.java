/*
 * Exposes each widget of a FrameLayout-rooted time range layout as a typed field: a
 * CustomTimeRangePicker inside a FrameLayout container, a LockableScrollView, an icon, a
 * LinearLayout, seventeen text views, and an included footer bound through IncludedFooterBinding.
 * inflate creates the tree from a layout resource and then calls bind, while bind can also be used
 * alone on an existing view. bind walks twenty-three IDs in ascending numeric order, stops at the
 * first one not found, and throws a NullPointerException naming it. The binding is built only when
 * all twenty-three are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.widgets.CustomTimeRangePicker;
import com.selrotro.selrotro.widgets.LockableScrollView;

public final class TimeRangePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView captionOne;

  @NonNull
  public final TextView captionTwo;

  /**
   * Despite its name, this field is a LinearLayout container, not a text view.
   */
  @NonNull
  public final LinearLayout dayLabel;

  @NonNull
  public final TextView captionThree;

  @NonNull
  public final TextView captionFour;

  @NonNull
  public final TextView captionFive;

  @NonNull
  public final TextView dayLabelOne;

  @NonNull
  public final TextView dayLabelTwo;

  @NonNull
  public final TextView dayLabelThree;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LockableScrollView verticalScrollView;

  @NonNull
  public final TextView dayLabelFour;

  @NonNull
  public final TextView dayLabelFive;

  @NonNull
  public final TextView dayLabelSix;

  @NonNull
  public final TextView startEndLabel;

  @NonNull
  public final FrameLayout pickerContainer;

  @NonNull
  public final CustomTimeRangePicker timePicker;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  /**
   * This field holds a nested binding object, not a view. Its children come from
   * IncludedFooterBinding.bind, called on the footer container that bind finds.
   */
  @NonNull
  public final IncludedFooterBinding footerContainer;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueFive;

  /**
   * There are twenty-three child parameters after the root, in the same order that bind looks them
   * up. Seventeen of them are TextView, so a misplaced argument still compiles and silently
   * connects a field to the wrong widget.
   */
  private TimeRangePickerBinding(@NonNull FrameLayout rootView, @NonNull TextView captionOne,
      @NonNull TextView captionTwo, @NonNull LinearLayout dayLabel, @NonNull TextView captionThree,
      @NonNull TextView captionFour, @NonNull TextView captionFive, @NonNull TextView dayLabelOne,
      @NonNull TextView dayLabelTwo, @NonNull TextView dayLabelThree, @NonNull ImageView icon,
      @NonNull LockableScrollView verticalScrollView, @NonNull TextView dayLabelFour,
      @NonNull TextView dayLabelFive, @NonNull TextView dayLabelSix,
      @NonNull TextView startEndLabel, @NonNull FrameLayout pickerContainer,
      @NonNull CustomTimeRangePicker timePicker, @NonNull TextView valueOne,
      @NonNull TextView valueTwo, @NonNull IncludedFooterBinding footerContainer,
      @NonNull TextView valueThree, @NonNull TextView valueFour, @NonNull TextView valueFive) {
    this.rootView = rootView;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.dayLabel = dayLabel;
    this.captionThree = captionThree;
    this.captionFour = captionFour;
    this.captionFive = captionFive;
    this.dayLabelOne = dayLabelOne;
    this.dayLabelTwo = dayLabelTwo;
    this.dayLabelThree = dayLabelThree;
    this.icon = icon;
    this.verticalScrollView = verticalScrollView;
    this.dayLabelFour = dayLabelFour;
    this.dayLabelFive = dayLabelFive;
    this.dayLabelSix = dayLabelSix;
    this.startEndLabel = startEndLabel;
    this.pickerContainer = pickerContainer;
    this.timePicker = timePicker;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.footerContainer = footerContainer;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root and not parent, so bind sees
    // the FrameLayout it expects. Attaching happens next and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(2131558516, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeRangePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup below assigns id first and breaks on null, so after any break id holds
      // exactly the ID that failed. For example, if captionOne and captionTwo are found but
      // dayLabel is not, the break leaves id set to dayLabel's ID.
      id = 2131361931;
      TextView captionOne = ViewBindings.findChildViewById(rootView, id);
      if (captionOne == null) {
        break missingId;
      }

      id = 2131361958;
      TextView captionTwo = ViewBindings.findChildViewById(rootView, id);
      if (captionTwo == null) {
        break missingId;
      }

      id = 2131362158;
      // The result is typed as LinearLayout, so a view with this ID of another kind fails with
      // ClassCastException here and not with the missing-ID message.
      LinearLayout dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = 2131362159;
      TextView captionThree = ViewBindings.findChildViewById(rootView, id);
      if (captionThree == null) {
        break missingId;
      }

      id = 2131362373;
      TextView captionFour = ViewBindings.findChildViewById(rootView, id);
      if (captionFour == null) {
        break missingId;
      }

      id = 2131362471;
      TextView captionFive = ViewBindings.findChildViewById(rootView, id);
      if (captionFive == null) {
        break missingId;
      }

      id = 2131362472;
      TextView dayLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (dayLabelOne == null) {
        break missingId;
      }

      id = 2131362817;
      TextView dayLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (dayLabelTwo == null) {
        break missingId;
      }

      id = 2131362891;
      TextView dayLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (dayLabelThree == null) {
        break missingId;
      }

      id = 2131362900;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362937;
      // As with every typed lookup, the cast to LockableScrollView happens at this assignment, so
      // only a view of that type (or a subclass) passes.
      LockableScrollView verticalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (verticalScrollView == null) {
        break missingId;
      }

      id = 2131363142;
      TextView dayLabelFour = ViewBindings.findChildViewById(rootView, id);
      if (dayLabelFour == null) {
        break missingId;
      }

      id = 2131363241;
      TextView dayLabelFive = ViewBindings.findChildViewById(rootView, id);
      if (dayLabelFive == null) {
        break missingId;
      }

      id = 2131363296;
      TextView dayLabelSix = ViewBindings.findChildViewById(rootView, id);
      if (dayLabelSix == null) {
        break missingId;
      }

      id = 2131363354;
      TextView startEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (startEndLabel == null) {
        break missingId;
      }

      id = 2131363356;
      FrameLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = 2131363358;
      // The picker is required like the rest, so a layout lacking it cannot be bound even if the
      // caller never uses the picker.
      CustomTimeRangePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = 2131363360;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = 2131363361;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = 2131363374;
      // The footer is first found as a plain View because only its own binding knows the type of
      // its root.
      View footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }
      // This nested bind runs before the remaining three value lookups. Any error it raises for
      // the footer's contents is therefore thrown before those IDs are checked, and it does not go
      // through this method's missing-ID message.
      IncludedFooterBinding binding_footerContainer = IncludedFooterBinding.bind(footerContainer);

      id = 2131363381;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = 2131363397;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = 2131363487;
      TextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all twenty-three lookups and the footer
      // bind have succeeded. The arguments mirror the constructor order, with the footer's nested
      // binding passed in place of its raw view.
      return new TimeRangePickerBinding((FrameLayout) rootView, captionOne, captionTwo, dayLabel,
          captionThree, captionFour, captionFive, dayLabelOne, dayLabelTwo, dayLabelThree, icon,
          verticalScrollView, dayLabelFour, dayLabelFive, dayLabelSix, startEndLabel,
          pickerContainer, timePicker, valueOne, valueTwo, binding_footerContainer, valueThree,
          valueFour, valueFive);
    }
    // This point is reached only by a break. getResourceName turns the numeric id into a readable
    // name, so the exception points at the specific required view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
