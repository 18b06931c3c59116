/*
 * Carries one callback, an audio source change described by two ints, across a Binder connection.
 * A sender gets its object from Stub.asInterface, which returns the local implementation when the
 * binder lives in the same process and otherwise wraps it in Proxy. Proxy writes the interface
 * token and both ints into a Parcel and sends them one-way. The receiving Stub.onTransact reads
 * them back in the same order and calls the subclass's dispatchAudioSourceChange. Proxy falls back
 * to a process-wide default implementation, which can be set only once, when the transaction
 * reports failure.
 */
package android.car.media;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFordAudioSourceCallback extends IInterface
{
    void dispatchAudioSourceChange(int usage, int changed) throws RemoteException;


    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IFordAudioSourceCallback
    {
        private static final java.lang.String DESCRIPTOR = "android.car.media.IFordAudioSourceCallback";
        /** Construct the stub and attach it to the interface. */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an android.car.media.IFordAudioSourceCallback interface,
         * generating a proxy if needed.
         */
        public static IFordAudioSourceCallback asInterface(IBinder obj)
        {
            // A null binder yields null rather than a proxy, so callers must check the result.
            if ((obj == null)) {
                return null;
            }
            IInterface iin =
                obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IFordAudioSourceCallback))) {
                return ((IFordAudioSourceCallback) iin);
            }
            return new Stub.Proxy(obj);
        }
        @Override public IBinder asBinder()
        {
            return this;
        }
        /**
         * Both sides choose the handler by this code, so the sender's and receiver's copies of the
         * interface must give it the same value.
         */
        static final int TRANSACTION_dispatchAudioSourceChange = IBinder.FIRST_CALL_TRANSACTION + 0;

        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_dispatchAudioSourceChange:
                    // Rejects a parcel whose leading token, written by Proxy through
                    // writeInterfaceToken, does not match this interface; after that the two ints
                    // must be read in the order Proxy wrote them.
                    data.enforceInterface(DESCRIPTOR);
                    int usage = data.readInt();
                    int changed = data.readInt();
                    // Nothing is written to reply because Proxy sends this transaction one-way.
                    this.dispatchAudioSourceChange(usage, changed);
                    return true;

                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        private static class Proxy implements IFordAudioSourceCallback
        {
            private IBinder mRemote;
            Proxy(IBinder remote)
            {
                mRemote = remote;
            }
            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }
            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }
            @Override
            public void dispatchAudioSourceChange(int usage, int changed) throws android.os.RemoteException
            {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(usage);
                    _data.writeInt(changed);
                    // FLAG_ONEWAY with a null reply parcel makes this call return without waiting
                    // for the receiver to run the method.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_dispatchAudioSourceChange, _data, null,
                            IBinder.FLAG_ONEWAY);
                    // Only a false status from transact hands the call to the default
                    // implementation; with none set, the failure is dropped without an exception.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().dispatchAudioSourceChange(usage, changed);
                        return;
                    }
                } finally {
                    // Runs on every path, including the early return and thrown exceptions, so the
                    // obtained parcel always goes back to the pool.
                    _data.recycle();
                }
            }
            public static IFordAudioSourceCallback sDefaultImpl;
        }
        /**
         * Throws as soon as any default is stored, even when impl is null; a null impl with
         * nothing stored returns false and leaves the slot empty.
         */
        public static boolean setDefaultImpl(IFordAudioSourceCallback impl) {
            // The default implementation can only be set once.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
        public static IFordAudioSourceCallback getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    } // end of abstract static class Stub

    /**
     * No-op implementation whose asBinder returns null, usable where no remote peer exists, for
     * example as the fallback passed to setDefaultImpl.
     */
    public static class Default implements IFordAudioSourceCallback
    {
        @Override
        public void dispatchAudioSourceChange(int usage, int changed) throws RemoteException {
        }
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
