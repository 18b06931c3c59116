package android.car.hardware;

import android.annotation.SystemApi;
import android.car.CarManagerBase;
import android.car.CarNotConnectedException;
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
 * A facade over CarPropertyManager for lamp and ambient-light properties. It fans property events
 * out to any number of registered CarLampEventCallback instances through a single shared listener.
 */
@SystemApi
public final class CarLampManager implements CarManagerBase {
    /**
     * Only gates the error log in unregisterCallback. Other logs are unconditional.
     */
    private static final boolean DBG = true;
    private static final String TAG = "CarLampManager";
    private final CarPropertyManager mCarPropertyMgr;

    /**
     * Guarded by the manager's own monitor. The register and unregister methods are synchronized,
     * and the dispatch methods copy the set inside synchronized (this).
     */
    private final ArraySet<CarLampEventCallback> mCallbacks = new ArraySet<>();

    /**
     * Listener registered with {@link CarPropertyManager} while at least one
     * {@link CarLampEventCallback} is registered.
     */
    private CarPropertyEventListenerToBase mListenerToBase = null;

    /**
     * A _REQ constant is a value to write with setProperty for its ID, and the matching _STS
     * constant is the value read back or reported in events. The two share numbering, for example
     * AMBLIGHT_SWITCH_ON_REQ and AMBLIGHT_SWITCH_ON_STS are both 1.
     */
    public static final int ID_AMBLIGHT_SWITCH = 557880065;

    public static final int AMBLIGHT_SWITCH_OFF_REQ = 0;
    public static final int AMBLIGHT_SWITCH_ON_REQ = 1;

    public static final int AMBLIGHT_SWITCH_OFF_STS = 0;
    public static final int AMBLIGHT_SWITCH_ON_STS = 1;

    public static final int ID_AMBLIGHT_START_MODE = 557880067;

    public static final int AMBLIGHT_START_MODE1_REQ = 0;
    public static final int AMBLIGHT_START_MODE2_REQ = 1;
    public static final int AMBLIGHT_START_MODE3_REQ = 2;
    public static final int AMBLIGHT_START_RESERVED1_REQ = 3;
    public static final int AMBLIGHT_START_RESERVED2_REQ = 4;
    public static final int AMBLIGHT_START_RESERVED3_REQ = 5;
    public static final int AMBLIGHT_START_RESERVED4_REQ = 6;
    public static final int AMBLIGHT_START_RESERVED5_REQ = 7;

    public static final int AMBLIGHT_START_MODE1_STS = 0;
    public static final int AMBLIGHT_START_MODE2_STS = 1;
    public static final int AMBLIGHT_START_MODE3_STS = 2;
    public static final int AMBLIGHT_START_RESERVED1_STS = 3;
    public static final int AMBLIGHT_START_RESERVED2_STS = 4;
    public static final int AMBLIGHT_START_RESERVED3_STS = 5;
    public static final int AMBLIGHT_START_RESERVED4_STS = 6;
    public static final int AMBLIGHT_START_RESERVED5_STS = 7;

    public static final int ID_AMBLIGHT_WLCMMD_ON = 557880073;

    public static final int AMBLIGHT_WLCMMD_OFF_REQ = 0;
    public static final int AMBLIGHT_WLCMMD_ON_REQ = 1;

    public static final int AMBLIGHT_WLCMMD_OFF_STS = 0;
    public static final int AMBLIGHT_WLCMMD_ON_STS = 1;

    public static final int ID_AMBLIGHT_WLCMMD_REQ = 557880074;

    public static final int AMBLIGHT_WLCMMD_MODE1_REQ = 0;
    public static final int AMBLIGHT_WLCMMD_MODE2_REQ = 1;
    public static final int AMBLIGHT_WLCMMD_MODE3_REQ = 2;
    public static final int AMBLIGHT_WLCMMD_RESERVED1_REQ = 3;
    public static final int AMBLIGHT_WLCMMD_RESERVED2_REQ = 4;
    public static final int AMBLIGHT_WLCMMD_RESERVED3_REQ = 5;
    public static final int AMBLIGHT_WLCMMD_RESERVED4_REQ = 6;
    public static final int AMBLIGHT_WLCMMD_RESERVED5_REQ = 7;

