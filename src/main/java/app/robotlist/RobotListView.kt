package app.robotlist

import app.model.MultiRobotListChild

/**
 * The list of the account's robots, from which the user picks the one to use.
 */
interface RobotListView {
    /** incompatible: whether to warn about robots the app cannot use, and their serial numbers. */
    fun showRobotList(robots: List<MultiRobotListChild>, incompatible: Pair<Boolean, String>)

    fun onRobotSelected()
}
