/*
 * Wraps a CarPropertyManager so apps can read, write and watch a fixed set of vehicle property
 * ids, and fans out change and error events to any number of registered callbacks. Every callback
 * shares one bridge listener: a register call creates it if none exists and subscribes it at rate
 * 0.0f, and it is torn down when the last callback is unregistered. The bridge reaches the manager
 * only through a weak reference and passes each event to handleOnChangeEvent or
 * handleOnErrorEvent. Those copy the callback set under mLock and call each callback outside the
 * lock. Setters act only on ids in the fixed set, while getters forward any id.
 */
package android.car.hardware;

import android.annotation.IntDef;
import android.annotation.SystemApi;
import android.car.Car;
import android.car.CarManagerBase;
import android.car.CarNotConnectedException;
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
 * The two register methods and unregisterCallback hold both the instance monitor and mLock. Event
 * dispatch and onCarDisconnected take only mLock, so they can interleave with each other but never
 * with a registration's changes to the callback set.
 */
@SystemApi
public final class FordCarSensorManager extends CarManagerBase {
    private static final String TAG = "FordCarSensorManager";

    /**
     * Built in the constructor from the binder passed in, and never replaced. Every read, write,
     * subscription and config lookup in this class goes through it.
     */
    private final CarPropertyManager mCarPropertyMgr;

    /**
     * Set semantics by equals and hashCode: registering the same callback object twice keeps one
     * entry. That callback then gets each event once, and a single unregisterCallback removes it.
     */
    @GuardedBy("mLock")
    private final ArraySet<FordCarSensorEventCallback> mCallbacks = new ArraySet<>();
    /**
     * Guards mCallbacks and mListenerToBase. It is held while the property manager is called
     * during registration and unregistration, but never while app callbacks run.
     */
    private final Object mLock = new Object();
    /**
     * The one listener handed to the property manager for all subscriptions. It is null until a
     * register call creates it, and null again after the last callback is unregistered.
     */
    @GuardedBy("mLock")
    private CarPropertyEventListenerToBase mListenerToBase = null;

