package android.car.hardware.bms;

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
 * API to communicate with BMS VHAL server.
 */
@SystemApi
public final class FordCarBmsManager extends CarManagerBase {

    private static final String TAG = "FordCarBmsManager";
    /**
     * Every property read, write and subscription in this manager goes through this one
     * CarPropertyManager.
     */
    private final CarPropertyManager mCarPropertyMgr;
    @GuardedBy("mLock")
    private final ArraySet<FordCarBmsEventCallback> mCallbacks = new ArraySet<>();
    private final Object mLock = new Object();
    @GuardedBy("mLock")
    private CarPropertyEventListenerToBase mListenerToBase = null;

    /** Private property IDs from BMS hal*/
    public static final int ID_POWER_FLOW_PLUG_ST = 0x21401400;
    public static final int ID_POWER_FLOW_BATTERY = 0x21401401;
    public static final int ID_POWER_FLOW_FUEL = 0x21401402;
    public static final int ID_POWER_FLOW_FUEL_BATTERY = 0x21401403;
    public static final int ID_POWER_FLOW_TEXT_DISPLAY = 0x21401404;
    public static final int ID_POWER_FLOW_ENG_MSG_DISPLAY = 0x21401405;


    /** @hide */
    @IntDef({
            ID_POWER_FLOW_PLUG_ST,
            ID_POWER_FLOW_BATTERY,
            ID_POWER_FLOW_FUEL,
            ID_POWER_FLOW_FUEL_BATTERY,
            ID_POWER_FLOW_TEXT_DISPLAY,
            ID_POWER_FLOW_ENG_MSG_DISPLAY,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {}


    /**
     * The ids the no-argument registerCallback subscribes to, the ids getPropertyList asks about,
     * and the only ids the setters will write.
     */
    private final ArraySet<Integer> mBmsPropertyIds = new ArraySet<>(Arrays.asList(
            ID_POWER_FLOW_PLUG_ST, ID_POWER_FLOW_BATTERY, ID_POWER_FLOW_FUEL,
            ID_POWER_FLOW_FUEL_BATTERY, ID_POWER_FLOW_TEXT_DISPLAY, ID_POWER_FLOW_ENG_MSG_DISPLAY
    ));

    /** Car Property Event interface */
    public interface FordCarBmsEventCallback {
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

        private final WeakReference<FordCarBmsManager> mManager;

        public CarPropertyEventListenerToBase(FordCarBmsManager manager) {
            mManager = new WeakReference<>(manager);
        }

        @Override
        public void onChangeEvent(final CarPropertyValue value) {
            // May be null after the manager has been collected; the event is then ignored.
            FordCarBmsManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(final int propertyId, final int zone) {
            FordCarBmsManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propertyId, zone);
            }
        }
    }

    private void handleOnChangeEvent(final CarPropertyValue value) {
        Collection<FordCarBmsEventCallback> callbacks;
        synchronized (mLock) {
            // Copied under the lock, then called outside it, so a callback can register or
            // unregister without deadlock and without changing the set being iterated.
            callbacks = new ArraySet<>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {
            for (FordCarBmsEventCallback l : callbacks) {
                l.onChangeEvent(value);
            }
        }
    }

    private void handleOnErrorEvent(final int propertyId, final int zone) {
        Collection<FordCarBmsEventCallback> listeners;
        synchronized (mLock) {
            // Same snapshot rule as for change events.
            listeners = new ArraySet<>(mCallbacks);
        }
        if (!listeners.isEmpty()) {
            for (FordCarBmsEventCallback l : listeners) {
                l.onErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * Get an instance of the FordCarBmsManager.
     *
     * Should not be obtained directly by clients, use {@link Car#getCarManager(String)} instead.
     * @hide
     */
    public FordCarBmsManager(Car car, IBinder service) {
        super(car);
        // The given binder is treated as the car property service; all traffic goes through the
        // wrapped CarPropertyManager.
        ICarProperty carPropertyService = ICarProperty.Stub.asInterface(service);
        mCarPropertyMgr = new CarPropertyManager(car, carPropertyService);
    }

    /**
     * Register car property change event callback
     * @param callback callback to register
     */
    public void registerCallback(FordCarBmsEventCallback callback) {
        // Passed as the rate argument, which on-change properties ignore.
        final float notUsed = 0.0f; // This value is not used for onPropertyChanged events.
        synchronized (mLock) {
            // Only the first callback creates the listener; later callbacks reuse it, so one event
            // reaches every callback once.
            if (mListenerToBase == null) {
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            // Subscribes the shared listener to every id in mBmsPropertyIds on each call, not only
            // on the first.
            for (int id : mBmsPropertyIds) {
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
     * @param properties property identifiers to register for watching
     */
    public synchronized void registerCallback(
            FordCarBmsEventCallback callback, List<Integer> properties)
            throws CarNotConnectedException {
        final float notUsed = 0.0f; // This value is not used for onPropertyChanged events.
        // A null callback or an empty list is logged and ignored; nothing is subscribed.
        if (callback == null) {
            Log.i(TAG, "registerCallback: callback is null");
            return;
        }
        if (properties == null || properties.size() == 0) {
            Log.i(TAG, "registerCallback: properties is null");
            return;
        }
        synchronized (mLock) {
            if (mListenerToBase == null) {
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            // Ids here are passed through as given and are not checked against mBmsPropertyIds.
            for (int id : properties) {
                mCarPropertyMgr.registerCallback(mListenerToBase, id, notUsed);
            }
            mCallbacks.add(callback);
        }
    }

    /**
     * Unregister car property change event callback
     * @param callback callback to unregister
     */
    public void unregisterCallback(FordCarBmsEventCallback callback) {
        synchronized (mLock) {
            // Removing a callback that was never added leaves the set unchanged.
            mCallbacks.remove(callback);
            // With no callbacks left the listener is unsubscribed from every id, fully
            // unregistered and dropped, so the next registerCallback builds a new one.
            if (mCallbacks.isEmpty() && mListenerToBase != null) {
                for (int id : mBmsPropertyIds) {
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
     */
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        // Asks only about the ids in mBmsPropertyIds.
        return mCarPropertyMgr.getPropertyList(mBmsPropertyIds);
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
     */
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
     */
    public float getFloatProperty(@PropertyId int propertyId, int area)
            throws CarNotConnectedException {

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
     */
    public int getIntProperty(@PropertyId int propertyId, int area)
            throws CarNotConnectedException {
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
     */
    public void setBooleanProperty(@PropertyId int propertyId, int area, boolean val)
            throws CarNotConnectedException {
        // Ids outside mBmsPropertyIds are ignored silently: no write and no exception.
        if (mBmsPropertyIds.contains(propertyId)) {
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
     */
    public void setFloatProperty(@PropertyId int propertyId, int area, float val)
            throws CarNotConnectedException {
        // Same filter as setBooleanProperty.
        if (mBmsPropertyIds.contains(propertyId)) {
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
     */
    public void setIntProperty(@PropertyId int propertyId, int area, int val)
            throws CarNotConnectedException {
        // Same filter as setBooleanProperty.
        if (mBmsPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setIntProperty(propertyId, area, val);
        }
    }


    /** @hide */
    @Override
    public void onCarDisconnected() {
        synchronized (mLock) {
            // Clears callbacks under the lock, then tells CarPropertyManager outside it. After
            // this no callbacks are notified until registerCallback is called again.
            mCallbacks.clear();
        }
        mCarPropertyMgr.onCarDisconnected();
    }
}
