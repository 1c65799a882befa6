package navigation;

import com.selrotro.selrotro.features.base.BaseView;

/**
 * Top-level screen controls: keyboard, refresh indicator, home view and title.
 */
public interface MainView extends BaseView {
    void hideKeyboard();

    void setRefreshing(boolean refreshing);

    void showHome();

    void showTitle(String title);
}