    public static final int AMBLIGHT_WLCMMD_MODE1_STS = 0;
    public static final int AMBLIGHT_WLCMMD_MODE2_STS = 1;
    public static final int AMBLIGHT_WLCMMD_MODE3_STS = 2;
    public static final int AMBLIGHT_WLCMMD_RESERVED1_STS = 3;
    public static final int AMBLIGHT_WLCMMD_RESERVED2_STS = 4;
    public static final int AMBLIGHT_WLCMMD_RESERVED3_STS = 5;
    public static final int AMBLIGHT_WLCMMD_RESERVED4_STS = 6;
    public static final int AMBLIGHT_WLCMMD_RESERVED5_STS = 7;

    public static final int ID_LAMP_HOME_ON = 557880078;

    public static final int LAMP_HOME_OFF_REQ = 0;
    public static final int LAMP_HOME_ON_REQ = 1;
    public static final int LAMP_HOME_OFF_STS = 0;
    public static final int LAMP_HOME_ON_STS = 1;

    public static final int ID_LAMP_HOME_TIME = 557880079;

    public static final int LAMP_HOME_TIME0_REQ = 0;
    public static final int LAMP_HOME_TIME1_REQ = 1;
    public static final int LAMP_HOME_TIME2_REQ = 2;
    public static final int LAMP_HOME_TIME3_REQ = 3;

    public static final int LAMP_HOME_TIME0_STS = 0;
    public static final int LAMP_HOME_TIME1_STS = 1;
    public static final int LAMP_HOME_TIME2_STS = 2;
    public static final int LAMP_HOME_TIME3_STS = 3;

    /**
     * This property defines only _STS values and no _REQ values.
     */
    public static final int ID_LAMP_WELCOME_ON = 557880080;

    public static final int LAMP_WELCOME_OFF_STS = 0;
    public static final int LAMP_WELCOME_ON_STS = 1;

    public static final int ID_LAMP_WELCOME_TIME = 557880081;

    public static final int LAMP_WELCOME_TIME0_REQ = 0;
    public static final int LAMP_WELCOME_TIME1_REQ = 1;
    public static final int LAMP_WELCOME_TIME2_REQ = 2;
    public static final int LAMP_WELCOME_TIME3_REQ = 3;

    public static final int LAMP_WELCOME_TIME0_STS = 0;
    public static final int LAMP_WELCOME_TIME1_STS = 1;
    public static final int LAMP_WELCOME_TIME2_STS = 2;
    public static final int LAMP_WELCOME_TIME3_STS = 3;

    public static final int ID_CAR_SEARCH_FEEDBACK = 557880082;

    public static final int SEARCH_CAR_LIGHT_ONLY_REQ = 0;
    public static final int SEARCH_CAR_HORN_LIGHT_REQ = 1;

    public static final int SEARCH_CAR_LIGHT_ONLY_STS = 0;
    public static final int SEARCH_CAR_HORN_LIGHT_STS = 1;

    public static final int ID_AMBLIGHT_AUTO_ON = 557880083;

    public static final int AMBLIGHT_START_MODE_OFF_REQ = 0;
    public static final int AMBLIGHT_START_MODE_ON_REQ = 1;
    public static final int AMBLIGHT_START_MODE_OFF_STS = 0;
    public static final int AMBLIGHT_START_MODE_ON_STS = 1;

    public static final int ID_AMBLIGHT_DRVMD_ON = 557880086;

    public static final int AMBLIGHT_DRVMD_NOREQ_REQ = 0;
    public static final int AMBLIGHT_DRVMD_OFF_REQ = 1;
    public static final int AMBLIGHT_DRVMD_ON_REQ = 2;
    public static final int AMBLIGHT_DRVMD_AUTO_REQ = 3;

    public static final int AMBLIGHT_DRVMD_NOREQ_STS = 0;
    public static final int AMBLIGHT_DRVMD_OFF_STS = 1;
    public static final int AMBLIGHT_DRVMD_ON_STS = 2;
    public static final int AMBLIGHT_DRVMD_AUTO_STS = 3;