    /**
     * The ids this manager owns. registerCallback(callback) subscribes to all of them,
     * unregisterCallback unsubscribes all of them, getPropertyList asks for their configs, and the
     * three setters refuse any id outside it. The constants it names are declared further down,
     * but they are compile-time static final ints and are inlined, so this instance initializer
     * sees their values. contains(propId) boxes the int before the lookup.
     */
    private final ArraySet<Integer> mFordSensorConfigIds = new ArraySet<>(Arrays.asList(
            ID_FULE_CONSUME_UNIT,
            ID_TPMS_TIRE_PRESSURE_UNIT,
            ID_TIRE_PRESS_DETECT,
            ID_TIRE_PRESS_LF,
            ID_TIRE_PRESS_RF,
            ID_TIRE_PRESS_LR,
            ID_TIRE_PRESS_RR,
            ID_TIRE_STATE_LF,
            ID_TIRE_STATE_RF,
            ID_TIRE_STATE_LR,
            ID_TIRE_STATE_RR,
            ID_FUEL_RANGE_KM,
            ID_ACC_DELAY,
            ID_ELECTRONIC_PARKING_BRAKE,
            ID_FIRST_ROW_BUCKLE_PSG,
            ID_PSG_FRONT_DETECT,
            ID_MANUAL_REVERSE_GEAR,
            ID_TURN_LIGHT_LEFT,
            ID_TURN_LIGHT_RIGHT,
            ID_BRAKE_PEDAL,
            ID_REAR_LEFT_WHEEL_ROTATE,
            ID_REAR_RIGHT_WHEEL_ROTATE,
            ID_AUTO_START_ST,
            ID_STEERING_PINION_1,
            ID_STEERING_PINION_2,
            ID_APED_POS_ACTL_ARB,
            ID_EMERGENCY_FLASHER_LEFT_ON,
            ID_EMERGENCY_FLASHER_RIGHT_ON,
            ID_STAB_BRK_ACTV_ACTL,
            ID_DRV_SLIP_LAMP,
            ID_DRV_ANTI_LAMP,
            ID_DRV_SLIP_OFF_LAMP,
            ID_TEMPERATURE_UNIT,
            ID_LANGUAGE_SET,
            ID_MILEAGE_UNIT,
            SENSOR_TYPE_ODOMETER_MILE,
            SENSOR_TYPE_ODOMETER_KM,
            ID_ECALL_HMI_ST,
            ID_ECALL_CANCEL_TIMER_ST,
            ID_ECALL_ST,
            ID_ECALL_MUTE_ST,
            ID_TRIP_INDICATED_KM_1,
            ID_TRIP_INDICATED_KM_2,
            ID_TRIP_INDICATED_MILE_1,
            ID_TRIP_INDICATED_MILE_2,
            ID_DRV_TIME_1,
            ID_DRV_TIME_2,
            ID_AVE_VEHICLE_SPEED_KM_1,
            ID_AVE_VEHICLE_SPEED_KM_2,
            ID_AVE_VEHICLE_SPEED_KM_3,
            ID_AVE_VEHICLE_SPEED_MILE_1,
            ID_AVE_VEHICLE_SPEED_MILE_2,
            ID_AVE_VEHICLE_SPEED_MILE_3,
            ID_AVE_FUEL_CONSUME_LKM_1,
            ID_AVE_FUEL_CONSUME_MPG_UK_1,
            ID_AVE_FUEL_CONSUME_MPG_US_1,
            ID_AVE_FUEL_CONSUME_KML_1,
            ID_AVE_FUEL_CONSUME_LKM_2,
            ID_AVE_FUEL_CONSUME_MPG_UK_2,
            ID_AVE_FUEL_CONSUME_MPG_US_2,
            ID_AVE_FUEL_CONSUME_KML_2,
            ID_AVE_FUEL_CONSUME_LKM_3,
            ID_AVE_FUEL_CONSUME_MPG_UK_3,
            ID_AVE_FUEL_CONSUME_MPG_US_3,
            ID_AVE_FUEL_CONSUME_KML_3,
            ID_INS_FUEL_CONSUME_LKM,
            ID_INS_FUEL_CONSUME_MPG_UK,
            ID_INS_FUEL_CONSUME_MPG_US,
            ID_INS_FUEL_CONSUME_KML,
            ID_INS_FUEL_CONSUME_LH,
            ID_INS_FUEL_CONSUME_GH_UK,
            ID_INS_FUEL_CONSUME_GH_US,
            ID_INS_FUEL_CONSUME_STYLE,
            ID_BUCKLE_STATUS_LF,
            ID_BUCKLE_STATUS_RF,
            ID_BUCKLE_STATUS_LR,
            ID_BUCKLE_STATUS_MR,
            ID_BUCKLE_STATUS_RR,
            ID_RUDDER_STATUS,
            ID_TIRE_PRESS_LF_KPA,
            ID_TIRE_PRESS_RF_KPA,
            ID_TIRE_PRESS_LF_BAR,
            ID_TIRE_PRESS_RF_BAR,
            ID_TIRE_PRESS_LF_PSI,
            ID_TIRE_PRESS_RF_PSI,
            ID_TIRE_PRESS_LR_KPA,
            ID_TIRE_PRESS_RR_KPA,
            ID_TIRE_PRESS_LR_BAR,
            ID_TIRE_PRESS_RR_BAR,
            ID_TIRE_PRESS_LR_PSI,
            ID_TIRE_PRESS_RR_PSI,
            ID_FUEL_RANGE_MILE,
            ID_FUEL_LEVEL_WARN,
            ID_ELECTRIC_DRIVING,
            ID_CLUSTER_SPEED_DISPLAY,
            ID_CLUSTER_SPEED_UNIT,
            ID_DAY_NIGHT_ST,
            ID_BS_BATTERY_SOC,
            ID_DSM_DRIVER_MODE_READY_ST,
            ID_TC_INSTANTFUEL_L_KM,
            ID_TC_INSTANTFUEL_MPG_UK,
            ID_TC_INSTANTFUEL_MPG_US,
            ID_TC_INSTANTFUEL_KM_L,
            ID_TC_INSTANTFUEL_UINT,
            ID_ENGINE_STATE,
            ID_PRMTR_ALARM_EVENT_ST,
            ID_GLOBAL_CLOCK_YEAR_ST,
            ID_GLOBAL_CLOCK_DAY_ST,
            ID_GLOBAL_CLOCK_HOUR_ST,
            ID_GLOBAL_CLOCK_MIN_ST,
            ID_GLOBAL_CLOCK_SECOND_ST,
            ID_BRAKING_TORQUE

    ));

