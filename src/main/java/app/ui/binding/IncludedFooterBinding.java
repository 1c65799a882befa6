/*
 * Wraps an existing LinearLayout footer view with typed references to its image, left-hand layout
 * and message text. bind is the only factory, so the caller must supply a view created elsewhere.
 * bind checks the children in a fixed order inside a labeled block and throws on the first missing
 * id. The root is stored twice, as the private root and as linearlayoutFooter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.R;

public final class IncludedFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView footerImage;

    @NonNull
    public final LinearLayout footerLayoutLeft;

    /**
     * The same object as rootView, since bind passes the cast root for both parameters.
     */
    @NonNull
    public final LinearLayout linearlayoutFooter;

    /**
     * The field is named messageText, but bind fills it from R.id.footerMessageText.
     */
    @NonNull
    public final TextView messageText;

    private IncludedFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView footerImage,
            @NonNull LinearLayout footerLayoutLeft, @NonNull LinearLayout linearlayoutFooter,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.footerImage = footerImage;
        this.footerLayoutLeft = footerLayoutLeft;
        this.linearlayoutFooter = linearlayoutFooter;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedFooterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.footerImage;
            ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
            if (footerImage == null) {
                break missingId;
            }

            id = R.id.footerLayoutLeft;
            LinearLayout footerLayoutLeft = ViewBindings.findChildViewById(rootView, id);
            if (footerLayoutLeft == null) {
                break missingId;
            }

            // The cast comes after the image and left-layout checks, so a missing child is
            // reported before a wrong root type would throw ClassCastException.
            LinearLayout linearlayoutFooter = (LinearLayout) rootView;

            id = R.id.footerMessageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // linearlayoutFooter appears twice, as root and as the public footer field.
            return new IncludedFooterBinding(linearlayoutFooter, footerImage, footerLayoutLeft, linearlayoutFooter, messageText);
        }
        // Reached only through a break, so id names the first missing footer child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
