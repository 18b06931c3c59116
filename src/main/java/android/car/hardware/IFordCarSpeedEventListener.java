/*
 * Defines a Binder contract that delivers one float speed value to a listener. Stub is the
 * receiving side: onTransact unpacks the float and calls the implementation. asInterface hands
 * back the local object when the binder lives in this process, or wraps a remote binder in Proxy.
 * Proxy marshals the value into a one-way transaction. If that transaction goes unhandled, Proxy
 * falls back to a process-wide default set once through setDefaultImpl.
 */
package android.car.hardware;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** @hide */
public interface IFordCarSpeedEventListener extends IInterface {
    /** Default implementation for IFordCarSpeedEventListener. */
    class Default implements IFordCarSpeedEventListener {

        @Override
        public IBinder asBinder() {
            // The no-op fallback has no binder of its own, so it reports null here.
            return null;
        }

        @Override
        public void onCarSpeedChanged(float value) throws RemoteException {}
    }

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements IFordCarSpeedEventListener {
        private static final String DESCRIPTOR =
                "android.car.hardware.IFordCarSpeedEventListener";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an android.car.hardware.IFordCarSpeedEventListener
         * interface, generating a proxy if needed.
         */
        public static IFordCarSpeedEventListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // queryLocalInterface returns non-null only for an in-process stub, so that caller
            // gets the object directly and skips parceling.
            if (((iin != null) && (iin instanceof IFordCarSpeedEventListener))) {
                return (IFordCarSpeedEventListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onCarSpeedChanged: {
                    // Checks the token that Proxy writes first; a mismatch throws before the float
                    // is read.
                    data.enforceInterface(DESCRIPTOR);
                    float _arg0;
                    _arg0 = data.readFloat();
                    this.onCarSpeedChanged(_arg0);
                    // The call is one-way, so nothing is written to reply.
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IFordCarSpeedEventListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onCarSpeedChanged(float value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeFloat(value);
                    // With FLAG_ONEWAY and a null reply, transact returns without waiting for the
                    // listener to run. It yields false when the code is not handled, which
                    // triggers the fallback below.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onCarSpeedChanged, _data,
                            null, FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onCarSpeedChanged(value);
                        return;
                    }
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    _data.recycle();
                }
            }

            public static IFordCarSpeedEventListener sDefaultImpl;
        }

        /**
         * Proxy and onTransact must agree on this code, or calls land in the default branch.
         */
        static final int TRANSACTION_onCarSpeedChanged = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public static boolean setDefaultImpl(IFordCarSpeedEventListener impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Stub.Proxy.sDefaultImpl != null) {
                // Any second install throws, even with a null argument. A null passed while the
                // slot is empty returns false and leaves it empty.
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IFordCarSpeedEventListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    void onCarSpeedChanged(float value) throws RemoteException;
}
