package com.selrotro.selrotro.data.model.robotmodel;

/**
 * Holds one flag; a new instance starts as not charging.
 */
public final class ChargingState {
    private boolean charging;

    public final boolean isCharging() { return charging; }

    // The child lock reads the same flag as isLocked.
    public final boolean isLocked() { return charging; }
    public final void setLocked(boolean locked) { this.charging = locked; }
    // The child lock's parameter sets and reads it as enabled too.
    public final boolean getEnabled() { return charging; }
    public final void setEnabled(boolean enabled) { this.charging = enabled; }
    public final boolean state() { return charging; }
    public final boolean isChildLockActive() { return charging; }
    public final void setChildLockActive(boolean active) { this.charging = active; }
    public final void setCharging(boolean charging) {
        this.charging = charging;

    }
}
