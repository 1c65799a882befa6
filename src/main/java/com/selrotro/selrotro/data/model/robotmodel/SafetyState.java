/*
 * Holds one boolean, off by default, that getEnabled, isEnergySaverActive and isSafetyOn all read
 * and all three setters write, so setting it through any name changes them all.
 */
package com.selrotro.selrotro.data.model.robotmodel;

public final class SafetyState {
    private boolean safetyOn;

    public final boolean isSafetyOn() { return safetyOn; }

    // The energy saver reads the same flag as enabled.
    public final boolean getEnabled() { return safetyOn; }
    public final void setEnabled(boolean enabled) { this.safetyOn = enabled; }
    public final boolean isEnergySaverActive() { return safetyOn; }
    public final void setEnergySaverActive(boolean active) { this.safetyOn = active; }
    public final void setSafetyOn(boolean safetyOn) {
        this.safetyOn = safetyOn;

    }
}
