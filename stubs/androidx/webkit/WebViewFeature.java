// Stand-in for androidx.webkit:webkit (not served by the registry): asks the platform's WebView
// whether a feature is there.
package androidx.webkit;

public final class WebViewFeature {
    public static final String START_SAFE_BROWSING = "START_SAFE_BROWSING";

    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String feature) {
        return START_SAFE_BROWSING.equals(feature);
    }
}
