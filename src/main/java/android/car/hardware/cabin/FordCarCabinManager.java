package android.car.hardware.cabin;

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
import java.util.List;

/**
 * API to communicate with the cabin VHAL server.
 */
@SystemApi
public final class FordCarCabinManager extends CarManagerBase {

    private static final String TAG = "FordCarCabinManager";
    /**
     * Every property read, write and subscription in this manager goes through this one
     * CarPropertyManager.
     */
    private final CarPropertyManager mCarPropertyMgr;
    @GuardedBy("mLock")
    private final ArraySet<FordCarCabinEventCallback> mCallbacks = new ArraySet<>();
    private final Object mLock = new Object();
    @GuardedBy("mLock")
    private CarPropertyEventListenerToBase mListenerToBase = null;

    /** Private property IDs from cabin HAL*/
    public static final int ID_WIPER_COURTESY_ON = 0x21400BE1;
    public static final int ID_WIPER_RAIN_SENSING_ON = 0x21400BE2;
    public static final int ID_WIPER_REVERSE_ON = 0x21400BE3;
    public static final int ID_LIFTGATE_REAR_ON = 0x21400BE4;
    public static final int ID_TAILGATE_ON = 0x21400BE5;
    public static final int ID_LIFTGATE_HANDSFREE_ON = 0x21400BE6;
    public static final int ID_MIRROR_AUTO_FOLD_ON = 0x21400BE7;
    public static final int ID_MIRROR_REVERSE_TILT_ON = 0x21400BE8;
    public static final int ID_LIFTGATE_SOFT_SWITCH = 0x21400BE9;
    public static final int ID_LIFTGATE_AJAR = 0x21400BEA;
    public static final int ID_TRUNK_AJAR_STATE = 0x21400BEB;
    public static final int ID_DRV_DOOR_AJAR_STATE = 0x21400BEC;
    public static final int ID_PSG_DOOR_AJAR_STATE = 0x21400BED;
    public static final int ID_REAR_LEFT_DOOR_AJAR_STATE = 0x21400BF1;
    public static final int ID_REAR_RIGHT_DOOR_AJAR_STATE = 0x21400BF2;
    public static final int ID_CAR_MODE = 0x21400BF3;
    public static final int ID_DRV_DOOR_STATE = 0x21400BF4;
    public static final int ID_PSG_DOOR_STATE = 0x21400BF5;
    public static final int ID_REAR_DRV_STATE = 0x21400BF6;
    public static final int ID_REAR_PSG_STATE = 0x21400BF7;
    public static final int ID_ROW2_DRV_PRSNC = 0x21400BF8;
    public static final int ID_ROW2_MID_PRSNC = 0x21400BF9;
    public static final int ID_ROW2_PSNGR_PRSNC = 0x21400BFA;
    public static final int ID_FRUNK_SWITCH_ON = 0x21400BFB;
    public static final int ID_FRUNK_RESTRICT_ST = 0x21400BFC;
    public static final int ID_FRUNK_HOOD_ST = 0x21400BFD;
    public static final int ID_DRIVER_WINDOW_POS = 0x21400BFE;
    public static final int ID_REAR_DRIVER_WINDOW_POS = 0x21400BFF;
    public static final int ID_PASS_WINDOW_POS = 0x21400BA0;
    public static final int ID_REAR_PAA_WINDOW_POS = 0x21400BA1;
    public static final int ID_TOW_HAUL_SWITCH = 0x21400BA2;
    public static final int ID_SPLITGATE_RELEASE_COUNTER_RQ = 0x21400BA3;
    public static final int ID_SPLITGATE_REMOTE_OPER_RQ = 0x21400BA4;
    public static final int ID_LIFTGATE_POSITION_ST = 0x21400BA5;
    public static final int ID_TAILGATE_POSITION_ST = 0x21400BA6;
    public static final int ID_SPLITGATE_REMOTE_OPER_ST = 0x21400BA7;
    public static final int ID_TAILGATE_AJAR_ST = 0x21400BA8;

