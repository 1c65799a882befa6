/*
 * Mutable record for one schedule slot and its zone settings. Schedule ints start at -1 to mean
 * unset, boxed Boolean and Integer fields start null for the same purpose, and allowed and active
 * start true. Every setter stores its argument as given, with no range check and no link between
 * fields, so a caller that sets startMinute must set endMinute itself.
 */
package com.selrotro.selrotro.data.model.robotmodel;

import com.selrotro.selrotro.data.constant.RobotConstants;

public final class ScheduleSlot {
    private int duration = -1;
    private int dayOfWeek = -1;
    private int zoneId = -1;
    private int priority = -1;
    private int slotIndex = -1;
    private boolean allowed = true;
    /**
     * The boxed flags and offsets have three states: null until set, then true, false or a number;
     * passing null to a setter puts the field back to unset.
     */
    private Boolean enabledFlag;
    private Boolean repeat;
    /**
     * repeatCount starts at -1 and repeatLimit at 2; setRepeat and setRepeatCount are independent,
     * so turning repeat on leaves the count at -1 until it is set.
     */
    private int repeatCount = -1;
    private int repeatLimit = 2;
    private Integer endTimeOffset;
    private Integer startOffset;
    private Integer extraId;
    private Boolean skipped;
    /**
     * mode stays null until setMode runs, so callers of getMode must allow for null.
     */
    private RobotConstants.ZoneId mode;
    private int startMinute = -1;
    private int endMinute = -1;
    private boolean active = true;

    /**
     * Each int getter returns -1 until its setter runs; for example, getDayOfWeek on a new slot
     * gives -1.
     */
    public final int getDayOfWeek() { return dayOfWeek; }
    public final int getStartMinute() { return startMinute; }
    public final int getPriority() { return priority; }
    public final RobotConstants.ZoneId getMode() { return mode; }
    public final int getDuration() { return duration; }
    public final Boolean getEnabledFlag() { return enabledFlag; }
    public final Boolean getRepeat() { return repeat; }
    public final Integer getEndTimeOffset() { return endTimeOffset; }
    public final Integer getStartOffset() { return startOffset; }
    public final Integer getExtraId() { return extraId; }
    public final int getEndMinute() { return endMinute; }
    public final int getZoneId() { return zoneId; }
    public final boolean isAllowed() { return allowed; }

    /**
     * Nothing is validated: setEndMinute(30) after setStartMinute(90) is kept as given, so the
     * order of start and end is left to the caller.
     */
    public final void setEndMinute(int endMinute) {
        this.endMinute = endMinute;

    }

    public final void setZoneId(int zoneId) {
        this.zoneId = zoneId;

    }

    public final void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;

    }

    public final void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;

    }

    public final void setStartMinute(int startMinute) {
        this.startMinute = startMinute;

    }

    public final void setPriority(int priority) {
        this.priority = priority;

    }

    /**
     * allowed starts true, so a new slot counts as allowed until setAllowed(false) is called.
     */
    public final void setAllowed(boolean allowed) {
        this.allowed = allowed;

    }

    public final void setMode(RobotConstants.ZoneId mode) {
        this.mode = mode;

    }

    public final void setDuration(int duration) {
        this.duration = duration;

    }

    public final void setEnabledFlag(Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;

    }

    public final void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;

    }

    public final void setRepeat(Boolean repeat) {
        this.repeat = repeat;

    }

    public final void setEndTimeOffset(Integer endTimeOffset) {
        this.endTimeOffset = endTimeOffset;

    }

    public final void setStartOffset(Integer startOffset) {
        this.startOffset = startOffset;

    }

    public final void setExtraId(Integer extraId) {
        this.extraId = extraId;

    }

    public final void setSkipped(Boolean skipped) {
        this.skipped = skipped;

    }

    // The zone settings from the cloud that a slot keeps besides its schedule.
    private Boolean mowEdge;
    /**
     * These size, index and type ints start at 0, unlike the schedule ints above, which start at
     * -1, so here 0 is both the default and a possible value.
     */
    private int minSize;
    private int maxSize;
    private Integer sizeId;
    private Integer entryPoint;
    private Boolean cuttingHeight;
    private Boolean useBoundary;
    private Boolean cutPerimeter;
    private int index;
    private int zoneType;

    public final Boolean getMowEdge() { return mowEdge; }
    public final void setMowEdge(Boolean mowEdge) { this.mowEdge = mowEdge; }
    public final int getMinSize() { return minSize; }
    public final void setMinSize(int minSize) { this.minSize = minSize; }
    public final int getMaxSize() { return maxSize; }
    public final void setMaxSize(int maxSize) { this.maxSize = maxSize; }
    public final Integer getSizeId() { return sizeId; }
    public final void setSizeId(Integer sizeId) { this.sizeId = sizeId; }
    public final Integer getEntryPoint() { return entryPoint; }
    public final void setEntryPoint(Integer entryPoint) { this.entryPoint = entryPoint; }
    public final Boolean getCuttingHeight() { return cuttingHeight; }
    public final void setCuttingHeight(Boolean cuttingHeight) { this.cuttingHeight = cuttingHeight; }
    public final Boolean getUseBoundary() { return useBoundary; }
    public final void setUseBoundary(Boolean useBoundary) { this.useBoundary = useBoundary; }
    public final Boolean getCutPerimeter() { return cutPerimeter; }
    public final void setCutPerimeter(Boolean cutPerimeter) { this.cutPerimeter = cutPerimeter; }
    /**
     * index is separate from slotIndex, and setIndex leaves slotIndex unchanged.
     */
    public final int getIndex() { return index; }
    public final void setIndex(int index) { this.index = index; }
    public final int getZoneType() { return zoneType; }
    public final void setZoneType(int zoneType) { this.zoneType = zoneType; }
}
