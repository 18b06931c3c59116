/*
 * Exposes a fixed set of vehicle property IDs through a CarPropertyManager that the constructor
 * builds, offering typed get and set calls and event callbacks scoped to those IDs. Events arrive
 * through one private listener that holds this manager only weakly. Each event is then fanned out
 * to a copy of the registered callbacks, taken under the manager's lock. registerCallback creates
 * the shared listener when none exists and subscribes it to every property that getPropertyList
 * returns. unregisterCallback tears those subscriptions down and drops the listener once the last
 * callback is removed. The global get and set calls pass area 0.
 */
package android.car.hardware.comfortable;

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
 * CarComfortableManager is responsible for carcontrol settings.
 * setting or property change by the vehicle ECUs. Callback can be registered
 */
@SystemApi
public final class CarComfortableManager implements CarManagerBase {

    /**
     * A compile-time constant, so the DBG-guarded log call in handleOnChangeEvent is always taken.
     */
    private static final boolean DBG = true;
    private static final String TAG = CarComfortableManager.class.getSimpleName();

    /**
     * Performs all hardware property access for this manager; it is created once in the
     * constructor and is also told of disconnection in onCarDisconnected.
     */
    private final CarPropertyManager mCarPropertyMgr;
    /**
     * Guarded by this object's monitor: registerCallback and unregisterCallback are synchronized
     * methods, and both handlers copy the set inside synchronized(this). Because it is a set,
     * registering the same callback twice keeps one entry, so a single unregister removes it.
     */
    private final ArraySet<CarComfortableEventCallback> mCallbacks = new ArraySet<>();

    /**
     * Null after construction and again after the last callback is unregistered; otherwise one
     * instance is shared by all callbacks.
     */
    private CarPropertyEventListenerToBase mListenerToBase = null;

    /** Property ID for controlling the HAL */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {}

    /**
     * The value constants after each ID carry that ID's name as a prefix, split into SET_ and REV_
     * groups. No method here checks values against them, so set calls forward any value unchanged.
     */
    public static final int ID_COM_LEFT_MIRROR_RVR_DOWNWARD_STS = 0x2140D701;

    public static final int  LEFT_MIRROR_RVR_DOWNWARD_STS_SET_DISABLED = 0;
    public static final int  LEFT_MIRROR_RVR_DOWNWARD_STS_SET_ENABLED = 1;

    public static final int  LEFT_MIRROR_RVR_DOWNWARD_STS_REV_DISABLED = 0;
    public static final int  LEFT_MIRROR_RVR_DOWNWARD_STS_REV_ENABLED = 1;

    public static final int ID_COM_RIGHT_MIRROR_RVR_DOWNWARD_STS = 0x2140D702;

    public static final int  RIGHT_MIRROR_RVR_DOWNWARD_STS_SET_DISABLED = 0;
    public static final int  RIGHT_MIRROR_RVR_DOWNWARD_STS_SET_ENABLED = 1;

    public static final int  RIGHT_MIRROR_RVR_DOWNWARD_STS_REV_DISABLED = 0;
    public static final int  RIGHT_MIRROR_RVR_DOWNWARD_STS_REV_ENABLED = 1;


    public static final int ID_COM_MIRROR_AUTO_FOLD_STS = 0x2140D703;

    public static final int  MIRROR_AUTO_FOLD_STS_SET_DISABLED = 0;
    public static final int  RMIRROR_AUTO_FOLD_STS_SET_ENABLED = 1;

    public static final int  MIRROR_AUTO_FOLD_STS_REV_DISABLED = 0;
    public static final int  MIRROR_AUTO_FOLD_STS_REV_ENABLED = 1;
    public static final int  RMIRROR_AUTO_FOLD_STS_REV_RESERVED = 2;
    public static final int  RMIRROR_AUTO_FOLD_STS_REV_UNAVAILABLE = 3;

    public static final int ID_COM_MIRROR_RVR_DOWNWARD_STS = 0x2140D704;

    public static final int  MIRROR_RVR_DOWNWARD_STS_REV_UNAVAILABLE = 0;
    public static final int  MIRROR_RVR_DOWNWARD_STS_REV_AVAILABLE = 1;


