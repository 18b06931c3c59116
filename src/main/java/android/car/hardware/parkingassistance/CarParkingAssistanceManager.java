/*
 * Exposes a fixed set of parking assistance vehicle properties through a CarPropertyManager built
 * from the supplied binder and handler. Clients register callbacks. The manager then subscribes
 * one shared base listener to every property config that getPropertyList returns for its ID set.
 * That listener holds the manager weakly and forwards change and error events to it, and the
 * manager delivers each event to a snapshot of the registered callbacks. Reads and writes go
 * straight to the property manager, with the global variants fixing the area to 0, and mLock
 * guards the callback set and the base listener together.
 */
package android.car.hardware.parkingassistance;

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
 * API to control car parking assistance.
 * @hide
 */
@SystemApi
public final class CarParkingAssistanceManager implements CarManagerBase {
    /**
     * Used as the tag of every log line here and also handed to the CarPropertyManager
     * constructor.
     */
    private static final String TAG = CarParkingAssistanceManager.class.getSimpleName();
    /**
     * Passed to CarPropertyManager as its debug flag; none of the Log calls in this class check
     * it, so they run regardless of its value.
     */
    private static final boolean DBG = true;

    /**
     * Each ID_ constant is a property ID handed unchanged to the property manager. The constants
     * after it that share its name stem list that property's values as plain ints, and no method
     * here checks a written or read value against them.
     */
    public static final int ID_AVM_CAL_MD = 0x2140B900;
    /**
     * The SET and REV lists both start at 0x0 and reuse the same numbers, for example 0x1 is both
     * AVM_CAL_MD_SET_AUTO_CAL_REQUEST and AVM_CAL_MD_REV_START, so an int alone does not say which
     * list it belongs to; the caller has to know whether it is writing or reading.
     */
    public static final int AVM_CAL_MD_SET_NO_REQUEST = 0x0;
    public static final int AVM_CAL_MD_SET_AUTO_CAL_REQUEST = 0x1;
    public static final int AVM_CAL_MD_SET_MANUAL_CAL_REQUEST = 0x2;
    public static final int AVM_CAL_MD_SET_RESERVED = 0x3;
    public static final int AVM_CAL_MD_REV_NO_REQUEST = 0x0;
    public static final int AVM_CAL_MD_REV_START = 0x1;
    public static final int AVM_CAL_MD_REV_IN_PROCESS = 0x2;
    public static final int AVM_CAL_MD_REV_SUCCESS = 0x3;
    public static final int AVM_CAL_MD_REV_FAILED = 0x4;
    public static final int AVM_CAL_MD_REV_RESERVE1 = 0x5;
    public static final int AVM_CAL_MD_REV_RESERVE2 = 0x6;
    public static final int AVM_CAL_MD_REV_RESERVE3 = 0x7;

    /**
     * Same pattern as the calibration property: SET values 0x0 to 0x3 and REV values 0x0 to 0x3
     * share numbers and are told apart only by the constant name.
     */
    public static final int ID_AVM_DSP = 0x2140B901;
    public static final int AVM_DSP_SET_NO_REQUEST = 0x0;
    public static final int AVM_DSP_SET_OPEN = 0x1;
    public static final int AVM_DSP_SET_CLOSE = 0x2;
    public static final int AVM_DSP_SET_RESERVE = 0x3;
    public static final int AVM_DSP_REV_NO_REQUEST = 0x0;
    public static final int AVM_DSP_REV_OPEN = 0x1;
    public static final int AVM_DSP_REV_CLOSE = 0x2;
    public static final int AVM_DSP_REV_RESERVE = 0x3;

    public static final int ID_AVM_DSP_SW = 0x2140B902;
    public static final int AVM_DSP_SW_SET_NO_REQUEST = 0x0;
    public static final int AVM_DSP_SW_SET_OPEN = 0x1;
    public static final int AVM_DSP_SW_SET_CLOSE = 0x2;
    public static final int AVM_DSP_SW_SET_RESERVE = 0x3;
    public static final int AVM_DSP_SW_REV_NO_REQUEST = 0x0;
    public static final int AVM_DSP_SW_REV_OPEN = 0x1;
    public static final int AVM_DSP_SW_REV_CLOSE = 0x2;
    public static final int AVM_DSP_SW_REV_RESERVE = 0x3;