    /**
     * Ids used exactly as given in every call to the property manager. An id added here is ignored
     * by the setters and by registerCallback(callback) until it is also added to the set above.
     */
    public final static int ID_FULE_CONSUME_UNIT = 557843536;
    public final static int ID_TPMS_TIRE_PRESSURE_UNIT = 557843537;
    public final static int ID_TIRE_PRESS_DETECT = 557843568;
    public final static int ID_TIRE_PRESS_LF = 557843569;
    public final static int ID_TIRE_PRESS_RF = 557843570;
    public final static int ID_TIRE_PRESS_LR = 557843571;
    public final static int ID_TIRE_PRESS_RR = 557843572;
    public final static int ID_TIRE_STATE_LF = 557843573;
    public final static int ID_TIRE_STATE_RF = 557843574;
    public final static int ID_TIRE_STATE_LR = 557843575;
    public final static int ID_TIRE_STATE_RR = 557843576;
    public final static int ID_FUEL_RANGE_KM = 557843577;
    public final static int ID_ACC_DELAY = 557843578;
    public final static int ID_ELECTRONIC_PARKING_BRAKE = 557843579;
    public final static int ID_FIRST_ROW_BUCKLE_PSG = 557843580;
    public final static int ID_PSG_FRONT_DETECT = 557843581;
    public final static int ID_MANUAL_REVERSE_GEAR = 557843582;
    public final static int ID_TURN_LIGHT_LEFT = 557843583;
    public final static int ID_TURN_LIGHT_RIGHT = 557843584;
    public final static int ID_BRAKE_PEDAL = 557843585;
    public final static int ID_REAR_LEFT_WHEEL_ROTATE = 557843586;
    public final static int ID_REAR_RIGHT_WHEEL_ROTATE = 557843587;
    public final static int ID_AUTO_START_ST = 557843588;
    public final static int ID_STEERING_PINION_1 = 560989317;
    public final static int ID_STEERING_PINION_2 = 560989319;
    public final static int ID_APED_POS_ACTL_ARB = 560989321;
    public final static int ID_EMERGENCY_FLASHER_LEFT_ON = 557843595;
    public final static int ID_EMERGENCY_FLASHER_RIGHT_ON = 557843596;
    public final static int ID_STAB_BRK_ACTV_ACTL = 557843597;
    public final static int ID_DRV_SLIP_LAMP = 557843598;
    public final static int ID_DRV_ANTI_LAMP = 557843599;
    public final static int ID_DRV_SLIP_OFF_LAMP = 557843600;
    public final static int ID_TEMPERATURE_UNIT = 557843601;
    public final static int ID_LANGUAGE_SET = 557843602;
    public final static int ID_MILEAGE_UNIT = 557843603;
    public final static int SENSOR_TYPE_ODOMETER_MILE = 557843604;
    public final static int SENSOR_TYPE_ODOMETER_KM = 557843605;
    public final static int ID_ECALL_HMI_ST = 557843606;
    public final static int ID_ECALL_CANCEL_TIMER_ST = 557843607;
    public final static int ID_ECALL_ST = 557843608;
    public final static int ID_ECALL_MUTE_ST = 557843609;
    public final static int ID_TRIP_INDICATED_KM_1 = 559940762;
    public final static int ID_TRIP_INDICATED_KM_2 = 559940763;
    public final static int ID_TRIP_INDICATED_MILE_1 = 559940764;
    public final static int ID_TRIP_INDICATED_MILE_2 = 559940765;
    public final static int ID_DRV_TIME_1 = 557843614;
    public final static int ID_DRV_TIME_2 = 557843615;
    public final static int ID_AVE_VEHICLE_SPEED_KM_1 = 557843616;
    public final static int ID_AVE_VEHICLE_SPEED_KM_2 = 557843617;
    public final static int ID_AVE_VEHICLE_SPEED_KM_3 = 557843618;
    public final static int ID_AVE_VEHICLE_SPEED_MILE_1 = 557843619;
    public final static int ID_AVE_VEHICLE_SPEED_MILE_2 = 557843620;
    public final static int ID_AVE_VEHICLE_SPEED_MILE_3 = 557843621;
    public final static int ID_AVE_FUEL_CONSUME_LKM_1 = 559940774;
    public final static int ID_AVE_FUEL_CONSUME_MPG_UK_1 = 559940775;
    public final static int ID_AVE_FUEL_CONSUME_MPG_US_1 = 559940776;
    public final static int ID_AVE_FUEL_CONSUME_KML_1 = 559940777;
    public final static int ID_AVE_FUEL_CONSUME_LKM_2 = 559940778;
    public final static int ID_AVE_FUEL_CONSUME_MPG_UK_2 = 559940779;
    public final static int ID_AVE_FUEL_CONSUME_MPG_US_2 = 559940780;
    public final static int ID_AVE_FUEL_CONSUME_KML_2 = 559940781;
    public final static int ID_AVE_FUEL_CONSUME_LKM_3 = 559940782;
    public final static int ID_AVE_FUEL_CONSUME_MPG_UK_3 = 559940783;
    public final static int ID_AVE_FUEL_CONSUME_MPG_US_3 = 559940784;
    public final static int ID_AVE_FUEL_CONSUME_KML_3 = 559940785;
    public final static int ID_INS_FUEL_CONSUME_LKM = 559940786;
    public final static int ID_INS_FUEL_CONSUME_MPG_UK = 559940787;
    public final static int ID_INS_FUEL_CONSUME_MPG_US = 559940788;
    public final static int ID_INS_FUEL_CONSUME_KML = 559940789;
    public final static int ID_INS_FUEL_CONSUME_LH = 559940790;
    public final static int ID_INS_FUEL_CONSUME_GH_UK = 559940791;
    public final static int ID_INS_FUEL_CONSUME_GH_US = 559940792;
    public final static int ID_INS_FUEL_CONSUME_STYLE = 557843641;
    public final static int ID_BUCKLE_STATUS_LF = 557843642;
    public final static int ID_BUCKLE_STATUS_RF = 557843643;
    public final static int ID_BUCKLE_STATUS_LR = 557843644;
    public final static int ID_BUCKLE_STATUS_MR = 557843645;
    public final static int ID_BUCKLE_STATUS_RR = 557843646;
    public final static int ID_RUDDER_STATUS = 557843647;
    public final static int ID_TIRE_PRESS_LF_KPA = 557843648;
    public final static int ID_TIRE_PRESS_RF_KPA = 557843649;
    public final static int ID_TIRE_PRESS_LF_BAR = 559940802;
    public final static int ID_TIRE_PRESS_RF_BAR = 559940803;
    public final static int ID_TIRE_PRESS_LF_PSI = 557843652;
    public final static int ID_TIRE_PRESS_RF_PSI = 557843653;
    public final static int ID_TIRE_PRESS_LR_KPA = 557843654;
    public final static int ID_TIRE_PRESS_RR_KPA = 557843655;
    public final static int ID_TIRE_PRESS_LR_BAR = 559940808;
    public final static int ID_TIRE_PRESS_RR_BAR = 559940809;
    public final static int ID_TIRE_PRESS_LR_PSI = 557843658;
    public final static int ID_TIRE_PRESS_RR_PSI = 557843659;
    public final static int ID_FUEL_RANGE_MILE = 557843660;
    public final static int ID_FUEL_LEVEL_WARN = 557843661;
    public final static int ID_ELECTRIC_DRIVING = 557843662;
    public final static int ID_CLUSTER_SPEED_DISPLAY = 557843663;
    public final static int ID_CLUSTER_SPEED_UNIT = 557843664;
    public final static int ID_DAY_NIGHT_ST = 557843665;
    public final static int ID_BS_BATTERY_SOC = 557843666;
    public final static int ID_DSM_DRIVER_MODE_READY_ST = 557843667;
    public final static int ID_TC_INSTANTFUEL_L_KM = 559940820;
    public final static int ID_TC_INSTANTFUEL_MPG_UK = 559940821;
    public final static int ID_TC_INSTANTFUEL_MPG_US = 559940822;
    public final static int ID_TC_INSTANTFUEL_KM_L = 559940823;
    public final static int ID_TC_INSTANTFUEL_UINT = 557843672;
    public final static int ID_ENGINE_STATE = 557843673;
    public final static int ID_PRMTR_ALARM_EVENT_ST = 557843674;
    public final static int ID_GLOBAL_CLOCK_YEAR_ST = 557843675;
    public final static int ID_GLOBAL_CLOCK_DAY_ST = 557843676;
    public final static int ID_GLOBAL_CLOCK_HOUR_ST = 557843677;
    public final static int ID_GLOBAL_CLOCK_MIN_ST = 557843678;
    public final static int ID_GLOBAL_CLOCK_SECOND_ST = 557843679;
    public final static int ID_BRAKING_TORQUE = 557843680;

