/*
 * A binder interface with one oneway method that delivers audio focus changes as an int. Stub is
 * the receiving side: its constructor attaches it under DESCRIPTOR, and onTransact checks the
 * interface token, reads the int and calls dispatchAudioFocusChange. Proxy is the sending side: it
 * writes the token and the int and sends them with FLAG_ONEWAY, so the caller does not wait and no
 * reply is read. asInterface returns the object itself when the binder lives in this process and
 * wraps it in a Proxy otherwise.
 */
package android.car.media;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFordAudioFocusCallback extends IInterface {

    void dispatchAudioFocusChange(int focusChange) throws RemoteException;

    abstract class Stub extends Binder implements IFordAudioFocusCallback {

        private static final String DESCRIPTOR = "android.car.media.IFordAudioFocusCallback";

        /**
         * Equal to FIRST_CALL_TRANSACTION; Stub and Proxy must use the same code for a call to
         * reach the method.
         */
        static final int TRANSACTION_dispatchAudioFocusChange = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IFordAudioFocusCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // queryLocalInterface finds an object only for a binder created in this process, so
            // local callers skip parceling entirely.
            if (((iin != null) && (iin instanceof IFordAudioFocusCallback))) {
                return ((IFordAudioFocusCallback) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_dispatchAudioFocusChange: {
                    // Throws SecurityException if the token written by the sender does not match
                    // DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.dispatchAudioFocusChange(_arg0);
                    // Nothing is written to reply, matching the oneway call the Proxy makes.
                    return true;
                }
                // Answers descriptor queries with DESCRIPTOR.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            // Any other code falls to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IFordAudioFocusCallback {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void dispatchAudioFocusChange(int focusChange) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(focusChange);
                    // If transact reports false and a default implementation has been set, the
                    // call runs locally on that instead.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_dispatchAudioFocusChange, _data, null, FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().dispatchAudioFocusChange(focusChange);
                        return;
                    }
                } finally {
                    // Returns the parcel to the pool whether or not transact throws.
                    _data.recycle();
                }
            }

            /**
             * Shared by every Proxy; set at most once, through setDefaultImpl.
             */
            public static IFordAudioFocusCallback sDefaultImpl;
        }

        public static boolean setDefaultImpl(IFordAudioFocusCallback impl) {
            // Once a default is set, any later call throws, even with null; null before that
            // returns false and changes nothing.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IFordAudioFocusCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Ignores every event and returns null from asBinder, so it has no binder behind it.
     */
    public static class Default implements IFordAudioFocusCallback {

        @Override
        public void dispatchAudioFocusChange(int focusChange) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
