/*
 * Binds the scroll_settings layout, whose root is a LockableScrollView, to typed fields for a
 * header, four constraint sections, labels, text values, an enable switch and a time range picker.
 * The inflate overloads inflate the layout detached, attach it to the parent only when asked, and
 * pass the root to bind. bind performs twenty-three id lookups in a fixed order, with a cast of
 * the root between the last row label and the switch, and returns a binding only when all of them
 * succeed. The first null lookup stops the sequence and its id is reported by name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.CustomSwitch;
import com.selrotro.selrotro.widgets.CustomTimeRangePicker;
import com.selrotro.selrotro.widgets.GradientLabelView;
import com.selrotro.selrotro.widgets.LabelView;
import com.selrotro.selrotro.widgets.LockableScrollView;

public final class ScrollSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the scrollView field refers to this same object.
   */
  @NonNull
  private final LockableScrollView rootScrollView;

  /**
   * First child looked up, so its absence is reported ahead of every other missing view.
   */
  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutSection1;

  @NonNull
  public final ConstraintLayout layoutSection2;

  @NonNull
  public final ConstraintLayout layoutSection3;

  @NonNull
  public final ConstraintLayout layoutSection4;

  @NonNull
  public final GradientLabelView gradientLabel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LabelView labelTitle;

  @NonNull
  public final LabelView labelSubtitle;

  /**
   * Plain TextView, unlike the LabelView fields, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView textValue1;

  @NonNull
  public final TextView textValue2;

  @NonNull
  public final LabelView labelValue;

  @NonNull
  public final TextView textValue3;

  @NonNull
  public final TextView textValue4;

  @NonNull
  public final TextView textValue5;

  @NonNull
  public final TextView textValue6;

  /**
   * The five row labels are looked up in number order, so the lowest-numbered missing row is the
   * one reported.
   */
  @NonNull
  public final LabelView labelRow1;

  @NonNull
  public final LabelView labelRow2;

  @NonNull
  public final LabelView labelRow3;

  @NonNull
  public final LabelView labelRow4;

  @NonNull
  public final LabelView labelRow5;

  /**
   * Not found by id: bind casts the root into it, so it aliases rootScrollView.
   */
  @NonNull
  public final LockableScrollView scrollView;

  @NonNull
  public final CustomSwitch switchEnable;

  /**
   * Last of the lookups, so it is checked only after every other child and the root cast have
   * succeeded.
   */
  @NonNull
  public final CustomTimeRangePicker timeRangePicker;

  /**
   * Private so instances come only from bind, which passes the root twice, as rootScrollView and
   * as scrollView.
   */
  private ScrollSettingsBinding(@NonNull LockableScrollView rootScrollView,
      @NonNull ConstraintLayout layoutHeader, @NonNull ConstraintLayout layoutSection1,
      @NonNull ConstraintLayout layoutSection2, @NonNull ConstraintLayout layoutSection3,
      @NonNull ConstraintLayout layoutSection4, @NonNull GradientLabelView gradientLabel,
      @NonNull ImageView icon, @NonNull LabelView labelTitle, @NonNull LabelView labelSubtitle,
      @NonNull TextView textValue1, @NonNull TextView textValue2, @NonNull LabelView labelValue,
      @NonNull TextView textValue3, @NonNull TextView textValue4, @NonNull TextView textValue5,
      @NonNull TextView textValue6, @NonNull LabelView labelRow1, @NonNull LabelView labelRow2,
      @NonNull LabelView labelRow3, @NonNull LabelView labelRow4, @NonNull LabelView labelRow5,
      @NonNull LockableScrollView scrollView, @NonNull CustomSwitch switchEnable,
      @NonNull CustomTimeRangePicker timeRangePicker) {
    this.rootScrollView = rootScrollView;
    this.layoutHeader = layoutHeader;
    this.layoutSection1 = layoutSection1;
    this.layoutSection2 = layoutSection2;
    this.layoutSection3 = layoutSection3;
    this.layoutSection4 = layoutSection4;
    this.gradientLabel = gradientLabel;
    this.icon = icon;
    this.labelTitle = labelTitle;
    this.labelSubtitle = labelSubtitle;
    this.textValue1 = textValue1;
    this.textValue2 = textValue2;
    this.labelValue = labelValue;
    this.textValue3 = textValue3;
    this.textValue4 = textValue4;
    this.textValue5 = textValue5;
    this.textValue6 = textValue6;
    this.labelRow1 = labelRow1;
    this.labelRow2 = labelRow2;
    this.labelRow3 = labelRow3;
    this.labelRow4 = labelRow4;
    this.labelRow5 = labelRow5;
    this.scrollView = scrollView;
    this.switchEnable = switchEnable;
    this.timeRangePicker = timeRangePicker;
  }

  @Override
  @NonNull
  public LockableScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ScrollSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container for layout parameters, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout parameters for that parent without adding the view,
    // leaving attachment to the next step.
    View root = inflater.inflate(R.layout.scroll_settings, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollSettingsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_header;
      // The generic lookup is assigned to a typed local, so a view with this id but another class
      // fails with ClassCastException here instead of breaking out.
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_section1;
      ConstraintLayout layoutSection1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection1 == null) {
        break missingId;
      }

      id = R.id.layout_section2;
      ConstraintLayout layoutSection2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection2 == null) {
        break missingId;
      }

      id = R.id.layout_section3;
      ConstraintLayout layoutSection3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection3 == null) {
        break missingId;
      }

      id = R.id.layout_section4;
      ConstraintLayout layoutSection4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection4 == null) {
        break missingId;
      }

      id = R.id.gradient_label;
      GradientLabelView gradientLabel = ViewBindings.findChildViewById(rootView, id);
      if (gradientLabel == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label_title;
      LabelView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.label_subtitle;
      LabelView labelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtitle == null) {
        break missingId;
      }

      // Example: with text_value1 absent, the nine earlier lookups have passed, id is
      // R.id.text_value1 at the break, and the error names it; the remaining thirteen lookups
      // never run.
      id = R.id.text_value1;
      TextView textValue1 = ViewBindings.findChildViewById(rootView, id);
      if (textValue1 == null) {
        break missingId;
      }

      id = R.id.text_value2;
      TextView textValue2 = ViewBindings.findChildViewById(rootView, id);
      if (textValue2 == null) {
        break missingId;
      }

      id = R.id.label_value;
      LabelView labelValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValue == null) {
        break missingId;
      }

      id = R.id.text_value3;
      TextView textValue3 = ViewBindings.findChildViewById(rootView, id);
      if (textValue3 == null) {
        break missingId;
      }

      id = R.id.text_value4;
      TextView textValue4 = ViewBindings.findChildViewById(rootView, id);
      if (textValue4 == null) {
        break missingId;
      }

      id = R.id.text_value5;
      TextView textValue5 = ViewBindings.findChildViewById(rootView, id);
      if (textValue5 == null) {
        break missingId;
      }

      id = R.id.text_value6;
      TextView textValue6 = ViewBindings.findChildViewById(rootView, id);
      if (textValue6 == null) {
        break missingId;
      }

      id = R.id.label_row1;
      LabelView labelRow1 = ViewBindings.findChildViewById(rootView, id);
      if (labelRow1 == null) {
        break missingId;
      }

      id = R.id.label_row2;
      LabelView labelRow2 = ViewBindings.findChildViewById(rootView, id);
      if (labelRow2 == null) {
        break missingId;
      }

      id = R.id.label_row3;
      LabelView labelRow3 = ViewBindings.findChildViewById(rootView, id);
      if (labelRow3 == null) {
        break missingId;
      }

      id = R.id.label_row4;
      LabelView labelRow4 = ViewBindings.findChildViewById(rootView, id);
      if (labelRow4 == null) {
        break missingId;
      }

      id = R.id.label_row5;
      LabelView labelRow5 = ViewBindings.findChildViewById(rootView, id);
      if (labelRow5 == null) {
        break missingId;
      }

      // A root that is not a LockableScrollView throws ClassCastException here, but only after the
      // twenty-one preceding lookups succeeded.
      LockableScrollView scrollView = (LockableScrollView) rootView;

      // Looked up after the root cast, so a wrong root type is reported before a missing switch.
      id = R.id.switch_enable;
      CustomSwitch switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      id = R.id.timeRangePicker;
      CustomTimeRangePicker timeRangePicker = ViewBindings.findChildViewById(rootView, id);
      if (timeRangePicker == null) {
        break missingId;
      }

      // The root appears twice in this call, first as the value for getRoot and again as the
      // scrollView field.
      return new ScrollSettingsBinding((LockableScrollView) rootView, layoutHeader, layoutSection1,
          layoutSection2, layoutSection3, layoutSection4, gradientLabel, icon, labelTitle,
          labelSubtitle, textValue1, textValue2, labelValue, textValue3, textValue4, textValue5,
          textValue6, labelRow1, labelRow2, labelRow3, labelRow4, labelRow5, scrollView, switchEnable,
          timeRangePicker);
    }
    // id still holds the identifier of the failed lookup, which getResourceName turns into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
