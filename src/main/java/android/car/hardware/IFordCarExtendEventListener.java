/*
 * A binder interface that carries one event, a boolean trunk switch state, one way between
 * processes. Stub is the receiving side: it checks the interface token, reads the flag as an int
 * and calls onTrunkSwitchStateChanged. Proxy is the sending side: it writes the token and 1 or 0,
 * then transacts without waiting for a reply. asInterface chooses between the local object and a
 * Proxy. A process-wide default implementation, set once through setDefaultImpl, takes the call
 * when the transaction returns false.
 */
package android.car.hardware;

public interface IFordCarExtendEventListener extends android.os.IInterface {
    void onTrunkSwitchStateChanged(boolean open) throws android.os.RemoteException;

    /**
     * Default implementation for IFordCarExtendEventListener.
     */
    class Default implements IFordCarExtendEventListener {
        @Override
        public void onTrunkSwitchStateChanged(boolean open) throws android.os.RemoteException {
        }

        /**
         * A Default is a plain local object with no binder behind it, so it reports none.
         */
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends android.os.Binder implements IFordCarExtendEventListener {
        /**
         * The interface token that Proxy writes and Stub checks. Both sides must use the same
         * string, or enforceInterface rejects the call.
         */
        private static final java.lang.String DESCRIPTOR = "android.car.hardware.IFordCarExtendEventListener";
        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an android.car.hardware.IFordCarExtendEventListener interface,
         * generating a proxy if needed.
         */
        public static IFordCarExtendEventListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process, the binder is the Stub itself, so it is returned and calls skip
            // parceling. Otherwise a Proxy wraps the remote binder.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IFordCarExtendEventListener))) {
                return ((IFordCarExtendEventListener) iin);
            }
            return new IFordCarExtendEventListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Lets a client ask which interface this binder implements, without any token
                // check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onTrunkSwitchStateChanged: {
                    // Throws SecurityException when the caller's token does not match DESCRIPTOR.
                    data.enforceInterface(descriptor);
                    boolean _arg0;
                    // Any nonzero int reads as true, which matches Proxy's encoding of 1 for true
                    // and 0 for false.
                    _arg0 = (0 != data.readInt());
                    this.onTrunkSwitchStateChanged(_arg0);
                    // No reply is written because the call is one way.
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IFordCarExtendEventListener {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onTrunkSwitchStateChanged(boolean open) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((open) ? (1) : (0)));
                    // FLAG_ONEWAY returns without waiting for the receiver, so no reply parcel is
                    // passed. A false result hands the call to the default implementation, if one
                    // is set.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onTrunkSwitchStateChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onTrunkSwitchStateChanged(open);
                        return;
                    }
                } finally {
                    // Recycled in finally so the pooled parcel is returned even when transact
                    // throws.
                    _data.recycle();
                }
            }

            /**
             * Process-wide and shared by all Proxy instances; written only through setDefaultImpl.
             */
            public static IFordCarExtendEventListener sDefaultImpl;
        }

        /**
         * The transaction code must be the same on the Proxy and Stub sides for the call to be
         * dispatched.
         */
        static final int TRANSACTION_onTrunkSwitchStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public static boolean setDefaultImpl(IFordCarExtendEventListener impl) {
            // This check runs before the null test, so a second call throws even when passed null.
            // A first call with null returns false and leaves the slot empty.
            if ((IFordCarExtendEventListener.Stub.Proxy.sDefaultImpl != null)) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if ((impl != null)) {
                IFordCarExtendEventListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Get the default implementation of IFordCarExtendEventListener.
         */
        public static IFordCarExtendEventListener getDefaultImpl() {
            return IFordCarExtendEventListener.Stub.Proxy.sDefaultImpl;
        }
    }
}
