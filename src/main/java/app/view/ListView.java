/*
 * Declares callbacks for a list screen: item changes, scrolling, refresh state, padding, empty
 * state, edit mode and selection, plus bindViews to attach header, content and footer views.
 */
package app.view;

import android.view.View;

public interface ListView {
    void onItemsChanged();

    void scrollToPosition(int position);

    void setRefreshing(boolean refreshing);

    void setItemPadding(int left, int top, int right, int bottom);

    void showEmptyState();

    void hideEmptyState();

    void setEditMode(boolean enabled);

    void bindViews(View header, View content, View footer);

    void clearSelection();
}
