/*
 * Declares what a settings screen displays: the selected day, errors, progress, the current
 * settings values and whether saving and editing are allowed.
 */
package app.settings;

import app.settings.base.BaseSettingsView;

public interface SettingsView extends BaseSettingsView {
    void showSelectedDay(int day);

    void showError(int messageId);

    void refresh();

    void setSaveEnabled(boolean enabled);

    void showSettings(boolean enabled, int startHour, int startMinute, boolean active, int endHour, int endMinute, String label);

    void showProgress(boolean visible);

    void setEditable(boolean editable);
}
