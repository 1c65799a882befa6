/*
 * Keeps one process-wide buffer of four nullable byte slots and a counter in static fields.
 * Callers fill the slots through the list from getSlots, check isIncomplete and call reset. reset
 * swaps in a fresh list instead of clearing the old one, so a list fetched before reset stays
 * detached from the buffer.
 */
package app.common;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class SlotBuffer {
    private static int count = 0;
    public static final SlotBuffer INSTANCE = new SlotBuffer();
    private static ArrayList<Byte> slots = CollectionsKt.arrayListOf(null, null, null, null);

    private SlotBuffer() {
    }

    public final int getCount() {
        return count;
    }

    public final ArrayList<Byte> getSlots() {
        return slots;
    }

    /**
     * True when the list no longer has exactly four entries or any slot is still null, e.g. [1, 2,
     * null, 4] gives true.
     */
    public final boolean isIncomplete() {
        if (slots.size() != 4) {
            return true;
        }
        for (Byte slot : slots) {
            if (slot == null) {
                return true;
            }
        }
        return false;
    }

    public final void reset() {
        slots = CollectionsKt.arrayListOf(null, null, null, null);
        count = 0;
    }

    public final void setCount(int value) {
        count = value;
    }
}
