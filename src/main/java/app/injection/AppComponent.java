package app.injection;

import android.app.Application;

import app.common.DebugLogger;

import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ResponseParserFactory2;
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.RobotResponseBase;
import com.selrotro.selrotro.features.App;

import dagger.android.AndroidInjector;

/**
 * The application's component: it injects App and the few objects that are not Android classes
 * but take the shared DataManager.
 */
public interface AppComponent extends AndroidInjector<App> {
    void inject(DebugLogger debugLogger);

    void inject(ResponseParserFactory2 responseParserFactory2);

    void inject(RobotResponseBase robotResponseBase);

    interface Builder {
        Builder application(Application application);

        AppComponent build();
    }
}
