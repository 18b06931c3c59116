package android.car.hardware.doorlock;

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

import com.android.internal.annotations.GuardedBy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * @hide
 * Door Lock Manager provides interface to obtain door lock service and receive event
 */
@SystemApi
public final class CarDoorLockManager implements CarManagerBase {
    private static final String TAG = CarDoorLockManager.class.getSimpleName();
    /**
     * This flag is passed to CarPropertyManager in the constructor.
     */
    private static final boolean DBG = true;
    private final CarPropertyManager mCarPropertyMgr;

    @GuardedBy("mLock")
    private final ArraySet<CarDoorLockEventCallback> mCallbacks = new ArraySet<>();

    private final Object mLock = new Object();

    @GuardedBy("mLock")
    private CarPropertyEventListenerToBase mListenerToBase = null;

    /** @hide */
    @IntDef({
        ID_DLOCK_AUTO_LOCK_DRVR,
        ID_DLOCK_AUTO_UNLOCK_IGN,
        ID_DLOCK_UNLOCK_WITH_KEY,
        ID_DLOCK_ENTRY_UNLOCK,
        ID_DLOCK_DOORHANDLE_MENU_SETTING,
        ID_DLOCK_LDSPC_OPEN_STS,
        ID_DLOCK_LDSPC_INDUCTION,
        ID_DLOCK_LDSPC_OPENV_STS,
        ID_DLOCK_DOOR_OPEN_STS,
        ID_DLOCK_ELEC_LDSPC_DOOR_OPEN_STS,
        ID_DLOCK_ELEC_LDSPC_CTR,
        ID_DLOCK_ELEC_LDSPC_DOOR_OPENV_STS
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {}

    /**
     * @hide
     * Api to handle onChange event from low layer Car Service
     */
    private void handleOnChangeEvent(final CarPropertyValue value) {
        Log.i(TAG, "handleOnChangeEvent!\n");
        Collection<CarDoorLockEventCallback> callbacks;
        synchronized (mLock) {
            // The set is copied under the lock and the callbacks run outside it. A callback can
            // then register or unregister without changing the set while it is being walked, and
            // no user code runs while mLock is held.
            callbacks = new ArrayList<>(mCallbacks);
        }
        for (CarDoorLockEventCallback listener : callbacks) {
            listener.onChangeEvent(value);
        }
    }

    /**
     * @hide
     * Api to handle onError event from low layer Car Service
     */
    private void handleOnErrorEvent(final int propertyId, final int zone) {
        Collection<CarDoorLockEventCallback> listeners;
        synchronized (mLock) {
            // This takes the same snapshot as for change events, so error callbacks can also
            // register or unregister safely while being notified.
            listeners = new ArrayList<>(mCallbacks);
        }
        for (CarDoorLockEventCallback listener : listeners) {
            listener.onErrorEvent(propertyId, zone);
        }
    }

    /**
     * @hide
     * Callback of DoorLock Event from Car Door Lock Manager
     */
    public interface CarDoorLockEventCallback {

        /**
         * @hide
         * Notify DoorLock Property Change
         *
         * @param value the updated value of the property
         */
        void onChangeEvent(final CarPropertyValue value);

        /**
         * @hide
         * Notify an error happened related with the certain areaId
         * The areaId can be AREA_GLOBAL if it is not specific to one area
         *
         * @param propertyId propertyId
         * @param areaId AreaId
         */
        void onErrorEvent(final int propertyId, final int areaId);
    }

    /**
     * @hide
     * CarPropertyEventListener that forwards the incoming event from the CarPropertyEventListener to
     * CarDoorLockManager, as CarPropertyEventListener interface is not supposed to be exposed.
     * A weak reference is stored to decouple the lifecycles.
     */
    private static class CarPropertyEventListenerToBase implements CarPropertyManager.CarPropertyEventListener {
        /**
         * This holds a weak reference, so CarPropertyManager holding this listener does not keep
         * the manager alive.
         */
        private final WeakReference<CarDoorLockManager> mManager;

        CarPropertyEventListenerToBase(CarDoorLockManager manager) {
            mManager = new WeakReference<>(manager);
        }

        @Override
        public void onChangeEvent(final CarPropertyValue value) {
            // String concatenation prints a null value as "null", so this log line does not throw
            // on a null value.
            Log.i(TAG, "PropID,area,value:" + value.getPropertyId() + "_" + value.getAreaId() + "_" +
                value.getValue());
            CarDoorLockManager manager = mManager.get();
            // Once the manager has been collected, incoming events are dropped here.
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(final int propertyId, final int zone) {
            // This drops error events once the manager is gone, the same as change events.
            CarDoorLockManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * @hide
     * Constructor to create Car Door Lock Manager
     *
     * @param service IBinder object
     * @param context Context object
     */
    public CarDoorLockManager(IBinder service, Context context, Handler handler) {
        // The handler and DBG flag are passed through to CarPropertyManager, and the context is
        // not used.
        mCarPropertyMgr = new CarPropertyManager(service, handler, DBG, TAG);
    }

    /**
     * @hide
     * Register CarDoorLockEventCallback to get DoorLock Property updates
     *
     * @param callback callback
     */
    public void registerCallback(CarDoorLockEventCallback callback) throws CarNotConnectedException {
        synchronized (mLock) {
            // All callbacks share one forwarding listener. It is created only when none is held,
            // and it is reused until the last callback leaves.
            if (mListenerToBase == null) {
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            // If this throws CarNotConnectedException, the callback is not added to the set.
            List<CarPropertyConfig> configs = getPropertyList();
            for (CarPropertyConfig config : configs) {
                // The shared listener is registered with a rate of 0.0f for every property config
                // the car reports from mDoorLockPropertyIds. This runs on every registerCallback
                // call, not only the first.
                mCarPropertyMgr.registerListener(mListenerToBase, config.getPropertyId(), 0.0f);
            }
            // The callback is added last, so it is in the set only after registration with
            // CarPropertyManager has finished. Because ArraySet is a set, adding the same callback
            // twice keeps one entry.
            mCallbacks.add(callback);
        }
    }

    /**
     * @hide
     * Unregister all property which has been registered for the specific callback
     *
     * @param callback callback
     */
    public void unregisterCallback(CarDoorLockEventCallback callback) throws CarNotConnectedException {
        synchronized (mLock) {
            // Removing a callback that was never registered leaves the set unchanged.
            mCallbacks.remove(callback);
            // The listener is unregistered from each property and its reference dropped only
            // when the last callback is gone. The next registerCallback then builds a new one.
            if (mCallbacks.isEmpty()) {
                List<CarPropertyConfig> configs = getPropertyList();
                for (CarPropertyConfig config : configs) {
                    // This uses the shared mListenerToBase, which may be null if no callback was
                    // ever registered.
                    mCarPropertyMgr.unregisterListener(mListenerToBase, config.getPropertyId());
                }
                mListenerToBase = null;
            }
        }
    }

    /**
     * These are the property ids passed to getPropertyList. Registration and unregistration cover
     * only ids that are both in this set and reported by the car. An id added to the PropertyId
     * IntDef but not here gets no events.
     */
    private final ArraySet<Integer> mDoorLockPropertyIds = new ArraySet<Integer>(Arrays.asList(
        // For door lock
        ID_DLOCK_AUTO_LOCK_DRVR,
        ID_DLOCK_AUTO_UNLOCK_IGN,
        ID_DLOCK_UNLOCK_WITH_KEY,
        ID_DLOCK_ENTRY_UNLOCK,
        ID_DLOCK_DOORHANDLE_MENU_SETTING,
        ID_DLOCK_LDSPC_OPEN_STS,
        ID_DLOCK_LDSPC_INDUCTION,
        ID_DLOCK_LDSPC_OPENV_STS,
        // For door open
        ID_DLOCK_DOOR_OPEN_STS,
        // For Electric load space
        ID_DLOCK_ELEC_LDSPC_DOOR_OPEN_STS,
        ID_DLOCK_ELEC_LDSPC_CTR,
        ID_DLOCK_ELEC_LDSPC_DOOR_OPENV_STS));

    /**
     * @hide
     * Return available data of properties
     *
     * @return Data of configs
     */
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        // The returned list holds only the configs the car reports for these ids, so it may be
        // shorter than the set or empty. When it is empty, registerCallback adds the callback
        // without registering for any property.
        return mCarPropertyMgr.getPropertyList(mDoorLockPropertyIds);
    }

    /**
     * @hide
     * Get availability of car property through car property registry
     *
     * @param propId propId
     * @param area area
     * @return availability
     */
    public boolean isPropertyAvailable(final int propId, final int area)
        throws CarNotConnectedException {
        return mCarPropertyMgr.isPropertyAvailable(propId, area);
    }

    /**
     * @hide
     * Get global property value
     *
     * @param propertyClass Class of property
     * @param propId propId
     */
    public <E> E getGlobalProperty(Class<E> propertyClass, final int propId)
        throws CarNotConnectedException {
        // Area 0 is what this class uses for global, area-independent properties.
        // setGlobalProperty uses the same value.
        return getProperty(propertyClass, propId, 0);
    }

    /**
     * @hide
     * Get property value
     *
     * @param propertyClass Class of property
     * @param propId propId
     * @param area area
     * @return Car property value
     */
    public <E> E getProperty(Class<E> propertyClass, final int propId, final int area)
        throws CarNotConnectedException {
        // This log line does its own getProperty call. Each call therefore queries the car twice,
        // and the logged value may differ from the returned one.
        Log.e(TAG, "getProperty_propId_Value: " + propId + "_" + mCarPropertyMgr
            .getProperty(propertyClass, propId, area).getValue());
        // Only the value is returned. The area, status and timestamp of the CarPropertyValue are
        // dropped.
        return mCarPropertyMgr.getProperty(propertyClass, propId, area).getValue();
    }

    /**
     * @hide
     * Set global property value
     *
     * @param propertyClass Class of property
     * @param propId propId
     * @param val value
     */
    public <E> void setGlobalProperty(Class<E> propertyClass, final int propId, final E val)
        throws CarNotConnectedException {
        // The id is logged in hex to match the constant declarations below. For example,
        // ID_DLOCK_AUTO_LOCK_DRVR logs as 0x2140c615.
        Log.i(TAG,
            "propId :0x" + Integer.toHexString(propId) + "value :" + val);
        // This writes to area 0, the same global area that getGlobalProperty reads.
        mCarPropertyMgr.setProperty(propertyClass, propId, 0, val);
    }

    /**
     * @hide
     * Set property value
     *
     * @param propertyClass Class of property
     * @param propId propId
     * @param area area
     * @param val value
     */
    public <E> void setProperty(Class<E> propertyClass, final int propId, final int area, final E val)
        throws CarNotConnectedException {
        Log.i(TAG, "devuser setProperty--1 ");
        mCarPropertyMgr.setProperty(propertyClass, propId, area, val);
    }

    @Override
    public void onCarDisconnected() {
        Log.e(TAG, "car door lock manager on disconnected~~~~~~~~ ");
        // Disconnect handling is passed on to CarPropertyManager. The callbacks and listener kept
        // here are left as they are.
        mCarPropertyMgr.onCarDisconnected();
    }

    ////////////////////////////////////////////
    ///////////////door lock/////////////////
    ///////////////////////////////////////////

    /*
     * Auto Lock Driving Setting
     * Property ID: ID_DLOCK_AUTO_LOCK_DRVR
     */
    public static final int ID_DLOCK_AUTO_LOCK_DRVR = 0x2140C615;

    /* The command of auto lock driving setting */
    public static final int AUTO_LOCK_DRVR_SET_DISABLED = 0x0;
    /**
     * The SET values are what setProperty accepts. The REV values below are what the car reports.
     */
    public static final int AUTO_LOCK_DRVR_SET_ENABLED  = 0x1;

    /* Feedback of current status */
    public static final int AUTO_LOCK_DRVR_REV_DISABLED    = 0x0;
    public static final int AUTO_LOCK_DRVR_REV_ENABLED     = 0x1;
    /**
     * RESERVED and UNAVAILABLE are feedback-only. No matching SET value exists, so a reader must
     * handle all four.
     */
    public static final int AUTO_LOCK_DRVR_REV_RESERVED    = 0x2;
    public static final int AUTO_LOCK_DRVR_REV_UNAVAILABLE = 0x3;

    /*
     * Auto Unlock Ignition Setting
     * Property ID: ID_DLOCK_AUTO_UNLOCK_IGN
     */
    public static final int ID_DLOCK_AUTO_UNLOCK_IGN = 0x2140C616;

    /* The command of auto unlock Ignition setting */
    public static final int AUTO_UNLOCK_IGN_SET_DISABLED = 0x0;
    public static final int AUTO_UNLOCK_IGN_SET_ENABLED  = 0x1;

    /* Feedback of current status */
    public static final int AUTO_UNLOCK_IGN_REV_DISABLED    = 0x0;
    public static final int AUTO_UNLOCK_IGN_REV_ENABLED     = 0x1;
    /**
     * Feedback has four states, while a command has only two.
     */
    public static final int AUTO_UNLOCK_IGN_REV_RESERVED    = 0x2;
    public static final int AUTO_UNLOCK_IGN_REV_UNAVAILABLE = 0x3;

    /*
     * Unlock with Driver door key Setting
     * Property ID: ID_DLOCK_UNLOCK_WITH_KEY
     */
    public static final int ID_DLOCK_UNLOCK_WITH_KEY = 0x2540C617;

    /* The command of Unlock with driver door key setting */
    public static final int UNLOCK_WITH_KEY_ALLDOOR_SET_DISABLED = 0x0;
    public static final int UNLOCK_WITH_KEY_DRVDOOR_SET_ENABLED  = 0x1;

    /* Feedback of current status */
    public static final int UNLOCK_WITH_KEY_ALLDOOR_REV_DISABLED    = 0x0;
    public static final int UNLOCK_WITH_KEY_DRVDOOR_REV_ENABLED     = 0x1;
    /**
     * As with the other settings, values 2 and 3 appear only in feedback.
     */
    public static final int UNLOCK_WITH_KEY_DRVDOOR_REV_RESERVED    = 0x2;
    public static final int UNLOCK_WITH_KEY_DRVDOOR_REV_UNAVAILABLE = 0x3;

    /*
     * Entry Unlock Setting
     * Property ID: ID_DLOCK_ENTRY_UNLOCK
     */
    public static final int ID_DLOCK_ENTRY_UNLOCK = 0x2540C618;

    /* The command of Entry Unlock setting */
    public static final int ENTRY_UNLOCK_ALLDOOR_SET_DISABLED  = 0x0;
    public static final int ENTRY_UNLOCK_DRVDOOR_SET_ENABLED   = 0x1;

    /* Feedback of current status */
    public static final int ENTRY_UNLOCK_ALLDOOR_REV_DISABLED    = 0x0;
    public static final int ENTRY_UNLOCK_DRVDOOR_REV_ENABLED     = 0x1;
    /**
     * Values 2 and 3 appear only in feedback. They have no SET counterpart.
     */
    public static final int ENTRY_UNLOCK_DRVDOOR_REV_RESERVED    = 0x2;
    public static final int ENTRY_UNLOCK_DRVDOOR_REV_UNAVAILABLE = 0x3;

    /*
     * Door handle menu setting
     * Property ID: ID_DLOCK_DOORHANDLE_MENU_SETTING
     */
    public static final int ID_DLOCK_DOORHANDLE_MENU_SETTING = 0x2140C619;

    /* The command of Door handle menu setting */
    public static final int DOORHANDLE_MENU_SETTING_SET_NO_REQUEST       = 0x0;
    /**
     * SET and REV use different meanings for the same numbers here. For example, 0x1 is
     * SHORT_PRESS as a command but UNAVAILABLE as feedback.
     */
    public static final int DOORHANDLE_MENU_SETTING_SET_SHORT_PRESS      = 0x1;
    public static final int DOORHANDLE_MENU_SETTING_SET_LONG_PRESS_     = 0x2;
    public static final int DOORHANDLE_MENU_SETTING_SET_RESERVED         = 0x3;

    /* Feedback of current status */
    public static final int DOORHANDLE_MENU_SETTING_REV_FUNCTION_DISABLE = 0x0;
    /**
     * This order differs from the other settings. OFF is 0x2 and ON is 0x3, and 0x0 means the
     * function is disabled.
     */
    public static final int DOORHANDLE_MENU_SETTING_REV_UNAVAILABLE = 0x1;
    public static final int DOORHANDLE_MENU_SETTING_REV_OFF = 0x2;
    public static final int DOORHANDLE_MENU_SETTING_REV_ON  = 0x3;

    /*
     * Luggage Space Opener Switch Status
     * Read Only
     * Property ID: ID_DLOCK_LDSPC_OPEN_STS
     */
    public static final int ID_DLOCK_LDSPC_OPEN_STS = 0x2160C620;

    /*
     * Luggage Space Open Induction Setting
     * Property ID: ID_DLOCK_LDSPC_INDUCTION
     */
    public static final int ID_DLOCK_LDSPC_INDUCTION = 0x2140C621;

    /* The command of Luggage Space Open Induction Setting */
    public static final int LDSPC_INDUCTION_SET_UNAVAILABLE = 0x0;
    /**
     * For the command, 0x0 means UNAVAILABLE, but in feedback 0x0 means NO_REQUEST. The 0x1 and
     * 0x2 values match in both.
     */
    public static final int LDSPC_INDUCTION_SET_ENABLE      = 0x1;
    public static final int LDSPC_INDUCTION_SET_INHIBIT     = 0x2;

    /* Feedback of current status */
    public static final int LDSPC_INDUCTION_REV_NO_REQUEST = 0x0;
    public static final int LDSPC_INDUCTION_REV_ENABLE   = 0x1;
    public static final int LDSPC_INDUCTION_REV_INHIBIT  = 0x2;

    /*
     * Luggage Space Open Valve Status
     * Property ID: ID_DLOCK_LDSPC_OPENV_STS
     */
    public static final int ID_DLOCK_LDSPC_OPENV_STS = 0x2140C622;

    /* The command of Luggage Space Open Valve Status */
    public static final int LDSPC_OPENV_STS_SET_VALID   = 0x0;
    /**
     * Only two states are defined for this property, VALID at 0x0 and INVALID at 0x1.
     */
    public static final int LDSPC_OPENV_STS_SET_INVALID = 0x1;

    ////////////////////////////////////////////
    ///////////////door open/////////////////
    ///////////////////////////////////////////

    /*
    * Door Opened Status
    * Property ID: ID_DLOCK_DOOR_OPEN_STS
    */
    public static final int ID_DLOCK_DOOR_OPEN_STS = 0x2640C623;

    /**
     * The driver, passenger, rear, bonnet and load space groups below all belong to the single
     * property ID_DLOCK_DOOR_OPEN_STS. Each group reuses the values 0x0 to 0x3.
     */
    public static final int RVR_DOOR_OPEN_STS_REV_CLOSED = 0x0;
    public static final int RVR_DOOR_OPEN_STS_REV_OPEN = 0x1;
    public static final int RVR_DOOR_OPEN_STS_REV_AJAR = 0x2;
    public static final int RVR_DOOR_OPEN_STS_REV_FULL_OPEN = 0x3;

    /*
     * Front Passenger Door Open status
     */
    public static final int FRT_PSNG_DOOR_OPEN_STS_REV_CLOSED = 0x0;
    public static final int FRT_PSNG_DOOR_OPEN_STS_REV_OPEN = 0x1;
    public static final int FRT_PSNG_DOOR_OPEN_STS_REV_AJAR = 0x2;
    public static final int FRT_PSNG_DOOR_OPEN_STS_REV_FULL_OPEN = 0x3;

    /*
     * Rear Left Door Open Status
     */
    public static final int RL_DOOR_OPEN_STS_REV_CLOSED = 0x0;
    public static final int RL_DOOR_OPEN_STS_REV_OPEN = 0x1;
    public static final int RL_DOOR_OPEN_STS_REV_AJAR = 0x2;
    public static final int RL_DOOR_OPEN_STS_REV_FULL_OPEN = 0x3;

    /*
     * Rear Right Door Open Status
     */
    public static final int RR_DOOR_OPEN_STS_REV_CLOSED = 0x0;
    public static final int RR_DOOR_OPEN_STS_REV_OPEN = 0x1;
    public static final int RR_DOOR_OPEN_STS_REV_AJAR = 0x2;
    public static final int RR_DOOR_OPEN_STS_REV_FULL_OPEN = 0x3;

    /*
     * Front Bonnet Open Status
     */
    public static final int FRT_BONNET_OPEN_STS_REV_CLOSED = 0x0;
    public static final int FRT_BONNET_OPEN_STS_REV_OPEN = 0x1;
    /**
     * For the bonnet, 0x2 means the switch is disconnected, not ajar as it does for the doors.
     */
    public static final int FRT_BONNET_OPEN_STS_REV_SWITCH_DISCONNECT = 0x2;
    public static final int FRT_BONNET_OPEN_STS_REV_RESERVED = 0x3;

    /*
     * Rear Load Space Status
     */
    public static final int REAR_LOAD_SPACE_STS_REV_CLOSED = 0x0;
    public static final int REAR_LOAD_SPACE_STS_REV_OPEN = 0x1;
    /**
     * For the load space, only 0x0 and 0x1 carry meaning.
     */
    public static final int REAR_LOAD_SPACE_STS_REV_RESERVED1 = 0x2;
    public static final int REAR_LOAD_SPACE_STS_REV_RESERVED2 = 0x3;


    ///////////////////////////////////////////
    ///////////////Electric load space///////////////
    ///////////////////////////////////////////

    /*
     * Electrical Load Space Open Status Fdbk
     * Property ID: ID_DLOCK_ELEC_LDSPC_DOOR_OPEN_STS
     */
    public static final int ID_DLOCK_ELEC_LDSPC_DOOR_OPEN_STS = 0x2160C624;

    /* The command of Electrical Load Space Open Status */
    public static final int ELEC_LDSPC_DOOR_OPEN_STS_SET_MIN_VALUE = 0x0;
    /**
     * The valid range is 0 to 0x7f, which is 0 to 127, and the bounds are inclusive.
     */
    public static final int ELEC_LDSPC_DOOR_OPEN_STS_SET_MAX_VALUE = 0x7f;

    /* Feedback of current status */
    public static final int ELEC_LDSPC_DOOR_OPEN_STS_REV_MIN_VALUET = 0x0;
    /**
     * Feedback uses the same 0 to 127 range as the command.
     */
    public static final int ELEC_LDSPC_DOOR_OPEN_STS_REV_MAX_VALUE = 0x7f;

    /*
     * Electrical Load Space Control Fdbk
     * Property ID: ID_DLOCK_ELEC_LDSPC_CTR
     */
    public static final int ID_DLOCK_ELEC_LDSPC_CTR = 0x2140C625;

    /* The command of Electric Load Space Control Setting */
    public static final int ELEC_LDSPC_CTR_SET_NO_REQUEST  = 0x0;
    /**
     * As a command, only NO_REQUEST and ACTIVE exist. Feedback reports eight states from 0x0 to
     * 0x7.
     */
    public static final int ELEC_LDSPC_CTR_SET_ACTIVE   = 0x1;

    /* Feedback of current status */
    public static final int ELEC_LDSPC_CTR_REV_SYSTEM_FAULT = 0x0;
    /**
     * Feedback 0x0 means SYSTEM_FAULT, not an idle state, so a zero reading should not be treated
     * as "nothing happening".
     */
    public static final int ELEC_LDSPC_CTR_REV_SYSTEM_LIMIT = 0x1;
    public static final int ELEC_LDSPC_CTR_REV_FULL_OPEN = 0x2;
    public static final int ELEC_LDSPC_CTR_REV_FULL_CLOSE = 0x3;
    public static final int ELEC_LDSPC_CTR_REV_OPENING = 0x4;
    public static final int ELEC_LDSPC_CTR_REV_CLOSING = 0x5;
    public static final int ELEC_LDSPC_CTR_REV_MIDDLE_STOP = 0x6;
    public static final int ELEC_LDSPC_CTR_REV_TRANSITION_TROUGH_STRIKER = 0x7;

    /* Electric Load Space Open Valve Status Fdbk */
    public static final int ID_DLOCK_ELEC_LDSPC_DOOR_OPENV_STS = 0x2140C626;

    /* Feedback of current status */
    public static final int ELEC_LDSPC_DOOR_OPENV_STS_REV_VALID   = 0x0;
    /**
     * This property reports only VALID at 0x0 or INVALID at 0x1.
     */
    public static final int ELEC_LDSPC_DOOR_OPENV_STS_REV_INVALID = 0x1;

}