    public static final int ID_COM_MAIN_DRIVING_SEAT_WELCOME_MODE = 0x2140D705;

    public static final int  MAIN_DRIVING_SEAT_WELCOME_MODE_SET_NO_REQUEST = 0;
    public static final int  MAIN_DRIVING_SEAT_WELCOME_MODE_SET_SHORT_PRESS = 1;

    public static final int MAIN_DRIVING_SEAT_WELCOME_MODE_REV_DISABLED = 0;
    public static final int MAIN_DRIVING_SEAT_WELCOME_MODE_REV_ENABLED = 1;
    public static final int MAIN_DRIVING_SEAT_WELCOME_MODE_REV_RESERVED = 2;
    public static final int MAIN_DRIVING_SEAT_WELCOME_MODE_REV_UNAVAILABLE = 3;

    public static final int ID_COM_PACM_SWITCH_SETTING = 0x2140D706;

    public static final int  PACM_SWITCH_SETTING_SET_ON = 0;
    public static final int  PACM_SWITCH_SETTING_SET_OFF = 1;
    public static final int  PACM_SWITCH_SETTING_SET_UNAVAILABLE = 2;
    public static final int  PACM_SWITCH_SETTING_SET_RESERVED = 3;

    public static final int  PACM_SWITCH_SETTING_REV_NO_REQUEST = 0;
    public static final int  PACM_SWITCH_SETTING_REV_LONG_PRESS = 1;
    public static final int  PACM_SWITCH_SETTING_REV_SHORT_PRESS = 2;
    public static final int  PACM_SWITCH_SETTING_REV_RESERVED = 3;

    public static final int ID_COM_PACM_VOLUME_ADJUSTMENT = 0x2140D707;

    /**
     * Levels 0 to 10 plus reserved codes 11 to 15 cover every integer from 0 to 15; the REV_ group
     * below uses the same numbering.
     */
    public static final int  PACM_VOLUME_ADJUSTMENT_SET_LEVEL0 = 0;
    public static final int  PACM_VOLUME_ADJUSTMENT_SET_LEVEL1 = 1;
    public static final int  PACM_VOLUME_ADJUSTMENT_SET_LEVEL2 = 2;
    public static final int  PACM_VOLUME_ADJUSTMENT_SET_LEVEL3 = 3;
    public static final int  PACM_VOLUME_ADJUSTMENT_SET_LEVEL4 = 4;
    public static final int  PACM_VOLUME_ADJUSTMENT_SET_LEVEL5 = 5;
    public static final int  PACM_VOLUME_ADJUSTMENT_SET_LEVEL6 = 6;
    public static final int  PACM_VOLUME_ADJUSTMENT_SET_LEVEL7 = 7;
    public static final int  PACM_VOLUME_ADJUSTMENT_SET_LEVEL8 = 8;
    public static final int  PACM_VOLUME_ADJUSTMENT_SET_LEVEL9 = 9;
    public static final int  PACM_VOLUME_ADJUSTMENT_SET_LEVEL10 = 10;
    public static final int  PACM_VOLUME_ADJUSTMENT_SET_RESERVED0 = 11;
    public static final int  PACM_VOLUME_ADJUSTMENT_SET_RESERVED1 = 12;
    public static final int  PACM_VOLUME_ADJUSTMENT_SET_RESERVED2 = 13;
    public static final int  PACM_VOLUME_ADJUSTMENT_SET_RESERVED3 = 14;
    public static final int  PACM_VOLUME_ADJUSTMENT_SET_RESERVED4 = 15;

