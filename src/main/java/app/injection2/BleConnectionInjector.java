/*
 * Dagger member-injection helper whose static method writes the given presenter straight into the
 * fragment's bleConnection field, with no null check.
 */
package app.injection2;

import bleconnection.BleConnectionFragment;
import com.selrotro.selrotro.features.setup.bleconnection.impl.BleConnectionPresenter;

import dagger.MembersInjector;

public abstract class BleConnectionInjector implements MembersInjector<BleConnectionFragment> {
    public static void injectBleConnection(BleConnectionFragment instance, BleConnectionPresenter bleConnection) {
        instance.bleConnection = bleConnection;
    }
}
