/*
 * Service side of a Binder interface. The constructor registers this object under the descriptor,
 * and onTransact checks each user call's interface token before passing it to handleTransaction,
 * which subclasses override.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Inter-process communication contract for messenger or AIDL-style callers. */
public abstract class RemoteServiceStub extends Binder implements IInterface {
    protected RemoteServiceStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are system transactions handled by Binder first.
        if (code > 0x00FFFFFF) {
            // A system code falls back to handleTransaction only when Binder itself did not handle
            // it.
            return super.onTransact(code, data, reply, flags) || handleTransaction(code, data, reply, flags);
        }
        // enforceInterface throws SecurityException if the request was not tagged with this
        // descriptor.
        data.enforceInterface(getInterfaceDescriptor());
        return handleTransaction(code, data, reply, flags);
    }

    /**
     * Returning false leaves the code unhandled, so any code a subclass does not override fails.
     */
    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
