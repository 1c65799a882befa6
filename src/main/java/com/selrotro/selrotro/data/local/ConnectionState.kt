/*
 * Tracks one of four connection states as an integer and tells registered listeners when the
 * internet part of it changes. The state works as two flags: an Internet turn adds or removes 1
 * and a Robot turn adds or removes 2, so applyTurn moves between 0, 1, 2 and 3. It calls the
 * listeners only after a turn that flips the value isInternetUp reads. setBlackOut and
 * setOutOfRange overwrite the state directly and call no listener.
 */
package com.selrotro.selrotro.data.local

import javax.inject.Inject

class ConnectionState @Inject constructor() {
    interface ConnectionListener {
        fun onConnectionChanged(connected: Boolean)
    }

    private val listeners = ArrayList<ConnectionListener>()
    /**
     * Only this class writes it, and every writer keeps it within 0 to 3, the values that
     * stateName and the companion constants name.
     */
    var state = 0
        private set
    val stateName: String
        get() = when (state) {
            0 -> "BlackOut"
            1 -> "OutOfRange"
            2 -> "NoInternet"
            3 -> "FullConnection"
            else -> throw Exception("handle new connection state type")
        }

    fun isLocalLinkUp(): Boolean {
        return state == 1 || state == 3
    }

    fun isLocalLinkDown(): Boolean {
        return state == 0 || state == 2
    }

    val isBlackOut: Boolean
        get() = state == 0
    val isFullConnection: Boolean
        get() = state == 3
    val isNoInternet: Boolean
        get() = state == 2
    val isOutOfRange: Boolean
        get() = state == 1
    val isInternetUp: Boolean
        get() = state == 1 || state == 3
    val isRobotUp: Boolean
        get() = state == 0 || state == 1

    fun isConnected() = isRobotUp
    fun isWifiConnected() = isLocalLinkUp()

    enum class Turn {
        On, Off
    }

    enum class ConnectionTarget {
        Robot, Internet
    }

    /**
     * Example: from 2, an Internet On gives 3, isInternetUp turns from false to true and each
     * listener gets true. A Robot turn never changes the 1 flag, so it never notifies.
     */
    fun applyTurn(connectionTarget: ConnectionTarget, turn: Turn) {
        val internetWasUp: Boolean = isInternetUp
        when (connectionTarget) {
            ConnectionTarget.Robot -> applyRobotTurn(turn)
            ConnectionTarget.Internet -> applyInternetTurn(turn)
        }
        if (internetWasUp != isInternetUp) {
            notifyListeners(isInternetUp)
        }
    }

    private fun applyRobotTurn(turn: Turn) {
        when (turn) {
            Turn.On -> if (state == 0) state = 2 else if (state == 1) state = 3
            Turn.Off -> if (state == 2) state = 0 else if (state == 3) state = 1
        }
    }

    private fun applyInternetTurn(turn: Turn) {
        when (turn) {
            Turn.On -> if (state == 0) state = 1 else if (state == 2) state = 3
            Turn.Off -> if (state == 1) state = 0 else if (state == 3) state = 2
        }
    }

    private fun notifyListeners(connected: Boolean) {
        for (listener in listeners) {
            listener.onConnectionChanged(connected)
        }
    }

    /**
     * Both this and addListener append without a duplicate check, so a listener added twice is
     * called twice per change.
     */
    fun registerListener(listener: ConnectionListener) {
        listeners.add(listener)
    }

    fun addListener(listener: ConnectionListener) {
        listeners.add(listener)
    }

    fun setBlackOut() {
        state = 0
    }

    fun setOutOfRange() {
        state = 1
    }

    companion object {
        const val BlackOut = 0
        const val OutOfRange = 1
        const val NoInternet = 2
        const val FullConnection = 3
    }
}
