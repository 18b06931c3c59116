package android.car.hardware.setting;

import android.annotation.IntDef;
import android.annotation.NonNull;
import android.annotation.Nullable;
import android.annotation.SystemApi;
import android.car.Car;
import android.car.CarManagerBase;
import android.car.CarNotConnectedException;
import android.car.VehicleAreaType;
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
 * Vendor extension manager for car setting properties.
 */
@SystemApi
public final class FordCarSettingManager extends CarManagerBase {
    private static final String TAG = "FordCarSettingManager";

    /**
     * This annotation is checked only in source (SOURCE retention). It flags ID arguments outside
     * the list at build time but adds no runtime check.
     */
    @IntDef({
        FordCarSettingManager.ID_MASTER_RESET_RQ,
        FordCarSettingManager.ID_EMBEDDED_MODEM_RESET_RQ,
        FordCarSettingManager.ID_MASTER_RESET_ST,
        FordCarSettingManager.ID_EMBEDDED_MODEM_RESET_ST,
        FordCarSettingManager.ID_TCU_AVAILABILITY_ST,
        FordCarSettingManager.ID_PAAK_ESN_ST,
        FordCarSettingManager.ID_WIFI_HOTSPOT_MAC_RQ,
        FordCarSettingManager.ID_HMI_MODE,
        FordCarSettingManager.ID_ATTN_INFO_AUDIO,
        FordCarSettingManager.ID_WIFI_HOTSPOT_MAC_RSP,
        FordCarSettingManager.ID_HOTSPOT_ENABLE_ST,
        FordCarSettingManager.ID_MODEM_SIGNAL_STRENGTH,
        FordCarSettingManager.ID_SPEEDOMETER_SETUP,
        FordCarSettingManager.ID_CHIME_PARKING_ON,
        FordCarSettingManager.ID_CHIME_VEHICLE_STATUS,
        FordCarSettingManager.ID_FACE_ID_MODE_RQ,
        FordCarSettingManager.ID_DELETE_MID,
        FordCarSettingManager.ID_FACE_ID_MODE_STATUS,
        FordCarSettingManager.ID_POSE_EXPRESSION_CHECK,
        FordCarSettingManager.ID_FACE_ID_RECOGNITION_RESULT,
        FordCarSettingManager.ID_FACE_ID_RECOGNITION_MID,
        FordCarSettingManager.ID_FACE_ID_DATA_CHECKSUM,
        FordCarSettingManager.ID_FACE_ID_ACTION_RESULT,
        FordCarSettingManager.ID_FACE_ID_CAMERA_STATUS,
        FordCarSettingManager.ID_FACE_ID_CAMERA_DRV_IR_STATUS,
        FordCarSettingManager.ID_FACE_ID_CAMERA_PASS_IR_STATUS,
        FordCarSettingManager.ID_RESET_ALL_TC1,
        FordCarSettingManager.ID_RESET_ALL_TC2,
        FordCarSettingManager.ID_RESET_TRIP1,
        FordCarSettingManager.ID_RESET_TRIP2,
        FordCarSettingManager.ID_RESET_AVS1,
        FordCarSettingManager.ID_RESET_AVS2,
        FordCarSettingManager.ID_RESET_AVE1,
        FordCarSettingManager.ID_RESET_AVE2,
        FordCarSettingManager.ID_DIMMING_LEVEL,
        FordCarSettingManager.ID_TWILIGHT_LEVEL,
        FordCarSettingManager.ID_TWO_WAY_BT_PHONE1,
        FordCarSettingManager.ID_TWO_WAY_BT_PHONE2,
        FordCarSettingManager.ID_MODEM_SIGNAL_TYPE,
        FordCarSettingManager.ID_RESET_AVE3,
        FordCarSettingManager.ID_LEFT_CLUSTER_DISPLAY,
        FordCarSettingManager.ID_TWO_WAY_BT_PHONE0,
        FordCarSettingManager.ID_TWO_WAY_BT_PHONE3,
        FordCarSettingManager.ID_TWO_WAY_BT_PHONE4,
        FordCarSettingManager.ID_EASY_SCREEN,
        FordCarSettingManager.ID_TRIP1_DISPLAY,
        FordCarSettingManager.ID_TRIP2_DISPLAY,
        FordCarSettingManager.ID_TRAILER_LIGHT_STATUS,
        FordCarSettingManager.ID_FUEL_CONSUME_IOD,
        FordCarSettingManager.ID_V2I_LITE,
        FordCarSettingManager.ID_AVE_SPEED_IOD,
        FordCarSettingManager.ID_TIRE_PRESSURE_DETECTION,
        FordCarSettingManager.ID_BELT_STATUS,
        FordCarSettingManager.ID_DRIVER_ASSISTANCE,
        FordCarSettingManager.ID_MAP_VIEW,
        FordCarSettingManager.ID_AHUD_SETTING,
        FordCarSettingManager.ID_NAVIGATION_COMPASS,
        FordCarSettingManager.ID_PITCH_AND_ROLL,
        FordCarSettingManager.ID_RESET_IOD_1,
        FordCarSettingManager.ID_SHORT_DISTANCE_ODO,
        FordCarSettingManager.ID_ODO_TIMER,
        FordCarSettingManager.ID_AVE_SPEED_IOD_1,
        FordCarSettingManager.ID_AVE_FUEL_CONSUME_IOD,
        FordCarSettingManager.ID_INS_FUEL_CONSUME_IOD,
        FordCarSettingManager.ID_RESET_IOD_2,
        FordCarSettingManager.ID_SHORT_DISTANCE_ODO_2,
        FordCarSettingManager.ID_ODO_TIMER_2,
        FordCarSettingManager.ID_AVE_SPEED_IOD_2,
        FordCarSettingManager.ID_AVE_FUEL_CONSUME_IOD_2,
        FordCarSettingManager.ID_INS_FUEL_CONSUME_IOD_2,
        FordCarSettingManager.ID_LOW_BATTERY_REMINDER_20,
        FordCarSettingManager.ID_LOW_BATTERY_REMINDER_30,
        FordCarSettingManager.ID_LOW_BATTERY_REMINDER_50,
        FordCarSettingManager.ID_BRAKING_GUIDANCE,
        FordCarSettingManager.ID_ENERGY_GUIDANCE,
        FordCarSettingManager.ID_STEERING_NAVIGATION_CONFIG,
        FordCarSettingManager.ID_BT_SIGNAL_STRENGTH,
        FordCarSettingManager.ID_BT_BATTERY_LEVEL,
        FordCarSettingManager.ID_BT_PHONE_MIC_MUTE_STATUS,
        FordCarSettingManager.ID_BT_NETWORK_STATUS,
        FordCarSettingManager.ID_BT_SWITCH,
        FordCarSettingManager.ID_BT_PHONE_STATUS,
        FordCarSettingManager.ID_SOUND_ANIMATION,
        FordCarSettingManager.ID_MAX_IDLE_SPEED_30MIN,
        FordCarSettingManager.ID_SET_COOLANT_TEMP,
        FordCarSettingManager.ID_THISTRIP_AVERAGE_FUEL_LKM,
        FordCarSettingManager.ID_THISTRIP_AVERAGE_FUEL_MPGUK,
        FordCarSettingManager.ID_THISTRIP_AVERAGE_FUEL_MPGUS,
        FordCarSettingManager.ID_THISTRIP_AVERAGE_FUEL_MPGKML,
        FordCarSettingManager.ID_THIS_TRIP_FE_DISTANCE,
        FordCarSettingManager.ID_THIS_TRIP_EV_DISTANCE,
        FordCarSettingManager.ID_TRIP_A_INDICATED,
        FordCarSettingManager.ID_TRIP_B_INDICATED,
        FordCarSettingManager.ID_ALL_ELECTRIC_DRIVING,
        FordCarSettingManager.ID_THIS_TRIP_DRIVE_TIME,
        FordCarSettingManager.ID_TRIP_AEV_DISTANCE_KM,
        FordCarSettingManager.ID_TRIP_BEV_DISTANCE_KM,
        FordCarSettingManager.ID_TRIP_AEV_DISTANCE_MILE,
        FordCarSettingManager.ID_TRIP_BEV_DISTANCE_MILE,
        FordCarSettingManager.ID_SURROUND_SOUND_UPMIX2_RQ,
        FordCarSettingManager.ID_SURROUND_SOUND_UPMIX2_ST,
        FordCarSettingManager.ID_IMMERSION_LEVEL_RQ,
        FordCarSettingManager.ID_IMMERSION_LEVEL_ST,
        FordCarSettingManager.ID_WEL_FWL_RESOURCE_UPDATE,
        FordCarSettingManager.ID_QUERY_WEL_FWL_RESOURCE_ST,
        FordCarSettingManager.ID_WEL_FWL_RESOURCE_ST,
        FordCarSettingManager.ID_V2V_SERVICE_STATUS,
        FordCarSettingManager.ID_V2V_WARNING_STATUS,
        FordCarSettingManager.ID_V2V_SWITCH_STATUS,
        FordCarSettingManager.ID_AUDIO_DSP_BEZEL_DIAG_ST,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {}

    private final CarPropertyManager mCarPropertyMgr;

    /**
     * The callback set is read and changed under mLock, and is copied before callbacks run.
     */
    @GuardedBy("mLock")
    private final ArraySet<FordCarSettingEventCallback> mCallbacks = new ArraySet<>();

    /**
     * This lock guards mCallbacks and mListenerToBase. The public register and unregister methods
     * also synchronize on the instance itself, so those paths take both locks.
     */
    private final Object mLock = new Object();

    /**
     * Application registers FordCarSettingEventCallback object to receive updates when vendor
     * extension properties change.
     */
    public interface FordCarSettingEventCallback {
        /**
         * Called when vendor extension properties change.
         * @param value new property value.
         */
        void onChangeEvent(CarPropertyValue value);

        /**
         * Called when an error is detected when retrieving a property
         * @param propertyId the property ID whose error is reported
         * @param areaId the area where this error is reported.
         */
        void onErrorEvent(int propertyId, int areaId);
    }

    /**
     * @hide for internal use only
     */
    private static class CarPropertyEventListenerToBase implements
            CarPropertyManager.CarPropertyEventCallback {
        /**
         * A weak reference keeps the property service's hold on this listener from keeping the
         * manager alive. Once the manager is collected, incoming events are silently dropped.
         */
        private final WeakReference<FordCarSettingManager> mManager;

        public CarPropertyEventListenerToBase(FordCarSettingManager manager) {
            mManager = new WeakReference<>(manager);
        }

        @Override
        public void onChangeEvent(CarPropertyValue value) {
            // This returns null after the manager has been garbage collected. Events are discarded
            // in that case.
            FordCarSettingManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(int propertyId, int zone) {
            FordCarSettingManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * This stays null until the first registration and is reset to null once the last callback is
     * unregistered.
     */
    @GuardedBy("mLock")
    private CarPropertyEventListenerToBase mListenerToBase = null;

    /**
     * The callback set is copied under the lock, and callbacks run outside it. A callback can
     * therefore register or unregister from within onChangeEvent without deadlocking or hitting a
     * concurrent-modification failure.
     */
    private void handleOnChangeEvent(CarPropertyValue value) {
        Collection<FordCarSettingEventCallback> callbacks;
        synchronized (mLock) {
            callbacks = new ArraySet<>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {
            for (FordCarSettingEventCallback l : callbacks) {
                l.onChangeEvent(value);
            }
        }
    }

    /**
     * This uses the same copy-then-dispatch pattern as change events, so callbacks never run while
     * mLock is held.
     */
    private void handleOnErrorEvent(int propertyId, int zone) {
        Collection<FordCarSettingEventCallback> listeners;
        synchronized (mLock) {
            listeners = new ArraySet<>(mCallbacks);
        }
        if (!listeners.isEmpty()) {
            for (FordCarSettingEventCallback l : listeners) {
                l.onErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * Get an instance of the FordCarSettingManager
     *
     * Should not be obtained directly by clients, use {@link Car#getCarManager(String)} instead.
     * @param car Car instance.
     * @hide
     */
    public FordCarSettingManager(Car car, IBinder service) {
        super(car);
        // The binder handed in is wrapped as the property service, and all reads, writes and
        // subscriptions go through this one CarPropertyManager.
        ICarProperty carPropertyService = ICarProperty.Stub.asInterface(service);
        mCarPropertyMgr = new CarPropertyManager(car, carPropertyService);
    }

    /**
     * MasterReset RQ
     */
    public static final int ID_MASTER_RESET_RQ = 0x21402200;
    /**
     * Embedded Modem RESET RQ
     */
    public static final int ID_EMBEDDED_MODEM_RESET_RQ = 0x21402201;
    /**
     * MasterReset ST
     */
    public static final int ID_MASTER_RESET_ST = 0x21402202;
    /**
     * Embedded Modem RESET ST
     */
    public static final int ID_EMBEDDED_MODEM_RESET_ST = 0x21402203;
    /**
     * TCU Availabilty ST
     */
    public static final int ID_TCU_AVAILABILITY_ST = 0x21402204;
    /**
     * PAAK ESN ST
     */
    public static final int ID_PAAK_ESN_ST = 0x21702205;
    /**
     * WIFI HOTSPOT MAC RQ
     */
    public static final int ID_WIFI_HOTSPOT_MAC_RQ = 0x21402206;
    /**
     * HMI Mode
     */
    public static final int ID_HMI_MODE = 0x21402207;
    /**
     * Attention info audio
     */
    public static final int ID_ATTN_INFO_AUDIO = 0x21402208;
    /**
     * WIFI HOTSPOT MAC RSP
     */
    public static final int ID_WIFI_HOTSPOT_MAC_RSP = 0x21402209;
    /**
     * HOTSPOT Enable ST
     */
    public static final int ID_HOTSPOT_ENABLE_ST = 0x2140220A;
    /**
     * Modem Signal Strength
     */
    public static final int ID_MODEM_SIGNAL_STRENGTH = 0x2140220B;
    /**
     * Speedometer Units
     */
    public static final int ID_SPEEDOMETER_SETUP = 0x2140220C;
    /**
     * Parking on chime
     */
    public static final int ID_CHIME_PARKING_ON = 0x2140220D;
    /**
     * Vehicle Status
     */
    public static final int ID_CHIME_VEHICLE_STATUS = 0x2140220E;

    public static final int ID_FACE_ID_MODE_RQ = 0x2140220F;
    public static final int ID_DELETE_MID = 0x21502210;

    public static final int ID_FACE_ID_MODE_STATUS = 0x21402211;
    public static final int ID_POSE_EXPRESSION_CHECK = 0x21402212;

    public static final int ID_FACE_ID_RECOGNITION_RESULT = 0x21402213;
    public static final int ID_FACE_ID_RECOGNITION_MID = 0x21502214;

    public static final int ID_FACE_ID_DATA_CHECKSUM = 0x21402215;
    public static final int ID_FACE_ID_ACTION_RESULT = 0x21402216;

    public static final int ID_FACE_ID_CAMERA_STATUS = 0x21402217;
    public static final int ID_FACE_ID_CAMERA_DRV_IR_STATUS = 0x21402218;
    public static final int ID_FACE_ID_CAMERA_PASS_IR_STATUS = 0x21402219;
    public static final int ID_RESET_ALL_TC1 = 0x2140221A;
    public static final int ID_RESET_ALL_TC2 = 0x2140221B;
    public static final int ID_RESET_TRIP1 = 0x2140221C;
    public static final int ID_RESET_TRIP2 = 0x2140221D;
    public static final int ID_RESET_AVS1 = 0x2140221E;
    public static final int ID_RESET_AVS2 = 0x2140221F;
    public static final int ID_RESET_AVE1 = 0x21402220;
    public static final int ID_RESET_AVE2 = 0x21402221;
    public static final int ID_DIMMING_LEVEL = 0x21402222;
    public static final int ID_TWILIGHT_LEVEL = 0x21402223;
    public static final int ID_TWO_WAY_BT_PHONE1 = 0x21702224;
    public static final int ID_TWO_WAY_BT_PHONE2 = 0x21702225;
    public static final int ID_MODEM_SIGNAL_TYPE = 0x21402227;
    public static final int ID_RESET_AVE3 = 0x21402228;
    public static final int ID_LEFT_CLUSTER_DISPLAY = 0x2140222A;
    public static final int ID_TWO_WAY_BT_PHONE0 = 0x2170222B;
    public static final int ID_TWO_WAY_BT_PHONE3 = 0x2170222C;
    public static final int ID_TWO_WAY_BT_PHONE4 = 0x2170222D;
    public static final int ID_EASY_SCREEN = 0x2140222E;
    public static final int ID_TRIP1_DISPLAY = 0x2140222F;
    public static final int ID_TRIP2_DISPLAY = 0x21402230;
    public static final int ID_TRAILER_LIGHT_STATUS = 0x21402231;
    public static final int ID_FUEL_CONSUME_IOD = 0x21402232;
    public static final int ID_V2I_LITE = 0x21402233;
    public static final int ID_AVE_SPEED_IOD = 0x21402235;
    public static final int ID_TIRE_PRESSURE_DETECTION = 0x21402236;
    public static final int ID_BELT_STATUS = 0x21402237;
    public static final int ID_DRIVER_ASSISTANCE = 0x21402238;
    public static final int ID_MAP_VIEW = 0x21402239;
    public static final int ID_AHUD_SETTING = 0x2140223A;
    public static final int ID_NAVIGATION_COMPASS = 0x2140223B;
    public static final int ID_PITCH_AND_ROLL = 0x2140223C;
    public static final int ID_RESET_IOD_1 = 0x2140223F;
    public static final int ID_SHORT_DISTANCE_ODO = 0x21402240;
    public static final int ID_ODO_TIMER = 0x21402241;
    public static final int ID_AVE_SPEED_IOD_1 = 0x21402242;
    public static final int ID_AVE_FUEL_CONSUME_IOD = 0x21402243;
    public static final int ID_INS_FUEL_CONSUME_IOD = 0x21402244;
    public static final int ID_RESET_IOD_2 = 0x21402245;
    public static final int ID_SHORT_DISTANCE_ODO_2 = 0x21402246;
    public static final int ID_ODO_TIMER_2 = 0x21402247;
    public static final int ID_AVE_SPEED_IOD_2 = 0x21402248;
    public static final int ID_AVE_FUEL_CONSUME_IOD_2 = 0x21402249;
    public static final int ID_INS_FUEL_CONSUME_IOD_2 = 0x2140224A;
    public static final int ID_LOW_BATTERY_REMINDER_20 = 0x2140224B;
    public static final int ID_LOW_BATTERY_REMINDER_30 = 0x2140224C;
    public static final int ID_LOW_BATTERY_REMINDER_50 = 0x2140224D;
    public static final int ID_BRAKING_GUIDANCE = 0x2140224E;
    public static final int ID_ENERGY_GUIDANCE = 0x2140224F;
    public static final int ID_STEERING_NAVIGATION_CONFIG = 0x21402250;
    public static final int ID_BT_SIGNAL_STRENGTH = 0x21402257;
    public static final int ID_BT_BATTERY_LEVEL = 0x21402258;
    public static final int ID_BT_PHONE_MIC_MUTE_STATUS = 0x21402259;
    public static final int ID_BT_NETWORK_STATUS = 0x2140225A;
    public static final int ID_BT_SWITCH = 0x2140225B;
    public static final int ID_BT_PHONE_STATUS = 0x2140225C;
    public static final int ID_SOUND_ANIMATION = 0x2140225D;
    public static final int ID_MAX_IDLE_SPEED_30MIN = 0x2140225E;
    public static final int ID_SET_COOLANT_TEMP = 0x2140225F;
    public static final int ID_THISTRIP_AVERAGE_FUEL_LKM = 0x21602260;
    public static final int ID_THISTRIP_AVERAGE_FUEL_MPGUK = 0x21602261;
    public static final int ID_THISTRIP_AVERAGE_FUEL_MPGUS = 0x21602262;
    public static final int ID_THISTRIP_AVERAGE_FUEL_MPGKML = 0x21602263;
    public static final int ID_THIS_TRIP_FE_DISTANCE = 0x21602264;
    public static final int ID_THIS_TRIP_EV_DISTANCE = 0x21602265;
    public static final int ID_TRIP_A_INDICATED = 0x21602266;
    public static final int ID_TRIP_B_INDICATED = 0x21602267;
    public static final int ID_ALL_ELECTRIC_DRIVING = 0x21402268;
    public static final int ID_THIS_TRIP_DRIVE_TIME = 0x21402269;
    public static final int ID_TRIP_AEV_DISTANCE_KM = 0x2160226A;
    public static final int ID_TRIP_BEV_DISTANCE_KM = 0x2160226B;
    public static final int ID_TRIP_AEV_DISTANCE_MILE = 0x2160226C;
    public static final int ID_TRIP_BEV_DISTANCE_MILE = 0x2160226D;

    /**
     * These IDs are not in numeric order with the block above. Order in mSettingPropertyIds does
     * not matter because it is a set.
     */
    public static final int ID_SURROUND_SOUND_UPMIX2_RQ       = 0x21402347;
    public static final int ID_SURROUND_SOUND_UPMIX2_ST       = 0x2140231E;
    public static final int ID_IMMERSION_LEVEL_RQ             = 0x21402344;
    public static final int ID_IMMERSION_LEVEL_ST             = 0x21402323;
    public static final int ID_WEL_FWL_RESOURCE_UPDATE        = 0x21404000;
    public static final int ID_QUERY_WEL_FWL_RESOURCE_ST      = 0x21404001;
    public static final int ID_WEL_FWL_RESOURCE_ST            = 0x21704002;
    public static final int ID_V2V_SERVICE_STATUS             = 0x21402270;
    public static final int ID_V2V_WARNING_STATUS             = 0x21402271;
    public static final int ID_V2V_SWITCH_STATUS              = 0x21402272;

    public static final int ID_AUDIO_DSP_BEZEL_DIAG_ST        = 0x21402319;

    /**
     * This set is the single list of IDs this manager covers. It drives the full subscription in
     * registerCallback, the config query in getPropertyList, and the allow check in every setter.
     * A new ID must be added here as well as to the PropertyId annotation for those paths to
     * include it.
     */
    private final ArraySet<Integer> mSettingPropertyIds =
            new ArraySet<>(Arrays.asList(
                    ID_MASTER_RESET_RQ,
                    ID_EMBEDDED_MODEM_RESET_RQ,
                    ID_MASTER_RESET_ST,
                    ID_EMBEDDED_MODEM_RESET_ST,
                    ID_TCU_AVAILABILITY_ST,
                    ID_PAAK_ESN_ST,
                    ID_WIFI_HOTSPOT_MAC_RQ,
                    ID_HMI_MODE,
                    ID_ATTN_INFO_AUDIO,
                    ID_WIFI_HOTSPOT_MAC_RSP,
                    ID_HOTSPOT_ENABLE_ST,
                    ID_MODEM_SIGNAL_STRENGTH,
                    ID_SPEEDOMETER_SETUP,
                    ID_CHIME_PARKING_ON,
                    ID_CHIME_VEHICLE_STATUS,
                    ID_FACE_ID_MODE_RQ,
                    ID_DELETE_MID,
                    ID_FACE_ID_MODE_STATUS,
                    ID_POSE_EXPRESSION_CHECK,
                    ID_FACE_ID_RECOGNITION_RESULT,
                    ID_FACE_ID_RECOGNITION_MID,
                    ID_FACE_ID_DATA_CHECKSUM,
                    ID_FACE_ID_ACTION_RESULT,
                    ID_FACE_ID_CAMERA_STATUS,
                    ID_FACE_ID_CAMERA_DRV_IR_STATUS,
                    ID_FACE_ID_CAMERA_PASS_IR_STATUS,
                    ID_RESET_ALL_TC1,
                    ID_RESET_ALL_TC2,
                    ID_RESET_TRIP1,
                    ID_RESET_TRIP2,
                    ID_RESET_AVS1,
                    ID_RESET_AVS2,
                    ID_RESET_AVE1,
                    ID_RESET_AVE2,
                    ID_DIMMING_LEVEL,
                    ID_TWILIGHT_LEVEL,
                    ID_TWO_WAY_BT_PHONE1,
                    ID_TWO_WAY_BT_PHONE2,
                    ID_MODEM_SIGNAL_TYPE,
                    ID_RESET_AVE3,
                    ID_LEFT_CLUSTER_DISPLAY,
                    ID_TWO_WAY_BT_PHONE0,
                    ID_TWO_WAY_BT_PHONE3,
                    ID_TWO_WAY_BT_PHONE4,
                    ID_EASY_SCREEN,
                    ID_TRIP1_DISPLAY,
                    ID_TRIP2_DISPLAY,
                    ID_TRAILER_LIGHT_STATUS,
                    ID_FUEL_CONSUME_IOD,
                    ID_V2I_LITE,
                    ID_AVE_SPEED_IOD,
                    ID_TIRE_PRESSURE_DETECTION,
                    ID_BELT_STATUS,
                    ID_DRIVER_ASSISTANCE,
                    ID_MAP_VIEW,
                    ID_AHUD_SETTING,
                    ID_NAVIGATION_COMPASS,
                    ID_PITCH_AND_ROLL,
                    ID_RESET_IOD_1,
                    ID_SHORT_DISTANCE_ODO,
                    ID_ODO_TIMER,
                    ID_AVE_SPEED_IOD_1,
                    ID_AVE_FUEL_CONSUME_IOD,
                    ID_INS_FUEL_CONSUME_IOD,
                    ID_RESET_IOD_2,
                    ID_SHORT_DISTANCE_ODO_2,
                    ID_ODO_TIMER_2,
                    ID_AVE_SPEED_IOD_2,
                    ID_AVE_FUEL_CONSUME_IOD_2,
                    ID_INS_FUEL_CONSUME_IOD_2,
                    ID_LOW_BATTERY_REMINDER_20,
                    ID_LOW_BATTERY_REMINDER_30,
                    ID_LOW_BATTERY_REMINDER_50,
                    ID_BRAKING_GUIDANCE,
                    ID_ENERGY_GUIDANCE,
                    ID_STEERING_NAVIGATION_CONFIG,
                    ID_BT_SIGNAL_STRENGTH,
                    ID_BT_BATTERY_LEVEL,
                    ID_BT_PHONE_MIC_MUTE_STATUS,
                    ID_BT_NETWORK_STATUS,
                    ID_BT_SWITCH,
                    ID_BT_PHONE_STATUS,
                    ID_SOUND_ANIMATION,
                    ID_MAX_IDLE_SPEED_30MIN,
                    ID_SET_COOLANT_TEMP,
                    ID_THISTRIP_AVERAGE_FUEL_LKM,
                    ID_THISTRIP_AVERAGE_FUEL_MPGUK,
                    ID_THISTRIP_AVERAGE_FUEL_MPGUS,
                    ID_THISTRIP_AVERAGE_FUEL_MPGKML,
                    ID_THIS_TRIP_FE_DISTANCE,
                    ID_THIS_TRIP_EV_DISTANCE,
                    ID_TRIP_A_INDICATED,
                    ID_TRIP_B_INDICATED,
                    ID_ALL_ELECTRIC_DRIVING,
                    ID_THIS_TRIP_DRIVE_TIME,
                    ID_TRIP_AEV_DISTANCE_KM,
                    ID_TRIP_BEV_DISTANCE_KM,
                    ID_TRIP_AEV_DISTANCE_MILE,
                    ID_TRIP_BEV_DISTANCE_MILE,
                    ID_SURROUND_SOUND_UPMIX2_RQ,
                    ID_SURROUND_SOUND_UPMIX2_ST,
                    ID_IMMERSION_LEVEL_RQ,
                    ID_IMMERSION_LEVEL_ST,
                    ID_WEL_FWL_RESOURCE_UPDATE,
                    ID_QUERY_WEL_FWL_RESOURCE_ST,
                    ID_WEL_FWL_RESOURCE_ST,
                    ID_V2V_SERVICE_STATUS,
                    ID_V2V_WARNING_STATUS,
                    ID_V2V_SWITCH_STATUS,
                    ID_AUDIO_DSP_BEZEL_DIAG_ST));

    /**
     * Register FordCarSettingEventCallback
     * @param callback Callback that will receive updates to the propertyId
     * @exception CarNotConnectedException throw if the car service is not available.
     */
    public synchronized void registerCallback(
            @NonNull FordCarSettingEventCallback callback) throws CarNotConnectedException {
        // The relay listener is created only when none is held. Every later callback reuses it, so
        // the property service sees a single listener however many app callbacks are registered.
        synchronized (mLock) {
            if (mListenerToBase == null) {
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            // Each call subscribes the shared relay listener to every known setting ID at rate
            // 0.0f. Registering a second callback repeats these subscriptions for the same
            // listener rather than adding new ones.
            for (int id : mSettingPropertyIds) {
                mCarPropertyMgr.registerCallback(mListenerToBase, id, 0.0f);
            }
            // The app callback is added only after the subscriptions are made. ArraySet ignores a
            // duplicate add, so registering the same callback twice still delivers each event to
            // it once.
            mCallbacks.add(callback);
        }
    }

    /**
     * Register FordCarSettingEventCallback with propertyIds
     * @param callback Callback that will receive updates to the propertyId
     * @param properties List that contains propertyId
     * @exception CarNotConnectedException throw if the car service is not available.
     */
    public synchronized void registerCallback(
            @NonNull FordCarSettingEventCallback callback,
            @NonNull List<Integer> properties) throws CarNotConnectedException {
        // A null callback or an empty list is logged and ignored rather than thrown, so nothing is
        // subscribed and no callback is stored.
        if (callback == null) {
            Log.i(TAG, "registerCallback: callback is null");
            return;
        }

        if (properties == null || properties.size() == 0) {
            Log.i(TAG, "registerCallback: properties is null");
            return;
        }

        // This path creates the listener the same way, under mLock, as the other register
        // overload. It subscribes only the IDs the caller passes in, not the full setting set.
        synchronized (mLock) {
            if (mListenerToBase == null) {
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            // The IDs come straight from the caller and are not checked against
            // mSettingPropertyIds. Any property ID reaches the property manager here.
            for (int propertyId : properties) {
                mCarPropertyMgr.registerCallback(mListenerToBase, propertyId, 0.0f);
            }
            mCallbacks.add(callback);
        }
    }

    /**
     * Unregister FordCarSettingEventCallback
     * @param callback Callback registered before
     * @exception CarNotConnectedException throw if the car service is not available.
     */
    public synchronized void unregisterCallback(
            @NonNull FordCarSettingEventCallback callback) throws CarNotConnectedException {
        // The callback is removed before the subscriptions are torn down. This lets the emptiness
        // check below decide whether the relay listener is still needed.
        synchronized (mLock) {
            mCallbacks.remove(callback);
            // When the last app callback is gone, the relay listener is unsubscribed from every
            // setting ID, fully detached and the field is cleared. The next register call then
            // builds a fresh listener. While other app callbacks remain it stays.
            if (mCallbacks.isEmpty() && mListenerToBase != null) {
                for (int id : mSettingPropertyIds) {
                    mCarPropertyMgr.unregisterCallback(mListenerToBase, id);
                }
                mCarPropertyMgr.unregisterCallback(mListenerToBase);
                mListenerToBase = null;
            }
        }
    }

    /**
     * Get the list of supported properties for this car.
     *
     * @return Property list.
     * @throws CarNotConnectedException if connection to car service has not been established yet.
     */
    @NonNull
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        // Only configs for IDs in mSettingPropertyIds are requested, so properties outside this
        // manager's set are not listed.
        return mCarPropertyMgr.getPropertyList(mSettingPropertyIds);
    }

    /**
     * Get boolean property
     * @param propertyId Settings property ID
     * @param area Area type
     * @return Value of property
     * @throws CarNotConnectedException if connection to car service has not been established yet.
     */
    public boolean getBooleanProperty(@PropertyId int propertyId, int area)
            throws CarNotConnectedException {
        return mCarPropertyMgr.getBooleanProperty(propertyId, area);
    }

    /**
     * Get float property
     * @param propertyId Settings property ID
     * @param area Area type
     * @return Value of property
     * @throws CarNotConnectedException if connection to car service has not been established yet.
     */
    public float getFloatProperty(@PropertyId int propertyId, int area)
            throws CarNotConnectedException {
        return mCarPropertyMgr.getFloatProperty(propertyId, area);
    }

    /**
     * Get long property
     * @param propertyId Settings property ID
     * @param area Area type
     * @return Value of property
     * @throws CarNotConnectedException if connection to car service has not been established yet.
     */
    public long getLongProperty(@PropertyId int propertyId, int area)
            throws CarNotConnectedException {
        CarPropertyValue<Long> carProp = mCarPropertyMgr.getProperty(Long.class, propertyId, area);
        return (carProp != null) ? carProp.getValue() : 0;
    }

    /**
     * Get global byte array property
     * @param propertyId Settings property ID
     * @return Value of property
     * @throws CarNotConnectedException if connection to car service has not been established yet.
     */
    public @Nullable byte[] getGlobalBytesProperty(@PropertyId int propertyId)
            throws CarNotConnectedException {
        // Byte arrays are read only at the global area. A null result from the property manager
        // becomes a null return instead of an exception.
        CarPropertyValue<byte[]> carProp =
            mCarPropertyMgr.getProperty(byte[].class, propertyId,
                                        VehicleAreaType.VEHICLE_AREA_TYPE_GLOBAL);
        return (carProp != null) ? carProp.getValue() : null;
    }

    /**
     * Get int property
     * @param propertyId Settings property ID
     * @param area Area type
     * @return Value of property
     * @throws CarNotConnectedException if connection to car service has not been established yet.
     */
    public int getIntProperty(@PropertyId int propertyId, int area)
            throws CarNotConnectedException {
        return mCarPropertyMgr.getIntProperty(propertyId, area);
    }

    /**
     * Set boolean property
     * @param propertyId Settings property ID
     * @param area Area type
     * @param val New value
     * @throws CarNotConnectedException if connection to car service has not been established yet.
     */
    public void setBooleanProperty(@PropertyId int propertyId, int area, boolean val)
            throws CarNotConnectedException {
        // A setter given an ID outside mSettingPropertyIds returns without writing and without
        // reporting anything. The getters apply no such check.
        if (mSettingPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setBooleanProperty(propertyId, area, val);
        }
    }

    /**
     * Set float property
     * @param propertyId Settings property ID
     * @param area Area type
     * @param val New value
     * @throws CarNotConnectedException if connection to car service has not been established yet.
     */
    public void setFloatProperty(@PropertyId int propertyId, int area, float val)
            throws CarNotConnectedException {
        if (mSettingPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setFloatProperty(propertyId, area, val);
        }
    }

    /**
     * Set long property
     * @param propertyId Settings property ID
     * @param area Area type
     * @param val New value
     * @throws CarNotConnectedException if connection to car service has not been established yet.
     */
    public void setLongProperty(@PropertyId int propertyId, int area, long val)
            throws CarNotConnectedException {
        if (mSettingPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setProperty(Long.class, propertyId, area, val);
        }
    }


    /**
     * Set int property
     * @param propertyId Settings property ID
     * @param area Area type
     * @param val New value
     * @throws CarNotConnectedException if connection to car service has not been established yet.
     */
    public void setIntProperty(@PropertyId int propertyId, int area, int val)
            throws CarNotConnectedException {
        if (mSettingPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setIntProperty(propertyId, area, val);
        }
    }

    /**
     * Set byte array property
     * @param propertyId Settings property ID
     * @param area Area type
     * @param val Value of property
     * @throws CarNotConnectedException if connection to car service has not been established yet.
     */
    public void setByteArrayProperty(@PropertyId int propertyId, int area, @NonNull byte[] val)
            throws CarNotConnectedException {
        if (mSettingPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setProperty(byte[].class, propertyId, area, val);
        }
    }

    /**
     * App callbacks are dropped under the lock before the property manager is told. The relay
     * listener field is left as is.
     */
    @Override
    public void onCarDisconnected() {
        synchronized (mLock) {
            // After a disconnect no stored callback remains, so clients must register again to
            // receive events.
            mCallbacks.clear();
        }
        mCarPropertyMgr.onCarDisconnected();
    }
}
