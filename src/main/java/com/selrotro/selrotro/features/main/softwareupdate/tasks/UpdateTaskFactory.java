/*
 * A single shared factory; the private constructor blocks any other instance.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks;

import com.selrotro.selrotro.data.constant.RobotConstants;

import i4.RobotRequest;

public final class UpdateTaskFactory {
    public static final UpdateTaskFactory INSTANCE = new UpdateTaskFactory();

    private UpdateTaskFactory() {
    }

    public final RobotRequest createTask() {
        // Builds a new one-byte RobotRequest for the command UUID, tagged ENTER_BOOT_MODE, with
        // null as the last argument.
        return new RobotRequest(new byte[]{36}, RobotConstants.BleUuids.INSTANCE.commandUuid(), BurningFileService.RequestState.ENTER_BOOT_MODE, null);
    }
}
