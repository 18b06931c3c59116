/*
 * Exposes a fixed set of seventeen vendor instrument-cluster property IDs through a wrapped
 * CarPropertyManager: it reads and writes those properties and sends their change and error events
 * to registered callbacks. Events travel from CarPropertyManager into one shared bridge listener,
 * which holds only a weak reference to the manager. The bridge forwards each event to
 * handleOnChangeEvent or handleOnErrorEvent, which copy the callback set under the manager's lock
 * and then call each callback. registerCallback sets up the bridge and its per-property
 * registrations; unregisterCallback tears them down once the last callback leaves.
 */
package android.car.hardware.vendorinstrumentcluster;

import android.annotation.IntDef;
import android.annotation.SystemApi;
import android.car.CarManagerBase;
import android.car.CarNotConnectedException;
import android.car.hardware.CarPropertyConfig;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.property.CarPropertyManager;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.util.ArraySet;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * @hide
 */
@SystemApi
public final class CarVendorInstrumentClusterManager implements CarManagerBase {

    private static final String TAG = "CarVendorInstrumentClusterManager";
    /**
     * Constant true, so the set methods always log; it is also handed to the CarPropertyManager
     * constructor.
     */
    private static final boolean DBG = true;

    /**
     * Holds the manager through a WeakReference, so its registration with CarPropertyManager does
     * not by itself keep the manager from being garbage collected.
     */
    private static class CarPropertyEventListenerToBase implements CarPropertyManager.CarPropertyEventListener {
        private final WeakReference<CarVendorInstrumentClusterManager> mManager;

        public CarPropertyEventListenerToBase(CarVendorInstrumentClusterManager manager) {
            mManager = new WeakReference<CarVendorInstrumentClusterManager>(manager);
        }

