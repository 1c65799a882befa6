/*
 * Declares the display callbacks a dialog-based account screen receives for account results,
 * progress, validation errors and mower lists. MowersNameDefaults calls
 * showMowersNameValidationError with either argument replaced by a default when its bit is set in
 * a mask.
 */
package app.account;

import com.selrotro.selrotro.features.base.DialogView;

import java.util.List;

public interface NameValidationView extends DialogView {
    void showAccountDeleted();

    void showNameChanged();

    void showPasswordChanged();

    void showEmailSent();

    void showError(int messageId);

    void closeScreen();

    void showLoggedOut();

    void showProgress();

    void hideProgress();

    void showEmail(String email);

    void showNetworkError();

    void showMowersNameValidationError(int messageId, boolean visible);

    void hideKeyboard();

    void showNameLength(int length, int maxLength);

    void showFullNameChanged();

    void clearErrors();

    void showMowers(List mowers);

    abstract class MowersNameDefaults {
        /** Calls showMowersNameValidationError, filling in the defaults whose mask bits are set. */
        public static void showMowersNameValidationErrorDefaults(NameValidationView view, int messageId, boolean visible, int mask, Object superCall) {
            // A non-null superCall ends the call with UnsupportedOperationException, so callers
            // must pass null.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showMowersNameValidationError");
            }
            // Bit 1 replaces messageId with 2131953258 and bit 2 forces visible to true. For
            // example, mask 3 with (5, false) calls (2131953258, true), and mask 0 passes both
            // values through.
            view.showMowersNameValidationError((mask & 1) != 0 ? 2131953258 : messageId, (mask & 2) != 0 ? true : visible);
        }
    }
}
