package android.car.hardware.hvac;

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
 * API to control Ford HVAC feature and get the state of the current HVAC status
 * @hide
 */
@SystemApi
public final class FordCarHvacManager extends CarManagerBase {

    private static final String TAG = "FordCarHvacManager";

    /**
     * Zone masks. HVAC_FRONT is the low three bits, and includes HVAC_DRV (0x01) and HVAC_PSG
     * (0x04).
     */
    public static final int HVAC_FRONT = 0x07;
    public static final int HVAC_REAR = 0x70;
    public static final int HVAC_DRV = 1;
    public static final int HVAC_PSG = 4 ;
    public static final int HVAC_THIRD = 0x0700 ;
    /**
     * Union of the row masks: 0x07 | 0x70 | 0x0700 = 0x0777.
     */
    public static final int HVAC_ALL = 0x0777;

    /**
     * Property IDs for HVAC values. Any ID added here must also be added to the PropertyId IntDef
     * and to mHvacPropertyIds, or setters will ignore it and the single-argument registerCallback
     * will not subscribe to it.
     */
    public static final int ID_CABIN_PM25_VALUE                        = 0x214005A1;
    public static final int ID_CABIN_PM25_FILTER_DIG_STATUS            = 0x214005A2;
    public static final int ID_CABIN_PM25_FILTER_STATUS                = 0x214005A3;
    public static final int ID_AUTO_RECIRC_CONTROL_ON                  = 0x214005A4;
    public static final int ID_CABIN_AUTO_PM25_ON                      = 0x214005A5;
    public static final int ID_DRV_TEMP_UNIT                           = 0x254005A6;
    public static final int ID_PSG_TEMP_UNIT                           = 0x254005A7;
    public static final int ID_ZONED_REAR_SYNC_ON                      = 0x254005A8;
    public static final int ID_ZONED_THIRD_SYNC_ON                     = 0x254005A9;
    public static final int ID_FAN_DIRECTION_FACE_ON                   = 0x254005AA;
    public static final int ID_FAN_DIRECTION_FLOOR_ON                  = 0x254005AB;
    public static final int ID_FAN_DIRECTION_WINDSHIELD_ON             = 0x234005AC;
    public static final int ID_AUTO_LEVEL                              = 0x254005AD;
    public static final int ID_REAR_LOCK_ON                            = 0x214005AE;
    public static final int ID_SHORTCUT_KEY_MENU                       = 0x214005AF;
    public static final int ID_SHORTCUT_KEY_MODE                       = 0x214005B0;
    public static final int ID_SHORTCUT_KEY_REAR                       = 0x214005B1;
    public static final int ID_AAR_ON                                  = 0x214005B2;
    public static final int ID_CABIN_PM25_LEVEL                        = 0x214005B3;
    public static final int ID_CABIN_PM25_VALUE_02                     = 0x214005B4;
    public static final int ID_CABIN_PM25_VALUE_04                     = 0x214005B5;
    public static final int ID_CABIN_PM25_VALUE_06                     = 0x214005B6;
    public static final int ID_CABIN_PM25_VALUE_08                     = 0x214005B7;
    public static final int ID_CABIN_PM25_VALUE_10                     = 0x214005B8;
    public static final int ID_CABIN_PM25_VALUE_12                     = 0x214005B9;
    public static final int ID_CABIN_PM25_VALUE_14                     = 0x214005BA;
    public static final int ID_CABIN_PM25_VALUE_16                     = 0x214005BB;
    public static final int ID_CABIN_PM25_VALUE_18                     = 0x214005BC;
    public static final int ID_CABIN_PM25_VALUE_20                     = 0x214005BD;
    public static final int ID_REAR_TEMP_UNIT                          = 0x254005BE;
    public static final int ID_EMR_LEFT_OUTBOARD_AIM                   = 0x214005BF;
    public static final int ID_EMR_LEFT_INBOARD_AIM                    = 0x214005C0;
    public static final int ID_EMR_RIGHT_OUTBOARD_AIM                  = 0x214005C1;
    public static final int ID_EMR_RIGHT_INBOARD_AIM                   = 0x214005C2;
    public static final int ID_EMR_LEFT_OUTBOARD_HZNT_VANES_POS        = 0x214005C3;
    public static final int ID_EMR_LEFT_INBOARD_HZNT_VANES_POS         = 0x214005C4;
    public static final int ID_EMR_RIGHT_OUTBOARD_HZNT_VANES_POS       = 0x214005C5;
    public static final int ID_EMR_RIGHT_INBOARD_HZNT_VANES_POS        = 0x214005C6;
    public static final int ID_EMR_LEFT_OUTBOARD_VERT_VANES_POS        = 0x214005C7;
    public static final int ID_EMR_LEFT_INBOARD_VERT_VANES_POS         = 0x214005C8;
    public static final int ID_EMR_RIGHT_OUTBOARD_VERT_VANES_POS       = 0x214005C9;
    public static final int ID_EMR_RIGHT_INBOARD_VERT_VANES_POS        = 0x214005CA;
    public static final int ID_EMR_LEFT_MODE                           = 0x214005CB;
    public static final int ID_EMR_RIGHT_MODE                          = 0x214005CC;
    public static final int ID_AUTO_LABEL                              = 0x214005CD;
    public static final int ID_CC_DIAG_ACTIVE                          = 0x214005CE;
    public static final int ID_CC_FR_BTN_USER_ADJ                      = 0x214005CF;
    public static final int ID_CC_FR_STAT_USER_ADJ                     = 0x214005D0;
    public static final int ID_DRV_SET_TEMP_SLIDE                      = 0x214005D1;
    public static final int ID_PSG_SET_TEMP_SLIDE                      = 0x214005D2;
    public static final int ID_FRONT_ROW_BLOWER_SPEED                  = 0x214005D3;
    public static final int ID_VOICE_BLOWER_LIMIT                      = 0x214005D4;
    public static final int ID_EMR_LEFT_MODE_ST                        = 0x214005D5;
    public static final int ID_EMR_RIGHT_MODE_ST                       = 0x214005D6;
    public static final int ID_SECOND_ROW_SET_TEMP_SLIDE               = 0x214005D7;
    public static final int ID_THIRD_ROW_SET_TEMP_SLIDE                = 0x214005D8;
    public static final int ID_SECOND_ROW_SET_FAN_SPEED_SLIDE          = 0x214005D9;
    public static final int ID_THIRD_ROW_SET_FAN_SPEED_SLIDE           = 0x214005DA;
    public static final int ID_ZONED_TEMP_RCCM_ST                      = 0x257005DB;
    public static final int ID_AAR_DEFROSTER_ST                        = 0x214005DC;
    public static final int ID_AIR_COND_ST                             = 0x214005DD;
    public static final int ID_EMR_LEFT_AIM                            = 0x217005DE;
    public static final int ID_EMR_RIGHT_AIM                           = 0x217005DF;
    public static final int ID_EMR_ALL_AIM_RQ                          = 0x217005E0;
    public static final int ID_REAR_TEMP_LEVEL_RQ                      = 0x214005E1;
    public static final int ID_REAR_TEMP_LEVEL_ST                      = 0x214005E2;
    public static final int ID_REAR_TEMP_LEVEL_SET                      = 0x214005E3;
    public static final int ID_LHS_AUTO_SEAT                                = 0x214005E4;
    public static final int ID_RHS_AUTO_SEAT                                = 0x214005E5;

