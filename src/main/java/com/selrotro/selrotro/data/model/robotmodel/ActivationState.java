/*
 * Holds an activation flag that starts true and two pending flags; isActive is true if any one is
 * set, while isEnabled, getEnabled and getEdgeEnabled all read enabled.
 */
package com.selrotro.selrotro.data.model.robotmodel;

public final class ActivationState {
    private boolean enabled = true;
    private boolean pendingStart;
    private boolean pendingStop;

    public final boolean isActive() { return enabled || pendingStart || pendingStop; }
    public final boolean isEnabled() { return enabled; }
    public final boolean getEnabled() { return enabled; }
    public final boolean getEdgeEnabled() { return enabled; }

    public final void setEnabled(boolean enabled) { this.enabled = enabled; }
}
