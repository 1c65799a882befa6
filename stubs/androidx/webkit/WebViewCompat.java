// Stand-in for androidx.webkit:webkit (not served by the registry): hands safe browsing to the
// platform's WebView.
package androidx.webkit;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public final class WebViewCompat {
    private WebViewCompat() {
    }

    public static void startSafeBrowsing(Context context, ValueCallback<Boolean> callback) {
        WebView.startSafeBrowsing(context, callback);
    }
}
