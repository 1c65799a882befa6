/*
 * An AppService with no state, built through its injectable no-argument constructor.
 */
package app.factory;

import app.service.AppService;

import javax.inject.Inject;

public final class InjectedService implements AppService {
    @Inject
    public InjectedService() {
    }
}
