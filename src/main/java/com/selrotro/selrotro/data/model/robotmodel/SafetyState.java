package com.selrotro.selrotro.data.model.robotmodel;

/**
 * Holds one flag; a new instance starts with safety off.
 */
public final class SafetyState {
    private boolean safetyOn;

    public final boolean isSafetyOn() { return safetyOn; }
    public final void setSafetyOn(boolean safetyOn) {
        this.safetyOn = safetyOn;

    }
}
