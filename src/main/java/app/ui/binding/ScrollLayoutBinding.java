/*
 * Binds the scroll_layout view tree, rooted at a ScrollView, to one object with a typed field for
 * each named child, including its buttons, check boxes, edit text and labels. inflate turns the
 * layout into views and passes the root to bind. bind finds each required child by id under that
 * root in a fixed order and stops at the first absent one, raising a NullPointerException with its
 * resource name; otherwise it hands everything to the private constructor. Callers then reach
 * views through the public final fields and the whole tree through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.EditTextView;
import com.selrotro.selrotro.widgets.GradientLabelView;
import com.selrotro.selrotro.widgets.LabelView;

/**
 * Holds references only and sets no listeners or values, so any behaviour of these buttons and
 * check boxes lives with the caller.
 */
public final class ScrollLayoutBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot, which meets the ViewBinding contract.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * backButton, button2 and button3 share the ButtonView type, and only their ids tell them apart.
   */
  @NonNull
  public final ButtonView backButton;

  @NonNull
  public final ConstraintLayout section1;

  @NonNull
  public final ConstraintLayout section2;

  @NonNull
  public final ConstraintLayout section3;

  @NonNull
  public final LabelView title1;

  @NonNull
  public final LabelView subtitle1;

  @NonNull
  public final GradientLabelView gradientTitle;

  @NonNull
  public final CustomImageView image1;

  @NonNull
  public final ConstraintLayout section4;

  @NonNull
  public final LabelView label1;

  @NonNull
  public final LabelView label2;

  @NonNull
  public final GradientLabelView gradientLabel2;

  @NonNull
  public final CustomImageView image2;

  @NonNull
  public final ConstraintLayout section5;

  @NonNull
  public final EditTextView editText;

  /**
   * checkBox1 to checkBox3 are AppCompatCheckBox views, so callers read or set their checked state
   * directly through these fields.
   */
  @NonNull
  public final AppCompatCheckBox checkBox1;

  @NonNull
  public final GradientLabelView gradientLabel3;

  @NonNull
  public final ConstraintLayout section6;

  @NonNull
  public final AppCompatCheckBox checkBox2;

  @NonNull
  public final ConstraintLayout section7;

  @NonNull
  public final AppCompatCheckBox checkBox3;

  @NonNull
  public final GradientLabelView gradientLabel4;

  @NonNull
  public final LabelView label3;

  @NonNull
  public final LabelView label4;

  @NonNull
  public final LabelView label5;

  @NonNull
  public final ButtonView button2;

  @NonNull
  public final ButtonView button3;

  @NonNull
  public final LabelView label6;

  /**
   * Takes the references in the order bind resolved them and stores each unchanged. Nothing here
   * validates them, so the NonNull guarantee holds only because bind is the caller.
   */
  private ScrollLayoutBinding(@NonNull ScrollView rootView, @NonNull ButtonView backButton,
      @NonNull ConstraintLayout section1, @NonNull ConstraintLayout section2,
      @NonNull ConstraintLayout section3, @NonNull LabelView title1, @NonNull LabelView subtitle1,
      @NonNull GradientLabelView gradientTitle, @NonNull CustomImageView image1,
      @NonNull ConstraintLayout section4, @NonNull LabelView label1, @NonNull LabelView label2,
      @NonNull GradientLabelView gradientLabel2, @NonNull CustomImageView image2,
      @NonNull ConstraintLayout section5, @NonNull EditTextView editText,
      @NonNull AppCompatCheckBox checkBox1, @NonNull GradientLabelView gradientLabel3,
      @NonNull ConstraintLayout section6, @NonNull AppCompatCheckBox checkBox2,
      @NonNull ConstraintLayout section7, @NonNull AppCompatCheckBox checkBox3,
      @NonNull GradientLabelView gradientLabel4, @NonNull LabelView label3,
      @NonNull LabelView label4, @NonNull LabelView label5, @NonNull ButtonView button2,
      @NonNull ButtonView button3, @NonNull LabelView label6) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.title1 = title1;
    this.subtitle1 = subtitle1;
    this.gradientTitle = gradientTitle;
    this.image1 = image1;
    this.section4 = section4;
    this.label1 = label1;
    this.label2 = label2;
    this.gradientLabel2 = gradientLabel2;
    this.image2 = image2;
    this.section5 = section5;
    this.editText = editText;
    this.checkBox1 = checkBox1;
    this.gradientLabel3 = gradientLabel3;
    this.section6 = section6;
    this.checkBox2 = checkBox2;
    this.section7 = section7;
    this.checkBox3 = checkBox3;
    this.gradientLabel4 = gradientLabel4;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.button2 = button2;
    this.button3 = button3;
    this.label6 = label6;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, the same object cast in bind, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Accepts any view, but only a tree inflated from scroll_layout, or one with the same ids and
   * view classes, passes. Each result is cast to its declared local's class, so a wrong class
   * throws ClassCastException. The ScrollView cast of the root happens only at construction, after
   * every lookup has passed.
   */
  @NonNull
  public static ScrollLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported below.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are absent. With both
      // back_button and label6 missing, only back_button is named.
      id = R.id.back_button;
      ButtonView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // section1 to section7 are separate children found by id, and none of them is the root
      // itself.
      id = R.id.section1;
      ConstraintLayout section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = R.id.section2;
      ConstraintLayout section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = R.id.section3;
      ConstraintLayout section3 = ViewBindings.findChildViewById(rootView, id);
      if (section3 == null) {
        break missingId;
      }

      id = R.id.title1;
      LabelView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      LabelView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.gradient_title;
      GradientLabelView gradientTitle = ViewBindings.findChildViewById(rootView, id);
      if (gradientTitle == null) {
        break missingId;
      }

      id = R.id.image_1;
      CustomImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.section4;
      ConstraintLayout section4 = ViewBindings.findChildViewById(rootView, id);
      if (section4 == null) {
        break missingId;
      }

      id = R.id.label1;
      LabelView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      LabelView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.gradient_label_2;
      GradientLabelView gradientLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (gradientLabel2 == null) {
        break missingId;
      }

      id = R.id.image_2;
      CustomImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.section5;
      ConstraintLayout section5 = ViewBindings.findChildViewById(rootView, id);
      if (section5 == null) {
        break missingId;
      }

      // editText is typed EditTextView, so a plain EditText placed under this id would fail the
      // cast.
      id = R.id.edit_text;
      EditTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.check_box_1;
      AppCompatCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.gradient_label_3;
      GradientLabelView gradientLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (gradientLabel3 == null) {
        break missingId;
      }

      id = R.id.section6;
      ConstraintLayout section6 = ViewBindings.findChildViewById(rootView, id);
      if (section6 == null) {
        break missingId;
      }

      id = R.id.check_box_2;
      AppCompatCheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.section7;
      ConstraintLayout section7 = ViewBindings.findChildViewById(rootView, id);
      if (section7 == null) {
        break missingId;
      }

      id = R.id.check_box_3;
      AppCompatCheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.gradient_label_4;
      GradientLabelView gradientLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (gradientLabel4 == null) {
        break missingId;
      }

      id = R.id.label3;
      LabelView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      LabelView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      LabelView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.button_2;
      ButtonView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      ButtonView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.label6;
      LabelView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      // Reached only after every lookup has found its view. rootView is cast to ScrollView here,
      // which throws ClassCastException for any other root type.
      return new ScrollLayoutBinding((ScrollView) rootView, backButton, section1, section2, section3,
          title1, subtitle1, gradientTitle, image1, section4, label1, label2, gradientLabel2,
          image2, section5, editText, checkBox1, gradientLabel3, section6, checkBox2, section7,
          checkBox3, gradientLabel4, label3, label4, label5, button2, button3, label6);
    }
    // Only a break leads here. id holds the failed lookup, and getResourceName expands it to
    // package:type/entry, so a missing check_box_2 yields a message ending in id/check_box_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Uses a null parent and no attachment, so the root's layout attributes are not turned into
   * layout params until a caller adds it to a parent.
   */
  @NonNull
  public static ScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false whatever the flag, so the inflater returns the layout root
   * and parent, when present, only supplies layout params. The root is then added to parent here
   * by hand. Passing true with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws but leaves the root attached to
    // parent.
    return bind(root);
  }
}
