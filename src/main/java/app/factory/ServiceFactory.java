/*
 * Shared singleton factory that returns a fresh InjectedService from each get. It needs no
 * providers because the service takes no dependencies.
 */
package app.factory;

public final class ServiceFactory implements dagger.internal.Factory {
    private static final ServiceFactory INSTANCE = new ServiceFactory();

    public static ServiceFactory instance() {
        return INSTANCE;
    }

    public static InjectedService newService() {
        return new InjectedService();
    }

    @Override
    public InjectedService get() {
        return newService();
    }
}