    /**
     * Only REV constants are listed for this ID, while setGlobalProperty and setProperty will
     * still pass any int for it to the property manager.
     */
    public static final int ID_AVM_SYS_STS = 0x2140B903;
    public static final int AVM_SYS_STS_REV_STANDBY = 0x0;
    public static final int AVM_SYS_STS_REV_ACTIVE = 0x1;
    public static final int AVM_SYS_STS_REV_FAULT = 0x2;
    public static final int AVM_SYS_STS_REV_RESERVED = 0x3;

    /**
     * No value constants accompany this ID, so callers work with whatever raw value the property
     * manager returns.
     */
    public static final int ID_AVM_RC = 0x2140B904;

    public static final int ID_APA_STS = 0x2140B950;
    public static final int APA_STS_SET_NO_REQUEST = 0x0;
    public static final int APA_STS_SET_SHORT_PRESS = 0x1;
    public static final int APA_STS_SET_LONG_PRESS = 0x2;
    public static final int APA_STS_SET_RESERVED = 0x3;
    public static final int APA_STS_REV_DISABLE = 0x0;
    public static final int APA_STS_REV_STANDBY = 0x1;
    public static final int APA_STS_REV_SEMI_APA_ACTIVE = 0x2;
    public static final int APA_STS_REV_FULLY_APA_ACTIVE = 0x3;
    public static final int APA_STS_REV_FAILED = 0x4;

    /**
     * SET values run 0x0 to 0x7 here. Nothing maps them to the REV values of the related mode
     * property below, which are numbered independently.
     */
    public static final int ID_APA_PARKING_OUT_IN_OPTIONS = 0x2140B951;
    public static final int APA_PARKING_OUT_IN_OPTIONS_SET_NO_SELECT = 0x0;
    public static final int APA_PARKING_OUT_IN_OPTIONS_SET_SELECT_PARALLEL_PARKING = 0x1;
    public static final int APA_PARKING_OUT_IN_OPTIONS_SET_SELECT_PERPENDICULAR_PARKING = 0x2;
    public static final int APA_PARKING_OUT_IN_OPTIONS_SET_SELECT_PARK_IN = 0x3;
    public static final int APA_PARKING_OUT_IN_OPTIONS_SET_SELECT_PARK_OUT = 0x4;
    public static final int APA_PARKING_OUT_IN_OPTIONS_SET_RESERVED1 = 0x5;
    public static final int APA_PARKING_OUT_IN_OPTIONS_SET_RESERVED2 = 0x6;
    public static final int APA_PARKING_OUT_IN_OPTIONS_SET_RESERVED3 = 0x7;

    public static final int ID_APA_PARKING_LEFT_RIGHT_OPTIONS = 0x2140B952;
    public static final int APA_PARKING_LEFT_RIGHT_OPTIONS_SET_NO_SELECT = 0x0;
    public static final int APA_PARKING_LEFT_RIGHT_OPTIONS_SET_SELECT_LEFT_SLOT = 0x1;
    public static final int APA_PARKING_LEFT_RIGHT_OPTIONS_SET_SELECT_RIGHT_SLOT = 0x2;
    public static final int APA_PARKING_LEFT_RIGHT_OPTIONS_SET_RESERVED = 0x3;
    public static final int APA_PARKING_LEFT_RIGHT_OPTIONS_REV_NO_SLOT = 0x0;
    public static final int APA_PARKING_LEFT_RIGHT_OPTIONS_REV_LEFT_SLOT = 0x1;
    public static final int APA_PARKING_LEFT_RIGHT_OPTIONS_REV_RIGHT_SLOT = 0x2;
    public static final int APA_PARKING_LEFT_RIGHT_OPTIONS_REV_BOTH_RL_SLOT = 0x3;
    public static final int APA_PARKING_LEFT_RIGHT_OPTIONS_REV_FIRST_LEFT_SECOND_RIGHT_SLOT = 0x4;
    public static final int APA_PARKING_LEFT_RIGHT_OPTIONS_REV_FIRST_RIGHT_SECOND_LEFT_SLOT = 0x5;
    public static final int APA_PARKING_LEFT_RIGHT_OPTIONS_REV_RESERVED1 = 0x6;
    public static final int APA_PARKING_LEFT_RIGHT_OPTIONS_REV_RESERVED2 = 0x7;

