package login;

import com.selrotro.selrotro.features.base.BaseView;

/**
 * View contract for the login screen: input validation and message dialogs.
 */
public interface LoginView extends BaseView {
    boolean isEmailValid(String email);

    void showDialog(String title, String message);

    boolean validateCredentials(String email, String password);
}
