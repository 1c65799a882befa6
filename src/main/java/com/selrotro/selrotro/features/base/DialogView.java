/*
 * Declares loading-dialog and message operations for a view, plus a static helper that applies a
 * default for showLoadingDialog's second flag. The helper throws when its final argument is
 * non-null and otherwise forwards to the instance method.
 */
package com.selrotro.selrotro.features.base;

import app.events.ScreenState;

public abstract interface DialogView {
    public abstract void showLoadingDialog(boolean cancelable, boolean showTimer);

    public abstract void showMessage(int code, ScreenState state, String resId);

    public static abstract class BaseViewDefaults {
        // Applies the default argument: when bit 2 of the mask is set, the second flag becomes false.
        public static void showLoadingDialog(DialogView akDialogView, boolean cancelable, boolean showTimer, int fallback, Object process) {
            if (process != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showLoadingDialog");
            }
            // Example: fallback 3 gives 3 & 2 = 2, so showTimer is forced to false; fallback 1
            // gives 0, so the passed showTimer is kept.
            akDialogView.showLoadingDialog(cancelable, (fallback & 2) != 0 ? false : showTimer);
        }
    }
}
