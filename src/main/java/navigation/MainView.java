/*
 * BasePresenter extension for resume, refresh state, home screen and title display.
 */
package navigation;

import com.selrotro.selrotro.features.base.BasePresenter;

public interface MainView extends BasePresenter {
    void onResume();

    void setRefreshing(boolean refreshing);

    void showHome();

    void showTitle(String title);
}