    /**
     * Source-only annotation listing the accepted property IDs. It must stay in step with
     * mHvacPropertyIds.
     */
    @IntDef({
        ID_CABIN_PM25_VALUE,
        ID_CABIN_PM25_FILTER_DIG_STATUS,
        ID_CABIN_PM25_FILTER_STATUS,
        ID_AUTO_RECIRC_CONTROL_ON,
        ID_CABIN_AUTO_PM25_ON,
        ID_DRV_TEMP_UNIT,
        ID_PSG_TEMP_UNIT,
        ID_ZONED_REAR_SYNC_ON,
        ID_ZONED_THIRD_SYNC_ON,
        ID_FAN_DIRECTION_FACE_ON,
        ID_FAN_DIRECTION_FLOOR_ON,
        ID_FAN_DIRECTION_WINDSHIELD_ON,
        ID_AUTO_LEVEL,
        ID_REAR_LOCK_ON,
        ID_SHORTCUT_KEY_MENU,
        ID_SHORTCUT_KEY_MODE,
        ID_SHORTCUT_KEY_REAR,
        ID_AAR_ON,
        ID_CABIN_PM25_LEVEL,
        ID_CABIN_PM25_VALUE_02,
        ID_CABIN_PM25_VALUE_04,
        ID_CABIN_PM25_VALUE_06,
        ID_CABIN_PM25_VALUE_08,
        ID_CABIN_PM25_VALUE_10,
        ID_CABIN_PM25_VALUE_12,
        ID_CABIN_PM25_VALUE_14,
        ID_CABIN_PM25_VALUE_16,
        ID_CABIN_PM25_VALUE_18,
        ID_CABIN_PM25_VALUE_20,
        ID_REAR_TEMP_UNIT,
        ID_EMR_LEFT_OUTBOARD_AIM,
        ID_EMR_LEFT_INBOARD_AIM,
        ID_EMR_RIGHT_OUTBOARD_AIM,
        ID_EMR_RIGHT_INBOARD_AIM,
        ID_EMR_LEFT_OUTBOARD_HZNT_VANES_POS,
        ID_EMR_LEFT_INBOARD_HZNT_VANES_POS,
        ID_EMR_RIGHT_OUTBOARD_HZNT_VANES_POS,
        ID_EMR_RIGHT_INBOARD_HZNT_VANES_POS,
        ID_EMR_LEFT_OUTBOARD_VERT_VANES_POS,
        ID_EMR_LEFT_INBOARD_VERT_VANES_POS,
        ID_EMR_RIGHT_OUTBOARD_VERT_VANES_POS,
        ID_EMR_RIGHT_INBOARD_VERT_VANES_POS,
        ID_EMR_LEFT_MODE,
        ID_EMR_RIGHT_MODE,
        ID_AUTO_LABEL,
        ID_CC_DIAG_ACTIVE,
        ID_CC_FR_BTN_USER_ADJ,
        ID_CC_FR_STAT_USER_ADJ,
        ID_DRV_SET_TEMP_SLIDE,
        ID_PSG_SET_TEMP_SLIDE,
        ID_FRONT_ROW_BLOWER_SPEED,
        ID_VOICE_BLOWER_LIMIT,
        ID_EMR_LEFT_MODE_ST,
        ID_EMR_RIGHT_MODE_ST,
        ID_SECOND_ROW_SET_TEMP_SLIDE,
        ID_THIRD_ROW_SET_TEMP_SLIDE,
        ID_SECOND_ROW_SET_FAN_SPEED_SLIDE,
        ID_THIRD_ROW_SET_FAN_SPEED_SLIDE,
        ID_ZONED_TEMP_RCCM_ST,
        ID_AAR_DEFROSTER_ST,
        ID_AIR_COND_ST,
        ID_EMR_LEFT_AIM,
        ID_EMR_RIGHT_AIM,
        ID_EMR_ALL_AIM_RQ,
        ID_REAR_TEMP_LEVEL_RQ,
        ID_REAR_TEMP_LEVEL_ST,
        ID_REAR_TEMP_LEVEL_SET,
        ID_LHS_AUTO_SEAT,
        ID_RHS_AUTO_SEAT
    })
    /** @hide */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {};

