package android.car.hardware;

import android.annotation.SystemApi;
import android.car.Car;
import android.car.CarManagerBase;
import android.car.CarNotConnectedException;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.internal.annotations.GuardedBy;

/**
 * APIs for the trunk switch, split gate, functional seats and car speed
 */
@SystemApi
public final class FordCarExtendManager extends CarManagerBase {

    // callback listener
    private FordCarExtendEventListener mListener;
    private FordCarSpeedEventListener mCarSpeedListener;

    // the interface over which connections are created
    private final IFordCarExtend mService;
    private final Object mLock = new Object();

    // the interface over which callbacks are handled
    @GuardedBy("mLock")
    private IFordCarExtendEventListener mListenerToService;
    @GuardedBy("mLock")
    private IFordCarSpeedEventListener mCarSpeedListenerToService;

    //the key of trunk switch state the callback return
    public static final String TRUNK_SWITCH_KEY = "trunk_switch";

    private static final String TAG = "FordCarExtendManager";

    /**
     * @hide
     */
    public FordCarExtendManager(Car car, IBinder service) {
        super(car);
        // Wraps the raw binder. Every call through mService can raise RemoteException.
        mService = IFordCarExtend.Stub.asInterface(service);
    }

    public interface FordCarExtendEventListener {
        /**
         * switch state changed callback
         * @param key the key of the switch
         * @param value true means on, false means off, the callback will return the final state
         *              of the switch, not return which position the switch is in.
         */
        void onStateChanged(String key, boolean value);
    }

    public interface FordCarSpeedEventListener {
        /**
         * car speed changed callback
         * @param speed the value of current speed
         */
        void onCarSpeedChanged(float speed);
    }

    public void setListener(FordCarExtendEventListener listener)
                                                throws CarNotConnectedException,IllegalStateException {
        // A null listener is logged and ignored rather than thrown, and any existing registration
        // is kept.
        if (null == listener) {
            Log.e(TAG,"Exception in setListener: callback is null");
            return;
        }

        // Only the first call registers with the service. While a registration is held, later
        // calls leave the service binder untouched. The listener each event is delivered to is the
        // one captured when that binder was created, so a different listener passed here receives
        // nothing until clearListener runs.
        synchronized (mLock) {
            if(null == mListenerToService) {
                IFordCarExtendEventListener listenerToService =
                        new IFordCarExtendEventListener.Stub() {
                    @Override
                    public void onTrunkSwitchStateChanged(boolean value) throws RemoteException{
                        // The listener captured with this binder is called, so clearing mListener
                        // on another thread can neither null it here nor be undone.
                        listener.onStateChanged(TRUNK_SWITCH_KEY, value);
                    }
                };

                try {
                    mService.registerListener(listenerToService);
                } catch(RemoteException ex) {
                    Log.e(TAG, "Could not connect: ", ex);
                    throw new CarNotConnectedException(ex);
                }
                // This is set only after the remote call succeeds. If registration throws, the
                // next call tries again with a new stub.
                mListenerToService = listenerToService;
                mListener = listener;
            }
        }
    }

    /**
     * change the switch state
     */
    public void setTrunkSwitch() throws CarNotConnectedException {
        Log.i(TAG,"FordCarExtendManager.setTrunkSwitch");
        // A RemoteException is printed and rethrown as CarNotConnectedException, so the caller
        // knows the command failed. The same holds for the split gate and seat setters below.
        try {
            mService.setPropertyOfTrunkSwitch();
        }catch (RemoteException ex) {
            ex.printStackTrace();
            throw new CarNotConnectedException(ex);
        }
    }

    /**
     * get the switch state
     * @return final state of the trunk switch
     */
    public boolean getTrunkSwitchState() throws CarNotConnectedException {
        // If the remote call fails, the exception is printed and rethrown, so callers can tell a
        // failure from an "on" state.
        boolean state = true;
        try {
            state = mService.getTrunkSwitchState();
            Log.i(TAG,"the current state of trunk switch is "+ state);
        }catch (RemoteException ex) {
            ex.printStackTrace();
            throw new CarNotConnectedException(ex);
        }
        return state;
    }

