/*
 * Lets a client call a remote OpenID service over Binder. asInterface turns an IBinder into an
 * IOpenID, returning the in-process object when the binder holds one for the descriptor and
 * otherwise wrapping it in Proxy. Proxy.queryOpenId writes three strings into a parcel, sends
 * transaction 1 and reads one string back from the reply.
 */
package app.sdk.core.common.openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * oppo联盟aidl
 */
public interface IOpenID extends IInterface {

    public abstract class Stub extends Binder implements IOpenID {
        public static IOpenID asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy, so callers must check the result.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (localInterface != null && localInterface instanceof IOpenID) {
                return (IOpenID) localInterface;
            }
            return new Stub.Proxy(binder);
        }

        public static class Proxy implements IOpenID {
            public IBinder remote;

            public Proxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String queryOpenId(String packageName, String signature, String idType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The service checks this token against its descriptor, then reads the three
                    // strings in this same order, so the order must not change.
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(signature);
                    data.writeString(idType);
                    remote.transact(1, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply before the result
                    // string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels come from a shared pool, so they are returned here even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
