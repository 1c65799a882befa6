/*
 * Binds a FrameLayout-rooted layout whose only required child is a WebView. inflate builds the
 * tree from a fixed layout resource, attaches it to the parent by hand if asked, and calls bind.
 * bind returns the binding, or throws an error naming the WebView's ID if that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewFrameBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final WebView webView;

    private WebViewFrameBinding(FrameLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WebViewFrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebViewFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558546, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static WebViewFrameBinding bind(View view) {
        WebView webView = ViewBindings.findChildViewById(view, 2131363484);

        // With only one lookup, no labelled block is needed, and the message uses that ID
        // directly.
        if (webView == null) {
            String missingId =
                view.getResources().getResourceName(2131363484);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only once the WebView was found. The root must be a FrameLayout or the cast
        // throws.
        return new WebViewFrameBinding((FrameLayout) view, webView);
    }
}
