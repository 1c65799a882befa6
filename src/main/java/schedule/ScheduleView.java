/*
 * View contract giving indexed read and write access to counts, slots and values, plus their size
 * and entries.
 */
package schedule;

import com.selrotro.selrotro.features.base.BaseView;

import java.util.List;

public interface ScheduleView extends BaseView {
    int getCountAt(int index);

    int[] getValues();

    int getSlotAt(int index);

    void updateCount(int index, int value);

    int getValueAt(int index);

    void updateSlot(int index, int value);

    int getSize();

    void updateValue(int index, int value);

    List getEntries();
}
