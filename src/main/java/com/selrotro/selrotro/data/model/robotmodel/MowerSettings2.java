/*
 * Mutable store of a robot's mower settings as plain ints, plus the feature ids it reports.
 * Setters keep values as given, with no range checks. addSupportedFeature fills a set that
 * getFeatureCount and getWifiFeatureCount read. The twelve public featureNRevision fields are
 * written directly, and no code here links them to that set.
 */
package com.selrotro.selrotro.data.model.robotmodel;

public final class MowerSettings2 {
    private int pattern;
    private int overlap;
    private int turnRadius;
    private int bladeSpeed;
    private int rainDelay;
    private int startDelay;
    private int speed;
    private int cutHeight;
    /**
     * passes starts at 1; every other setting starts at 0.
     */
    private int passes = 1;
    private int slope;
    private int boundary;
    private int sensitivity;
    private int volume;
    /**
     * A HashSet keeps each id once, so adding 1, 3 and 1 gives a feature count of 2 and a Wi-Fi
     * count of 1.
     */
    private final java.util.Set<Integer> supportedFeatures = new java.util.HashSet<>();

    public final int getBoundary() { return boundary; }
    public final int getTurnRadius() { return turnRadius; }
    public final int getBladeSpeed() { return bladeSpeed; }
    public final int getSensitivity() { return sensitivity; }
    public final int getPattern() { return pattern; }
    public final int getSpeed() { return speed; }
    public final int getPasses() { return passes; }
    public final int getVolume() { return volume; }

    public final void setBoundary(int boundary) {
        this.boundary = boundary;

    }

    public final void setTurnRadius(int turnRadius) {
        this.turnRadius = turnRadius;

    }

    public final void setRainDelay(int rainDelay) {
        this.rainDelay = rainDelay;

    }

    public final void setBladeSpeed(int bladeSpeed) {
        this.bladeSpeed = bladeSpeed;

    }

    public final void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;

    }

    public final void setOverlap(int overlap) {
        this.overlap = overlap;

    }

    public final void setStartDelay(int startDelay) {
        this.startDelay = startDelay;

    }

    public final void setPattern(int pattern) {
        this.pattern = pattern;

    }

    public final void setSpeed(int speed) {
        this.speed = speed;

    }

    public final void setPasses(int passes) {
        this.passes = passes;

    }

    public final void setSlope(int slope) {
        this.slope = slope;

    }

    public final void setCutHeight(int cutHeight) {
        this.cutHeight = cutHeight;

    }

    public final void setVolume(int volume) {
        this.volume = volume;

    }

    // Revision of each supported feature, by feature id 1 to 12; 0 while the robot lacks it.
    public int feature1Revision;
    public int feature2Revision;
    public int feature3Revision;
    public int feature4Revision;
    public int feature5Revision;
    public int feature6Revision;
    public int feature7Revision;
    public int feature8Revision;
    public int feature9Revision;
    public int feature10Revision;
    public int feature11Revision;
    public int feature12Revision;

    /**
     * Counts the distinct ids added so far, ignoring the revision fields; it is 0 before any add.
     */
    public final int getFeatureCount() { return supportedFeatures.size(); }
    // Wi-Fi is the robot's feature id 1.
    public final int getWifiFeatureCount() { return supportedFeatures.contains(1) ? 1 : 0; }

    /** Records a feature id the robot reports as supported. */
    public final void addSupportedFeature(int featureId) {
        // Set.add ignores an id that is already present, so a repeated report leaves the count
        // unchanged.
        supportedFeatures.add(featureId);
    }
}
