/*
 * Dagger member injector that sets the tracker and router fields on a SignalKind.
 */
package injection;

import dagger.MembersInjector;

import app.analytics4.AnalyticsTracker;
import routing.Router;

public abstract class ViewInjector implements MembersInjector {
    public static void injectHelper(SignalKind signalKind, AnalyticsTracker analyticsTracker) {
        signalKind.tracker = analyticsTracker;
    }

    public static void injectRouter(SignalKind signalKind, Router router) {
        signalKind.router = router;
    }
}
