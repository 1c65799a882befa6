/*
 * Maps integer operation-state codes 1 to 6 onto named states.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

enum class RobotOperationState(value: Int) {
    Base(1), //חניה
    Depart(2),
    GoToSubZone(3),
    Edge(4),
    Scan(5),
    ReturnToBase(6);

    companion object {
        /**
         * Any other code, such as 0 or 7, falls back to Base instead of throwing.
         */
        fun fromValue(type: Int): RobotOperationState =
            when (type) {
                1 -> Base
                2 -> Depart
                3 -> GoToSubZone
                4 -> Edge
                5 -> Scan
                6 -> ReturnToBase
                else -> Base
            }
    }
}
