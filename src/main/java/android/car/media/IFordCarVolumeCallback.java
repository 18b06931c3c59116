/*
 * Carries two callbacks, a group's volume change and a group's mute change, across a Binder
 * connection. A sender obtains its object through Stub.asInterface, which returns the local
 * implementation for a same-process binder and otherwise wraps the binder in Proxy. Each Proxy
 * method writes the interface token and its arguments into a Parcel and sends them one-way under
 * its own transaction code. Stub.onTransact selects the case by that code, reads the arguments in
 * the same order and calls the matching method of the subclass. If transact reports failure, Proxy
 * forwards the call to a process-wide default implementation, which can be set only once.
 */
package android.car.media;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFordCarVolumeCallback extends IInterface
{
    /**
     * Indicates that the volume of the specified group has been changed
     * @param groupId: the Id of the group whose volume was changed
     * @param flags: flags passed along with the change
     */
    void onGroupVolumeChanged(int groupId, int flags) throws RemoteException;

    /**
     * Indicates that the mute state of the specified group has changed
     * @param groupId: the Id of the group whose mute state was changed
     * @param mute: the new value of the mute state
     */
    void onGroupMuteChanged(int groupId, boolean mute) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IFordCarVolumeCallback
    {
        private static final java.lang.String DESCRIPTOR = "android.car.media.IFordCarVolumeCallback";
        /** Construct the stub and attach it to the interface. */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an android.car.media.IFordCarVolumeCallback interface,
         * generating a proxy if needed.
         */
        public static IFordCarVolumeCallback asInterface(IBinder obj)
        {
            // A null binder yields null instead of a proxy, so callers must check the result.
            if ((obj == null)) {
                return null;
            }
            IInterface iin =
                obj.queryLocalInterface(DESCRIPTOR);
            // When the binder belongs to this process, the stored object is returned directly and
            // calls skip parceling altogether.
            if (((iin != null) && (iin instanceof IFordCarVolumeCallback))) {
                return ((IFordCarVolumeCallback) iin);
            }
            return new Stub.Proxy(obj);
        }
        @Override public IBinder asBinder()
        {
            return this;
        }
        /**
         * The two codes are consecutive offsets from FIRST_CALL_TRANSACTION; sender and receiver
         * must number the methods identically, or a volume change would be handled as a mute
         * change.
         */
        static final int TRANSACTION_onGroupVolumeChanged = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onGroupMuteChanged = IBinder.FIRST_CALL_TRANSACTION + 1;

        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onGroupVolumeChanged:
                    // Each case checks the token Proxy wrote first, then reads the remaining ints
                    // in the order Proxy wrote them.
                    data.enforceInterface(DESCRIPTOR);
                    int groupId = data.readInt();
                    // Named volumeFlags because a local called flags would clash with the
                    // onTransact parameter of that name.
                    int volumeFlags = data.readInt();
                    this.onGroupVolumeChanged(groupId, volumeFlags);
                    return true;
                case TRANSACTION_onGroupMuteChanged:
                    data.enforceInterface(DESCRIPTOR);
                    // Reuses the groupId declared in the previous case, since all cases of a
                    // switch share one scope and a second declaration would not compile.
                    groupId = data.readInt();
                    // The mute flag travels as an int: Proxy writes 1 or 0, and any nonzero value
                    // reads back as true.
                    boolean mute = (0 != data.readInt());
                    this.onGroupMuteChanged(groupId, mute);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        private static class Proxy implements IFordCarVolumeCallback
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
            public void onGroupVolumeChanged(int groupId, int flags) throws android.os.RemoteException
            {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(groupId);
                    _data.writeInt(flags);
                    // FLAG_ONEWAY with a null reply parcel makes the call return without waiting
                    // for the receiver, and no result comes back.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onGroupVolumeChanged, _data, null,
                            IBinder.FLAG_ONEWAY);
                    // Only a false status hands the call to the default implementation; with none
                    // stored, the failure is dropped without an exception.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onGroupVolumeChanged(groupId, flags);
                        return;
                    }
                } finally {
                    // Runs on every path, including the early return and thrown exceptions, so the
                    // parcel is always recycled.
                    _data.recycle();
                }
            }
            @Override
            public void onGroupMuteChanged(int groupId, boolean mute) throws android.os.RemoteException
            {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(groupId);
                    // Booleans are marshalled as 1 for true and 0 for false, matching the nonzero
                    // test in onTransact.
                    _data.writeInt(((mute) ?(1):(0)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onGroupMuteChanged, _data, null,
                            IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onGroupMuteChanged(groupId, mute);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }
            public static IFordCarVolumeCallback sDefaultImpl;
        }
        /**
         * Throws once any default is stored, even when impl is null; a null impl with nothing
         * stored returns false and changes nothing.
         */
        public static boolean setDefaultImpl(IFordCarVolumeCallback impl) {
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
        public static IFordCarVolumeCallback getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    } // end of abstract static class Stub

    /**
     * Both methods do nothing and asBinder returns null, so this class suits a fallback such as
     * the one given to setDefaultImpl.
     */
    public static class Default implements IFordCarVolumeCallback
    {
        @Override
        public void onGroupVolumeChanged(int groupId, int flags) throws RemoteException {
        }
        @Override
        public void onGroupMuteChanged(int groupId, boolean mute) throws RemoteException {
        }
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