    public static final int ID_APA_AUTO_PARKING_MODE = 0x2140B953;
    public static final int APA_AUTO_PARKING_MODE_REV_OFF = 0x0;
    public static final int APA_AUTO_PARKING_MODE_REV_PARALLEL_PARKING = 0x1;
    public static final int APA_AUTO_PARKING_MODE_REV_PERPENDICULAR_PARKING = 0x2;
    public static final int APA_AUTO_PARKING_MODE_REV_PARK_OUT = 0x3;
    public static final int APA_AUTO_PARKING_MODE_REV_UKNOWN_PAR_PARKING_OR_PER_PARKING = 0x4;
    public static final int APA_AUTO_PARKING_MODE_REV_UKNOWN_PARK_IN_OUT = 0x5;
    public static final int APA_AUTO_PARKING_MODE_REV_FIRST_PAR_SECOND_PER_PARKING = 0x6;
    public static final int APA_AUTO_PARKING_MODE_REV_FIRST_PER_SECOND_PAR_PARKING = 0x7;

    /**
     * REV codes are not contiguous in meaning: reserved entries sit between 0x9 and 0x10 and
     * between 0x13 and 0x17, and the list ends at 0x24, so a switch over these codes should keep a
     * default branch for unlisted values.
     */
    public static final int ID_APA_AUTO_PARKING_INFO_DSP = 0x2140B954;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_RESERVED1 = 0x0;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_SELECT_PARKING_MODE = 0x1;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_ABORT = 0x2;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_SLOW_DOWN = 0x3;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_PARKING_SLOT_SEARCHING = 0x4;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_QUIT = 0x5;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_DRIVE_FORWARD = 0x6;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_STOP_CAR = 0x7;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_SELECT_PARK_DIRECTION = 0x8;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_STOP_WORK = 0x9;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_RESERVED2 = 0xA;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_RESERVED3 = 0xB;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_RESERVED4 = 0xC;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_RESERVED5 = 0xD;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_RESERVED6 = 0xE;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_RESERVED7 = 0xF;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_FASTEN_SEAT_BELT = 0x10;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_DOOR_OPEN = 0x11;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_SYSTEM_FAILED = 0x12;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_CLOSE_DOOR = 0x13;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_RESERVED8 = 0x14;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_RESERVED9 = 0x15;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_RESERVED10 = 0x16;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_PARKING_MAN = 0x17;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_RESERVED11 = 0x18;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_RESERVED12 = 0x19;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_RESERVED13 = 0x1A;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_RESERVED14 = 0x1B;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_RESERVED15 = 0x1C;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_RESERVED16 = 0x1D;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_RESERVED17 = 0x1E;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_RESERVED18 = 0x1F;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_NO_PRESS = 0x20;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_DANGER_ZONE = 0x21;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_PARKING_MAN_QUIT = 0x22;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_STEP_GAS = 0x23;
    public static final int APA_AUTO_PARKING_INFO_DSP_REV_BRAKE_PEDAL = 0x24;

