/*
 * Holds typed references to the views of a detail layout rooted in a FrameLayout: a header, an
 * image, six text views, a linear container and a footer. inflate builds the tree from a fixed
 * layout resource and hands its root to bind. bind looks up ten children in a fixed order,
 * wrapping the header in a ButtonBarBinding and the footer in an ImageRowBinding, and builds the
 * instance only when every lookup succeeds. The first missing child stops binding with a
 * NullPointerException naming its resource, so every public field of a returned instance is
 * non-null and fixed for its lifetime.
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

public final class FrameDetailBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonBarBinding header;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final ImageRowBinding footer;

  private FrameDetailBinding(@NonNull FrameLayout rootView, @NonNull ButtonBarBinding header,
      @NonNull TextView textFirst, @NonNull ImageView image, @NonNull TextView textSecond,
      @NonNull TextView textThird, @NonNull TextView textFourth, @NonNull TextView textFifth,
      @NonNull LinearLayout linear, @NonNull TextView textSixth, @NonNull ImageRowBinding footer) {
    this.rootView = rootView;
    this.header = header;
    this.textFirst = textFirst;
    this.image = image;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.linear = linear;
    this.textSixth = textSixth;
    this.footer = footer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; the root is attached by
    // addView below when attachToParent is true, and is bound either way.
    View root = inflater.inflate(2131558508, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id at the first missing
      // view; with header present but textFirst and footer both absent, the message names
      // textFirst's resource.
      id = 2131361956;
      View header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is bound as its own ButtonBarBinding right away, so a failure inside it
      // surfaces before any later lookup runs.
      ButtonBarBinding binding_header = ButtonBarBinding.bind(header);

      id = 2131362168;
      TextView textFirst = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131362490;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362723;
      TextView textSecond = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131363183;
      TextView textThird = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131363282;
      TextView textFourth = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = 2131363286;
      TextView textFifth = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = 2131363339;
      LinearLayout linear = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = 2131363369;
      TextView textSixth = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = 2131363374;
      View footer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer is bound as a nested ImageRowBinding only after every plain view was found,
      // making it the last check before construction.
      ImageRowBinding binding_footer = ImageRowBinding.bind(footer);

      return new FrameDetailBinding((FrameLayout) rootView, binding_header, textFirst, image,
          textSecond, textThird, textFourth, textFifth, linear, textSixth, binding_footer);
    }
    // Only a break reaches this point; getResourceName converts the numeric ID into a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