    public static final int ID_AMBLIGHT_DRVMD_CUST_ON = 557880087;

    public static final int AMBLIGHT_DRVMD_CUST_OFF_REQ = 0;
    public static final int AMBLIGHT_DRVMD_CUST_ON_REQ = 1;
    public static final int AMBLIGHT_DRVMD_CUST_OFF_STS = 0;
    public static final int AMBLIGHT_DRVMD_CUST_ON_STS = 1;

    /**
     * This ID has no value constants, so its payload type and range are not described by this
     * class.
     */
    public static final int ID_AMBLIGHT_DRVMD_CUST = 561025816;

    public static final int ID_AMBLIGHT_CUST_SENTNG = 557880089;

    public static final int AMBLIGHT_CUST_SETNG_DISABLE_REQ = 0;
    public static final int AMBLIGHT_CUST_SETNG_SUPER_ECO_REQ = 1;
    public static final int AMBLIGHT_CUST_SETNG_ECO_REQ = 2;
    public static final int AMBLIGHT_CUST_SETNG_NORMAL_REQ = 3;
    public static final int AMBLIGHT_CUST_SETNG_SPORT_REQ = 4;
    public static final int AMBLIGHT_CUST_SETNG_SUPROT_REQ = 5;

    public static final int AMBLIGHT_CUST_SETNG_DISABLE_STS = 0;
    public static final int AMBLIGHT_CUST_SETNG_SUPER_ECO_STS = 1;
    public static final int AMBLIGHT_CUST_SETNG_ECO_STS = 2;
    public static final int AMBLIGHT_CUST_SETNG_NORMAL_STS = 3;
    public static final int AMBLIGHT_CUST_SETNG_SPORT_STS = 4;
    public static final int AMBLIGHT_CUST_SETNG_SUPROT_STS = 5;

    public static final int ID_AMBLIGHT_DRVMD_CUST1 = 561025819;

    public static final int ID_AMBLIGHT_LVL = 557880092;

    public static final int AMBLIGHT_LVL0_REQ = 0;
    public static final int AMBLIGHT_LVL1_REQ = 1;
    public static final int AMBLIGHT_LVL2_REQ = 2;
    public static final int AMBLIGHT_LVL3_REQ = 3;
    public static final int AMBLIGHT_LVL4_REQ = 4;
    public static final int AMBLIGHT_LVL5_REQ = 5;

    public static final int AMBLIGHT_LVL0_STS = 0;
    public static final int AMBLIGHT_LVL1_STS = 1;
    public static final int AMBLIGHT_LVL2_STS = 2;
    public static final int AMBLIGHT_LVL3_STS = 3;
    public static final int AMBLIGHT_LVL4_STS = 4;
    public static final int AMBLIGHT_LVL5_STS = 5;

    public static final int ID_CAR_SEARCH_FEEDBACK_TIME = 557880093;

    public static final int CAR_SEARCH_TIME0_REQ = 0;
    public static final int CAR_SEARCH_TIME1_REQ = 1;
    public static final int CAR_SEARCH_TIME2_REQ = 2;
    public static final int CAR_SEARCH_TIME3_REQ = 3;
    public static final int CAR_SEARCH_TIME0_STS = 0;
    public static final int CAR_SEARCH_TIME1_STS = 1;
    public static final int CAR_SEARCH_TIME2_STS = 2;
    public static final int CAR_SEARCH_TIME3_STS = 3;

    public static final int ID_AMBLIGHT_OPT = 557880094;

    public static final int AMBLIGHT_OPT_DISABLE_REQ = 0;
    public static final int AMBLIGHT_OPT_ENABLE_REQ = 1;

    public static final int AMBLIGHT_OPT_DISABLE_STS = 0;
    public static final int AMBLIGHT_OPT_ENABLE_STS = 1;

    /**
     * These beam, fog and indicator properties define only _STS values, false as 0 and true as 1.
     */
    public static final int ID_MAIN_BEAM_LGHT = 555782943;

    public static final int MAIN_BEAM_LGHT_FALSE_STS = 0;
    public static final int MAIN_BEAM_LGHT_TRUE_STS = 1;

    public static final int ID_DIPD_BEAM_LGHT = 555782944;

