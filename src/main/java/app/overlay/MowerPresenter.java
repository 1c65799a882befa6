package app.overlay;

import com.selrotro.selrotro.data.model.robotmodel.MowingState;
import com.selrotro.selrotro.data.model.robotmodel.ShuntModel;
import com.selrotro.selrotro.data.model.robotmodel.WeeklyProgram;
import com.selrotro.selrotro.features.base.DialogView;

import app.model.StatusInfo;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Declares the display callbacks for a robot mower screen built on DialogView. They cover
 * connection and status, battery, zones, mowing state, next and last mowing, the weekly program,
 * errors and messages, and enable flags for the start, stop, pause and home controls. No method
 * returns a value.
 */
public interface MowerPresenter extends DialogView {
    void setLoadingVisible(boolean visible);

    void showConnectionError();

    /**
     * Overloaded by showError(int, int) further down, which adds a second code.
     */
    void showError(int errorCode);

    void updateButtons(boolean first, boolean second);

    void showStatusInfo(StatusInfo info);

    void showProgress(int current, int total);

    /**
     * The level arrives as a signed byte, which ranges from -128 to 127.
     */
    void showBatteryLevel(byte level);

    void showZones(int[] zones);

    void showName(String name);

    void showMowingState(long time, MowingState state, ShuntModel shunt, boolean active, long duration);

    void setStartEnabled(boolean enabled);

    void showDisconnected();

    void showConnected();

    void hideProgress();

    void setStopEnabled(boolean enabled);

    /**
     * onConfirm and onCancel are Kotlin Function1 callbacks, each taking one argument supplied by
     * the implementation.
     */
    void showConfirmation(String message, Function1 onConfirm, Function1 onCancel);

    void showNoZones();

    void showMessage(int messageId);

    void showUpdateAvailable();

    void updateChargingState(boolean charging, boolean docked);

    /**
     * Shares its parameter shape with showLastMowing: a Calendar date, a long time, an int zone
     * and a text.
     */
    void showNextMowing(Calendar date, long time, int zone, String text);

    void setPauseEnabled(boolean enabled);

    void showLockedDialog();

    void showRainDelay();

    void showManualMode();

    void showLastMowing(Calendar date, long time, int zone, String text);

    void showMessages(List messages, boolean animate);

    void showSerialNumber(String serialNumber);

    void updateStatus(boolean connected, boolean active, int status, boolean animate);

    void showIdle();

    void setHomeEnabled(boolean enabled);

    void showWeeklyProgram(WeeklyProgram program);

    void showError(int errorCode, int subCode);

    void showTitle(String title);

    void showRobotNotFound();

    void showMainScreen();

    void showTimeout();
}
