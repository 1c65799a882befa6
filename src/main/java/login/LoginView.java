/*
 * Contract the login screen implements. The boolean queries let callers check email and credential
 * validity and whether the view is still active. The other methods show dialogs, errors or
 * outcomes, or move to the next screen, such as admin home, robot selection or robot details.
 */
package login;

import com.selrotro.selrotro.features.base.BaseView;

public interface LoginView extends BaseView {
    boolean isEmailValid(String email);

    void showDialog(String title, String message);

    boolean validateCredentials(String email, String password);

    void showLoginForm();

    void resetCredentialsCheck();

    void showLoadingDialog(boolean show);

    void showInvalidEmail();

    void showInvalidPassword();

    void showLoginError();

    void showLoginFailed();

    void showGenericError();

    void showNetworkError();

    void showUnknownError();

    void showErrorMessage(String message);

    void showEmailNotVerified();

    void showResendSuccess();

    void onLogout();

    boolean isViewActive();

    void showAdminHome();

    void showPowerUserPrompt(boolean isPowerUser);

    void showRobotSelection();

    void openRobotDetails();

    void onSerialNumberSaved();
}
