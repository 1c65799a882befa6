/*
 * Dagger members-injection helper: injectResponseStatus writes the given DataManager straight into
 * a RobotResponseBase's dataManager field, null included.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse;

import app.data.DataManager;

import dagger.MembersInjector;

public abstract class ResponseStatusInjector implements MembersInjector<RobotResponseBase> {
    public static void injectResponseStatus(RobotResponseBase responseStatus, DataManager dataManager) {
        responseStatus.dataManager = dataManager;
    }
}