    /**
     * The MIN/MAX pairs from here on describe ranges only. setProperty and setGlobalProperty pass
     * values through unchecked, so keeping a value inside its range is up to the caller.
     */
    public static final int ID_APA_PARKING_PROGRESS_BAR = 0x2160B955;
    public static final int APA_PARKING_PROGRESS_BAR_REV_MIN_VALUE = 0;
    public static final int APA_PARKING_PROGRESS_BAR_REV_MAX_VALUE = 1;
    public static final int ID_APA_PARKING_SPACE_LENGTH = 0x2140B956;
    public static final int APA_PARKING_SPACE_LENGTH_REV_MIN_VALUE = 0;
    /**
     * 0 to 2047 gives 2048 distinct values, unsigned.
     */
    public static final int APA_PARKING_SPACE_LENGTH_REV_MAX_VALUE = 2047;
    public static final int ID_APA_PARKING_SPACE_X_COOR_POSITION = 0x2140B957;
    /**
     * Signed range: 2047 - (-2048) + 1 = 4096 values, so a value read back can be negative.
     */
    public static final int APA_PARKING_SPACE_X_COOR_POSITION_REV_MIN_VALUE = -2048;
    public static final int APA_PARKING_SPACE_X_COOR_POSITION_REV_MAX_VALUE = 2047;
    public static final int ID_APA_PARKING_SPACE_Y_COOR_POSITION = 0x2140B958;
    /**
     * Signed range: 511 - (-512) + 1 = 1024 values, a quarter of the X range.
     */
    public static final int APA_PARKING_SPACE_Y_COOR_POSITION_REV_MIN_VALUE = -512;
    public static final int APA_PARKING_SPACE_Y_COOR_POSITION_REV_MAX_VALUE = 511;
    public static final int ID_APA_PARKING_SPACE_COOR_AZIMUTH = 0x2140B959;
    public static final int APA_PARKING_SPACE_COOR_AZIMUTH_REV_MIN_VALUE = 0;
    public static final int APA_PARKING_SPACE_COOR_AZIMUTH_REV_MAX_VALUE = 511;
    public static final int ID_APA_PAUSE_TIMER = 0x2140B95A;
    public static final int APA_PAUSE_TIMER_REV_MIN_VALUE = 0;
    public static final int APA_PAUSE_TIMER_REV_MAX_VALUE = 63;

    /**
     * A and B points each take X and Y from 0x0 to 0xFFF (0 to 4095). The A and B command lists
     * and the two-point status list each start at 0x0, so their numbers overlap just as the
     * SET/REV lists above do.
     */
    public static final int ID_SCREEN_TOUCH_CMD = 0x2170B920;
    public static final int  TOUCH_SCREEN_COORDINATION_A_Point_X_SET_MIN_VALUE = 0x0;
    public static final int  TOUCH_SCREEN_COORDINATION_A_Point_X_SET_MAX_VALUE = 0xFFF;
    public static final int  TOUCH_SCREEN_COORDINATION_A_Point_Y_SET_MIN_VALUE = 0x0;
    public static final int  TOUCH_SCREEN_COORDINATION_A_Point_Y_SET_MAX_VALUE = 0xFFF;
    public static final int  TOUCH_SCREEN_COORDINATION_B_Point_X_SET_MIN_VALUE = 0x0;
    public static final int  TOUCH_SCREEN_COORDINATION_B_Point_X_SET_MAX_VALUE = 0xFFF;
    public static final int  TOUCH_SCREEN_COORDINATION_B_Point_Y_SET_MIN_VALUE = 0x0;
    public static final int  TOUCH_SCREEN_COORDINATION_B_Point_Y_SET_MAX_VALUE = 0xFFF;
    public static final int TOUCH_SCREEN_ACOMMAND_SET_NO_COMMAND = 0x0;
    public static final int TOUCH_SCREEN_ACOMMAND_SET_SCREEN_TOUCHED = 0x1;
    public static final int TOUCH_SCREEN_ACOMMAND_SET_SCREEN_HOLD = 0x2;
    public static final int TOUCH_SCREEN_ACOMMAND_SET_SCREEN_RELEASE = 0x3;
    public static final int TOUCH_SCREEN_ACOMMAND_SET_RESERVED1 = 0x4;
    public static final int TOUCH_SCREEN_BCOMMAND_SET_NO_COMMAND = 0x0;
    public static final int TOUCH_SCREEN_BCOMMAND_SET_SCREEN_TOUCHED = 0x1;
    public static final int TOUCH_SCREEN_BCOMMAND_SET_SCREEN_HOLD = 0x2;
    public static final int TOUCH_SCREEN_BCOMMAND_SET_SCREEN_RELEASE = 0x3;
    public static final int TOUCH_SCREEN_BCOMMAND_SET_RESERVED1 = 0x4;
    public static final int TWO_POINTS_TOUCH_STS_SET_NO_COMMAND = 0x0;
    public static final int TWO_POINTS_TOUCH_STS_SET_DOUBLE_POINT_TOUCH = 0x1;
    public static final int TWO_POINTS_TOUCH_STS_SET_ONE_POINT_TOUCH = 0x2;
    public static final int TWO_POINTS_TOUCH_STS_ONE_POINT_SWIPE = 0x3;
    public static final int TWO_POINTS_TOUCH_STS_SET_RESERVED1 = 0x4;