    public static final int DIPD_BEAM_LGHT_FALSE_STS = 0;
    public static final int DIPD_BEAM_LGHT_TRUE_STS = 1;

    public static final int ID_FRT_FOG_LGHT = 555782945;

    public static final int FRT_FOG_LGHT_FALSE_STS = 0;
    public static final int FRT_FOG_LGHT_TRUE_STS = 1;

    public static final int ID_RR_FOG_LGHT = 555782946;

    public static final int RR_FOG_LGHT_FALSE_STS = 0;
    public static final int RR_FOG_LGHT_TRUE_STS = 1;

    public static final int ID_VEH_SIDE_LGHT = 557880099;

    public static final int VEH_SIDE_LGHT_OFF_STS = 0;
    public static final int VEH_SIDE_LGHT_LEFT_STS = 1;
    public static final int VEH_SIDE_LGHT_RIGHT_STS = 2;
    public static final int VEH_SIDE_LGHT_ALL_STS = 3;

    public static final int ID_LDIRCN_IO = 555782948;

    public static final int LDIRCN_IO_FALSE_STS = 0;
    public static final int LDIRCN_IO_TRUE_STS = 1;


    public static final int ID_RDIRCN_IO = 555782949;

    public static final int RDIRCN_IO_FALSE_STS = 0;
    public static final int RDIRCN_IO_TRUE_STS = 1;


    public static final int ID_DIRCN_IND_LAMP = 557880102;
    public static final int DIRCN_IND_OFF_STS = 0;
    public static final int DIRCN_IND_LEFT_STS = 1;
    public static final int DIRCN_IND_RIGHT_STS = 2;
    public static final int DIRCN_IND_RESERVE_STS = 3;

    public static final int ID_PARK_LAMP_OPT = 557880103;
    public static final int PARK_LAMP_DISABLED_REQ = 0;
    public static final int PARK_LAMP_ENABLED_REQ = 1;
    public static final int PARK_LAMP_RESERVED_REQ = 2;
    public static final int PARK_LAMP_NOTAVL_REQ = 3;

    public static final int PARK_LAMP_DISABLED_STS = 0;
    public static final int PARK_LAMP_ENABLED_STS = 1;
    public static final int PARK_LAMP_RESERVED_STS = 2;
    public static final int PARK_LAMP_NOTAVL_STS = 3;

    public static final int ID_AUTO_MAIN_BEAM = 557880107;

