/*
 * Declares the mower controls and state queries a screen can call: connecting, starting, pausing,
 * stopping and sending the mower home, zone selection, scheduling, and flags such as charging,
 * docked, locked and error state.
 */
package app.overlay;

import com.selrotro.selrotro.features.base.BaseView;

import java.util.List;

public interface MowerView extends BaseView {
    void start();

    boolean isConnected();

    boolean isCharging();

    boolean isMowing();

    void stop();

    boolean isPaused();

    void pause();

    void onTextEntered(String text);

    void resume();

    void refresh();

    List getZones();

    boolean isDocked();

    boolean isLocked();

    boolean hasError();

    boolean isOnline();

    byte getBatteryLevel();

    void goHome();

    void setEnabled(boolean enabled);

    void connect();

    boolean isBusy();

    int[] getZoneIds();

    void disconnect();

    boolean isUpdating();

    /**
     * duration is a boxed Integer, so callers may pass null, while zone is a plain int.
     */
    void startMowing(boolean immediate, int zone, Integer duration);

    void loadState();

    void scheduleMowing(int zone, long time, int duration, int hour, int minute);

    void cancel();

    void reload();

    int getErrorCode();

    boolean isInBase();

    boolean isReady();

    void setManualMode(boolean enabled);

    boolean isScheduleEnabled();

    /**
     * zone is a boxed Integer, so null can be passed.
     */
    void selectZone(Integer zone);

    boolean isRainSensorEnabled();

    int getMowingTime();
}
