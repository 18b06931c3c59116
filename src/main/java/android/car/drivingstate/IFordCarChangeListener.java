package android.car.drivingstate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Notifies clients of Ford restriction changes: video playback has to pause, or video is
 * no longer limited.
 */
public interface IFordCarChangeListener extends IInterface {
    /**
     * Binder stub that turns incoming transactions into calls on this interface; transaction codes
     * 1 and 2 must match on both sides.
     */
    abstract class Stub extends Binder implements IFordCarChangeListener {
        private static final String DESCRIPTOR = "android.car.drivingstate.IFordCarChangeListener";
        static final int TRANSACTION_onPausePlay = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onNoVideoLimit = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IFordCarChangeListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // Same-process callers get the object itself and skip parceling; any other binder
                // is wrapped in a Proxy.
                return (iin != null && iin instanceof IFordCarChangeListener) ? (IFordCarChangeListener) iin : new Proxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query so callers can check which interface
                // the binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onPausePlay: {
                    // Rejects parcels whose interface token is not this descriptor before running
                    // the callback.
                    data.enforceInterface(DESCRIPTOR);
                    onPausePlay();
                    return true;
                }
                case TRANSACTION_onNoVideoLimit: {
                    data.enforceInterface(DESCRIPTOR);
                    onNoVideoLimit();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder, which handles its own standard transactions and
                    // returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IFordCarChangeListener {
            /**
             * Process-wide fallback used when a transaction cannot be delivered; set once through
             * setDefaultImpl.
             */
            public static IFordCarChangeListener sDefaultImpl;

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
            public void onPausePlay() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // One-way call: there is no reply parcel, and the caller does not wait for the
                    // callback to run.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onPausePlay, _data, null, IBinder.FLAG_ONEWAY);
                    // A false result means the remote side did not handle the code; the default
                    // implementation, if set, runs in its place.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onPausePlay();
                        return;
                    }
                } finally {
                    // The parcel goes back to the pool on every path, including the early return
                    // and exceptions.
                    _data.recycle();
                }
            }

            @Override
            public void onNoVideoLimit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onNoVideoLimit, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onNoVideoLimit();
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Sets the default implementation of IFordCarChangeListener.
         * This call will fail if a default implementation has already been set.
         * @return true if the default was set successfully, false if the given implementation is null
         */
        public static boolean setDefaultImpl(IFordCarChangeListener impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Proxy.sDefaultImpl != null) {
                // Setting the default twice throws even when the second value is null.
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns the current default implementation, if set.
         */
        public static IFordCarChangeListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Notifies that video playback has to pause, or that video is no longer limited.
     */
    public void onPausePlay() throws RemoteException;
	public void onNoVideoLimit() throws RemoteException;
	
    /**
     * Default implementation for IFordCarChangeListener is a no op.
     */
    class Default implements IFordCarChangeListener {
        @Override
        public void onPausePlay() throws RemoteException {}
        @Override
        public void onNoVideoLimit() throws RemoteException {}
        
        @Override
        public IBinder asBinder() {
            // The no-op default has no binder behind it, so callers must not rely on asBinder
            // being non-null.
            return null;
        }
    }
}