    public static final int ID_AMBLIGHT_SWITCHV = 557880108;
    /**
     * Forwards property events from {@link CarPropertyManager} to the manager, holding it
     * only weakly.
     */
    private static class CarPropertyEventListenerToBase implements
            CarPropertyManager.CarPropertyEventListener {
        /**
         * The weak reference lets the manager be garbage-collected while CarPropertyManager still
         * holds this listener. Events arriving after that are dropped by the null checks below.
         */
        private final WeakReference<CarLampManager> mManager;

        public CarPropertyEventListenerToBase(CarLampManager manager) {
            mManager = new WeakReference<>(manager);
        }

        @Override
        public void onChangeEvent(final CarPropertyValue value) {
                // This log is always emitted for every property event, regardless of DBG. It calls
                // toString on the value's payload.
                Log.i(TAG, "PropID,area,value:" +
                        value.getPropertyId() + "_" + value.getAreaId()
                        + "_" + value.getValue());

            // A null result means the manager has already been collected, and the event is
            // silently ignored.
            CarLampManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(final int propId, final int zone) {
            CarLampManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propId, zone);
            }
        }
    }

    /**
     * Callbacks to {@link CarLampManager}
     *
     * <p>Apps implementing {@link CarLampEventCallback}
     * can register itself to monitor car lamp changes
     */
    public interface CarLampEventCallback {
        /**
         * Called when a property is updated
         */
        void onChangeEvent(CarPropertyValue value);

        /**
         * Called when an property has an error
         */
        void onErrorEvent(final int propertyId, final int zone);
    }

    /**
     * SOURCE retention means this annotation only documents that an int should be an ID_ constant.
     * Nothing enforces it at compile time or runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {
    }


    private void handleOnChangeEvent(CarPropertyValue value) {
        Collection<CarLampEventCallback> callbacks;
        Log.i(TAG, "handleOnChangeEvent!\n");
        synchronized (this) {
            // The callback set is copied under the lock and the callbacks run outside it. A
            // callback can therefore register or unregister from inside onChangeEvent without
            // deadlocking or breaking this loop.
            callbacks = new ArraySet<>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {
            for (CarLampEventCallback l : callbacks) {
                l.onChangeEvent(value);
            }
        }
    }

    private void handleOnErrorEvent(int propertyId, int zone) {
        Collection<CarLampEventCallback> callbacks;
        synchronized (this) {
            // The same copy-then-dispatch rule as change events applies here, so error callbacks
            // also run without holding the manager lock.
            callbacks = new ArraySet<>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {
            for (CarLampEventCallback l : callbacks) {
                l.onErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * This is the whitelist handed to getPropertyList. Only IDs listed here are registered for
     * events, so a new ID_ constant must also be added here to be observed.
     */
    private final ArraySet<Integer> mLampPropertyIds = new ArraySet( Arrays.asList(
            ID_AMBLIGHT_SWITCH,
            ID_AMBLIGHT_START_MODE,
            ID_AMBLIGHT_WLCMMD_ON,
            ID_AMBLIGHT_WLCMMD_REQ,
            ID_LAMP_HOME_ON,
            ID_LAMP_HOME_TIME,
            ID_LAMP_WELCOME_ON,
            ID_LAMP_WELCOME_TIME,
            ID_CAR_SEARCH_FEEDBACK,
            ID_AMBLIGHT_AUTO_ON,
            ID_AMBLIGHT_DRVMD_ON,
            ID_AMBLIGHT_DRVMD_CUST_ON,
            ID_AMBLIGHT_DRVMD_CUST,
            ID_AMBLIGHT_CUST_SENTNG,
            ID_AMBLIGHT_DRVMD_CUST1,
            ID_AMBLIGHT_LVL,
            ID_CAR_SEARCH_FEEDBACK_TIME,
            ID_AMBLIGHT_OPT,
            ID_MAIN_BEAM_LGHT,
            ID_DIPD_BEAM_LGHT,
            ID_FRT_FOG_LGHT,
            ID_RR_FOG_LGHT,
            ID_VEH_SIDE_LGHT,
            ID_LDIRCN_IO,
            ID_RDIRCN_IO,
            ID_DIRCN_IND_LAMP,
            ID_PARK_LAMP_OPT,
            ID_AUTO_MAIN_BEAM,
            ID_AMBLIGHT_SWITCHV
    ));

    /**
     * Get an instance of the CarLampManager for controlling lamp units.
     *
     * @param service IBinder interface to connect with Car Service.
     */
    public CarLampManager(IBinder service, Context context, Handler handler) {
        // The manager owns its own CarPropertyManager, built on the given handler. The context
        // argument is not used.
        mCarPropertyMgr = new CarPropertyManager(service, handler,
                true, "CarLampManager");
    }

    public synchronized void registerCallback(CarLampEventCallback callback)
            throws CarNotConnectedException {
        if (mListenerToBase == null) {
            // The listener is created only when there is none. Later callbacks reuse it, so
            // CarPropertyManager sees a single listener for this manager however many apps
            // register.
            mListenerToBase = new CarPropertyEventListenerToBase(this);
        }
        // This query can throw CarNotConnectedException before anything else is done. In that case
        // the callback is not added, although a listener created just above stays in
        // mListenerToBase for the next call to reuse.
        List<CarPropertyConfig> configs = getPropertyList();
        for (CarPropertyConfig c : configs) {
            // The listener is re-registered for every supported lamp property on each call, with a
            // rate of 0. The calls reuse the same listener instance.
            mCarPropertyMgr.registerListener(mListenerToBase, c.getPropertyId(), 0);
        }
        // The callback is added only after all property registrations succeed. A set is used, so
        // registering the same callback twice keeps a single entry.
        mCallbacks.add(callback);
    }

    public synchronized void unregisterCallback(CarLampEventCallback callback) {
        // Removing a callback that was never registered is harmless here.
        mCallbacks.remove(callback);
        // if callback is empty, we can unregister CarPropertyEventCallback now
        if (mCallbacks.isEmpty()) {
            try {
                List<CarPropertyConfig> configs = getPropertyList();
                // Unregisters the shared listener from every lamp property; while other callbacks
                // are still registered it stays.
                for (CarPropertyConfig c : configs) {
                    mCarPropertyMgr.unregisterListener(mListenerToBase, c.getPropertyId());
                }
            }catch(Exception e){
                if(DBG){
                    Log.e(TAG,"getPropertyList exception ",e);
                }
            }
            // Runs only once the last callback is gone. It drops the listener from every property
            // it still holds before the reference is cleared, so a later register starts from a
            // fresh listener.
            mCarPropertyMgr.unregisterListener(mListenerToBase);
            // Clearing the field matters because registerCallback builds a new listener only when
            // there is none.
            mListenerToBase = null;
        }
    }

    /**
     * Get a list of CarPropertyConfigs for all lamp properties supported by
     * this car. This returns all the configs for properties in this manager and
     * not just a subset of properties the property list this listener is registered with.
     *
     * @return List of CarPropertyConfig of all lamp properties.
     */
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException{
        // Returns configs only for whitelisted IDs that the car actually supports. Registration
        // loops therefore skip unsupported IDs.
        return mCarPropertyMgr.getPropertyList(mLampPropertyIds);
    }

    /**
     * Is the subscription to this propertyId available in the car?
     *
     * @param propertyId The property ID
     * @param areaId The area of the property
     *
     * @return true if the property is subscribable
     */
    public boolean isPropertyAvailable(int propertyId, int areaId)
            throws CarNotConnectedException {
        return mCarPropertyMgr.isPropertyAvailable(propertyId, areaId);
    }

    /**
     * Return property value for properties that are not in any area (area 0).
     *
     * @param propertyClass The class type of the property.
     * @param propertyId Property Id is one of the ID_ constants of this class
     * @return property value.
     * @throws CarNotConnectedException if the connection to the car service has been lost.
     */
    public <E> E getGlobalProperty(Class<E> propertyClass,
                                     @PropertyId  int propertyId)
            throws CarNotConnectedException {
        // Global properties use area 0. Equivalent to getProperty with areaId 0.
        return getProperty(propertyClass, propertyId, 0);
    }


    /**
     * Return property value given property Id and areaId
     *
     * @param propertyId Property Id is one of the ID_ constants of this class
     * @param areaId Area in which the property value is set
     * @return property value.
     * @throws CarNotConnectedException if the connection to the car service has been lost.
     */
    public <E> E getProperty(Class<E> propertyClass,
                                     @PropertyId int propertyId, int areaId)
            throws CarNotConnectedException {
        // getValue is called directly on the result, so a null result from CarPropertyManager
        // would throw NullPointerException here.
        return mCarPropertyMgr.getProperty(propertyClass, propertyId, areaId).getValue();
    }

    /**
     * Sets property value (when property is not in any area)
     *
     * @param propertyId Property Id is one of the ID_ constants of this class
     * @param value new value to set
     * @throws CarNotConnectedException
     */
    public <E> void setGlobalProperty(Class<E> propertyClass,
                                    @PropertyId int propertyId, E value)
            throws CarNotConnectedException {
        // Writes to area 0, the same convention as getGlobalProperty.
        mCarPropertyMgr.setProperty(propertyClass, propertyId, 0, value);
    }

    /**
     * Sets property value.
     *
     * @param propertyId Property Id is one of the ID_ constants of this class
     * @param areaId Area in which the property value is set
     * @param value new value to set
     * @throws CarNotConnectedException
     */
    public <E> void setProperty(Class<E> propertyClass,
                                    @PropertyId int propertyId, int areaId, E value)
            throws CarNotConnectedException {
        Log.i("lampdev","setproperty");
        mCarPropertyMgr.setProperty(propertyClass, propertyId, areaId, value);
    }

    @Override
    public void onCarDisconnected() {
        // Only the underlying property manager is notified. Registered callbacks and the listener
        // field are left as they are.
        mCarPropertyMgr.onCarDisconnected();
    }
}
