/*
 * Binds the text_input layout, rooted in a FrameLayout, to typed fields for its container, three
 * text views, edit field, TextInputLayout and spacer. It also holds two nested bindings, a
 * FooterBinding and an IncludedFooterBinding for the header. inflate creates the layout and passes
 * its root to bind, which checks nine required IDs in order. bind builds each nested binding
 * immediately after finding its view and throws with the name of the first ID missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.selrotro.selrotro.R;

public final class TextInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding built from the view with ID footer, not the view itself.
   */
  @NonNull
  public final FooterBinding footer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView counterText;

  /**
   * Built from the view with ID input_header, the last ID bind checks.
   */
  @NonNull
  public final IncludedFooterBinding header;

  private TextInputBinding(@NonNull FrameLayout rootView, @NonNull FooterBinding footer,
      @NonNull ConstraintLayout container, @NonNull TextView titleText,
      @NonNull EditText inputField, @NonNull TextInputLayout inputLayout,
      @NonNull TextView helperText, @NonNull Space spacer, @NonNull TextView counterText,
      @NonNull IncludedFooterBinding header) {
    this.rootView = rootView;
    this.footer = footer;
    this.container = container;
    this.titleText = titleText;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.helperText = helperText;
    this.spacer = spacer;
    this.counterText = counterText;
    this.header = header;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument inflate exists; pass null and false for a detached view.
    // attachToRoot stays false so that bind receives the inflated FrameLayout, not the parent.
    View root = inflater.inflate(R.layout.text_input, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, leaving id set to the ID that was not found.
    missingId: {
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Bound before container is looked up, so anything FooterBinding.bind throws escapes ahead
      // of the remaining checks.
      FooterBinding binding_footer = FooterBinding.bind(footer);

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.input_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.input_field;
      // Checked before the TextInputLayout, so if both are missing the message names input_field.
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.helper_text;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.input_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      IncludedFooterBinding binding_header = IncludedFooterBinding.bind(header);

      // Casts the root to FrameLayout, so the layout's top-level element must be one.
      return new TextInputBinding((FrameLayout) rootView, binding_footer, container, titleText,
          inputField, inputLayout, helperText, spacer, counterText, binding_header);
    }
    // For example, a layout lacking only input_header passes eight lookups and then reports
    // ":id/input_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
