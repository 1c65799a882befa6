/*
 * Dagger member injector that writes a DataManager into a DebugLogger's field.
 */
package app.common;

import dagger.MembersInjector;

import app.data.DataManager;

public abstract class ServiceMembersInjector implements MembersInjector {
    public static void injectService(DebugLogger debugLogger, DataManager dataManager) {
        debugLogger.dataManager = dataManager;
    }
}