    public static final int  PACM_VOLUME_ADJUSTMENT_REV_LEVEL0 = 0;
    public static final int  PACM_VOLUME_ADJUSTMENT_REV_LEVEL1 = 1;
    public static final int  PACM_VOLUME_ADJUSTMENT_REV_LEVEL2 = 2;
    public static final int  PACM_VOLUME_ADJUSTMENT_REV_LEVEL3 = 3;
    public static final int  PACM_VOLUME_ADJUSTMENT_REV_LEVEL4 = 4;
    public static final int  PACM_VOLUME_ADJUSTMENT_REV_LEVEL5 = 5;
    public static final int  PACM_VOLUME_ADJUSTMENT_REV_LEVEL6 = 6;
    public static final int  PACM_VOLUME_ADJUSTMENT_REV_LEVEL7 = 7;
    public static final int  PACM_VOLUME_ADJUSTMENT_REV_LEVEL8 = 8;
    public static final int  PACM_VOLUME_ADJUSTMENT_REV_LEVEL9 = 9;
    public static final int  PACM_VOLUME_ADJUSTMENT_REV_LEVEL10 = 10;
    public static final int  PACM_VOLUME_ADJUSTMENT_REV_RESERVED0 = 11;
    public static final int  PACM_VOLUME_ADJUSTMENT_REV_RESERVED1 = 12;
    public static final int  PACM_VOLUME_ADJUSTMENT_REV_RESERVED2 = 13;
    public static final int  PACM_VOLUME_ADJUSTMENT_REV_RESERVED3 = 14;
    public static final int  PACM_VOLUME_ADJUSTMENT_REV_RESERVED4 = 15;

    public static final int ID_COM_WELCOME_SOUND_SWITCH = 0x2140D708;

    public static final int  WELCOME_SOUND_SWITCH_SET_NO_REQUEST = 0;
    public static final int  WELCOME_SOUND_SWITCH_SET_LONG_PRESS = 1;
    public static final int  WELCOME_SOUND_SWITCH_SET_SHORT_PRESS = 2;
    public static final int  WELCOME_SOUND_SWITCH_SET_RESERVED = 3;

    public static final int  WELCOME_SOUND_SWITCH_REV_ON = 0;
    public static final int  WELCOME_SOUND_SWITCH_REV_OFF = 1;
    public static final int  WELCOME_SOUND_SWITCH_REV_UNAVAILABLE = 2;
    public static final int  WELCOME_SOUND_SWITCH_REV_FUNCTION_UNAVAILABLE = 3;


    public static final int ID_COM_WELCOME_SOUND_TYPE_SETTING = 0x2140D709;

    public static final int  WELCOME_SOUND_TYPE_SETTING_SET_SOUND1 = 0;
    public static final int  WELCOME_SOUND_TYPE_SETTING_SET_SOUND2 = 1;
    public static final int  WELCOME_SOUND_TYPE_SETTING_SET_SOUND3 = 2;
    public static final int  WELCOME_SOUND_TYPE_SETTING_SET_RESERVED = 3;


    public static final int  WELCOME_SOUND_TYPE_SETTING_REV_SOUND1 = 0;
    public static final int  WELCOME_SOUND_TYPE_SETTING_REV_SOUND2 = 1;
    public static final int  WELCOME_SOUND_TYPE_SETTING_REV_SOUND3 = 2;
    public static final int  WELCOME_SOUND_TYPE_SETTING_REV_RESERVED = 3;

    public static final int ID_COM_AUTO_IDENTIFICATION = 0x2140D70A;

    public static final int  AUTO_IDENTIFICATION_SET_FALSE = 0;
    public static final int  AUTO_IDENTIFICATION_SET_TRUE = 1;

    public static final int  AUTO_IDENTIFICATION_REV_DISABLE = 0;
    public static final int  AUTO_IDENTIFICATION_REV_ENABLE = 1;
    public static final int  AUTO_IDENTIFICATION_REV_RESERVED = 2;
    public static final int  AUTO_IDENTIFICATION_REV_UNAVAILABLE = 3;

    public static final int ID_COM_WELCOME_SOUND_TYPEV_SETTING = 0x2140D70B;

    public static final int  WELCOME_SOUND_TYPEV_SETTING_SET_VALID = 0;
    public static final int  WELCOME_SOUND_TYPEV_SETTING_SET_INVALID = 1;

    public static final int ID_COM_WELCOME_SOUND_SWITCHV = 0x2140D70C;

    /** Callback for notifying property change and error events */
    public interface CarComfortableEventCallback {
        /** Called when property change events from HAL are dispatched to the listener */
        void onChangeEvent(CarPropertyValue value);
        /** Called when error events from HAL are dispatched to the listener */
        void onErrorEvent(final int propertyId, final int zone);
    };

