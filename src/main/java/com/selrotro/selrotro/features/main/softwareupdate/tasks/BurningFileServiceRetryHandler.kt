/*
 * Reconnects the given BurningFileService to its own robotAddress whenever onTick is called.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks

object BurningFileServiceRetryHandler{
    fun onTick(serviceOrTask:BurningFileService) {
        serviceOrTask.connect(serviceOrTask.robotAddress)
    }
}
