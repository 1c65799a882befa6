package com.selrotro.selrotro.features.main.softwareupdate.tasks

/**
 * Maintains in-memory state of file burning
 */
class BurningFileStateHolder {
    /**
     * Companion state is shared process-wide and lives only in memory, so nothing persists it.
     */
    companion object {
        /**
         * Current state of burning progress, -1 when not started
         */
        private var currentState: Int = -1

        var state: Int
            get() = currentState
            set(value) {
                currentState = value
            }

    }
}
