/*
 * Client side of a Binder interface. obtainRequestParcel starts a request tagged with the
 * interface descriptor, and transact sends it to the remote IBinder and returns the reply.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Inter-process communication contract for messenger or AIDL-style callers. */
public abstract class RemoteServiceProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected RemoteServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * The caller owns the returned reply and must recycle it. The data parcel is always recycled
     * here, so it must not be used after this call.
     */
    protected final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply. The catch below
            // recycles the reply before the error propagates.
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException error) {
            reply.recycle();
            throw error;
        } finally {
            data.recycle();
        }
    }

    protected final Parcel obtainRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }
}