        @Override
        public void onChangeEvent(final CarPropertyValue value) {
            // Logs every change event at info level, even when the manager has already been
            // collected and the event is dropped.
            Log.i(TAG, "PropID,area,value:"+value.getPropertyId()
                      + "_" + value.getAreaId()+"_" + value.getValue());
            // Null once the manager has been collected; the event is then ignored.
            CarVendorInstrumentClusterManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(final int propId, final int zone) {
            // Same weak lookup as onChangeEvent; error events for a collected manager are dropped.
            CarVendorInstrumentClusterManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propId, zone);
            }
        }
    }

    /**
     * Copies mCallbacks while holding the manager's lock, then calls callbacks outside it.
     * Callback code therefore never runs under the lock, and a callback may register or unregister
     * during dispatch without disturbing the loop. An empty set delivers nothing.
     */
    private void handleOnChangeEvent(final CarPropertyValue value) {
        Log.i(TAG,"handleOnChangeEvent!\n");
        Collection<CarVendorInstrumentClusterEventCallback> callbacks = null;
        synchronized (this) {
            callbacks = new ArraySet<CarVendorInstrumentClusterEventCallback>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {
            for (CarVendorInstrumentClusterEventCallback l : callbacks) {
                l.onChangeEvent(value);
            }
        }
    }

    /**
     * Uses the same snapshot-then-dispatch scheme as handleOnChangeEvent, for error events.
     */
    private void handleOnErrorEvent(final int propId, final int zone) {
        Collection<CarVendorInstrumentClusterEventCallback> callbacks = null;
        synchronized (this) {
            callbacks = new ArraySet<CarVendorInstrumentClusterEventCallback>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {
            for (CarVendorInstrumentClusterEventCallback l : callbacks) {
                l.onErrorEvent(propId, zone);
            }
        }
    }

    /**
     * Each registered callback receives every change and error event the shared listener gets, for
     * any property in the fixed ID set.
     */
    public interface CarVendorInstrumentClusterEventCallback {

        public void onChangeEvent(final CarPropertyValue value);

        public void onErrorEvent(final int propertyId, final int zone);
    }

    /**
     * Built in the constructor; every read, write and registration in this class goes through it.
     */
    private final CarPropertyManager mCarPropertyMgr;

    /**
     * Guarded by this. As a set it stores a callback registered twice only once, so each distinct
     * callback sees an event once.
     */
    private final ArraySet<CarVendorInstrumentClusterEventCallback> mCallbacks =
            new ArraySet<CarVendorInstrumentClusterEventCallback>();

    /**
     * Null until the first registerCallback, and reset to null when the last callback is removed.
     */
    private CarPropertyEventListenerToBase mListenerToBase = null;

    //------------Property---------//
    /** @hide */
    @IntDef({
        ID_FICM_START_UP_STS,
        ID_FICM_APP_READY_STS,
        ID_FICM_RELEASE_FOCUS_REQ,
        ID_FICM_CALL_STS,
        ID_FICM_CNTR_AREA_STS,
        ID_FICM_CNTR_AREA_STS_SEND,
        ID_FICM_ABSD_HIDE_REQ,
        ID_FICM_THEME_SWITCH_FI,
        ID_FICM_DAY_NIGHT_MD,
        ID_IPK_FOCUS_AREA,
        ID_IPK_CNTR_AREA,
        ID_IPK_THEME_SETNG,
        ID_IPK_CLSTR_ENTER_BTN_STS,
        ID_IPK_CLSTR_LEFT_BTN_STS,
        ID_IPK_CLSTR_RIGHT_BTN_STS,
        ID_IPK_CLSTR_DOWN_BTN_STS,
        ID_IPK_CLSTR_UP_BTN_STS,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {
    }


    /**
     * The same int values go into the PropertyId annotation and the ID set below, and are passed
     * to CarPropertyManager unchanged.
     */
    public static final int ID_FICM_START_UP_STS                = 0x21407B00;
    public static final int ID_FICM_APP_READY_STS               = 0x21407B01;
    public static final int ID_FICM_RELEASE_FOCUS_REQ           = 0x21407B02;
    public static final int ID_FICM_CALL_STS                    = 0x21407B03;
    public static final int ID_FICM_CNTR_AREA_STS               = 0x21407B04;
    public static final int ID_FICM_CNTR_AREA_STS_SEND          = 0x21407B05;
    public static final int ID_FICM_ABSD_HIDE_REQ               = 0x21407B06;
    public static final int ID_FICM_THEME_SWITCH_FI             = 0x21407B07;
    public static final int ID_FICM_DAY_NIGHT_MD                = 0x21407B08;

    public static final int ID_IPK_FOCUS_AREA                   = 0x21407B09;
    public static final int ID_IPK_CNTR_AREA                    = 0x21407B0A;
    public static final int ID_IPK_THEME_SETNG                  = 0x21407B0B;
    public static final int ID_IPK_CLSTR_ENTER_BTN_STS          = 0x21407B0C;
    public static final int ID_IPK_CLSTR_LEFT_BTN_STS           = 0x21407B0D;
    public static final int ID_IPK_CLSTR_RIGHT_BTN_STS          = 0x21407B0F;
    public static final int ID_IPK_CLSTR_DOWN_BTN_STS           = 0x21407B10;
    public static final int ID_IPK_CLSTR_UP_BTN_STS             = 0x21407B11;


    /**
     * Filter for getPropertyList, and so the list of properties the shared listener is registered
     * on. A constant added above but not here can still be read or set, but no events are received
     * for it.
     */
    private final ArraySet<Integer> mVendorInstrumentClusterPropertyIds =
        new ArraySet<Integer>(Arrays.asList(ID_FICM_START_UP_STS,
                                            ID_FICM_APP_READY_STS,
                                            ID_FICM_RELEASE_FOCUS_REQ,
                                            ID_FICM_CALL_STS,
                                            ID_FICM_CNTR_AREA_STS,
                                            ID_FICM_CNTR_AREA_STS_SEND,
                                            ID_FICM_ABSD_HIDE_REQ,
                                            ID_FICM_THEME_SWITCH_FI,
                                            ID_FICM_DAY_NIGHT_MD,

                                            ID_IPK_FOCUS_AREA,
                                            ID_IPK_CNTR_AREA,
                                            ID_IPK_THEME_SETNG,
                                            ID_IPK_CLSTR_ENTER_BTN_STS,
                                            ID_IPK_CLSTR_LEFT_BTN_STS,
                                            ID_IPK_CLSTR_RIGHT_BTN_STS,
                                            ID_IPK_CLSTR_DOWN_BTN_STS,
                                            ID_IPK_CLSTR_UP_BTN_STS));

    /** @hide */
    public CarVendorInstrumentClusterManager(IBinder service, Context context, Handler handler) {
        // Only service and handler are used; they go to the CarPropertyManager together with DBG
        // and TAG.
        mCarPropertyMgr = new CarPropertyManager(service, handler,
                DBG, TAG);
    }

    /**
     * @param callback Register Event callback.
     *
     * @throws CarNotConnectedException
     */
    public synchronized void registerCallback(
            CarVendorInstrumentClusterEventCallback callback) throws CarNotConnectedException {
        // A fresh bridge listener is made only when none is held, so every callback shares one
        // listener for all cluster properties.
        if (mListenerToBase == null) {
            mListenerToBase = new CarPropertyEventListenerToBase(this);
        }
        // Only properties for which the service returns a config are registered. If this call
        // throws CarNotConnectedException, the callback is never added, though the bridge listener
        // stays created.
        List<CarPropertyConfig> configs = getPropertyList();
        for (CarPropertyConfig c : configs) {
            // The third argument is the update rate, given as 0. Each call to registerCallback
            // repeats this registration for every returned property.
            mCarPropertyMgr.registerListener(mListenerToBase, c.getPropertyId(), 0);
        }
        // Added only after all registrations succeed, so a failed registration leaves the set
        // unchanged.
        mCallbacks.add(callback);
    }

    public synchronized void unregisterCallback(
            CarVendorInstrumentClusterEventCallback callback) {
        // Removing a callback that is not present leaves the set as it was; the teardown below
        // depends only on whether the set is now empty.
        mCallbacks.remove(callback);
        if (mCallbacks.isEmpty()) {
            try {
                // Unregisters each property from the shared listener; while other callbacks
                // remain registered it stays.
                List<CarPropertyConfig> configs = getPropertyList();
                for (CarPropertyConfig c : configs) {
                    mCarPropertyMgr.unregisterListener(mListenerToBase, c.getPropertyId());
                }
            } catch(Exception e) {
                Log.e(TAG, "getPropertyList exception ", e);
            }
            // Removes the bridge from every property it is still registered on.
            mCarPropertyMgr.unregisterListener(mListenerToBase);
            // Cleared so the next registerCallback builds a fresh bridge.
            mListenerToBase = null;
        }
    }

    /**
     * @throws CarNotConnectedException
     */
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        // Returns the configs the service reports for the fixed ID set.
        return mCarPropertyMgr.getPropertyList(mVendorInstrumentClusterPropertyIds);
    }

    public boolean isPropertyAvailable(int propertyId, int area) throws CarNotConnectedException {
        // Accepts any property ID, not only those in the fixed set.
        return mCarPropertyMgr.isPropertyAvailable(propertyId, area);
    }

    /**
     * @param propertyClass Class object for CarPropertyType of give propId.
     * @param propId        Global property id
     */
    public <E> E getGlobalProperty(Class<E> propertyClass,
            int propId) throws CarNotConnectedException {
        // Global properties use area 0.
        return getProperty(propertyClass, propId, 0);
    }

    /**
     * @param propertyClass Class object for CarPropertyType of give propId.
     * @param propId        Car specific property id
     * @param area          Specific area defined in each property.
     */
    public <E> E getProperty(Class<E> propertyClass,
            int propId, int area) throws CarNotConnectedException {
        Log.e(TAG,"getProperty_propId_Value: " + propId + "_" + 
            mCarPropertyMgr.getProperty(propertyClass, propId, area).getValue());
        // Returns the value unwrapped from the CarPropertyValue. Any property ID is accepted, not
        // only the fixed set.
        return mCarPropertyMgr.getProperty(propertyClass, propId, area).getValue();
    }

    /**
     * @param propertyClass Class object for CarPropertyType of give propId.
     * @param propId        Global property id
     * @param value         CarPropertyType of give propId.
     */
    public <E> void setGlobalProperty(Class<E> propertyClass,
            int propId, E value) throws CarNotConnectedException {
        if (DBG) Log.i(TAG, "propId :0x" + Integer.toHexString(propId) + "value :" + value);
        // Writes with area 0, matching getGlobalProperty.
        mCarPropertyMgr.setProperty(propertyClass, propId, 0, value);
    }

    /**
     * @param propertyClass Class object for CarPropertyType of give propId.
     * @param propId        Car specific property id
     * @param area          Specific area defined in each property.
     * @param value         CarPropertyType of give propId.
     */
    public <E> void setProperty(Class<E> propertyClass,
            int propId, int area, E value) throws CarNotConnectedException {
        if (DBG) Log.i(TAG, "propId :0x" + Integer.toHexString(propId) + "value :" + value);
            // Passes the caller's area through unchanged; like the global variant, this is not
            // limited to the fixed ID set.
            mCarPropertyMgr.setProperty(propertyClass, propId, area, value);
    }

    /** @hide */
    @Override
    public void onCarDisconnected() {
        // Only the wrapped manager is told; mCallbacks and mListenerToBase keep their current
        // contents.
        mCarPropertyMgr.onCarDisconnected();
    }

};
