/*
 * Defines a binder contract of four one-way power callbacks, each carrying zero or two ints. Stub
 * is the receiving side: a subclass implements the callbacks, and onTransact unpacks each incoming
 * transaction by its code and calls the matching one. Proxy is the sending side: it writes the
 * interface token and arguments into a Parcel and sends it without waiting for a reply. Default
 * does nothing. setDefaultImpl installs one process-wide fallback that a Proxy calls when transact
 * reports the code was not handled.
 */
package android.car.hardware.power;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFordCarPowerStateListener extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IFordCarPowerStateListener {
        /**
         * This token is written first by every Proxy call and checked by enforceInterface, so both
         * sides must use the same string.
         */
        private static final String DESCRIPTOR = "android.car.hardware.power.IFordCarPowerStateListener";

        /**
         * Codes are fixed offsets from FIRST_CALL_TRANSACTION. Sender and receiver must agree on
         * them, so renumbering breaks any peer built against the old order.
         */
        static final int TRANSACTION_onStateChanged = (FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onPowerOff = (FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onPopChanged = (FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onDtcStatusConfirmed = (FIRST_CALL_TRANSACTION + 3);

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process finds it.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IFordCarPowerStateListener interface,
         * generating a proxy if needed.
         */
        public static IFordCarPowerStateListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A null binder gives null. A binder living in this process returns the object itself,
            // and calls then skip Parcels. Otherwise a Proxy wraps the remote binder.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IFordCarPowerStateListener))) {
                return ((IFordCarPowerStateListener) iin);
            }
            return new Proxy(obj);

        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // The descriptor query is answered without a token check.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onStateChanged: {
                    // enforceInterface throws if the leading token is not DESCRIPTOR. The ints are
                    // then read in the order the Proxy wrote them, and nothing is written to reply
                    // because the calls are one-way.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onStateChanged(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onPowerOff: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onPowerOff();
                    return true;
                }
                case TRANSACTION_onPopChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onPopChanged(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onDtcStatusConfirmed: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onDtcStatusConfirmed(_arg0, _arg1);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's own handling, which covers system codes and
                    // otherwise returns false.
                    return super.onTransact(code, data, reply, flags);
                }
            }

        }

        private static class Proxy implements IFordCarPowerStateListener {
            /**
             * Shared by every proxy in the process and set at most once, through setDefaultImpl.
             */
            public static IFordCarPowerStateListener sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void onStateChanged(int state, int flags) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(state);
                    _data.writeInt(flags);
                    // With FLAG_ONEWAY, transact returns without waiting for the receiver, and
                    // reply is null. A false result sends the same call to the default
                    // implementation, if one is set.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onStateChanged, _data, null, FLAG_ONEWAY);
                    if (!_status && (Stub.getDefaultImpl() != null)) {
                        Stub.getDefaultImpl().onStateChanged(state, flags);
                    }
                } finally {
                    // Recycled in finally, so the Parcel is released even when transact throws.
                    _data.recycle();
                }
            }

            @Override
            public void onPowerOff() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onPowerOff, _data, null, FLAG_ONEWAY);
                    if (!_status && (Stub.getDefaultImpl() != null)) {
                        Stub.getDefaultImpl().onPowerOff();
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onPopChanged(int status, int condition) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(status);
                    _data.writeInt(condition);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onPopChanged, _data, null, FLAG_ONEWAY);
                    if (!_status && (Stub.getDefaultImpl() != null)) {
                        Stub.getDefaultImpl().onPopChanged(status, condition);
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onDtcStatusConfirmed(int condition, int status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(condition);
                    _data.writeInt(status);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onDtcStatusConfirmed, _data, null, FLAG_ONEWAY);
                    if (!_status && (Stub.getDefaultImpl() != null)) {
                        Stub.getDefaultImpl().onDtcStatusConfirmed(condition, status);
                    }
                } finally {
                    _data.recycle();
                }
            }
        }

        public static boolean setDefaultImpl(IFordCarPowerStateListener impl) {
            // Any call after a successful install throws, even with null. Before that, a null impl
            // returns false and sets nothing.
            if ((Proxy.sDefaultImpl != null)) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if ((impl != null)) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IFordCarPowerStateListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    void onStateChanged(int state, int flags) throws RemoteException;

    void onPowerOff() throws RemoteException;

    void onPopChanged(int status, int condition) throws RemoteException;

    void onDtcStatusConfirmed(int condition, int status) throws RemoteException;

    /**
     * Every method does nothing and asBinder returns null, so it has no binder of its own. It can
     * be passed to setDefaultImpl as the fallback.
     */
    class Default implements IFordCarPowerStateListener {
        @Override
        public void onStateChanged(int state, int flags) throws RemoteException {
        }

        @Override
        public void onPowerOff() throws RemoteException {
        }

        @Override
        public void onPopChanged(int status, int condition) throws RemoteException {
        }

        @Override
        public void onDtcStatusConfirmed(int condition, int status) throws RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