    /** @hide */
    @IntDef({
            ID_WIPER_COURTESY_ON,
            ID_WIPER_RAIN_SENSING_ON,
            ID_WIPER_REVERSE_ON,
            ID_LIFTGATE_REAR_ON,
            ID_TAILGATE_ON,
            ID_LIFTGATE_HANDSFREE_ON,
            ID_MIRROR_AUTO_FOLD_ON,
            ID_MIRROR_REVERSE_TILT_ON,
            ID_LIFTGATE_SOFT_SWITCH,
            ID_LIFTGATE_AJAR,
            ID_TRUNK_AJAR_STATE,
            ID_DRV_DOOR_AJAR_STATE,
            ID_PSG_DOOR_AJAR_STATE,
            ID_REAR_LEFT_DOOR_AJAR_STATE,
            ID_REAR_RIGHT_DOOR_AJAR_STATE,
            ID_CAR_MODE,
            ID_DRV_DOOR_STATE,
            ID_PSG_DOOR_STATE,
            ID_REAR_DRV_STATE,
            ID_REAR_PSG_STATE,
            ID_ROW2_DRV_PRSNC,
            ID_ROW2_MID_PRSNC,
            ID_ROW2_PSNGR_PRSNC,
            ID_FRUNK_SWITCH_ON,
            ID_FRUNK_RESTRICT_ST,
            ID_FRUNK_HOOD_ST,
            ID_DRIVER_WINDOW_POS,
            ID_REAR_DRIVER_WINDOW_POS,
            ID_PASS_WINDOW_POS,
            ID_REAR_PAA_WINDOW_POS,
            ID_TOW_HAUL_SWITCH,
            ID_SPLITGATE_RELEASE_COUNTER_RQ,
            ID_SPLITGATE_REMOTE_OPER_RQ,
            ID_LIFTGATE_POSITION_ST,
            ID_TAILGATE_POSITION_ST,
            ID_SPLITGATE_REMOTE_OPER_ST,
            ID_TAILGATE_AJAR_ST,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {}


    /**
     * The ids the no-argument registerCallback subscribes to, the ids getPropertyList asks about,
     * and the only ids the setters will write. An id added to the constants and to PropertyId but
     * not here can be read but not written.
     */
    private final ArraySet<Integer> mCabinPropertyIds = new ArraySet<>(Arrays.asList(
            ID_WIPER_COURTESY_ON, ID_WIPER_RAIN_SENSING_ON, ID_WIPER_REVERSE_ON, ID_LIFTGATE_REAR_ON, ID_TAILGATE_ON, ID_LIFTGATE_HANDSFREE_ON,
            ID_MIRROR_AUTO_FOLD_ON, ID_MIRROR_REVERSE_TILT_ON, ID_LIFTGATE_SOFT_SWITCH, ID_LIFTGATE_AJAR,
            ID_TRUNK_AJAR_STATE, ID_DRV_DOOR_AJAR_STATE, ID_PSG_DOOR_AJAR_STATE, ID_REAR_LEFT_DOOR_AJAR_STATE, ID_REAR_RIGHT_DOOR_AJAR_STATE,
            ID_CAR_MODE, ID_DRV_DOOR_STATE, ID_PSG_DOOR_STATE,
            ID_REAR_DRV_STATE, ID_REAR_PSG_STATE, ID_ROW2_DRV_PRSNC,
            ID_ROW2_MID_PRSNC, ID_ROW2_PSNGR_PRSNC, ID_FRUNK_SWITCH_ON, ID_FRUNK_RESTRICT_ST,
            ID_FRUNK_HOOD_ST, ID_DRIVER_WINDOW_POS, ID_REAR_DRIVER_WINDOW_POS,
            ID_PASS_WINDOW_POS, ID_REAR_PAA_WINDOW_POS, ID_TOW_HAUL_SWITCH,
            ID_SPLITGATE_RELEASE_COUNTER_RQ, ID_SPLITGATE_REMOTE_OPER_RQ, ID_LIFTGATE_POSITION_ST,
            ID_TAILGATE_POSITION_ST, ID_SPLITGATE_REMOTE_OPER_ST, ID_TAILGATE_AJAR_ST
    ));

    /** Car Property Event interface */
    public interface FordCarCabinEventCallback {
        /**
         * Called in client side when VHAL receives the new property value.
         * @param value the new property value
         */
        void onChangeEvent(CarPropertyValue value);

        /**
         * Called in client side when VHAL reports error event
         *
         * @param propId property descriptor ID
         * @param zone the extent where the vehicle property is located
         */
        void onErrorEvent(@PropertyId int propId, int zone);
    }

    /**
     * Holds the manager weakly so a subscription left in CarPropertyManager does not keep the
     * manager alive. Once the manager is collected, events are dropped.
     */
    private static class CarPropertyEventListenerToBase implements
            CarPropertyManager.CarPropertyEventCallback {

        private final WeakReference<FordCarCabinManager> mManager;

        public CarPropertyEventListenerToBase(FordCarCabinManager manager) {
            mManager = new WeakReference<>(manager);
        }

        @Override
        public void onChangeEvent(final CarPropertyValue value) {
            // May be null after the manager has been collected; the event is then ignored.
            FordCarCabinManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(final int propertyId, final int zone) {
            FordCarCabinManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propertyId, zone);
            }
        }
    }

    private void handleOnChangeEvent(final CarPropertyValue value) {
        Collection<FordCarCabinEventCallback> callbacks;
        synchronized (mLock) {
            // Copied under the lock, then called outside it, so a callback can register or
            // unregister without deadlock and without changing the set being iterated.
            callbacks = new ArraySet<>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {
            for (FordCarCabinEventCallback l : callbacks) {
                l.onChangeEvent(value);
            }
        }
    }

    private void handleOnErrorEvent(final int propertyId, final int zone) {
        Collection<FordCarCabinEventCallback> listeners;
        synchronized (mLock) {
            // Same snapshot rule as for change events.
            listeners = new ArraySet<>(mCallbacks);
        }
        if (!listeners.isEmpty()) {
            for (FordCarCabinEventCallback l : listeners) {
                l.onErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * Get an instance of the {@link FordCarCabinManager}.
     *
     * Should not be obtained directly by clients, use {@link Car#getCarManager(String)} instead.
     * @hide
     */
    public FordCarCabinManager(Car car, IBinder service) {
        super(car);
        // The given binder is treated as the car property service; all traffic goes through the
        // wrapped CarPropertyManager.
        ICarProperty carPropertyService = ICarProperty.Stub.asInterface(service);
        mCarPropertyMgr = new CarPropertyManager(car, carPropertyService);
    }

    /**
     * Register car property change event callback
     * @param callback callback to register
     * @SystemApi
     */
    @SystemApi
    public synchronized void registerCallback(FordCarCabinEventCallback callback)
            throws CarNotConnectedException {
        // Passed as the rate argument, which on-change properties ignore.
        final float notUsed = 0.0f; // This value is not used for onPropertyChanged events.
        // Holds both the object monitor (from synchronized) and mLock; the event handlers take
        // only mLock.
        synchronized (mLock) {
            // Only the first callback creates the listener; later callbacks reuse it, so one event
            // reaches every callback once.
            if (mListenerToBase == null) {
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            // Subscribes the shared listener to every id in mCabinPropertyIds on each call. For
            // example, a second callback repeats all 37 registrations.
            for (int id : mCabinPropertyIds) {
                mCarPropertyMgr.registerCallback(mListenerToBase, id, notUsed);
            }
            // Added after subscribing, so events can start before this callback is in the set; it
            // gets only the events that arrive after it is added.
            mCallbacks.add(callback);
        }
    }

    /**
     * Register car property change event callback
     * @param callback callback to register
     * @param properties cabin-zone property identifier list to register for watching
     * @SystemApi
     */
    @SystemApi
    public synchronized void registerCallback(
            FordCarCabinEventCallback callback, List<Integer> properties)
            throws CarNotConnectedException {
        final float notUsed = 0.0f; // This value is not used for onPropertyChanged events.
        // A null callback is logged and ignored; nothing is subscribed.
        if (callback == null) {
            Log.i(TAG, "registerCallback: callback is null");
            return;
        }
        // A null or empty list is likewise logged and ignored, and the callback is not added.
        if (properties == null || properties.size() == 0) {
            Log.i(TAG, "registerCallback: properties is null");
            return;
        }
        synchronized (mLock) {
            if (mListenerToBase == null) {
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            // Ids here are passed through as given and are not checked against mCabinPropertyIds.
            for (int id : properties) {
                mCarPropertyMgr.registerCallback(mListenerToBase, id, notUsed);
            }
            // A callback added through this method is called for events from every subscribed id,
            // not only the ids in its own list.
            mCallbacks.add(callback);
        }
    }

    /**
     * Unregister car property change event callback
     * @param callback callback to unregister
     * @SystemApi
     */
    @SystemApi
    public synchronized void unregisterCallback(FordCarCabinEventCallback callback)
            throws CarNotConnectedException {
        synchronized (mLock) {
            // Removing a callback that was never added leaves the set unchanged.
            mCallbacks.remove(callback);
            // Only with no callbacks left is the shared listener unsubscribed from every cabin id,
            // fully unregistered and dropped, so the next registerCallback builds a new one.
            if (mCallbacks.isEmpty() && mListenerToBase != null) {
                for (int id : mCabinPropertyIds) {
                    mCarPropertyMgr.unregisterCallback(mListenerToBase, id);
                }
                mCarPropertyMgr.unregisterCallback(mListenerToBase);
                mListenerToBase = null;
            }
        }
    }

    /**
     * Get property config list.
     * @return Property config list.
     * @throws CarNotConnectedException if the connection to the car service has been lost.
     * @SystemApi
     */
    @SystemApi
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        // Asks only about the ids in mCabinPropertyIds.
        return mCarPropertyMgr.getPropertyList(mCabinPropertyIds);
    }

    /**
     * Get a {@code boolean} property
     *
     * @param propertyId Id of property to read. This can be VEHICLE_PROPERTY_* or vendor
     *     specific property ID. In case of vendor specific property, this has to be ORed with
     *     {@link android.hardware.automotive.vehicle.V2_0.VehiclePropertyGroup#VENDOR} and also
     *     {@link android.hardware.automotive.vehicle.V2_0.VehicleArea} type.
     * @param area Zone that this property should be read from. Ignored if property is
     *     {@link android.hardware.automotive.vehicle.V2_0.VehiclePropertyChangeMode#STATIC}.
     *     If property is
     *     {@link android.hardware.automotive.vehicle.V2_0.VehiclePropertyChangeMode#ON_CHANGE}
     *     and it can be global (not zoned), then areaId should be
     *     {@link android.hardware.automotive.vehicle.V2_0.VehicleAreaGlobal#GLOBAL}.
     * @return Property value
     * @throws IllegalArgumentException if areaId or propId is not supported(invalid) or propId
     *         mismatched with areaId.
     * @throws CarNotConnectedException if connection to the car service has been lost.
     * @SystemApi
     */
    @SystemApi
    public boolean getBooleanProperty(@PropertyId int propertyId, int area)
            throws CarNotConnectedException {

        // Reads are not filtered; any id is passed through to CarPropertyManager.
        return mCarPropertyMgr.getBooleanProperty(propertyId, area);
    }

    /**
     * Get a {@code float} property
     *
     * @param propertyId Id of property to read. This can be VEHICLE_PROPERTY_* or vendor
     *     specific property ID. In case of vendor specific property, this has to be ORed with
     *     {@link android.hardware.automotive.vehicle.V2_0.VehiclePropertyGroup#VENDOR} and also
     *     {@link android.hardware.automotive.vehicle.V2_0.VehicleArea} type.
     * @param area Zone that this property should be read from. Ignored if property is
     *     {@link android.hardware.automotive.vehicle.V2_0.VehiclePropertyChangeMode#STATIC}.
     *     If property is
     *     {@link android.hardware.automotive.vehicle.V2_0.VehiclePropertyChangeMode#ON_CHANGE}
     *     and it can be global (not zoned), then areaId should be
     *     {@link android.hardware.automotive.vehicle.V2_0.VehicleAreaGlobal#GLOBAL}.
     * @return Property value
     * @throws IllegalArgumentException if areaId or propId is not supported(invalid) or propId
     *         mismatched with areaId.
     * @throws CarNotConnectedException if connection to the car service has been lost.
     * @SystemApi
     */
    @SystemApi
    public float getFloatProperty(@PropertyId int propertyId, int area)
            throws CarNotConnectedException {

        // Reads are not filtered; any id is passed through to CarPropertyManager.
        return mCarPropertyMgr.getFloatProperty(propertyId, area);
    }

    /**
     * Get an {@code int} property
     *
     * @param propertyId Id of property to read. This can be VEHICLE_PROPERTY_* or vendor
     *     specific property ID. In case of vendor specific property, this has to be ORed with
     *     {@link android.hardware.automotive.vehicle.V2_0.VehiclePropertyGroup#VENDOR} and also
     *     {@link android.hardware.automotive.vehicle.V2_0.VehicleArea} type.
     * @param area Zone that this property should be read from. Ignored if property is
     *     {@link android.hardware.automotive.vehicle.V2_0.VehiclePropertyChangeMode#STATIC}.
     *     If property is
     *     {@link android.hardware.automotive.vehicle.V2_0.VehiclePropertyChangeMode#ON_CHANGE}
     *     and it can be global (not zoned), then areaId should be
     *     {@link android.hardware.automotive.vehicle.V2_0.VehicleAreaGlobal#GLOBAL}.
     * @return Property value
     * @throws IllegalArgumentException if areaId or propId is not supported(invalid) or propId
     *         mismatched with areaId.
     * @throws CarNotConnectedException if connection to the car service has been lost.
     * @SystemApi
     */
    @SystemApi
    public int getIntProperty(@PropertyId int propertyId, int area)
            throws CarNotConnectedException {
        // Reads are not filtered; any id is passed through to CarPropertyManager.
        return mCarPropertyMgr.getIntProperty(propertyId, area);
    }

    /**
     * Set a {@code boolean} property
     *
     * @param propertyId Id of property to write.
     * @param area Zone that this property should be written to.
     * @param val Value to write.
     * @throws IllegalArgumentException if areaId is not supported(invalid) or propId mismatched
     *     with areaId.
     * @throws CarNotConnectedException if connection to the car service has been lost.
     * @SystemApi
     */
    @SystemApi
    public void setBooleanProperty(@PropertyId int propertyId, int area, boolean val)
            throws CarNotConnectedException {
        // Ids outside mCabinPropertyIds are ignored silently: no write and no exception.
        if (mCabinPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setBooleanProperty(propertyId, area, val);
        }

    }

    /**
     * Set a {@code float} property
     *
     * @param propertyId Id of property to write.
     * @param area Zone that this property should be written to.
     * @param val Value to write.
     * @throws IllegalArgumentException if areaId is not supported(invalid) or propId mismatched
     *     with areaId.
     * @throws CarNotConnectedException if connection to the car service has been lost.
     * @SystemApi
     */
    @SystemApi
    public void setFloatProperty(@PropertyId int propertyId, int area, float val)
            throws CarNotConnectedException {
        // Same filter as setBooleanProperty.
        if (mCabinPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setFloatProperty(propertyId, area, val);
        }
    }

    /**
     * Set an {@code int} property
     *
     * @param propertyId Id of property to write.
     * @param area Zone that this property should be written to.
     * @param val Value to write.
     * @throws IllegalArgumentException if areaId is not supported(invalid) or propId mismatched
     *     with areaId.
     * @throws CarNotConnectedException if connection to the car service has been lost.
     * @SystemApi
     */
    @SystemApi
    public void setIntProperty(@PropertyId int propertyId, int area, int val)
            throws CarNotConnectedException {
        // Same filter as setBooleanProperty.
        if (mCabinPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setIntProperty(propertyId, area, val);
        }
    }


    /** @hide */
    @Override
    public void onCarDisconnected() {
        // Clears callbacks under the lock, then tells CarPropertyManager outside it. After this no
        // callbacks are notified until registerCallback is called again.
        synchronized (mLock) {
            mCallbacks.clear();
        }
        mCarPropertyMgr.onCarDisconnected();
    }
}
