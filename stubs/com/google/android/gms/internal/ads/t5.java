// Stand-in for the ads SDK's Binder stub base: checks the interface token and hands the call to P3.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class t5 extends Binder implements IInterface {
    public t5(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return P3(code, data, reply);
    }

    /** Serves user call {@code code}; returns false for an unknown code. */
    public abstract boolean P3(int code, Parcel data, Parcel reply);
}
