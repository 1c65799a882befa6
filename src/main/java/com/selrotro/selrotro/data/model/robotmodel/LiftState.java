package com.selrotro.selrotro.data.model.robotmodel;

/**
 * Holds one flag; a new instance starts as not lifted.
 */
public final class LiftState {
    private boolean lifted;

    public final boolean isLifted() { return lifted; }
    // The mow direction parameter sets it as enabled.
    public final void setEnabled(boolean enabled) { this.lifted = enabled; }
    public final void setLifted(boolean lifted) {
        this.lifted = lifted;

    }
}
