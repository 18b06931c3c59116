/*
 * Exposes a fixed set of lock, keypad and ignition-password vehicle properties through a private
 * CarPropertyManager, and fans its events out to app callbacks. One shared
 * CarPropertyEventListenerToBase is created lazily under mLock on the first registration and
 * registered with the property manager for each requested property id. It holds this manager
 * weakly and forwards change and error events; those events are delivered to a copy of mCallbacks
 * taken under mLock. Unregistering the last callback detaches the listener and drops it, so the
 * next registration builds a new one. Getters pass any id straight through, while setters ignore
 * ids outside mLockPropertyIds.
 */
package android.car.hardware.lock;

import android.annotation.IntDef;
import android.annotation.SystemApi;
import android.car.Car;
import android.car.CarManagerBase;
import android.car.CarNotConnectedException;
import android.car.hardware.CarPropertyConfig;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.property.CarPropertyManager;
import android.car.hardware.property.ICarProperty;
import android.os.IBinder;
import android.util.ArraySet;
import android.util.Log;

import com.android.internal.annotations.GuardedBy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@SystemApi
public final class FordCarLockManager extends CarManagerBase {
    private static final String TAG = "FordCarLockManager";

    /**
     * Built in the constructor from the service binder; every read, write, registration and
     * disconnect in this class is delegated to it.
     */
    private final CarPropertyManager mCarPropertyMgr;

    //All registered callbacks
    @GuardedBy("mLock")
    private final ArraySet<FordCarLockEventCallback> mCallbacks = new ArraySet<FordCarLockEventCallback>();
    /**
     * Guards mCallbacks and mListenerToBase; the registration methods also hold the instance
     * monitor, taken before mLock.
     */
    private final Object                 mLock = new Object();

    /**For internal usage to have communication between CarPropertyManager and ford manager */
    @GuardedBy("mLock")
    private CarPropertyEventListenerToBase mListenerToBase = null;

    /**
     * Every id constant below is listed both in the PropertyId annotation and in mLockPropertyIds,
     * so a new id must be added to both lists to be settable and registered by default.
     */
    public static final int ID_LOCK_PARK_LOCK_ON = 557846529;
    public static final int ID_LOCK_AUTO_LOCK_ON = 557846530;
    public static final int ID_LOCK_AUTO_UNLOCK_ON = 557846531;
    public static final int ID_LOCK_MISLOCK_ON = 557846532;
    public static final int ID_LOCK_SWITCH_INHIBIT_ON = 557846533;
    public static final int ID_LOCK_INTELLIGENT_ACCESS_ON = 557846534;
    public static final int ID_LOCK_AUDIBLE_FEEDBACK_ON = 557846535;
    public static final int ID_LOCK_EXTERIOR_LIGHT_FEEDBACK_ON = 557846536;
    public static final int ID_LOCK_REMOTE_UNLOCK_ON = 557846537;
    public static final int ID_LOCK_RELOCK_ON = 557846538;
    public static final int ID_LOCK_WALK_AWAY_LOCK_ON = 557846539;
    public static final int ID_LOCK_WALK_AWAY_LOCK_FEEDBACK_ON = 557846540;
    public static final int ID_LOCK_DOUBLE_LOCK_REMINDER_FEEDBACK_ON = 557846541;
    public static final int ID_LOCK_INHIBIT = 557846542;
    public static final int ID_KEYPAD_ASSOC_CONFIRM = 557846543;
    public static final int ID_KEYPAD_CODE_DGT1 = 557846544;
    public static final int ID_KEYPAD_CODE_DGT2 = 557846545;
    public static final int ID_KEYPAD_CODE_DGT3 = 557846546;
    public static final int ID_KEYPAD_CODE_DGT4 = 557846547;
    public static final int ID_KEYPAD_CODE_DGT5 = 557846548;
    public static final int ID_KEYPAD_CODE_DGT6 = 557846549;
    public static final int ID_KEYPAD_ASSOC_RQ = 557846550;
    public static final int ID_KEYPAD_KEYCODE_ACTL = 557846551;
    public static final int ID_KEYPAD_ASSOC_RQ2 = 557846552;
    public static final int ID_IGN_PASSWORD_ACTV_ST = 557846560;
    public static final int ID_IGN_PASSWORD_DSPLY_RQ = 557846561;
    public static final int ID_IGN_PASSWORD_SETUP_RQ = 557846562;
    public static final int ID_IGN_PASSWORD_LOCKOUT_ST = 557846563;
    public static final int ID_PASSWORD_PCK_TQ_ST = 557846564;
    public static final int ID_VEHICLE_LOCK_STATUS = 557846565;

