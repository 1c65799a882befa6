/*
 * Binds a layout rooted at a CardView to typed fields for its action button, web view, frame
 * container and nested scroll view. inflate builds the view tree from a fixed layout resource and
 * hands the new root to bind. bind looks up each child by ID, then either returns a binding that
 * holds all four children or throws an error naming the first ID it could not find. The object
 * only keeps references and never changes the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrotro.selrotro.widgets.ButtonView;

public final class CardWebBinding implements ViewBinding {
    /**
     * getRoot returns this root. bind casts the view it is given to CardView, so binding a tree
     * with any other root type throws ClassCastException.
     */
    private final CardView rootView;

    public final ButtonView actionButton;

    public final WebView webView;

    public final FrameLayout containerLayout;

    public final NestedScrollView scrollView;

    private CardWebBinding(CardView rootView, ButtonView actionButton, WebView webView,
            FrameLayout containerLayout, NestedScrollView scrollView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.webView = webView;
        this.containerLayout = containerLayout;
        this.scrollView = scrollView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static CardWebBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the tree stays detached and the root takes no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static CardWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the new root rather than the parent. The parent is
        // still passed so the root's layout params can be worked out from it.
        View view = inflater.inflate(2131558697, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static CardWebBinding bind(View view) {

        int id;
        // Each lookup first stores its ID in id. A null result breaks out of this block with id
        // still holding the ID that failed, which the error message below uses.
        missingId: {
            id = 2131361979;
            ButtonView actionButton;
            actionButton = ViewBindings.findChildViewById(view, 2131361979);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131362973;
            WebView webView;
            webView = ViewBindings.findChildViewById(view, 2131362973);
            if (webView == null) {
                break missingId;
            }

            id = 2131362974;
            FrameLayout containerLayout;
            containerLayout = ViewBindings.findChildViewById(view, 2131362974);
            if (containerLayout == null) {
                break missingId;
            }

            id = 2131363471;
            NestedScrollView scrollView;
            scrollView = ViewBindings.findChildViewById(view, 2131363471);
            if (scrollView == null) {
                break missingId;
            }

            return new CardWebBinding((CardView) view, actionButton, webView, containerLayout, scrollView);
        }
        // Reached only when a child is missing. getResourceName turns the numeric ID into its
        // resource name so the message is readable.
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
