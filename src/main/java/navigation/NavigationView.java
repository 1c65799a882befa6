package navigation;

import com.selrotro.selrotro.features.base.DialogView;

public interface NavigationView extends DialogView {

    /**
     * Applies default values to navigateOn arguments that the mask flags as omitted.
     */
    abstract class DefaultArgs {
        // Bit 2 of the mask marks the second argument as omitted.
        public static void applyDefaults(NavigationView navigationView, String screen, String extra, int mask, Object marker) {
            // Only plain calls are supported, so any non-null marker aborts the call.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateOn");
            }
            if ((mask & 2) != 0) {
                extra = null;
            }
            navigationView.navigateOn(screen, extra);
        }
    }

    boolean canGoBack();

    boolean isLoggedIn();

    void navigateAbout();

    void setToolbarVisible(boolean visible);

    void navigateBack();

    void navigateHome();

    void navigateLogin();

    void navigateSettings();

    void navigateSplash();

    void navigateOn(String screen, String extra);
}