    /**
     * A lint-time marker for int values that must be one of the listed ids. With SOURCE retention
     * it leaves nothing in the compiled class and checks nothing at runtime. The list mirrors the
     * id set above and has to be kept in step with it by hand.
     */
    @IntDef(
            {
                    ID_FULE_CONSUME_UNIT,
                    ID_TPMS_TIRE_PRESSURE_UNIT,
                    ID_TIRE_PRESS_DETECT,
                    ID_TIRE_PRESS_LF,
                    ID_TIRE_PRESS_RF,
                    ID_TIRE_PRESS_LR,
                    ID_TIRE_PRESS_RR,
                    ID_TIRE_STATE_LF,
                    ID_TIRE_STATE_RF,
                    ID_TIRE_STATE_LR,
                    ID_TIRE_STATE_RR,
                    ID_FUEL_RANGE_KM,
                    ID_ACC_DELAY,
                    ID_ELECTRONIC_PARKING_BRAKE,
                    ID_FIRST_ROW_BUCKLE_PSG,
                    ID_PSG_FRONT_DETECT,
                    ID_MANUAL_REVERSE_GEAR,
                    ID_TURN_LIGHT_LEFT,
                    ID_TURN_LIGHT_RIGHT,
                    ID_BRAKE_PEDAL,
                    ID_REAR_LEFT_WHEEL_ROTATE,
                    ID_REAR_RIGHT_WHEEL_ROTATE,
                    ID_AUTO_START_ST,
                    ID_STEERING_PINION_1,
                    ID_STEERING_PINION_2,
                    ID_APED_POS_ACTL_ARB,
                    ID_EMERGENCY_FLASHER_LEFT_ON,
                    ID_EMERGENCY_FLASHER_RIGHT_ON,
                    ID_STAB_BRK_ACTV_ACTL,
                    ID_DRV_SLIP_LAMP,
                    ID_DRV_ANTI_LAMP,
                    ID_DRV_SLIP_OFF_LAMP,
                    ID_TEMPERATURE_UNIT,
                    ID_LANGUAGE_SET,
                    ID_MILEAGE_UNIT,
                    SENSOR_TYPE_ODOMETER_MILE,
                    SENSOR_TYPE_ODOMETER_KM,
                    ID_ECALL_HMI_ST,
                    ID_ECALL_CANCEL_TIMER_ST,
                    ID_ECALL_ST,
                    ID_ECALL_MUTE_ST,
                    ID_TRIP_INDICATED_KM_1,
                    ID_TRIP_INDICATED_KM_2,
                    ID_TRIP_INDICATED_MILE_1,
                    ID_TRIP_INDICATED_MILE_2,
                    ID_DRV_TIME_1,
                    ID_DRV_TIME_2,
                    ID_AVE_VEHICLE_SPEED_KM_1,
                    ID_AVE_VEHICLE_SPEED_KM_2,
                    ID_AVE_VEHICLE_SPEED_KM_3,
                    ID_AVE_VEHICLE_SPEED_MILE_1,
                    ID_AVE_VEHICLE_SPEED_MILE_2,
                    ID_AVE_VEHICLE_SPEED_MILE_3,
                    ID_AVE_FUEL_CONSUME_LKM_1,
                    ID_AVE_FUEL_CONSUME_MPG_UK_1,
                    ID_AVE_FUEL_CONSUME_MPG_US_1,
                    ID_AVE_FUEL_CONSUME_KML_1,
                    ID_AVE_FUEL_CONSUME_LKM_2,
                    ID_AVE_FUEL_CONSUME_MPG_UK_2,
                    ID_AVE_FUEL_CONSUME_MPG_US_2,
                    ID_AVE_FUEL_CONSUME_KML_2,
                    ID_AVE_FUEL_CONSUME_LKM_3,
                    ID_AVE_FUEL_CONSUME_MPG_UK_3,
                    ID_AVE_FUEL_CONSUME_MPG_US_3,
                    ID_AVE_FUEL_CONSUME_KML_3,
                    ID_INS_FUEL_CONSUME_LKM,
                    ID_INS_FUEL_CONSUME_MPG_UK,
                    ID_INS_FUEL_CONSUME_MPG_US,
                    ID_INS_FUEL_CONSUME_KML,
                    ID_INS_FUEL_CONSUME_LH,
                    ID_INS_FUEL_CONSUME_GH_UK,
                    ID_INS_FUEL_CONSUME_GH_US,
                    ID_INS_FUEL_CONSUME_STYLE,
                    ID_BUCKLE_STATUS_LF,
                    ID_BUCKLE_STATUS_RF,
                    ID_BUCKLE_STATUS_LR,
                    ID_BUCKLE_STATUS_MR,
                    ID_BUCKLE_STATUS_RR,
                    ID_RUDDER_STATUS,
                    ID_TIRE_PRESS_LF_KPA,
                    ID_TIRE_PRESS_RF_KPA,
                    ID_TIRE_PRESS_LF_BAR,
                    ID_TIRE_PRESS_RF_BAR,
                    ID_TIRE_PRESS_LF_PSI,
                    ID_TIRE_PRESS_RF_PSI,
                    ID_TIRE_PRESS_LR_KPA,
                    ID_TIRE_PRESS_RR_KPA,
                    ID_TIRE_PRESS_LR_BAR,
                    ID_TIRE_PRESS_RR_BAR,
                    ID_TIRE_PRESS_LR_PSI,
                    ID_TIRE_PRESS_RR_PSI,
                    ID_FUEL_RANGE_MILE,
                    ID_FUEL_LEVEL_WARN,
                    ID_ELECTRIC_DRIVING,
                    ID_CLUSTER_SPEED_DISPLAY,
                    ID_CLUSTER_SPEED_UNIT,
                    ID_DAY_NIGHT_ST,
                    ID_BS_BATTERY_SOC,
                    ID_DSM_DRIVER_MODE_READY_ST,
                    ID_TC_INSTANTFUEL_L_KM,
                    ID_TC_INSTANTFUEL_MPG_UK,
                    ID_TC_INSTANTFUEL_MPG_US,
                    ID_TC_INSTANTFUEL_KM_L,
                    ID_TC_INSTANTFUEL_UINT,
                    ID_ENGINE_STATE,
                    ID_PRMTR_ALARM_EVENT_ST,
                    ID_GLOBAL_CLOCK_YEAR_ST,
                    ID_GLOBAL_CLOCK_DAY_ST,
                    ID_GLOBAL_CLOCK_HOUR_ST,
                    ID_GLOBAL_CLOCK_MIN_ST,
                    ID_GLOBAL_CLOCK_SECOND_ST,
                    ID_BRAKING_TORQUE
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {
    }


    /**
     * Application registers FordCarSensorEventCallback object to receive updates of carSensor
     */
    public interface FordCarSensorEventCallback {
        /**
         * a sensor data has been changed
         *
         * @param value Car property value
         */
        void onChangeEvent(final CarPropertyValue value);

        /**
         * Receives the property id and zone of a failed property event. They are forwarded
         * unchanged from the property manager to every registered callback.
         */
        void onErrorEvent(int propId, int zone);
    }

    /**
     * Registered with the property manager in place of the app callbacks, so each id is subscribed
     * through one listener however many callbacks exist. It holds the outer manager weakly, so the
     * property manager's reference to this bridge does not keep the outer manager alive. Once the
     * outer manager is collected, events that arrive here are dropped without notice.
     */
    private static class CarPropertyEventListenerToBase implements
            CarPropertyManager.CarPropertyEventCallback {
        private final WeakReference<FordCarSensorManager> mManager;

        CarPropertyEventListenerToBase(FordCarSensorManager manager) {
            mManager = new WeakReference<>(manager);
        }

        @Override
        public void onChangeEvent(final CarPropertyValue value) {
            FordCarSensorManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(final int propertyId, final int zone) {
            FordCarSensorManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * Copies the set under mLock and delivers outside it. A callback may therefore register or
     * unregister callbacks while it is being called without disturbing the iteration, and a slow
     * callback does not hold up registrations on other threads. A callback removed after the copy
     * was taken can still receive this one event.
     */
    private void handleOnChangeEvent(final CarPropertyValue value) {
        Collection<FordCarSensorEventCallback> callbacks;
        synchronized (mLock) {
            callbacks = new ArraySet<>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {
            for (FordCarSensorEventCallback listener : callbacks) {
                // Each value goes to every callback, whichever register method added it. A
                // callback registered for a short list of ids therefore also sees events for ids
                // that other registrations subscribed.
                listener.onChangeEvent(value);
            }
        }
    }

    /**
     * Uses the same copy-then-deliver scheme as handleOnChangeEvent, but for error events.
     */
    private void handleOnErrorEvent(int propertyId, int zone) {
        Collection<FordCarSensorEventCallback> listeners;
        synchronized (mLock) {
            listeners = new ArraySet<>(mCallbacks);
        }
        if (!listeners.isEmpty()) {
            for (FordCarSensorEventCallback listener : listeners) {
                listener.onErrorEvent(propertyId, zone);
            }
        }
    }


    /**
     * Get an instance of the FordCarSensorManager.
     *
     * @hide
     */
    public FordCarSensorManager(Car car, IBinder service) {
        super(car);

        // Nothing is subscribed here; events flow only after a registerCallback call.
        ICarProperty carPropertyService = ICarProperty.Stub.asInterface(service);
        mCarPropertyMgr = new CarPropertyManager(car, carPropertyService);
    }

    /**
     * Register {@link FordCarSensorEventCallback} to get car property change and error
     * event callback from car.
     *
     * @param callback {@link FordCarSensorEventCallback} to register
     * @throws CarNotConnectedException if binder is dead or car is not connected
     */
    public synchronized void registerCallback(FordCarSensorEventCallback callback)
            throws CarNotConnectedException {
        synchronized (mLock) {
            // Only the first callback creates the bridge. Later callbacks reuse it so that all
            // subscriptions share one listener, as does a retry after a registration that threw.
            if (mListenerToBase == null) {
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            // Subscribes the bridge to each id in the fixed set at rate 0.0f. If a call throws
            // CarNotConnectedException, the callback is never stored, but the subscriptions made
            // earlier in the loop have already been sent.
            for (Integer propertyId : mFordSensorConfigIds) {
                mCarPropertyMgr.registerCallback(mListenerToBase, propertyId, 0.0f);
            }
            // Added only after every subscription call has returned. Events that arrive during the
            // loop reach only the callbacks already in the set.
            mCallbacks.add(callback);
        }
    }

    /**
     * Register {@link FordCarSensorEventCallback} to get car property change and error
     * event callback from car.
     *
     * @param callback   {@link FordCarSensorEventCallback} to register
     * @param properties property ids to register, which listed in {@link PropertyId}
     * @throws CarNotConnectedException if binder is dead or car is not connected
     */
    public synchronized void registerCallback(FordCarSensorEventCallback callback, List<Integer> properties)
            throws CarNotConnectedException {
        // A null callback is logged and ignored rather than rejected with an exception.
        if (callback == null) {
            Log.i(TAG, "registerCallback: callback is null");
            return;
        }
        // A null or empty list is also logged and ignored, so no bridge is created and no callback
        // is stored.
        if (properties == null || properties.size() == 0) {
            Log.i(TAG, "registerCallback: properties is null");
            return;
        }
        synchronized (mLock) {
            if (mListenerToBase == null) {
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            // Each element is unboxed here, so a null element throws NullPointerException. Ids are
            // not checked against the fixed set, so any property id can be subscribed this way.
            for (int propertyId : properties) {
                mCarPropertyMgr.registerCallback(mListenerToBase, propertyId, 0.0f);
            }
            mCallbacks.add(callback);
        }
    }

    /**
     * Unregister {@link FordCarSensorEventCallback} to stop getting car property change events
     * from car.
     *
     * @param callback {@link FordCarSensorEventCallback} already registered to unregister
     * @throws CarNotConnectedException if binder is dead or car is not connected
     */
    public synchronized void unregisterCallback(FordCarSensorEventCallback callback)
            throws CarNotConnectedException {
        // The bridge's subscriptions stay while other callbacks remain registered.
        synchronized (mLock) {
            // Removing a callback that was never registered leaves the set unchanged and can still
            // trigger the teardown below if the set is empty.
            mCallbacks.remove(callback);
            // When the last callback is gone, the bridge is unsubscribed from every id in
            // mFordSensorConfigIds, fully unregistered and dropped, so the next registration
            // creates a fresh one.
            if (mCallbacks.isEmpty() && mListenerToBase != null) {
                // Only ids in the fixed set are unsubscribed one by one. Ids subscribed only
                // through the list variant are left to the id-less unregisterCallback call that
                // follows.
                for (Integer propertyId : mFordSensorConfigIds) {
                    mCarPropertyMgr.unregisterCallback(mListenerToBase, propertyId);
                }
                mCarPropertyMgr.unregisterCallback(mListenerToBase);
                mListenerToBase = null;
            }
        }
    }

    /**
     * Get PropertyList supported by car
     *
     * @return return car car property list supported
     * @throws CarNotConnectedException if binder is dead or car is not connected
     */
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        // Returns configs only for ids in the fixed set, through the property manager's filtered
        // lookup.
        return mCarPropertyMgr.getPropertyList(mFordSensorConfigIds);
    }

    /**
     * The getters pass any id and area straight through, with no check against the fixed set,
     * unlike the setters below.
     */
    public boolean getBooleanProperty(int propId, int areaId) throws CarNotConnectedException {
        return mCarPropertyMgr.getBooleanProperty(propId, areaId);
    }

    public float getFloatProperty(int propId, int areaId) throws CarNotConnectedException {
        return mCarPropertyMgr.getFloatProperty(propId, areaId);
    }

    public int getIntProperty(int propId, int areaId) throws CarNotConnectedException {
        return mCarPropertyMgr.getIntProperty(propId, areaId);
    }

    public byte[] getGlobalBytesProperty(int propId) throws CarNotConnectedException {
        // Area 0 is the global area, as the method name implies. A null value from the property
        // manager is returned as a null array rather than raising an exception.
        int areaId = 0;
        CarPropertyValue<byte[]> carProp = mCarPropertyMgr.getProperty(byte[].class, propId, areaId);
        return carProp != null ? carProp.getValue() : null;
    }

    public void setBooleanProperty(int propId, int areaId, boolean val)
            throws CarNotConnectedException {
        // Writes to ids outside the fixed set are dropped with no log or exception, so a caller
        // cannot tell them apart from a successful write.
        if (mFordSensorConfigIds.contains(propId)) {
            mCarPropertyMgr.setBooleanProperty(propId, areaId, val);
        }
    }

    /**
     * Uses the same id-set filter as setBooleanProperty.
     */
    public void setFloatProperty(int propId, int areaId, float val) throws CarNotConnectedException {
        if (mFordSensorConfigIds.contains(propId)) {
            mCarPropertyMgr.setFloatProperty(propId, areaId, val);
        }
    }

    public void setIntProperty(int propId, int areaId, int val) throws CarNotConnectedException {
        if (mFordSensorConfigIds.contains(propId)) {
            mCarPropertyMgr.setIntProperty(propId, areaId, val);
        }
    }

    /** @hide */
    @Override
    public void onCarDisconnected() {
        // Only the callback set is cleared; mListenerToBase is kept. A later register call
        // therefore reuses the old bridge instead of building a new one. The property manager is
        // told of the disconnect after mLock is released.
        synchronized (mLock) {
            //mCallbacks contains all registered callbacks.
            //If onCarDisconnected received need to clear this
            //list.
            mCallbacks.clear();
        }
        mCarPropertyMgr.onCarDisconnected();
    }

}
