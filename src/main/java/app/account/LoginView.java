/*
 * Declares the account operations a screen can call: session state and logout, reading email and
 * full name, loading the account, password change, deletion, profile update and the mower list.
 */
package app.account;

import com.selrotro.selrotro.features.base.BaseView;

import java.util.List;

public interface LoginView extends BaseView {
    void setEmail(String email);

    boolean isLoggedIn();

    void logout();

    String getEmail();

    String getFullName();

    void loadAccount();

    void changePassword(String oldPassword, String newPassword);

    void deleteAccount();

    void updateProfile(String firstName, String lastName, String email);

    /** The screen's view is gone: requests still running are dropped. */
    void detachView();

    List getMowers();
}