    /**
     * None of the IDs from here to the end of the block have value constants; their values are
     * passed through as the property manager delivers them.
     */
    public static final int ID_PDC_FRONT_REAR_STS = 0x2140B970;
    public static final int ID_SENSOR_QUANTITY_INFO_INITIAL = 0x2140B971;
    public static final int ID_FRT_LEFT_OBS_SHOW = 0x2140B972;
    public static final int ID_FRT_MID_LEFT_OBS_SHOW = 0x2140B973;
    public static final int ID_FRT_MID_RIGHT_OBS_SHOW = 0x2140B974;
    public static final int ID_FRT_RIGHT_OBS_SHOW = 0x2140B975;
    public static final int ID_REAR_LEFT_OBS_SHOW = 0x2140B976;
    public static final int ID_REAR_MID_LEFT_OBS_SHOW = 0x2140B977;
    public static final int ID_REAR_MID_RIGHT_OBS_SHOW = 0x2140B978;
    public static final int ID_REAR_RIGHT_OBS_SHOW = 0x2140B979;
    public static final int ID_FRT_OBS_CLOSEST_DISTANCE = 0x2140B97A;
    public static final int ID_REAR_OBS_CLOSEST_DISTANCE = 0x2140B97B;
    public static final int ID_LEFT_REAR_CAR_WARNING = 0x2140B97C;
    public static final int ID_RIGHT_REAR_CAR_WARNING = 0x2140B97D;
    public static final int ID_AVM_DSPV = 0x2140B97E;


    /** @hide */
    @Retention(RetentionPolicy.SOURCE)
	public @interface PropertyId {}

    /**
     * Registered callbacks.
     */
    @GuardedBy("mLock")
    private final ArraySet<CarParkingAssistanceEventCallback> mCallbacks = new ArraySet<>();

    /**
     * Every subscription, read and write goes through this one instance. It is created in the
     * constructor and never replaced.
     */
    private final CarPropertyManager mCarPropertyMgr;
    /**
     * Guards mCallbacks and mListenerToBase. Event delivery takes it only long enough to copy the
     * callback set, so callbacks themselves run without it held.
     */
    private final Object mLock = new Object();

    /**
     * Null before the first registerCallback and again after the last callback is removed; while
     * any callback is registered it is the single listener object subscribed to every property.
     */
    @GuardedBy("mLock")
    private CarPropertyEventListenerToBase mListenerToBase = null;

    /**
     * Called only by the base listener's onChangeEvent. It delivers the same CarPropertyValue
     * object to every callback in the snapshot.
     */
    private void handleOnChangeEvent(CarPropertyValue value) {

		Log.i(TAG, "handleOnChangeEvent!\n");
		Collection<CarParkingAssistanceEventCallback> callbacks;
        synchronized (mLock) {
            // Copying under the lock and iterating outside it lets a callback call
            // registerCallback or unregisterCallback during delivery without deadlocking on mLock
            // or modifying the set mid-iteration. A callback added during delivery misses this
            // event, and one removed during delivery may still receive it.
            callbacks = new ArrayList<>(mCallbacks);
        }
        // Delivery follows the set's internal order, which is not guaranteed to be registration
        // order.
        for (CarParkingAssistanceEventCallback l : callbacks) {
            l.onChangeEvent(value);
        }
    }

    /**
     * Mirrors handleOnChangeEvent for errors: the same snapshot under mLock, then each callback
     * receives propertyId and zone unchanged.
     */
    private void handleOnErrorEvent(int propertyId, int zone) {
        Collection<CarParkingAssistanceEventCallback> listeners;
        synchronized (mLock) {
            listeners = new ArrayList<>(mCallbacks);
        }
        for (CarParkingAssistanceEventCallback l : listeners) {
            l.onErrorEvent(propertyId, zone);
        }
    }

