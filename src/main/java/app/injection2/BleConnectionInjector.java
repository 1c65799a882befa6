package app.injection2;

import com.selrotro.selrotro.features.setup.bleconnection.impl.BleConnectionImpl2;

import dagger.MembersInjector;

public abstract class BleConnectionInjector implements MembersInjector<CommandSet> {
    /**
     * The field is assigned directly, so it must be accessible from this package.
     */
    public static void injectBleConnection(CommandSet instance, BleConnectionImpl2 bleConnection) {
        instance.bleConnection = bleConnection;
    }
}