    public void setSplitGateSwitch()throws CarNotConnectedException{
        Log.i(TAG,"FordCarExtendManager.setSplitGateSwitch");
        try {
            mService.setSplitGateSwitch();
        }catch (RemoteException ex) {
            ex.printStackTrace();
            throw new CarNotConnectedException(ex);
        }
    }
    public void setFunctionalSeatOn(boolean isDriver) throws CarNotConnectedException{
        Log.i(TAG,"FordCarExtendManager.setFunctionalSeatOn");
        try {
            mService.setFunctionalSeatOn(isDriver);
        }catch (RemoteException ex) {
            ex.printStackTrace();
            throw new CarNotConnectedException(ex);
        }
    }
    public void setFunctionalSeatOff(boolean isDriver) throws CarNotConnectedException{
        Log.i(TAG,"FordCarExtendManager.setFunctionalSeatOff");
        try {
            mService.setFunctionalSeatOff(isDriver);
        }catch (RemoteException ex) {
            ex.printStackTrace();
            throw new CarNotConnectedException(ex);
        }
    }
    /**
     * isDriver and level are passed through unchecked. Any range rules are enforced by the
     * service.
     */
    public void setFunctionalSeatIns(boolean isDriver,int level)throws CarNotConnectedException{
        Log.i(TAG,"FordCarExtendManager.setFunctionalSeatIns");
        try {
            mService.setFunctionalSeatIns(isDriver,level);
        }catch (RemoteException ex) {
            ex.printStackTrace();
            throw new CarNotConnectedException(ex);
        }
    }
    public void setFunctionalSeatMode(boolean isDriver,int level)throws CarNotConnectedException{
        Log.i(TAG,"FordCarExtendManager.setFunctionalSeatMode");
        try {
            mService.setFunctionalSeatMode(isDriver,level);
        }catch (RemoteException ex) {
            ex.printStackTrace();
            throw new CarNotConnectedException(ex);
        }
    }

    public void clearListener() {
        IFordCarExtendEventListener listenerToService;
        // The binder is detached under the lock, but the remote unregister happens outside it so
        // that a slow service call does not block registration. A repeated call finds null and
        // only logs a warning.
        synchronized (mLock) {
            listenerToService = mListenerToService;
            mListenerToService = null;
            mListener = null;
        }

        if (null == listenerToService) {
            Log.w(TAG, "unregisterListener: listener was not registered");
            return;
        }
        try {
            mService.unregisterListener(listenerToService);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Registrations are not cleared here, so mListenerToService and mCarSpeedListenerToService
     * survive a disconnect.
     */
    @Override
    public void onCarDisconnected() {

    }

    public void registerCarSpeedListener(FordCarSpeedEventListener listener)
            throws CarNotConnectedException,IllegalStateException {
        // A null listener is ignored after logging, and the current speed registration stays in
        // place.
        if (null == listener) {
            Log.e(TAG,"Exception in setListener: callback is null");
            return;
        }

        // The speed registration is independent of the trunk registration but shares mLock. Only
        // the first call with no held binder reaches the service.
        synchronized (mLock) {
            if(null == mCarSpeedListenerToService) {
                IFordCarSpeedEventListener listenerToService =
                        new IFordCarSpeedEventListener.Stub() {
                            @Override
                            public void onCarSpeedChanged(float value) throws RemoteException{
                                // As with the trunk listener, the listener captured with this
                                // binder is called, not the field.
                                listener.onCarSpeedChanged(value);
                            }
                        };

                try {
                    mService.registerCarSpeedListener(listenerToService);
                } catch(RemoteException ex) {
                    Log.e(TAG, "Could not connect: ", ex);
                    throw new CarNotConnectedException(ex);
                }
                // This is assigned only after a successful registration, so a failed attempt can
                // be retried.
                mCarSpeedListenerToService = listenerToService;
                mCarSpeedListener = listener;
            }
        }
    }

    public void unregisterCarSpeedListener() {
        IFordCarSpeedEventListener listenerToService;
        // Clearing the fields first means a later registerCarSpeedListener creates a fresh stub
        // even if the remote unregister below fails.
        synchronized (mLock) {
            listenerToService = mCarSpeedListenerToService;
            mCarSpeedListenerToService = null;
            mCarSpeedListener = null;
        }

        if (null == listenerToService) {
            Log.w(TAG, "unregisterListener: listener was not registered");
            return;
        }
        try {
            mService.unregisterCarSpeedListener(listenerToService);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }
}