    /**
     * A listener specific to Ford HVAC messages.  Handles callbacks from the
     * CarPropertyEventListener
     *
     */
    public interface FordCarHvacEventCallback {
        /**
         * Called with each value change for a subscribed property, outside the manager lock.
         */
        void onChangeEvent(CarPropertyValue value);
        /**
         * Called when the property service reports an error for propertyId in the given zone.
         */
        void onErrorEvent(@PropertyId int propertyId, int zone);
    }

    // Implements callbacks from CarPropertyEventListener we get from CarPropertyManager
    private static class CarPropertyEventListenerToBase implements CarPropertyManager.CarPropertyEventCallback {
        /**
         * Held weakly so that a registration kept alive by the property service does not keep this
         * manager reachable. Once the manager is collected, events are silently dropped.
         */
        private final WeakReference<FordCarHvacManager> mManager;

        CarPropertyEventListenerToBase(FordCarHvacManager manager) {
            mManager = new WeakReference<FordCarHvacManager>(manager);
        }

        @Override
        public void onChangeEvent(CarPropertyValue value) {
            FordCarHvacManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(int propertyId, int zone) {
            FordCarHvacManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propertyId, zone);
            }
        }
    }

    private final CarPropertyManager mCarPropertyMgr;

    /**
     * Single forwarder shared by all callbacks. It is null until the first registration and after
     * the last callback is removed.
     */
    @GuardedBy("mLock")
    private CarPropertyEventListenerToBase mListenerToBase = null;

    private final Object mLock = new Object();

    /**
     * Callbacks are read and written only under mLock. Dispatch iterates a copy.
     */
    @GuardedBy("mLock")
    private final ArraySet<FordCarHvacEventCallback> mCallbacks = new ArraySet<>();

    /**
     * Copies the callback set under the lock and calls out after releasing it. A callback can then
     * register or unregister from inside onChangeEvent without changing the set being iterated,
     * and slow callbacks do not block registration.
     */
    private void handleOnChangeEvent(CarPropertyValue value) {
        Collection<FordCarHvacEventCallback> callbacks;
        synchronized (mLock) {
            // A fresh ArraySet per event, so each dispatch sees the callbacks present at that
            // moment; ones added afterwards get only later events.
            callbacks = new ArraySet<FordCarHvacEventCallback>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {
            for (FordCarHvacEventCallback l : callbacks) {
                l.onChangeEvent(value);
            }
        }
    }

    /**
     * Same copy-then-dispatch pattern as handleOnChangeEvent, for error events from the property
     * service.
     */
    private void handleOnErrorEvent(int propertyId, int zone) {
        Collection<FordCarHvacEventCallback> callbacks;
        synchronized (mLock) {
            callbacks = new ArraySet<FordCarHvacEventCallback>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {
            for (FordCarHvacEventCallback l : callbacks) {
                l.onErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * IDs the single-argument registerCallback subscribes to, and the only IDs the setters
     * forward.
     */
    private final ArraySet<Integer> mHvacPropertyIds = new ArraySet<>(Arrays.asList(
        ID_CABIN_PM25_VALUE,
        ID_CABIN_PM25_FILTER_DIG_STATUS,
        ID_CABIN_PM25_FILTER_STATUS,
        ID_AUTO_RECIRC_CONTROL_ON ,
        ID_CABIN_AUTO_PM25_ON ,
        ID_DRV_TEMP_UNIT ,
        ID_PSG_TEMP_UNIT ,
        ID_ZONED_REAR_SYNC_ON ,
        ID_ZONED_THIRD_SYNC_ON ,
        ID_FAN_DIRECTION_FACE_ON ,
        ID_FAN_DIRECTION_FLOOR_ON ,
        ID_FAN_DIRECTION_WINDSHIELD_ON ,
        ID_AUTO_LEVEL,
        ID_REAR_LOCK_ON ,
        ID_SHORTCUT_KEY_MENU ,
        ID_SHORTCUT_KEY_MODE ,
        ID_SHORTCUT_KEY_REAR ,
        ID_AAR_ON ,
        ID_CABIN_PM25_LEVEL,
        ID_CABIN_PM25_VALUE_02,
        ID_CABIN_PM25_VALUE_04,
        ID_CABIN_PM25_VALUE_06,
        ID_CABIN_PM25_VALUE_08,
        ID_CABIN_PM25_VALUE_10,
        ID_CABIN_PM25_VALUE_12,
        ID_CABIN_PM25_VALUE_14,
        ID_CABIN_PM25_VALUE_16,
        ID_CABIN_PM25_VALUE_18,
        ID_CABIN_PM25_VALUE_20,
        ID_REAR_TEMP_UNIT ,
        ID_EMR_LEFT_OUTBOARD_AIM ,
        ID_EMR_LEFT_INBOARD_AIM ,
        ID_EMR_RIGHT_OUTBOARD_AIM ,
        ID_EMR_RIGHT_INBOARD_AIM ,
        ID_EMR_LEFT_OUTBOARD_HZNT_VANES_POS ,
        ID_EMR_LEFT_INBOARD_HZNT_VANES_POS ,
        ID_EMR_RIGHT_OUTBOARD_HZNT_VANES_POS ,
        ID_EMR_RIGHT_INBOARD_HZNT_VANES_POS ,
        ID_EMR_LEFT_OUTBOARD_VERT_VANES_POS,
        ID_EMR_LEFT_INBOARD_VERT_VANES_POS,
        ID_EMR_RIGHT_OUTBOARD_VERT_VANES_POS,
        ID_EMR_RIGHT_INBOARD_VERT_VANES_POS,
        ID_EMR_LEFT_MODE,
        ID_EMR_RIGHT_MODE,
        ID_AUTO_LABEL,
        ID_CC_DIAG_ACTIVE,
        ID_CC_FR_BTN_USER_ADJ,
        ID_CC_FR_STAT_USER_ADJ,
        ID_DRV_SET_TEMP_SLIDE,
        ID_PSG_SET_TEMP_SLIDE,
        ID_FRONT_ROW_BLOWER_SPEED,
        ID_VOICE_BLOWER_LIMIT,
        ID_EMR_LEFT_MODE_ST,
        ID_EMR_RIGHT_MODE_ST,
        ID_SECOND_ROW_SET_TEMP_SLIDE,
        ID_THIRD_ROW_SET_TEMP_SLIDE,
        ID_SECOND_ROW_SET_FAN_SPEED_SLIDE,
        ID_THIRD_ROW_SET_FAN_SPEED_SLIDE,
        ID_ZONED_TEMP_RCCM_ST,
        ID_AAR_DEFROSTER_ST,
        ID_AIR_COND_ST,
        ID_EMR_LEFT_AIM,
        ID_EMR_RIGHT_AIM,
        ID_EMR_ALL_AIM_RQ,
        ID_REAR_TEMP_LEVEL_RQ,
        ID_REAR_TEMP_LEVEL_ST,
        ID_REAR_TEMP_LEVEL_SET,
        ID_LHS_AUTO_SEAT,
        ID_RHS_AUTO_SEAT
    ));
    /**
     * Get an FordCarHvacManager instance
     *
     * @param car  Car instance
     * @param service  IBinder instance
     * @hide
     */
    public FordCarHvacManager(Car car, IBinder service) {
        super(car);
        // Wraps the binder as a property service proxy. All reads, writes and subscriptions go
        // through the CarPropertyManager built from it.
        ICarProperty carPropertyService = ICarProperty.Stub.asInterface(service);
        mCarPropertyMgr = new CarPropertyManager(car, carPropertyService);
    }

    /**
     * Register {@link FordCarHvacEventCallback} to get HVAC property updates.
     *
     * @param callback  Has two callbacks, onChangeEvent and onErrorEvent
     *
     */
    public void registerCallback(FordCarHvacEventCallback callback) {
        synchronized (mLock) {
            // The shared forwarder is only created when none is held. Later callbacks reuse it, so
            // the property service sees a single listener per manager however many callbacks are
            // added.
            if (mListenerToBase == null) {
                // No forwarder is held, so we gotta create the mListenerToBase
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            //Register the listenerToBase for each of the properties we may want to receive
            for (int id : mHvacPropertyIds) {
                // Every ID in mHvacPropertyIds is registered with rate 0 on each call, including
                // repeat registrations of IDs already subscribed.
                mCarPropertyMgr.registerCallback(mListenerToBase, id, 0);
            }
            // ArraySet ignores duplicates, so registering the same callback twice leaves one
            // entry, and a single unregisterCallback removes it.
            mCallbacks.add(callback);

        }
    }

    /**
    * 
    *This function is to register the given propertyIds from APP layer.
    * @param callback,the same as in registerCallback(FordCarHvacEventCallback).
    * @param properties,the properties to register.
    * @hide
    */
    public synchronized void registerCallback(
    	FordCarHvacEventCallback callback,List<Integer> properties) throws CarNotConnectedException {
    
    	if (callback == null) {
            Log.i(TAG, "registerCallback: callback is null");
            return;
    	}
    
    	// An empty or null list returns before anything is registered or added to mCallbacks.
    	if (properties == null || properties.size() == 0) {
            Log.i(TAG, "registerCallback: properties is null");
            return;
    	}
    
    	// Shares mListenerToBase and mCallbacks with the single-argument registerCallback, so
    	// callbacks added here also receive events for IDs subscribed by that method, and the
    	// reverse. Both are changed under mLock, as there.
        synchronized (mLock) {
            if (mListenerToBase == null) {
                // No forwarder is held, so we gotta create the mListenerToBase
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            //Register the listenerToBase for each of the properties we may want to receive
            for (int id:properties) {
                // Registers exactly the IDs the caller passes, with rate 0; they are not checked
                // against mHvacPropertyIds.
                mCarPropertyMgr.registerCallback(mListenerToBase, id, 0);
            }
            mCallbacks.add(callback);
        }
    }

    /**
     * Unregister {@link FordCarHvacEventCallback}.
     *
     * @param callback  Callback to remove
     *
     */
    public void unregisterCallback(FordCarHvacEventCallback callback) {
        synchronized (mLock) {
            // Removing a callback that was never registered is a no-op on the set.
            mCallbacks.remove(callback);
            // The forwarder is unsubscribed from every ID in mHvacPropertyIds and dropped only
            // when no callbacks remain. The next registerCallback then creates a new one.
            if (mCallbacks.isEmpty() && mListenerToBase != null) {
                for (int id : mHvacPropertyIds) {
                    mCarPropertyMgr.unregisterCallback(mListenerToBase, id);
                }
                // Drops whatever subscriptions the forwarder still holds, including IDs that only
                // the list-based registerCallback added.
                mCarPropertyMgr.unregisterCallback(mListenerToBase);
                mListenerToBase = null;
            }
        }
    }

    /**
     * Get hvac property list. Internally it calls {@link CarPropertyManager#getPropertyList}.
     *
     * @return List of HVAC property config.
     */
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        // Asks only for configs of the IDs in mHvacPropertyIds; IDs the service does not report
        // are simply absent from the result.
        return  mCarPropertyMgr.getPropertyList(mHvacPropertyIds);
    }

    /**
     * Check if property is available.
     *
     * @param propertyId  Property ID of hvac
     * @param areaId  AreaId for the hvac
     * @return true if property is ready
     */
    public boolean isPropertyAvailable(@PropertyId int propertyId, int areaId)
            throws CarNotConnectedException {
        // Passes through without checking that propertyId belongs to mHvacPropertyIds.
        return mCarPropertyMgr.isPropertyAvailable(propertyId, areaId);
    }

    /**
     * Return boolean property value.
     *
     * Internally it will call {@link CarPropertyManager#getBooleanProperty(int, int)}.
     *
     * @param propertyId  Property ID of hvac
     * @param areaId  AreaId for the hvac
     * @return boolean property value.
     */
    public boolean getBooleanProperty(@PropertyId int propertyId, int areaId)
            throws CarNotConnectedException {
        return mCarPropertyMgr.getBooleanProperty(propertyId, areaId);
    }

    /**
     * Return float property value.
     *
     * Internally it will call {@link CarPropertyManager#getFloatProperty(int, int)}.
     *
     * @param propertyId  Property ID of hvac
     * @param areaId  AreaId for the hvac
     * @return float property value.
     */
    public float getFloatProperty(@PropertyId int propertyId, int areaId)
            throws CarNotConnectedException {
        return mCarPropertyMgr.getFloatProperty(propertyId, areaId);
    }

    /**
     * Return integer property value.
     *
     * Internally it will call {@link CarPropertyManager#getIntProperty(int, int)}.
     *
     * @param propertyId  Property ID of hvac
     * @param areaId  AreaId for the hvac
     * @return integer property value.
     */
    public int getIntProperty(@PropertyId int propertyId, int areaId)
            throws CarNotConnectedException {
        return mCarPropertyMgr.getIntProperty(propertyId, areaId);
    }

    /**
     * Return byte[] property value.
     *
     * Internally it will call {@link CarPropertyManager#getProperty(Class, int, int)}.
     *
     * @param propertyId  Property ID of hvac
     * @param areaId  AreaId for the hvac
     * @return byte[] property value.
     */
    public byte[] getBytesProperty(@PropertyId int propertyId, int areaId)
            throws CarNotConnectedException {
        CarPropertyValue<byte[]> carProp = mCarPropertyMgr.getProperty(byte[].class,
                propertyId, areaId);
        // Returns null when the property manager returns no value, rather than an empty array.
        return (carProp != null) ? carProp.getValue() : null;
    }

    /**
     * Set boolean property value.
     *
     * Internally it will call {@link CarPropertyManager#setBooleanProperty(int, int, boolean)}.
     *
     * @param propertyId  Property ID of hvac
     * @param areaId  AreaId for the hvac
     * @param val  Desire value
     */
    public void setBooleanProperty(@PropertyId int propertyId, int areaId, boolean val)
            throws CarNotConnectedException {
        // Set calls are silently ignored for IDs outside mHvacPropertyIds, with no exception or
        // log. Get calls pass any ID straight through.
        if (mHvacPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setBooleanProperty(propertyId, areaId, val);
        }
    }

    /**
     * Set float property value.
     *
     * Internally it will call {@link CarPropertyManager#setFloatProperty(int, int, float)}.
     *
     * @param propertyId  Property ID of hvac
     * @param areaId  AreaId for the hvac
     * @param val  Desire value
     */
    public void setFloatProperty(@PropertyId int propertyId, int areaId, float val)
            throws CarNotConnectedException {
        // Same membership gate as setBooleanProperty: an unknown ID does nothing.
        if (mHvacPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setFloatProperty(propertyId, areaId, val);
        }
    }

    /**
     * Set int property value.
     *
     * Internally it will call {@link CarPropertyManager#setIntProperty(int, int, int)}
     *
     * @param propertyId  Property ID of hvac
     * @param areaId  AreaId for the hvac
     * @param val  Desire value
     */
    public void setIntProperty(@PropertyId int propertyId, int areaId, int val)
            throws CarNotConnectedException {
        // Same membership gate as setBooleanProperty: an unknown ID does nothing.
        if (mHvacPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setIntProperty(propertyId, areaId, val);
        }
    }

    /**
     * Sets a byte[] property value through CarPropertyManager, only for IDs in mHvacPropertyIds.
     */
    public void setByteArrayProperty(@PropertyId int propertyId, int areaId, byte[] val)
            throws CarNotConnectedException {
        // Same membership gate as setBooleanProperty: an unknown ID does nothing.
        if (mHvacPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setProperty(byte[].class, propertyId, areaId, val);
        }
    }
    @Override
    public void onCarDisconnected() {
        // Clears callbacks under the lock so no dispatch copy taken afterwards can include them.
        // mListenerToBase is left as is.
        synchronized (mLock) {
            mCallbacks.clear();
        }
        // Called outside mLock so the property manager's own teardown never runs while this
        // manager's lock is held.
        mCarPropertyMgr.onCarDisconnected();
    }
}
