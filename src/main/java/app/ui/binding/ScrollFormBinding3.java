/*
 * Binds the scroll_form layout, whose root is a ScrollView, to forty public view fields. bind
 * looks up thirty-nine of them by ID in a fixed order under the root. It wraps the views with IDs
 * header_section and footer_section in HeaderSectionBinding and ListTitleBinding objects, and sets
 * scrollContent to the root itself. Both inflate methods lead into bind, and the private
 * constructor runs only after every lookup has succeeded. The first ID that cannot be found ends
 * binding with a NullPointerException naming that resource, so an instance that is returned has no
 * null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.selrotro.selrotro.R;
import com.selrotro.selrotro.widgets.ButtonView;
import com.selrotro.selrotro.widgets.CustomImageView;
import com.selrotro.selrotro.widgets.EditTextView;
import com.selrotro.selrotro.widgets.LabelView;

public final class ScrollFormBinding3 implements ViewBinding {
  /**
   * Root of the bound tree. The scrollContent field below refers to this same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonView primaryButton;

  /**
   * Typed as AppCompatButton, unlike the other two buttons. The view with ID secondary_button
   * therefore has to be assignable to AppCompatButton, not to ButtonView.
   */
  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final ButtonView tertiaryButton;

  /**
   * A nested binding over the view with ID header_section. The children of that view are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final HeaderSectionBinding headerSection;

  /**
   * The three TextInputLayout fields and the five EditTextView fields are each found by their own
   * ID. No field here records which layout holds which input field.
   */
  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final EditTextView firstNameField;

  @NonNull
  public final EditTextView lastNameField;

  @NonNull
  public final EditTextView emailField;

  @NonNull
  public final EditTextView phoneField;

  @NonNull
  public final EditTextView addressField;

  /**
   * A nested binding built by ListTitleBinding.bind from the view with ID footer_section.
   */
  @NonNull
  public final ListTitleBinding footerSection;

  @NonNull
  public final CustomImageView avatarImage;

  @NonNull
  public final CustomImageView logoImage;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout confirmLayout;

  /**
   * Sections, rows and groups are each found directly under the root by their own ID. bind does
   * not check how they nest inside one another.
   */
  @NonNull
  public final ConstraintLayout sectionOne;

  @NonNull
  public final LabelView sectionOneLabel;

  @NonNull
  public final ConstraintLayout sectionTwo;

  @NonNull
  public final CustomImageView sectionTwoIcon;

  @NonNull
  public final ConstraintLayout sectionThree;

  @NonNull
  public final CustomImageView sectionThreeIcon;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LabelView rowLabel;

  @NonNull
  public final ConstraintLayout groupOne;

  @NonNull
  public final ConstraintLayout groupTwo;

  @NonNull
  public final ConstraintLayout groupThree;

  @NonNull
  public final LabelView groupLabel;

  @NonNull
  public final ConstraintLayout groupFour;

  @NonNull
  public final ConstraintLayout groupFive;

  /**
   * Not looked up by ID. bind assigns the root view here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * The eight hint labels, hint_one through hint_eight, are looked up last. A missing hint is
   * therefore reported only when every other ID was found.
   */
  @NonNull
  public final LabelView hintOne;

  @NonNull
  public final LabelView hintTwo;

  @NonNull
  public final LabelView hintThree;

  @NonNull
  public final LabelView hintFour;

  @NonNull
  public final LabelView hintFive;

  @NonNull
  public final LabelView hintSix;

  @NonNull
  public final LabelView hintSeven;

  @NonNull
  public final LabelView hintEight;

  /**
   * Private, and takes the forty views in the same order bind passes them. Many parameters share a
   * type, so a swapped argument would still compile. Any added view means updating the field, this
   * list, the assignments and the call in bind together, with their positions kept aligned.
   */
  private ScrollFormBinding3(@NonNull ScrollView rootView, @NonNull ButtonView primaryButton,
      @NonNull AppCompatButton secondaryButton, @NonNull ButtonView tertiaryButton,
      @NonNull HeaderSectionBinding headerSection, @NonNull TextInputLayout nameLayout,
      @NonNull EditTextView firstNameField, @NonNull EditTextView lastNameField,
      @NonNull EditTextView emailField, @NonNull EditTextView phoneField,
      @NonNull EditTextView addressField, @NonNull ListTitleBinding footerSection,
      @NonNull CustomImageView avatarImage, @NonNull CustomImageView logoImage,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputLayout confirmLayout,
      @NonNull ConstraintLayout sectionOne, @NonNull LabelView sectionOneLabel,
      @NonNull ConstraintLayout sectionTwo, @NonNull CustomImageView sectionTwoIcon,
      @NonNull ConstraintLayout sectionThree, @NonNull CustomImageView sectionThreeIcon,
      @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo, @NonNull LabelView rowLabel,
      @NonNull ConstraintLayout groupOne, @NonNull ConstraintLayout groupTwo,
      @NonNull ConstraintLayout groupThree, @NonNull LabelView groupLabel,
      @NonNull ConstraintLayout groupFour, @NonNull ConstraintLayout groupFive,
      @NonNull ScrollView scrollContent, @NonNull ConstraintLayout bottomBar,
      @NonNull LabelView hintOne, @NonNull LabelView hintTwo, @NonNull LabelView hintThree,
      @NonNull LabelView hintFour, @NonNull LabelView hintFive, @NonNull LabelView hintSix,
      @NonNull LabelView hintSeven, @NonNull LabelView hintEight) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.headerSection = headerSection;
    this.nameLayout = nameLayout;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.emailField = emailField;
    this.phoneField = phoneField;
    this.addressField = addressField;
    this.footerSection = footerSection;
    this.avatarImage = avatarImage;
    this.logoImage = logoImage;
    this.passwordLayout = passwordLayout;
    this.confirmLayout = confirmLayout;
    this.sectionOne = sectionOne;
    this.sectionOneLabel = sectionOneLabel;
    this.sectionTwo = sectionTwo;
    this.sectionTwoIcon = sectionTwoIcon;
    this.sectionThree = sectionThree;
    this.sectionThreeIcon = sectionThreeIcon;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowLabel = rowLabel;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.groupLabel = groupLabel;
    this.groupFour = groupFour;
    this.groupFive = groupFive;
    this.scrollContent = scrollContent;
    this.bottomBar = bottomBar;
    this.hintOne = hintOne;
    this.hintTwo = hintTwo;
    this.hintThree = hintThree;
    this.hintFour = hintFour;
    this.hintFive = hintFive;
    this.hintSix = hintSix;
    this.hintSeven = hintSeven;
    this.hintEight = hintEight;
  }

  /**
   * Overrides the interface method with the ScrollView type, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so no parent supplies layout parameters
   * for the root.
   */
  @NonNull
  public static ScrollFormBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps the inflater build layout parameters. Attaching happens separately
    // below, so this call always passes false.
    View root = inflater.inflate(R.layout.scroll_form, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding3 bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the error path after the block can report exactly
    // which ID failed.
    int id;
    // All thirty-nine lookups sit in this block. Any break skips the constructor call and falls
    // through to the code that throws.
    missingId: {
      id = R.id.primary_button;
      ButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      // The value is cast to AppCompatButton on assignment. A view of an unrelated class with this
      // ID throws ClassCastException instead of being reported as missing.
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiary_button;
      ButtonView tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.header_section;
      // Found as a plain View and passed to HeaderSectionBinding.bind. That call runs before
      // name_layout is looked up, so any exception it throws propagates and the later IDs are
      // never checked.
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      HeaderSectionBinding binding_headerSection = HeaderSectionBinding.bind(headerSection);

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.first_name_field;
      EditTextView firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.last_name_field;
      EditTextView lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.email_field;
      EditTextView emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.phone_field;
      EditTextView phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.address_field;
      EditTextView addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.footer_section;
      // Handled like header_section, but wrapped with ListTitleBinding.bind. An exception from
      // that call stops binding before avatar_image is looked up.
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      ListTitleBinding binding_footerSection = ListTitleBinding.bind(footerSection);

      id = R.id.avatar_image;
      CustomImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.logo_image;
      CustomImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      TextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      // From here to group_five, each container is looked up in the same order the fields are
      // declared.
      id = R.id.section_one;
      ConstraintLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.section_one_label;
      LabelView sectionOneLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionOneLabel == null) {
        break missingId;
      }

      id = R.id.section_two;
      ConstraintLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.section_two_icon;
      CustomImageView sectionTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwoIcon == null) {
        break missingId;
      }

      id = R.id.section_three;
      ConstraintLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.section_three_icon;
      CustomImageView sectionThreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sectionThreeIcon == null) {
        break missingId;
      }

      id = R.id.row_one;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.row_label;
      LabelView rowLabel = ViewBindings.findChildViewById(rootView, id);
      if (rowLabel == null) {
        break missingId;
      }

      id = R.id.group_one;
      ConstraintLayout groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.group_two;
      ConstraintLayout groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.group_three;
      ConstraintLayout groupThree = ViewBindings.findChildViewById(rootView, id);
      if (groupThree == null) {
        break missingId;
      }

      id = R.id.group_label;
      LabelView groupLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupLabel == null) {
        break missingId;
      }

      id = R.id.group_four;
      ConstraintLayout groupFour = ViewBindings.findChildViewById(rootView, id);
      if (groupFour == null) {
        break missingId;
      }

      id = R.id.group_five;
      ConstraintLayout groupFive = ViewBindings.findChildViewById(rootView, id);
      if (groupFive == null) {
        break missingId;
      }

      // The root itself also serves as the scroll content
      ScrollView scrollContent = (ScrollView) rootView;

      // id is not reassigned for scrollContent, since that step cannot fail; this line moves it on
      // to bottom_bar.
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.hint_one;
      LabelView hintOne = ViewBindings.findChildViewById(rootView, id);
      if (hintOne == null) {
        break missingId;
      }

      id = R.id.hint_two;
      LabelView hintTwo = ViewBindings.findChildViewById(rootView, id);
      if (hintTwo == null) {
        break missingId;
      }

      id = R.id.hint_three;
      LabelView hintThree = ViewBindings.findChildViewById(rootView, id);
      if (hintThree == null) {
        break missingId;
      }

      id = R.id.hint_four;
      LabelView hintFour = ViewBindings.findChildViewById(rootView, id);
      if (hintFour == null) {
        break missingId;
      }

      id = R.id.hint_five;
      LabelView hintFive = ViewBindings.findChildViewById(rootView, id);
      if (hintFive == null) {
        break missingId;
      }

      id = R.id.hint_six;
      LabelView hintSix = ViewBindings.findChildViewById(rootView, id);
      if (hintSix == null) {
        break missingId;
      }

      id = R.id.hint_seven;
      LabelView hintSeven = ViewBindings.findChildViewById(rootView, id);
      if (hintSeven == null) {
        break missingId;
      }

      id = R.id.hint_eight;
      LabelView hintEight = ViewBindings.findChildViewById(rootView, id);
      if (hintEight == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView. The arguments must follow the constructor's
      // parameter order exactly.
      return new ScrollFormBinding3((ScrollView) rootView, primaryButton, secondaryButton,
          tertiaryButton, binding_headerSection, nameLayout, firstNameField, lastNameField,
          emailField, phoneField, addressField, binding_footerSection, avatarImage, logoImage,
          passwordLayout, confirmLayout, sectionOne, sectionOneLabel, sectionTwo, sectionTwoIcon,
          sectionThree, sectionThreeIcon, rowOne, rowTwo, rowLabel, groupOne, groupTwo, groupThree,
          groupLabel, groupFour, groupFive, scrollContent, bottomBar, hintOne, hintTwo, hintThree,
          hintFour, hintFive, hintSix, hintSeven, hintEight);
    }
    // Example: if every view through group_five is present but bottom_bar is absent, id holds
    // R.id.bottom_bar and the message ends with that resource name. The hint views after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
