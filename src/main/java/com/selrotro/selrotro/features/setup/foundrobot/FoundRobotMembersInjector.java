/*
 * Writes a DataManager and a FoundRobotPresenter into a FoundRobotFragment's fields. Each method
 * sets one field, with no null checks and no required order between them.
 */
package com.selrotro.selrotro.features.setup.foundrobot;

import foundrobot.FoundRobotPresenter;
import app.data.DataManager;
import dagger.MembersInjector;

public abstract class FoundRobotMembersInjector
        implements MembersInjector<FoundRobotFragment> {
    public static void injectDataManager(FoundRobotFragment instance, DataManager dependency) {
        instance.dataManager = dependency;
    }

    public static void injectPresenter(FoundRobotFragment instance, FoundRobotPresenter dependency) {
        instance.presenter = dependency;
    }
}