    /**
     * Holds all 32 ID_ constants declared above. A new property ID must be added here too, or
     * getPropertyList will not return its config and registerCallback will never subscribe to it;
     * because this is a set, listing an ID twice has no effect.
     */
    private final ArraySet<Integer> mParkingAssistancePropertyIds = new ArraySet<>(Arrays.asList(
            ID_AVM_CAL_MD,
            ID_AVM_DSP,
            ID_AVM_DSP_SW,
            ID_AVM_SYS_STS,
            ID_AVM_RC,
            ID_APA_STS,
            ID_APA_PARKING_OUT_IN_OPTIONS,
            ID_APA_PARKING_LEFT_RIGHT_OPTIONS,
            ID_APA_AUTO_PARKING_MODE,
            ID_APA_AUTO_PARKING_INFO_DSP,
            ID_APA_PARKING_PROGRESS_BAR,
            ID_APA_PARKING_SPACE_LENGTH,
            ID_APA_PARKING_SPACE_X_COOR_POSITION,
            ID_APA_PARKING_SPACE_Y_COOR_POSITION,
            ID_APA_PARKING_SPACE_COOR_AZIMUTH,
            ID_APA_PAUSE_TIMER,
            ID_SCREEN_TOUCH_CMD,
            ID_PDC_FRONT_REAR_STS,
            ID_SENSOR_QUANTITY_INFO_INITIAL,
            ID_FRT_LEFT_OBS_SHOW,
            ID_FRT_MID_LEFT_OBS_SHOW,
            ID_FRT_MID_RIGHT_OBS_SHOW,
            ID_FRT_RIGHT_OBS_SHOW,
            ID_REAR_LEFT_OBS_SHOW,
            ID_REAR_MID_LEFT_OBS_SHOW,
            ID_REAR_MID_RIGHT_OBS_SHOW,
            ID_REAR_RIGHT_OBS_SHOW,
            ID_FRT_OBS_CLOSEST_DISTANCE,
            ID_REAR_OBS_CLOSEST_DISTANCE,
            ID_LEFT_REAR_CAR_WARNING,
            ID_RIGHT_REAR_CAR_WARNING,
            ID_AVM_DSPV
                    ));

    /**
     * Only builds the property manager. Nothing is subscribed until registerCallback, so no events
     * arrive before then.
     */
    public CarParkingAssistanceManager(IBinder service, Context context,
            Handler handler) {

        mCarPropertyMgr = new CarPropertyManager(service, handler, DBG, TAG);
    }

    /**
     * Subscribes the shared listener to every reported property on each call, not just the first.
     * If getPropertyList throws CarNotConnectedException, the callback is not added, because the
     * add comes after the subscriptions. Adding the same callback twice leaves one entry in the
     * set, so it still gets each event once and a single unregisterCallback removes it.
     */
    public void registerCallback(CarParkingAssistanceEventCallback callback)throws CarNotConnectedException {
        synchronized (mLock) {
            // The base listener is created only when none is held. Later registrations reuse it,
            // so every property subscription points at the same object.
            if (mListenerToBase == null) {
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            List<CarPropertyConfig> configs = getPropertyList();
            /** Listen to every available parking assistance property. */
            for (CarPropertyConfig c : configs) {
                // Every property is registered with the same rate argument, 0, and the same
                // listener object, so repeated calls re-register the same listener rather than
                // adding new ones.
                mCarPropertyMgr.registerListener(mListenerToBase, c.getPropertyId(), 0);
            }
            mCallbacks.add(callback);
        }
    }

    /**
     * Removes the callback; once none remain, drops the base listener's subscription for every
     * reported property.
     */
    public void unregisterCallback(CarParkingAssistanceEventCallback callback)throws CarNotConnectedException {
        synchronized (mLock) {
            // Removing a callback that is not in the set changes nothing. The emptiness check
            // below still runs afterwards.
            mCallbacks.remove(callback);
            // The base listener is unsubscribed and released only when no callbacks remain. The
            // next registerCallback then builds a fresh one.
            if (mCallbacks.isEmpty()) {
                // The property list is queried again here rather than remembered from
                // registration, so only the configs reported at this moment are unsubscribed.
                List<CarPropertyConfig> configs = getPropertyList();
                for (CarPropertyConfig c : configs) {
                    mCarPropertyMgr.unregisterListener(mListenerToBase, c.getPropertyId());
                }
                mListenerToBase = null;
            }
        }
    }

    /**
     * Returns what the property manager reports for the fixed ID set. registerCallback and
     * unregisterCallback both rely on it to decide which properties to subscribe to or drop.
     */
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        return mCarPropertyMgr.getPropertyList(mParkingAssistancePropertyIds);
    }

