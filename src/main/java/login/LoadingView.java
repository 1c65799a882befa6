/*
 * View contract for showing and hiding loading, empty and login-success states.
 */
package login;

import com.selrotro.selrotro.features.base.DialogView;

public interface LoadingView extends DialogView {
    void hideLoading();

    void showEmptyState();

    void showLoading();

    void onLoginSuccess();
}