    /**
     * Holds the manager through a WeakReference, so the subscription held by CarPropertyManager
     * does not by itself keep the manager reachable; once the manager is collected, both handlers
     * drop events silently.
     */
    private static class CarPropertyEventListenerToBase implements
        CarPropertyManager.CarPropertyEventListener {

        private final WeakReference<CarComfortableManager> mManager;

        public CarPropertyEventListenerToBase(CarComfortableManager manager) {
            mManager = new WeakReference<CarComfortableManager>(manager);
        }

        @Override
        public void onChangeEvent(CarPropertyValue value){
            // Logs every change event regardless of DBG; a null payload from getValue() prints as
            // "null" through string concatenation.
            Log.i(TAG,"PropID,area,value:" + value.getPropertyId() +"_" + value.getAreaId() + "_" + value.getValue());
            // get() returns null once the manager has been collected, which is why the dispatch is
            // guarded.
            final CarComfortableManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(final int propertyId, final int zone){
            final CarComfortableManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propertyId, zone);
            }
        }
    };

    /**
     * Copies mCallbacks under the lock, then calls the callbacks outside it. A callback may
     * therefore register or unregister (both synchronized) without altering the set being
     * iterated, and a slow callback does not block registration. For example, with callbacks A and
     * B, if A unregisters B during dispatch, B still receives this event because the copy was
     * taken first.
     */
    private void handleOnChangeEvent(CarPropertyValue value){
            if(DBG) Log.i(TAG, "handleOnChangeEvent!\n");
            final Collection<CarComfortableEventCallback> callbacks;
            synchronized(this){
                callbacks = new ArraySet<CarComfortableEventCallback>(mCallbacks);
            }
            if(callbacks.isEmpty()) return;
            for(CarComfortableEventCallback l : callbacks){
                l.onChangeEvent(value);
            }
    }

    /**
     * Same copy-then-dispatch pattern as handleOnChangeEvent, passing the property ID and zone
     * through unchanged.
     */
    private void handleOnErrorEvent(final int propertyId, final int zone){
            final Collection<CarComfortableEventCallback> callbacks;
            synchronized(this){
                callbacks = new ArraySet<CarComfortableEventCallback>(mCallbacks);
            }
            if(callbacks.isEmpty()) return;
            for(CarComfortableEventCallback l : callbacks){
                l.onErrorEvent(propertyId, zone);
            }
    }

    /**
     * Holds exactly the twelve ID_COM_ constants declared above. getPropertyList asks
     * CarPropertyManager for configs of only these IDs, so this set bounds which properties
     * registerCallback subscribes to and unregisterCallback releases.
     */
    private final ArraySet<Integer> mComfortablePropertyIds = new ArraySet<Integer>(
        Arrays.asList(
            ID_COM_LEFT_MIRROR_RVR_DOWNWARD_STS,
            ID_COM_RIGHT_MIRROR_RVR_DOWNWARD_STS,
            ID_COM_MIRROR_AUTO_FOLD_STS,
            ID_COM_MIRROR_RVR_DOWNWARD_STS,
            ID_COM_MAIN_DRIVING_SEAT_WELCOME_MODE,
            ID_COM_PACM_SWITCH_SETTING,
            ID_COM_PACM_VOLUME_ADJUSTMENT,
            ID_COM_WELCOME_SOUND_SWITCH,
            ID_COM_WELCOME_SOUND_TYPE_SETTING,
            ID_COM_AUTO_IDENTIFICATION,
            ID_COM_WELCOME_SOUND_TYPEV_SETTING,
            ID_COM_WELCOME_SOUND_SWITCHV
        ));

    /** @hide */
    public CarComfortableManager(IBinder service, Context context, Handler handler) {
        // Builds a dedicated CarPropertyManager from the binder and handler; the handler is
        // forwarded to it, and the context is not stored.
        mCarPropertyMgr = new CarPropertyManager(service, handler, true, TAG);
   }

    /**
     * Register {@link CarComfortableEventCallback} to get property events
     */
    public synchronized void registerCallback(CarComfortableEventCallback callback)
        throws CarNotConnectedException {
        //create the listener on first callback
        if (mListenerToBase == null) {
            // A single listener is shared by all callbacks. It is created only when there is none,
            // so later registrations reuse it.
            mListenerToBase = new CarPropertyEventListenerToBase(this);
        }
        // Subscribing runs on every registerCallback call, not only the first, re-registering the
        // shared listener for each config with a rate of 0.0F. If getPropertyList throws
        // CarNotConnectedException, the exception propagates to the caller, and the listener
        // created above stays in place.
        final List<CarPropertyConfig> configs = getPropertyList();
        for (CarPropertyConfig c : configs) {
            mCarPropertyMgr.registerListener(mListenerToBase, c.getPropertyId(),
            0.0F);
        }
        // The callback is added only after every subscription call returned, so an exception from
        // getPropertyList or registerListener leaves it unrecorded.
        mCallbacks.add(callback);
    }

    /**
     * Unregister {@link CarComfortableEventCallback} to stop getting property updates
     */
    public synchronized void unregisterCallback(CarComfortableEventCallback callback) {
          // Removing a callback that was never registered leaves the set unchanged; if the set is
          // empty afterwards, the teardown below still runs.
          mCallbacks.remove(callback);
          // unregister property events on last callback
          if (mCallbacks.isEmpty()) {
                   // The try covers only the per-property unregistration. A failure there, such as
                   // getPropertyList throwing CarNotConnectedException, is logged, and the
                   // listener-wide unregister and reset below still happen.
                   try {
                       final List<CarPropertyConfig> configs = getPropertyList();
                       for (CarPropertyConfig c : configs) {
                            mCarPropertyMgr.unregisterListener(mListenerToBase, c.getPropertyId());
                       }
                   } catch (Exception ex) {
                            Log.e(TAG, "getPropertyList exception ", ex);
                   }
                   // Detaches the listener from everything it is still registered for, then nulls
                   // the field so the next registerCallback creates a fresh listener.
                   mCarPropertyMgr.unregisterListener(mListenerToBase);
                   mListenerToBase = null;
          }
    }

    /**
     * Get PropertyList for this manager.
     */
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        // Not cached: each call queries CarPropertyManager again, and both registerCallback and
        // unregisterCallback depend on it.
        return mCarPropertyMgr.getPropertyList(mComfortablePropertyIds);
    }

    /**
     * @return true if the property is available in the given area.
     */
    public boolean isPropertyAvailable(int propertyId, int area) throws CarNotConnectedException {
        // Forwards any property ID, not just those in mComfortablePropertyIds.
        return mCarPropertyMgr.isPropertyAvailable(propertyId, area);
    }

    /**
     * Shorthand for getProperty with area 0, for properties not split by area.
     */
    public <E> E getGlobalProperty(Class<E> propertyClass, int propId)
            throws CarNotConnectedException {
        return getProperty(propertyClass, propId, 0);
    }

    public <E> E getProperty(Class<E> propertyClass, int propId, int area)
            throws CarNotConnectedException {
        // Returns only the payload of the CarPropertyValue, dropping its property and area IDs;
        // propertyClass must match the property's value type for the returned E to be usable.
        return mCarPropertyMgr.<E>getProperty(propertyClass, propId, area).getValue();
    }

    public <E> void setGlobalProperty(Class<E> propertyClass, int propId, E val)
            throws CarNotConnectedException {
	Log.i(TAG, "devuser setGlobalProperty --1 ");
        // Writes to area 0; val is forwarded without comparison to the SET_ constants.
        mCarPropertyMgr.setProperty(propertyClass, propId, 0, val);
    }

    public <E> void setProperty(Class<E> propertyClass, int propId, int area, E val)
            throws CarNotConnectedException {
	Log.i(TAG, "devuser setProperty--1 ");
        // Same path as setGlobalProperty but with a caller-chosen area, and the value is likewise
        // forwarded unchecked.
        mCarPropertyMgr.setProperty(propertyClass, propId, area, val);
    }

    /** @hide */
    @Override
    public void onCarDisconnected() {
        // Only forwards the disconnection to CarPropertyManager; mCallbacks and mListenerToBase
        // are left as they are.
        Log.e(TAG, "car Comfortable manager on disconnected~~~~~~~~ ");
        mCarPropertyMgr.onCarDisconnected();
    }
}
