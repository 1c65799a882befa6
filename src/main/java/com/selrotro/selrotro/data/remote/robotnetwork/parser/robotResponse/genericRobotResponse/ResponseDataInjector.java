/*
 * Dagger members-injection helper: injectResponseData writes the given DataManager straight into a
 * ResponseParserFactory2's dataManager field, null included.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse;

import app.data.DataManager;

import dagger.MembersInjector;

public abstract class ResponseDataInjector implements MembersInjector<ResponseParserFactory2> {
    public static void injectResponseData(ResponseParserFactory2 responseData, DataManager dataManager) {
        responseData.dataManager = dataManager;
    }
}
