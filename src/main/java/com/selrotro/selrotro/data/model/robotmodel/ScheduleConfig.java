/*
 * Holds a list of seven ScheduleSlot objects built once when the config is created, plus a current
 * index, a slot count and a limit. The list field is final, and getSlots, getZones and zones all
 * return that same list, so a slot changed through one is seen through the others.
 */
package com.selrotro.selrotro.data.model.robotmodel;

import java.util.List;


import kotlin.collections.CollectionsKt;

public final class ScheduleConfig {
    private int currentIndex;
    private final List<ScheduleSlot> slots = CollectionsKt.listOf(new ScheduleSlot[]{ new ScheduleSlot(), new ScheduleSlot(), new ScheduleSlot(), new ScheduleSlot(), new ScheduleSlot(), new ScheduleSlot(), new ScheduleSlot() });
    /**
     * setSlotCount does not resize slots; the list keeps its seven entries whatever count is
     * stored.
     */
    private int slotCount;
    private int limit;

    public final int getCurrentIndex() { return currentIndex; }
    public final List<ScheduleSlot> getSlots() { return slots; }

    // The callers read the slots as the lawn's zones too, one per zone id.
    public final List<ScheduleSlot> getZones() { return slots; }

    public final List<ScheduleSlot> zones() { return slots; }

    public final int getLimit() { return limit; }
    public final void setLimit(int limit) {
        this.limit = limit;

    }

    public final void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;

    }

    public final void setSlotCount(int slotCount) {
        this.slotCount = slotCount;

    }
}
