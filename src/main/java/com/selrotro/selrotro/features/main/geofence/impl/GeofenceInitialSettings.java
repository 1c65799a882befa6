/*
 * Mutable holder for a geofence's on/off flag and radius, compared by value on both fields.
 */
package com.selrotro.selrotro.features.main.geofence.impl;

public final class GeofenceInitialSettings {
    private boolean enabled;
    private int radius;

    public GeofenceInitialSettings(boolean enabled, int radius) {
        this.enabled = enabled;
        this.radius = radius;
    }

    public final int getRadius() {
        return this.radius;
    }

    public final void setRadius(int radius) {
        this.radius = radius;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once; otherwise null or any other type is unequal, and two
        // instances match only when enabled and radius both agree.
        if (this != obj) {
            if (!(obj instanceof GeofenceInitialSettings)) {
                return false;
            } else {
                GeofenceInitialSettings initialSettings = (GeofenceInitialSettings) obj;
                return this.enabled == initialSettings.enabled && this.radius == initialSettings.radius;
            }
        } else
            return true;
    }

    @Override
    public int hashCode() {
        // The flag becomes 0 or 1 and is combined with the radius hash, so enabled true with
        // radius 50 gives 1 * 31 + 50 = 81. Both fields are settable, so changing one alters this
        // value.
        int i1 = this.enabled ? 1 : 0;

        return i1 * 31 + Integer.hashCode(this.radius);
    }

    @Override
    public String toString() {
        return "InitialSettings(isON=" + this.enabled + ", radius=" + this.radius + ")";
    }

}
