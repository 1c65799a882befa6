package injection

/**
 * One row of the robot's details: a name and its value, shown as text (viewType 0) or, for a
 * signal in percent, as four bars (viewType 1); type is the row's SignalKindType.
 */
class SignalItem(val name: String, var value: String, val icon: Int, val type: Int, val viewType: Int)
