/*
 * Declares settings access: notification, language and robot type reads, selected day, dark mode,
 * load and save, and weekly program requests. WeeklyProgramDefaults lets a caller use a default
 * force value through a bit mask.
 */
package app.settings;

import app.settings.base.BaseSettingsRepository;

public interface SettingsRepository extends BaseSettingsRepository {
    boolean getNotificationsEnabled();

    void setDarkMode(boolean enabled);

    void requestWeeklyProgram(boolean force);

    int getLanguage();

    int getSelectedDay();

    void saveSettings();

    void loadSettings();

    int getRobotType();

    void setSelectedDay(int day);

    abstract class WeeklyProgramDefaults {
        /** Calls requestWeeklyProgram, filling in the default argument when its mask bit is set. */
        public static void sendWeeklyProgramRequestDefaults(SettingsRepository repository, boolean force, int mask, Object superCall) {
            // A non-null superCall throws UnsupportedOperationException, so callers must pass
            // null.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestWeeklyProgram");
            }
            // With bit 1 of mask set, force becomes false whatever was passed. For example, mask 1
            // with force true requests with false, while mask 0 passes force through.
            repository.requestWeeklyProgram((mask & 1) != 0 ? false : force);
        }
    }
}
