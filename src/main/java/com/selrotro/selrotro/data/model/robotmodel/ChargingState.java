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
    public final void setCharging(boolean charging) {
        this.charging = charging;

    }
}
