/*
 * Binder interface the service uses to push key events and diagnostics strings to a client. Stub
 * is the receiving side: onTransact checks the interface token, unpacks the arguments and calls
 * the abstract methods. Proxy is the sending side: it writes the token and arguments and issues
 * one-way transactions. A process-wide default implementation can be installed once, and the proxy
 * calls it when a transaction reports it was not handled.
 */
package android.car.input;

/**
 * Callback for Ford Car Input for KeyEvent
 */
public interface IFordCarInputCallback extends android.os.IInterface {
  /** Default implementation for IFordCarInputCallback. */
  public static class Default implements android.car.input.IFordCarInputCallback {
    /**
     * No-op fallback whose asBinder returns null, so it is a plain local object not backed by any
     * binder.
     */
    @Override public void onKeyEvent(android.view.KeyEvent event) throws android.os.RemoteException
    {
    }
    @Override
    public void sendDiagnosticsEvent(String event) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements android.car.input.IFordCarInputCallback {
    /**
     * Interface token the proxy writes and enforceInterface checks; both sides must use the same
     * string or the transaction is rejected.
     */
    private static final java.lang.String DESCRIPTOR = "android.car.input.IFordCarInputCallback";
    /** Construct the stub and attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an android.car.input.IFordCarInputCallback interface,
     * generating a proxy if needed.
     */
    public static android.car.input.IFordCarInputCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A non-null local interface means the binder lives in this process, so calls skip parceling
      // entirely.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof android.car.input.IFordCarInputCallback))) {
        return ((android.car.input.IFordCarInputCallback)iin);
      }
      return new android.car.input.IFordCarInputCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers descriptor queries before any method code is matched.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code) {
        case TRANSACTION_onKeyEvent:
        {
          data.enforceInterface(descriptor);
          android.view.KeyEvent _arg0;
          // A leading int flags presence: 0 means a null event, and any other value means a
          // KeyEvent follows, matching the proxy's writeInt(1) or writeInt(0).
          if ((0!=data.readInt())) {
            _arg0 = android.view.KeyEvent.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onKeyEvent(_arg0);
          return true;
        }
        case TRANSACTION_sendDiagnosticsEvent:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.sendDiagnosticsEvent(_arg0);
          return true;
        }
      }
      // Codes not matched above fall back to the base Binder handling.
      return super.onTransact(code, data, reply, flags);
    }
    private static class Proxy implements android.car.input.IFordCarInputCallback {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void onKeyEvent(android.view.KeyEvent event) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((event!=null)) {
            _data.writeInt(1);
            event.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // FLAG_ONEWAY with a null reply parcel means the caller does not wait and gets nothing
          // back from the receiver.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onKeyEvent, _data, null, android.os.IBinder.FLAG_ONEWAY);
          // The default implementation runs only when transact returns false and one has been
          // installed.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onKeyEvent(event);
            return;
          }
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void sendDiagnosticsEvent(String event) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(event);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendDiagnosticsEvent, _data, null, android.os.IBinder.FLAG_ONEWAY);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().sendDiagnosticsEvent(event);
            return;
          }
        }
        finally {
          _data.recycle();
        }
      }
      public static android.car.input.IFordCarInputCallback sDefaultImpl;
    }
    /** @hide */
    public static boolean setDefaultImpl(android.car.input.IFordCarInputCallback impl) {
      // A second call throws once a default is set, even with a null argument; a null first call
      // returns false and leaves none installed.
      if (Stub.Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if (impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /** @hide */
    public static android.car.input.IFordCarInputCallback getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION and must match between Proxy and Stub for
     * calls to reach the right method.
     */
    static final int TRANSACTION_onKeyEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_sendDiagnosticsEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
  }
  public void onKeyEvent(android.view.KeyEvent event) throws android.os.RemoteException;
  public void sendDiagnosticsEvent(String event) throws android.os.RemoteException;
}
