/*
 * Event wrapping a single mowing state value from RobotConstants.
 */
package app.events

import com.selrotro.selrotro.data.constant.RobotConstants

class StateEvent(val state: RobotConstants.MowingState2) {
}
