/*
 * Adds no members of its own to DialogView.
 */
package schedule;

import com.selrotro.selrotro.features.base.DialogView;

public interface ScheduleScreen extends DialogView {
}
