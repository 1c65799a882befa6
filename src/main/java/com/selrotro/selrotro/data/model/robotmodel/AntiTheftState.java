/*
 * Mutable holder for a robot's anti-theft settings and status: three flags, a lock, the PIN code
 * and the one it replaced, a stored position, a remaining time and the last alarm code. Several
 * accessor names share one field, so writing through any name changes what the others return: code
 * backs getCode and getPin, enabled backs getEnabled, state and isAntiTheftEnabled, and active
 * backs isActive and isAutoMode. Integer fields start at -1 until set.
 */
package com.selrotro.selrotro.data.model.robotmodel;

public final class AntiTheftState {
    private boolean enabled;
    private boolean active;
    private boolean tempDisable;
    /**
     * remainingTime and lastAlarmCode stay -1 until their setters run, and the setters store any
     * value without checks.
     */
    private int remainingTime = -1;
    private int lastAlarmCode = -1;
    private boolean locked;
    private int code = -1;
    private int latitude = -1;
    private int longitude = -1;

    /** The stored anti-theft position; -1 and 65535 mean none. */
    public final int latitude() { return latitude; }
    public final int longitude() { return longitude; }
    public final void setPosition(int latitude, int longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** The anti-theft PIN code; -1 and 65535 mean none. */
    public final int getCode() { return code; }
    public final void setCode(int code) { this.code = code; }

    /** The PIN reset reads and writes the PIN code under this name; previousPin is the one it replaces, -1 for none. */
    public final int getPin() { return code; }
    /**
     * setPin overwrites code without touching previousPin, so to keep the old PIN call
     * setPreviousPin(getPin()) before setPin; for example, with code 1234, setPin(5678) alone
     * leaves 1234 recorded nowhere.
     */
    public final void setPin(int pin) { this.code = pin; }
    private int previousPin = -1;
    public final int getPreviousPin() { return previousPin; }
    public final void setPreviousPin(int previousPin) { this.previousPin = previousPin; }

    public final int getRemainingTime() { return remainingTime; }
    public final int getLastAlarmCode() { return lastAlarmCode; }
    public final boolean isActive() { return active; }
    public final boolean isEnabled() { return enabled; }
    public final boolean getEnabled() { return enabled; }
    public final boolean state() { return enabled; }
    // The Rt family's state report sets the flags under these names.
    public final boolean isAntiTheftEnabled() { return enabled; }
    public final void setAntiTheftEnabled(boolean enabled) { this.enabled = enabled; }
    /**
     * setAutoMode(true) also makes isActive return true, since both use active.
     */
    public final boolean isAutoMode() { return active; }
    public final void setAutoMode(boolean autoMode) { this.active = autoMode; }
    public final boolean isLocked() { return locked; }

    public final void setActive(boolean active) {
        this.active = active;

    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setTempDisable(boolean tempDisable) {
        this.tempDisable = tempDisable;
    }

    public final void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public final void setLastAlarmCode(int lastAlarmCode) {
        this.lastAlarmCode = lastAlarmCode;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public String toString() {
        return "AntiTheft(Enabled=" + enabled + ", Active=" + active + ", TempDisable=" + tempDisable + ")";
    }
}
