/*
 * Adds nothing to BaseSettingsScreen; PresenterProvider casts a provider's value to this type for
 * WeeklyProgramPresenter.
 */
package app.settings;

import app.settings.base.BaseSettingsScreen;

public interface SettingsScreen extends BaseSettingsScreen {
}