    public boolean isPropertyAvailable(@PropertyId int propertyId, int area) throws CarNotConnectedException {
        return mCarPropertyMgr.isPropertyAvailable(propertyId, area);
    }

    /**
     * Fixes the area to 0, so it suits properties that are not split by area.
     */
    public <E> E getGlobalProperty(Class<E> clazz, int propId) throws CarNotConnectedException {
        int areaId = 0;
        return getProperty(clazz, propId, areaId);
    }

    /**
     * Unwraps the CarPropertyValue that the property manager returns for clazz, propId and areaId,
     * and gives back only its value typed as E. The area and status in that value are dropped.
     */
    public <E> E getProperty(Class<E> clazz, int propId, int areaId) throws CarNotConnectedException {
        Log.e(TAG, "getProperty_propId_Value: " + propId + "_" + mCarPropertyMgr.getProperty(clazz, propId, areaId).getValue());
        return mCarPropertyMgr.getProperty(clazz, propId, areaId).getValue();
    }

    /**
     * Writes with area 0, the counterpart of getGlobalProperty. clazz tells the property manager
     * the type of val.
     */
    public <E> void setGlobalProperty(Class<E> clazz, int propId, E val) throws CarNotConnectedException {
        int areaId = 0;
        Log.i(TAG, "propId :0x" + Integer.toHexString(propId) + "value :" + val);
        mCarPropertyMgr.setProperty(clazz, propId, areaId, val);
    }

    /**
     * Same as setGlobalProperty except that the caller chooses the area; the log line records the
     * ID in hex before the write.
     */
    public <E> void setProperty(Class<E> clazz, int propId, int areaId, E val)throws CarNotConnectedException {
        Log.i(TAG, "propId :0x" + Integer.toHexString(propId) + "value :" + val);
        mCarPropertyMgr.setProperty(clazz, propId, areaId, val);
    }

    @Override
    public void onCarDisconnected() {
        Log.e(TAG, "car door lock manager on disconnected~~~~~~~~ ");
        mCarPropertyMgr.onCarDisconnected();
    }

    /**
     * Callback used to monitor AP events.
     */
    public interface CarParkingAssistanceEventCallback {
        /**
         * Called when a parking assistance property changes.
         */
        void onChangeEvent(CarPropertyValue value);

        /**
         * Called when an error is reported for a parking assistance property.
         * @param propertyId - the property ID which generated an error
         * @param zone - the zone that generated the error
         */
        void onErrorEvent(int propertyId, int zone);
    }

    /**
     * Bridges property manager events to the manager. It holds the manager through a
     * WeakReference, so the subscription kept by the property manager does not keep this manager
     * reachable.
     */
    private static class CarPropertyEventListenerToBase
    implements CarPropertyManager.CarPropertyEventListener {
/**
 * Set once in the constructor. get() returns null once the manager has been garbage collected.
 */
private final WeakReference<CarParkingAssistanceManager> mManager;

CarPropertyEventListenerToBase(CarParkingAssistanceManager manager) {
    mManager = new WeakReference<>(manager);
}

@Override
public void onChangeEvent(CarPropertyValue value) {
	// Logs the ID, area and value of every change before the null check, so events are logged even
	// when they are then dropped.
	Log.i(TAG, "PropID,area,value:"+value.getPropertyId()+"_"+value.getAreaId()+"_"+value.getValue());
    CarParkingAssistanceManager manager = mManager.get();
    // After the manager has been collected, events are dropped silently rather than raising an
    // error.
    if (manager != null) {
        manager.handleOnChangeEvent(value);
    }
}

@Override
public void onErrorEvent(int propertyId, int zone) {
    // Same weak lookup as onChangeEvent. Errors for a collected manager are dropped without
    // logging.
    CarParkingAssistanceManager manager = mManager.get();
    if (manager != null) {
        manager.handleOnErrorEvent(propertyId, zone);
    }
}
}
}