    public static final int ID_KEYPAD_ASSOC_PASSWORD_RQ = 560992294;

    /**For internal usage to have communication between CarPropertyManager and ford manager */
    private static class CarPropertyEventListenerToBase
            implements CarPropertyManager.CarPropertyEventCallback {
        /**
         * Weak, so the listener held by the property manager does not by itself keep this manager
         * reachable; once the manager is collected, events are dropped.
         */
        private final WeakReference<FordCarLockManager> mManager;

        public CarPropertyEventListenerToBase(FordCarLockManager manager) {
            mManager = new WeakReference<FordCarLockManager>(manager);
        }

        @Override
        public void onChangeEvent(CarPropertyValue value) {
            // Null after the manager has been garbage-collected, in which case the change event is
            // discarded.
            FordCarLockManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(final int propertyId, final int zone) {
            // Same weak lookup as onChangeEvent; an error event is dropped if the manager is gone.
            FordCarLockManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propertyId, zone);
            }
        }
    }

    /**For internal usage to have communication between CarPropertyManager and ford manager */
    private void handleOnChangeEvent(final CarPropertyValue value) {
        Collection<FordCarLockEventCallback> callbacks;

        // Iterating a copy taken under mLock lets callbacks run outside the lock, and register or
        // unregister meanwhile, without the set changing during delivery.
        synchronized (mLock) {
            callbacks = new ArraySet<FordCarLockEventCallback>(mCallbacks);
        }

        if(!callbacks.isEmpty()) {
            for (FordCarLockEventCallback l : callbacks) {
                // Each callback receives every change for every property the shared listener is
                // registered for, not only the ids it asked for, because one listener serves all
                // callbacks.
                l.onChangeEvent(value);
            }
        }

    }

    /**For internal usage to have communication between CarPropertyManager and ford manager */
    private void handleOnErrorEvent(final int propertyId, final int zone ) {
        Collection<FordCarLockEventCallback> listeners;

        // Same snapshot-then-deliver order as handleOnChangeEvent, passing through the property id
        // and zone reported by the property manager.
        synchronized (mLock) {
            listeners = new ArraySet<FordCarLockEventCallback>(mCallbacks);
        }

        if(!listeners.isEmpty()) {
            for (FordCarLockEventCallback l : listeners) {
                l.onErrorEvent(propertyId, zone);
            }
        }

    }

    /**
     * Interface for monitoring car Lock event.
     */
    public interface FordCarLockEventCallback {

        void onChangeEvent(final CarPropertyValue value);
        void onErrorEvent(final int propertyId, final int zone);
    }

    /**
     * Source-retention annotation for lint checks only; the getters and setters here take plain
     * int ids, so nothing enforces it at runtime.
     */
    @IntDef({ID_LOCK_PARK_LOCK_ON,
             ID_LOCK_AUTO_LOCK_ON,
             ID_LOCK_AUTO_UNLOCK_ON,
             ID_LOCK_MISLOCK_ON,
             ID_LOCK_SWITCH_INHIBIT_ON,
             ID_LOCK_INTELLIGENT_ACCESS_ON,
             ID_LOCK_AUDIBLE_FEEDBACK_ON,
             ID_LOCK_EXTERIOR_LIGHT_FEEDBACK_ON,
             ID_LOCK_REMOTE_UNLOCK_ON,
             ID_LOCK_RELOCK_ON,
             ID_LOCK_WALK_AWAY_LOCK_ON,
             ID_LOCK_WALK_AWAY_LOCK_FEEDBACK_ON,
             ID_LOCK_DOUBLE_LOCK_REMINDER_FEEDBACK_ON,
             ID_LOCK_INHIBIT,
             ID_KEYPAD_ASSOC_CONFIRM,
             ID_KEYPAD_CODE_DGT1,
             ID_KEYPAD_CODE_DGT2,
             ID_KEYPAD_CODE_DGT3,
             ID_KEYPAD_CODE_DGT4,
             ID_KEYPAD_CODE_DGT5,
             ID_KEYPAD_CODE_DGT6,
             ID_KEYPAD_ASSOC_RQ,
             ID_KEYPAD_KEYCODE_ACTL,
             ID_KEYPAD_ASSOC_RQ2,
             ID_IGN_PASSWORD_ACTV_ST,
             ID_IGN_PASSWORD_DSPLY_RQ,
             ID_IGN_PASSWORD_SETUP_RQ,
             ID_IGN_PASSWORD_LOCKOUT_ST,
             ID_PASSWORD_PCK_TQ_ST,
             ID_VEHICLE_LOCK_STATUS,
             ID_KEYPAD_ASSOC_PASSWORD_RQ})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {}

    /**
     * Used as the default registration set, as the filter for getPropertyList, and as the filter
     * for every setter.
     */
    private final ArraySet<Integer> mLockPropertyIds =  new ArraySet<Integer>( Arrays.asList(
            ID_LOCK_PARK_LOCK_ON,
            ID_LOCK_AUTO_LOCK_ON,
            ID_LOCK_AUTO_UNLOCK_ON,
            ID_LOCK_MISLOCK_ON,
            ID_LOCK_SWITCH_INHIBIT_ON,
            ID_LOCK_INTELLIGENT_ACCESS_ON,
            ID_LOCK_AUDIBLE_FEEDBACK_ON,
            ID_LOCK_EXTERIOR_LIGHT_FEEDBACK_ON,
            ID_LOCK_REMOTE_UNLOCK_ON,
            ID_LOCK_RELOCK_ON,
            ID_LOCK_WALK_AWAY_LOCK_ON,
            ID_LOCK_WALK_AWAY_LOCK_FEEDBACK_ON,
            ID_LOCK_DOUBLE_LOCK_REMINDER_FEEDBACK_ON,
            ID_LOCK_INHIBIT,
            ID_KEYPAD_ASSOC_CONFIRM,
            ID_KEYPAD_CODE_DGT1,
            ID_KEYPAD_CODE_DGT2,
            ID_KEYPAD_CODE_DGT3,
            ID_KEYPAD_CODE_DGT4,
            ID_KEYPAD_CODE_DGT5,
            ID_KEYPAD_CODE_DGT6,
            ID_KEYPAD_ASSOC_RQ,
            ID_KEYPAD_KEYCODE_ACTL,
            ID_KEYPAD_ASSOC_RQ2,
            ID_IGN_PASSWORD_ACTV_ST,
            ID_IGN_PASSWORD_DSPLY_RQ,
            ID_IGN_PASSWORD_SETUP_RQ,
            ID_IGN_PASSWORD_LOCKOUT_ST,
            ID_PASSWORD_PCK_TQ_ST,
            ID_VEHICLE_LOCK_STATUS,
            ID_KEYPAD_ASSOC_PASSWORD_RQ
    ));

    /**@hide*/
    public FordCarLockManager(Car car, IBinder service) {
        super(car);
        // The binder is wrapped as the property service, and the CarPropertyManager built on it is
        // owned by this manager alone.
        ICarProperty carPropertyService = ICarProperty.Stub.asInterface(service);
        mCarPropertyMgr = new CarPropertyManager(car, carPropertyService);
    }

    /**
     * Registers an event callback for all lock properties.
     * @param callback The callback register to FordCarLockManager
     *
     */
    public synchronized void
        registerCallback(FordCarLockEventCallback callback)
            throws CarNotConnectedException {
            synchronized (mLock) {
                // One shared listener serves all callbacks; it is only recreated when none is
                // held, so existing registrations keep pointing at the same instance.
                if (mListenerToBase == null) {
                    // no listener held yet
                    mListenerToBase = new CarPropertyEventListenerToBase(this);
                }
                // The shared listener is registered for every lock id with a rate argument of 0; a
                // second callback repeats these registrations for the same listener instance.
                for (int propertyId : mLockPropertyIds) {
                    mCarPropertyMgr.registerCallback(mListenerToBase, propertyId, 0);
                }

                // An ArraySet keeps one entry per callback, so registering the same callback twice
                // still needs only one unregister.
                mCallbacks.add(callback);
            }
    }

    /**
     * Registers an event callback.
     * @Param callback fordCarLockEventCallback instance to be registered
     * @Param properties  a list of properties to be registered
     * @Return void
     *
     */
    public synchronized void
        registerCallback(FordCarLockEventCallback callback, List<Integer> properties)
            throws CarNotConnectedException {
        // A null callback or an empty or null list returns quietly without registering anything or
        // throwing.
        if(callback == null) {
            Log.i(TAG, "registerCallback: callback is null");
            return;
        }

        if(properties == null || properties.size() == 0) {
            Log.i(TAG, "registerCallback: properties is null");
            return;
        }

        synchronized (mLock) {
            // Like the single-argument overload, this runs under mLock.
            if (mListenerToBase == null) {
                // no listener held yet
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            // Ids here are not checked against mLockPropertyIds, so any property id the property
            // manager accepts can be registered.
            for (int propertyId : properties) {
                mCarPropertyMgr.registerCallback(mListenerToBase, propertyId, 0);
            }
            mCallbacks.add(callback);
        }
    }

    /**
     * Unregisters the given lock callback. This stops various interactions between the {@link android.car.hardware.lock.FordCarLockManager.FordCarLockEventCallback}
     * and {@link android.car.Car#Car} related to the {@link android.car.hardware.lock.FordCarLockManager.FordCarLockEventCallback}.
     * @param callback The callback register to FordCarLockManager
     * @return void
     */
    public synchronized void unregisterCallback(FordCarLockEventCallback callback)
            throws CarNotConnectedException{
        synchronized (mLock) {
            // Removing a callback that was never registered leaves the set unchanged and, if
            // others remain, has no further effect.
            mCallbacks.remove(callback);

            //shut down event flow when no more callbacks remain
            if (mCallbacks.isEmpty() && mListenerToBase != null) {
                // Every lock property is unregistered from the shared listener only now; while
                // other callbacks remain it stays.
                final Iterator<Integer>iter = mLockPropertyIds.iterator();
                while(iter.hasNext()) {
                    mCarPropertyMgr.unregisterCallback(mListenerToBase, iter.next());
                }
                // Removes the listener from whatever it is still registered for, which also covers
                // ids passed to the list overload that lie outside mLockPropertyIds.
                mCarPropertyMgr.unregisterCallback(mListenerToBase);
                // Cleared so that the next registerCallback creates and registers a fresh
                // listener.
                mListenerToBase = null;
            }
        }
    }

    /**
     * Get list of all lock props config on this car
     * @return List of CarPropertyConfigs
     */
    public List<CarPropertyConfig> getPropertyList()
            throws CarNotConnectedException {
        // Only configs for ids in mLockPropertyIds are requested, whatever else the car supports.
        return mCarPropertyMgr.getPropertyList(mLockPropertyIds);
    }

    /*
    * This method gets boolean property
    * */
    public boolean getBooleanProperty(int propertyId, int area)
        throws CarNotConnectedException {
        // Reads are not filtered: any id and area go straight to the property manager, which
        // decides whether they are valid.
        return mCarPropertyMgr.getBooleanProperty(propertyId, area);
    }

    /**
     * This method gets float property
     */
    public float getFloatProperty(int propertyId, int area)
        throws CarNotConnectedException {
        return mCarPropertyMgr.getFloatProperty(propertyId, area);
    }

    /**
     * This method gets integer property
     */
    public int getIntProperty(int propertyId, int area)
        throws CarNotConnectedException {
        return mCarPropertyMgr.getIntProperty(propertyId, area);
    }

    /**
     * This method sets boolean property
     */
    public void  setBooleanProperty(int propertyId, int area, boolean val)
        throws CarNotConnectedException {
         // Ids outside mLockPropertyIds are dropped with no log or exception; for example
         // ID_LOCK_RELOCK_ON is forwarded, while an id from another manager is ignored.
         if (mLockPropertyIds.contains(propertyId)) {
             mCarPropertyMgr.setBooleanProperty(propertyId, area, val);
         }
    }

    /**
     * This method sets float property
     */
    public void setFloatProperty(int propertyId, int area, float val)
        throws CarNotConnectedException {
        if (mLockPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setFloatProperty(propertyId, area, val);
        }
    }

    /**
     * This method sets integer property
     */
    public void setIntProperty(int propertyId, int area, int val)
        throws CarNotConnectedException {
        if (mLockPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setIntProperty(propertyId, area, val);
        }
    }

    /**
     * This method sets byte array property
     */
    public void setByteArrayProperty(int propertyId, int area, byte[] val)
        throws CarNotConnectedException {
        if (mLockPropertyIds.contains(propertyId)) {
            // Byte arrays have no typed setter here, so the generic setProperty is called with
            // byte[].class as the value type.
            mCarPropertyMgr.setProperty(byte[].class, propertyId, area, val);
        }
    }

    @Override
    public void onCarDisconnected() {
        synchronized (mLock) {
            // After this, events that still arrive reach no callback, since the delivery snapshot
            // is empty.
            mCallbacks.clear();
        }

        mCarPropertyMgr.onCarDisconnected();
    }
}
