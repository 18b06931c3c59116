/*
 * Gives clients one entry point for a fixed set of vehicle property ids: reads, writes and change
 * notifications all go through a private CarPropertyManager built on the car property binder.
 * Clients register callbacks. The first registration creates one shared
 * CarPropertyEventListenerToBase and subscribes it to property ids. Each change or error event it
 * receives is passed to a copy of the current callback set. mLock guards both the callback set and
 * the shared listener, which unregisterCallback tears down once it removes the last callback.
 * Setters act only on ids in the comfortable set, while getters forward any id.
 */
package android.car.hardware.comfortable;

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

@SystemApi
public final class FordCarComfortableManager  extends CarManagerBase {

    /**
     * Log tag; in this class it is used only by the two early-return log lines of the list-taking
     * registerCallback overload.
     */
    private static final String TAG = "FordCarComfortableManager";

    /**
     * Built once in the constructor and never replaced; every read, write, subscription and
     * disconnect in this class goes through it.
     */
    private final CarPropertyManager mCarPropertyMgr;
    /**
     * Holds each registered client callback at most once, because ArraySet ignores a duplicate
     * add. It is read only under mLock, and dispatch copies it before calling out.
     */
    @GuardedBy("mLock")
    private final ArraySet<FordCarComfortableEventCallback> mCallbacks = new ArraySet<>();
    /**
     * Private lock object rather than this. It guards mCallbacks and mListenerToBase, even though
     * the registration methods also synchronize on the instance.
     */
    private final Object mLock = new Object();
    /**
     * Null until the first registration and again after unregisterCallback removes the last
     * callback. While set, this one object is what the property manager holds for every subscribed
     * id.
     */
    @GuardedBy("mLock")
    private CarPropertyEventListenerToBase mListenerToBase = null;

    /**
     * Public property ids that clients pass to the getters and setters and see again in
     * CarPropertyValue events. Adding an id here is not enough for it to be subscribed by the
     * no-list registerCallback or accepted by the setters; it must also go into
     * mComfortablePropertyIds, and into the PropertyId IntDef for lint checks.
     */
    public static final int ID_SILENT_MODE = 557846785;

    public static final int ID_REMOTE_START_DURATION = 557846786;

    public static final int ID_CLIMATE_CONTROL_ON = 557846787;

    public static final int ID_CLIMATE_CONTROL_FRONT_ON = 557846788;

    public static final int ID_CLIMATE_CONTROL_REAR_ON = 557846789;

    public static final int ID_DRIVER_SEATS_CLIMATE = 557846790;

    public static final int ID_PASSENGER_SEATS_CLIMATE = 557846791;

    public static final int ID_STEERING_WHEEL_CLIMATE = 557846792;

    public static final int ID_REMOTE_START_QUIET = 557846793;

    public static final int ID_WINDOW_GLOBAL_REMOTE_OPEN_ON = 557846794;

    public static final int ID_WINDOW_GLOBAL_REMOTE_CLOSE_ON = 557846795;

    public static final int ID_POWER_RUNNING_BOARD_STATUS = 557846801;

    public static final int ID_POWER_RUNNING_BOARD_TIMER = 557846802;

    public static final int ID_POWER_RUNNING_BOARD_KICK_SWITCH_ON = 557846803;

    public static final int ID_POWER_RUNNING_BOARD_DETECTION = 557846804;

    public static final int ID_EASY_ACCESS_HEIGHT = 557846805;

    public static final int ID_SEAT_ADJUSTMENT = 557846806;

    public static final int ID_CARGO_LOADING_ON = 557846807;

    public static final int ID_SEAT_LUMBAR = 624955672;

    public static final int ID_SEAT_ADJUST_POS_DRV = 624955673;

    public static final int ID_SEAT_ADJUST_POS_PSG = 624955674;

    public static final int ID_SEAT_ADJUST_INS_DRV = 624955675;

    public static final int ID_SEAT_ADJUST_INS_PSG = 624955676;

    public static final int ID_SEAT_MSG_MODE_DRV = 624955677;

    public static final int ID_SEAT_MSG_MODE_PSG = 624955678;

    public static final int ID_SEAT_MSG_INS_DRV = 624955679;

    public static final int ID_SEAT_MSG_INS_PSG = 624955680;

    public static final int ID_SEAT_INS_LOW_BL_DRV = 624955681;

    public static final int ID_SEAT_INS_UPPER_BL_DRV = 624955682;

    public static final int ID_SEAT_INS_LOW_LM_DRV = 624955683;

    public static final int ID_SEAT_INS_MID_LM_DRV = 624955684;

    public static final int ID_SEAT_INS_UPPER_LM_DRV = 624955685;

    public static final int ID_SEAT_INS_LOW_BL_PSG = 624955686;

    public static final int ID_SEAT_INS_UPPER_BL_PSG = 624955687;

    public static final int ID_SEAT_INS_LOW_LM_PSG = 624955688;

    public static final int ID_SEAT_INS_MID_LM_PSG = 624955689;

    public static final int ID_SEAT_INS_UPPER_LM_PSG = 624955690;

    public static final int ID_SEAT_UPDATE_STATE_DRV = 624955691;

    public static final int ID_SEAT_ADJUST_TOGGLE_DRV = 624955692;

    public static final int ID_SEAT_MSG_TOGGLE_DRV = 624955693;

    public static final int ID_SEAT_INITIATE_CONTROL_MODE_DRV = 624955694;

    public static final int ID_SEAT_UPDATE_STATE_PSG = 624955695;

    public static final int ID_SEAT_ADJUST_TOGGLE_PSG = 624955696;

    public static final int ID_SEAT_MSG_TOGGLE_PSG = 624955697;

    public static final int ID_SEAT_INITIATE_CONTROL_MODE_PSG = 624955698;

    public static final int ID_SEAT_LUMBAR_TOGGLE_DRV = 624955699;

    public static final int ID_SEAT_LUMBAR_TOGGLE_PSG = 624955700;

    public static final int ID_WIRELESS_CHARGING_STATE = 557846848;

    public static final int ID_REMOTE_START_QUIET_TIME_START = 557846849;

    public static final int ID_REMOTE_START_QUIET_TIME_END = 557846850;

    public static final int ID_FG_SYSTEM_ON = 557846851;

    public static final int ID_FG_GENDER = 557846852;

    public static final int ID_FG_CHANNEL_SELECTED = 557846853;

    public static final int ID_INCAR_TEMP = 557846854;

    public static final int ID_FG_INTENSITY = 557846855;

    public static final int ID_FG_TIME_YEAR = 557846856;

    public static final int ID_FG_TIME_DAY = 557846857;

    public static final int ID_SCENT_TYPE_AFFECTS_DENSITY = 557846858;

    public static final int ID_CALIBRATION_PARA_TYPE = 557846859;

    public static final int ID_CALIBRATION_PARA_VALUE = 557846860;

    public static final int ID_FG_CHAN1_TYPE = 557846861;

    public static final int ID_FG_CHAN2_TYPE = 557846862;

    public static final int ID_FG_CHAN3_TYPE = 557846863;

    public static final int ID_FG_CHAN1_REMAINING = 557846864;

    public static final int ID_FG_CHAN2_REMAINING = 557846865;

    public static final int ID_FG_CHAN3_REMAINING = 557846866;

    public static final int ID_FG_SUPPLIER_ID = 557846867;

    public static final int ID_FG_HW_MAJOR = 557846868;

    public static final int ID_FG_HW_MINOR = 557846869;

    public static final int ID_FG_SW_MAJOR = 557846870;

    public static final int ID_FG_SW_MINOR = 557846871;

    public static final int ID_FG_PRODUCTION_LINE_NUM = 557846872;

    public static final int ID_FG_PRODUCTION_DATE_YY = 557846873;

    public static final int ID_FG_PRODUCTION_DATE_DD = 557846874;

    public static final int ID_FG_PRODUCTION_NUM = 557846875;

    public static final int ID_FG_CHAN1_OVERDUE = 557846876;

    public static final int ID_FG_CHAN2_OVERDUE = 557846877;

    public static final int ID_FG_CHAN3_OVERDUE = 557846878;

    public static final int ID_FG_STATUS = 557846879;

    public static final int ID_FG_TEMP_STATUS = 557846880;

    public static final int ID_FG_POWER_SUPPLY_STATUS = 557846881;

    public static final int ID_FG_FUN_STATUS = 557846882;

    public static final int ID_FG_UNKNOWN_ERR = 557846883;

    public static final int ID_SEAT_SECOND_ROW_RESET = 557846884;

    public static final int ID_SUN_ROOF_CONTROL = 557846885;

    public static final int ID_SUN_SHADE_CONTROL = 557846886;

    public static final int ID_RELAX_SEAT_POSITION_REQ = 557846887;

    public static final int ID_RELAX_SEAT_POSITION_STATUS = 557846888;

    public static final int ID_RELAX_SEAT_MOVE_POSITION_REQ = 557846889;

    public static final int ID_RELAX_SEAT_MOVE_POSITION_STATUS = 557846890;

    public static final int ID_RELAX_SEAT_PREVIOUS_REQ = 557846891;

    public static final int ID_RELAX_SEAT_PREVIOUS_STATUS = 557846892;

    public static final int ID_SUN_ROOF_POSITION = 557846893;

    public static final int ID_SUN_SHADE_POSITION = 557846894;

    public static final int ID_SUN_ROOF_MOVING_ST = 557846895;

    public static final int ID_SUN_SHADE_MOVING_ST = 557846896;

    public static final int ID_REMOTE_START_STATUS = 557846897;

    public static final int ID_SEAT_SET_MENU_DRV = 624955762;

    public static final int ID_SEAT_SET_MENU_PSG = 624955763;

    public static final int ID_SEAT_DEVC_SET_DRV = 624955764;

    public static final int ID_SEAT_DEVC_SET_PSG = 624955765;

    public static final int ID_SEAT_THRC_ADJUST_DRV_POS_ST = 624955766;

    public static final int ID_SEAT_THRC_ADJUST_PSG_POS_ST = 624955767;

    public static final int ID_SEAT_LEFT_THIGH_EXTN_DRV_POS_ST = 624955768;

    public static final int ID_SEAT_LEFT_THIGH_EXTN_PSG_POS_ST = 624955769;

    public static final int ID_SEAT_RIGHT_THIGH_EXTN_DRV_POS_ST = 624955770;

    public static final int ID_SEAT_RIGHT_THIGH_EXTN_PSG_POS_ST = 624955771;

    public static final int ID_SEAT_CALF_RAISE_PSG_POS_ST = 624955772;

    public static final int ID_SEAT_LUMBAR_POS_DRV_ST = 624955773;

    public static final int ID_SEAT_LUMBAR_POS_PSG_ST = 624955774;

    public static final int ID_SEAT_MASSAGE_DRV = 624955775;

    public static final int ID_SEAT_MASSAGE_PSG = 624955776;

    public static final int ID_SEAT_SET_NOTIFICATION_DRV_RQ = 624955777;

    public static final int ID_SEAT_SET_NOTIFICATION_PSG_RQ = 624955778;

    public static final int ID_SEAT_HEADREST_ADJUST_DRV_RQ = 624955779;

    public static final int ID_SEAT_HEADREST_ADJUST_PSG_RQ = 624955780;

    public static final int ID_SEAT_DEVICE_ADJUST_DRV_RQ = 624955781;

    public static final int ID_SEAT_DEVICE_ADJUST_PSG_RQ = 624955782;

    public static final int ID_SEAT_CUSHION_RECLINER_PSG_RQ = 624955783;

    public static final int ID_SEAT_LATCH_WARNING_SEC_ROW_DRV_RQ = 624955784;

    public static final int ID_SEAT_LATCH_WARNING_SEC_ROW_PSG_RQ = 624955785;

    public static final int ID_SEAT_SLIDE_DRV_RQ = 624955786;

    public static final int ID_SEAT_SLIDE_PSG_RQ = 624955787;

    public static final int ID_SEAT_SLIDE_SEC_ROW_DRV_RQ = 624955788;

    public static final int ID_SEAT_SLIDE_SEC_ROW_PSG_RQ = 624955789;

    public static final int ID_RJVNT_CLIMT_OVRRD_ST = 557846926;

    public static final int ID_RJVNT_CLIMT_ST = 557846927;

    public static final int ID_RJVNT_SEAT_OVRRD_ST = 557846928;

    public static final int ID_RJVNT_CLIMT_OVRD_TYP_ST = 557846929;

    public static final int ID_TRN_RNG_D_RQ = 557846930;

    public static final int ID_RJVNT_ACTV_ST = 557846931;

    public static final int ID_RJVNT_THEM_SEL_ST = 557846932;

    public static final int ID_RJVNT_PHS_ST = 557846933;

    public static final int ID_RJVNT_SEAT_HEAT_RQ = 557846934;

    public static final int ID_RJVNT_SEAT_COOL_RQ = 557846935;

    public static final int ID_LGHT_AMB_RQ_SRC_B_STAT = 557846936;

    public static final int ID_CABIN_SCENT_MODE_ST = 557846937;

    public static final int ID_CABIN_SCENT_INTENSITY_ST = 557846938;

    public static final int ID_CABIN_SCENT_CHANNEL_ST = 557846939;

    public static final int ID_RJVNT_SEAT_SET_SAVE_RQ = 557846940;

    public static final int ID_RJVNT_MOVEMENT_RQ = 557846941;

    public static final int ID_WIRELESS_CHARGING_SOFT_SWITCH_ST = 557846942;

    public static final int ID_WIRELESS_CHARGING_SOFT_SWITCH_RQ = 557846943;

    public static final int ID_POWER_RUNNING_BOARD_STATUS_2 = 557846944;

    public static final int ID_SEAT_MASSAGE_DRV_2 = 557846945;

    public static final int ID_SEAT_MASSAGE_PSG_2 = 557846946;

    public static final int ID_SEAT_DEVICE_ADJUST_DRV_ST = 624955811;

    public static final int ID_SEAT_DEVICE_ADJUST_PSG_ST = 624955812;

    public static final int ID_SEAT_MASSAGE_DRV_2_ST = 557846949;

    public static final int ID_SEAT_MASSAGE_PSG_2_ST = 557846950;

    /**
     * The membership set behind several behaviours: the no-list registerCallback subscribes every
     * id in it, getPropertyList asks only for these ids, each setter silently skips an id not in
     * it, and unregisterCallback unsubscribes each of them. ArraySet removes any repeated id from
     * the list, so each id is registered once per call.
     */
    private final ArraySet<Integer> mComfortablePropertyIds = new ArraySet<>(Arrays.asList(ID_SILENT_MODE,ID_REMOTE_START_DURATION,ID_CLIMATE_CONTROL_ON,ID_CLIMATE_CONTROL_FRONT_ON,ID_CLIMATE_CONTROL_REAR_ON,ID_DRIVER_SEATS_CLIMATE,ID_PASSENGER_SEATS_CLIMATE,ID_STEERING_WHEEL_CLIMATE,ID_REMOTE_START_QUIET,ID_WINDOW_GLOBAL_REMOTE_OPEN_ON,ID_WINDOW_GLOBAL_REMOTE_CLOSE_ON,ID_POWER_RUNNING_BOARD_STATUS,ID_POWER_RUNNING_BOARD_TIMER,ID_POWER_RUNNING_BOARD_KICK_SWITCH_ON,ID_POWER_RUNNING_BOARD_DETECTION,ID_EASY_ACCESS_HEIGHT,ID_SEAT_ADJUSTMENT,ID_CARGO_LOADING_ON,ID_SEAT_LUMBAR,ID_SEAT_ADJUST_POS_DRV,ID_SEAT_ADJUST_POS_PSG,ID_SEAT_ADJUST_INS_DRV,ID_SEAT_ADJUST_INS_PSG,ID_SEAT_MSG_MODE_DRV,ID_SEAT_MSG_MODE_PSG,ID_SEAT_MSG_INS_DRV,ID_SEAT_MSG_INS_PSG,ID_SEAT_INS_LOW_BL_DRV,ID_SEAT_INS_UPPER_BL_DRV,ID_SEAT_INS_LOW_LM_DRV,ID_SEAT_INS_MID_LM_DRV,ID_SEAT_INS_UPPER_LM_DRV,ID_SEAT_INS_LOW_BL_PSG,ID_SEAT_INS_UPPER_BL_PSG,ID_SEAT_INS_LOW_LM_PSG,ID_SEAT_INS_MID_LM_PSG,ID_SEAT_INS_UPPER_LM_PSG,ID_SEAT_UPDATE_STATE_DRV,ID_SEAT_ADJUST_TOGGLE_DRV,ID_SEAT_MSG_TOGGLE_DRV,ID_SEAT_INITIATE_CONTROL_MODE_DRV,ID_SEAT_UPDATE_STATE_PSG,ID_SEAT_ADJUST_TOGGLE_PSG,ID_SEAT_MSG_TOGGLE_PSG,ID_SEAT_INITIATE_CONTROL_MODE_PSG,ID_SEAT_LUMBAR_TOGGLE_DRV,ID_SEAT_LUMBAR_TOGGLE_PSG,ID_WIRELESS_CHARGING_STATE,ID_REMOTE_START_QUIET_TIME_START,ID_REMOTE_START_QUIET_TIME_END,ID_FG_SYSTEM_ON,ID_FG_GENDER,ID_FG_CHANNEL_SELECTED,ID_INCAR_TEMP,ID_FG_INTENSITY,ID_FG_TIME_YEAR,ID_FG_TIME_DAY,ID_SCENT_TYPE_AFFECTS_DENSITY,ID_CALIBRATION_PARA_TYPE,ID_CALIBRATION_PARA_VALUE,ID_FG_CHAN1_TYPE,ID_FG_CHAN2_TYPE,ID_FG_CHAN3_TYPE,ID_FG_CHAN1_REMAINING,ID_FG_CHAN2_REMAINING,ID_FG_CHAN3_REMAINING,ID_FG_SUPPLIER_ID,ID_FG_HW_MAJOR,ID_FG_HW_MINOR,ID_FG_SW_MAJOR,ID_FG_SW_MINOR,ID_FG_PRODUCTION_LINE_NUM,ID_FG_PRODUCTION_DATE_YY,ID_FG_PRODUCTION_DATE_DD,ID_FG_PRODUCTION_NUM,ID_FG_CHAN1_OVERDUE,ID_FG_CHAN2_OVERDUE,ID_FG_CHAN3_OVERDUE,ID_FG_STATUS,ID_FG_TEMP_STATUS,ID_FG_POWER_SUPPLY_STATUS,ID_FG_FUN_STATUS,ID_FG_UNKNOWN_ERR,ID_SEAT_SECOND_ROW_RESET,ID_SUN_ROOF_CONTROL,ID_SUN_SHADE_CONTROL,ID_RELAX_SEAT_POSITION_REQ,ID_RELAX_SEAT_POSITION_STATUS,ID_RELAX_SEAT_MOVE_POSITION_REQ,ID_RELAX_SEAT_MOVE_POSITION_STATUS,ID_RELAX_SEAT_PREVIOUS_REQ,ID_RELAX_SEAT_PREVIOUS_STATUS,ID_SUN_ROOF_POSITION,ID_SUN_SHADE_POSITION,ID_SUN_ROOF_MOVING_ST,ID_SUN_SHADE_MOVING_ST,ID_REMOTE_START_STATUS,ID_SEAT_SET_MENU_DRV,ID_SEAT_SET_MENU_PSG,ID_SEAT_DEVC_SET_DRV,ID_SEAT_DEVC_SET_PSG,ID_SEAT_THRC_ADJUST_DRV_POS_ST,ID_SEAT_THRC_ADJUST_PSG_POS_ST,ID_SEAT_LEFT_THIGH_EXTN_DRV_POS_ST,ID_SEAT_LEFT_THIGH_EXTN_PSG_POS_ST,ID_SEAT_RIGHT_THIGH_EXTN_DRV_POS_ST,ID_SEAT_RIGHT_THIGH_EXTN_PSG_POS_ST,ID_SEAT_CALF_RAISE_PSG_POS_ST,ID_SEAT_LUMBAR_POS_DRV_ST,ID_SEAT_LUMBAR_POS_PSG_ST,ID_SEAT_MASSAGE_DRV,ID_SEAT_MASSAGE_PSG,ID_SEAT_SET_NOTIFICATION_DRV_RQ,ID_SEAT_SET_NOTIFICATION_PSG_RQ,ID_SEAT_HEADREST_ADJUST_DRV_RQ,ID_SEAT_HEADREST_ADJUST_PSG_RQ,ID_SEAT_DEVICE_ADJUST_DRV_RQ,ID_SEAT_DEVICE_ADJUST_PSG_RQ,ID_SEAT_CUSHION_RECLINER_PSG_RQ,ID_SEAT_LATCH_WARNING_SEC_ROW_DRV_RQ,ID_SEAT_LATCH_WARNING_SEC_ROW_PSG_RQ,ID_SEAT_SLIDE_DRV_RQ,ID_SEAT_SLIDE_PSG_RQ,ID_SEAT_SLIDE_SEC_ROW_DRV_RQ,ID_SEAT_SLIDE_SEC_ROW_PSG_RQ,ID_RJVNT_CLIMT_OVRRD_ST,ID_RJVNT_CLIMT_ST,ID_RJVNT_SEAT_OVRRD_ST,ID_RJVNT_CLIMT_OVRD_TYP_ST,ID_TRN_RNG_D_RQ,ID_RJVNT_ACTV_ST,ID_RJVNT_THEM_SEL_ST,ID_RJVNT_PHS_ST,ID_RJVNT_SEAT_HEAT_RQ,ID_RJVNT_SEAT_COOL_RQ,ID_LGHT_AMB_RQ_SRC_B_STAT,ID_CABIN_SCENT_MODE_ST,ID_CABIN_SCENT_INTENSITY_ST,ID_CABIN_SCENT_CHANNEL_ST,ID_RJVNT_SEAT_SET_SAVE_RQ,ID_RJVNT_MOVEMENT_RQ,ID_WIRELESS_CHARGING_SOFT_SWITCH_ST,ID_WIRELESS_CHARGING_SOFT_SWITCH_RQ,ID_POWER_RUNNING_BOARD_STATUS_2,ID_SEAT_MASSAGE_DRV_2,ID_SEAT_MASSAGE_PSG_2,ID_SEAT_DEVICE_ADJUST_DRV_ST,ID_SEAT_DEVICE_ADJUST_PSG_ST,ID_SEAT_MASSAGE_DRV_2_ST,ID_SEAT_MASSAGE_PSG_2_ST));

    /**
     * Adapter handed to CarPropertyManager. It holds the manager only through a WeakReference, so
     * the property manager's hold on this listener does not keep the manager reachable.
     */
    private static class CarPropertyEventListenerToBase implements CarPropertyManager.CarPropertyEventCallback {

        /**
         * Once the manager has been garbage collected, get() returns null and both event methods
         * drop the event.
         */
        private final WeakReference<FordCarComfortableManager> mManager;

        public CarPropertyEventListenerToBase(FordCarComfortableManager manager) {
            mManager = new WeakReference<>(manager);
        }

        /**
         * Reads the reference once into a local, so the null check and the call use the same
         * object even if it is cleared between them.
         */
        @Override
        public void onChangeEvent(CarPropertyValue value) {
            FordCarComfortableManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        /**
         * Same pattern as onChangeEvent: the property id and zone are forwarded unchanged, or
         * dropped if the manager is gone.
         */
        @Override
        public void onErrorEvent(int propertyId, int zone) {
            FordCarComfortableManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * Client-facing callback. Both methods run on whatever thread the property manager delivers
     * on, with no lock of this class held, so an implementation may call registerCallback or
     * unregisterCallback from inside it.
     */
    public interface FordCarComfortableEventCallback {
        void onChangeEvent(final CarPropertyValue value);
        void onErrorEvent(final int propertyId, final int zone);
    }

    /**
     * Source-retention marker listing the same ids as the runtime set. It lets lint check int
     * arguments annotated with PropertyId and does not exist at runtime, so it cannot replace the
     * mComfortablePropertyIds membership test.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            ID_SILENT_MODE,ID_REMOTE_START_DURATION,ID_CLIMATE_CONTROL_ON,ID_CLIMATE_CONTROL_FRONT_ON,ID_CLIMATE_CONTROL_REAR_ON,ID_DRIVER_SEATS_CLIMATE,ID_PASSENGER_SEATS_CLIMATE,ID_STEERING_WHEEL_CLIMATE,ID_REMOTE_START_QUIET,ID_WINDOW_GLOBAL_REMOTE_OPEN_ON,ID_WINDOW_GLOBAL_REMOTE_CLOSE_ON,ID_POWER_RUNNING_BOARD_STATUS,ID_POWER_RUNNING_BOARD_TIMER,ID_POWER_RUNNING_BOARD_KICK_SWITCH_ON,ID_POWER_RUNNING_BOARD_DETECTION,ID_EASY_ACCESS_HEIGHT,ID_SEAT_ADJUSTMENT,ID_CARGO_LOADING_ON,ID_SEAT_LUMBAR,ID_SEAT_ADJUST_POS_DRV,ID_SEAT_ADJUST_POS_PSG,ID_SEAT_ADJUST_INS_DRV,ID_SEAT_ADJUST_INS_PSG,ID_SEAT_MSG_MODE_DRV,ID_SEAT_MSG_MODE_PSG,ID_SEAT_MSG_INS_DRV,ID_SEAT_MSG_INS_PSG,ID_SEAT_INS_LOW_BL_DRV,ID_SEAT_INS_UPPER_BL_DRV,ID_SEAT_INS_LOW_LM_DRV,ID_SEAT_INS_MID_LM_DRV,ID_SEAT_INS_UPPER_LM_DRV,ID_SEAT_INS_LOW_BL_PSG,ID_SEAT_INS_UPPER_BL_PSG,ID_SEAT_INS_LOW_LM_PSG,ID_SEAT_INS_MID_LM_PSG,ID_SEAT_INS_UPPER_LM_PSG,ID_SEAT_UPDATE_STATE_DRV,ID_SEAT_ADJUST_TOGGLE_DRV,ID_SEAT_MSG_TOGGLE_DRV,ID_SEAT_INITIATE_CONTROL_MODE_DRV,ID_SEAT_UPDATE_STATE_PSG,ID_SEAT_ADJUST_TOGGLE_PSG,ID_SEAT_MSG_TOGGLE_PSG,ID_SEAT_INITIATE_CONTROL_MODE_PSG,ID_SEAT_LUMBAR_TOGGLE_DRV,ID_SEAT_LUMBAR_TOGGLE_PSG,ID_WIRELESS_CHARGING_STATE,ID_REMOTE_START_QUIET_TIME_START,ID_REMOTE_START_QUIET_TIME_END,ID_FG_SYSTEM_ON,ID_FG_GENDER,ID_FG_CHANNEL_SELECTED,ID_INCAR_TEMP,ID_FG_INTENSITY,ID_FG_TIME_YEAR,ID_FG_TIME_DAY,ID_SCENT_TYPE_AFFECTS_DENSITY,ID_CALIBRATION_PARA_TYPE,ID_CALIBRATION_PARA_VALUE,ID_FG_CHAN1_TYPE,ID_FG_CHAN2_TYPE,ID_FG_CHAN3_TYPE,ID_FG_CHAN1_REMAINING,ID_FG_CHAN2_REMAINING,ID_FG_CHAN3_REMAINING,ID_FG_SUPPLIER_ID,ID_FG_HW_MAJOR,ID_FG_HW_MINOR,ID_FG_SW_MAJOR,ID_FG_SW_MINOR,ID_FG_PRODUCTION_LINE_NUM,ID_FG_PRODUCTION_DATE_YY,ID_FG_PRODUCTION_DATE_DD,ID_FG_PRODUCTION_NUM,ID_FG_CHAN1_OVERDUE,ID_FG_CHAN2_OVERDUE,ID_FG_CHAN3_OVERDUE,ID_FG_STATUS,ID_FG_TEMP_STATUS,ID_FG_POWER_SUPPLY_STATUS,ID_FG_FUN_STATUS,ID_FG_UNKNOWN_ERR,ID_SEAT_SECOND_ROW_RESET,ID_SUN_ROOF_CONTROL,ID_SUN_SHADE_CONTROL,ID_RELAX_SEAT_POSITION_REQ,ID_RELAX_SEAT_POSITION_STATUS,ID_RELAX_SEAT_MOVE_POSITION_REQ,ID_RELAX_SEAT_MOVE_POSITION_STATUS,ID_RELAX_SEAT_PREVIOUS_REQ,ID_RELAX_SEAT_PREVIOUS_STATUS,ID_SUN_ROOF_POSITION,ID_SUN_SHADE_POSITION,ID_SUN_ROOF_MOVING_ST,ID_SUN_SHADE_MOVING_ST,ID_REMOTE_START_STATUS,ID_SEAT_SET_MENU_DRV,ID_SEAT_SET_MENU_PSG,ID_SEAT_DEVC_SET_DRV,ID_SEAT_DEVC_SET_PSG,ID_SEAT_THRC_ADJUST_DRV_POS_ST,ID_SEAT_THRC_ADJUST_PSG_POS_ST,ID_SEAT_LEFT_THIGH_EXTN_DRV_POS_ST,ID_SEAT_LEFT_THIGH_EXTN_PSG_POS_ST,ID_SEAT_RIGHT_THIGH_EXTN_DRV_POS_ST,ID_SEAT_RIGHT_THIGH_EXTN_PSG_POS_ST,ID_SEAT_CALF_RAISE_PSG_POS_ST,ID_SEAT_LUMBAR_POS_DRV_ST,ID_SEAT_LUMBAR_POS_PSG_ST,ID_SEAT_MASSAGE_DRV,ID_SEAT_MASSAGE_PSG,ID_SEAT_SET_NOTIFICATION_DRV_RQ,ID_SEAT_SET_NOTIFICATION_PSG_RQ,ID_SEAT_HEADREST_ADJUST_DRV_RQ,ID_SEAT_HEADREST_ADJUST_PSG_RQ,ID_SEAT_DEVICE_ADJUST_DRV_RQ,ID_SEAT_DEVICE_ADJUST_PSG_RQ,ID_SEAT_CUSHION_RECLINER_PSG_RQ,ID_SEAT_LATCH_WARNING_SEC_ROW_DRV_RQ,ID_SEAT_LATCH_WARNING_SEC_ROW_PSG_RQ,ID_SEAT_SLIDE_DRV_RQ,ID_SEAT_SLIDE_PSG_RQ,ID_SEAT_SLIDE_SEC_ROW_DRV_RQ,ID_SEAT_SLIDE_SEC_ROW_PSG_RQ,ID_RJVNT_CLIMT_OVRRD_ST,ID_RJVNT_CLIMT_ST,ID_RJVNT_SEAT_OVRRD_ST,ID_RJVNT_CLIMT_OVRD_TYP_ST,ID_TRN_RNG_D_RQ,ID_RJVNT_ACTV_ST,ID_RJVNT_THEM_SEL_ST,ID_RJVNT_PHS_ST,ID_RJVNT_SEAT_HEAT_RQ,ID_RJVNT_SEAT_COOL_RQ,ID_LGHT_AMB_RQ_SRC_B_STAT,ID_CABIN_SCENT_MODE_ST,ID_CABIN_SCENT_INTENSITY_ST,ID_CABIN_SCENT_CHANNEL_ST,ID_RJVNT_SEAT_SET_SAVE_RQ,ID_RJVNT_MOVEMENT_RQ,ID_WIRELESS_CHARGING_SOFT_SWITCH_ST,ID_WIRELESS_CHARGING_SOFT_SWITCH_RQ,ID_POWER_RUNNING_BOARD_STATUS_2,ID_SEAT_MASSAGE_DRV_2,ID_SEAT_MASSAGE_PSG_2,ID_SEAT_DEVICE_ADJUST_DRV_ST,ID_SEAT_DEVICE_ADJUST_PSG_ST,ID_SEAT_MASSAGE_DRV_2_ST,ID_SEAT_MASSAGE_PSG_2_ST,
    })

    public @interface PropertyId {
    }


    /**
     * Called by the shared listener for every subscribed property. It does no filtering by id, so
     * each registered callback receives all changes of every id the listener was subscribed to,
     * whichever overload registered them.
     */
    private void handleOnChangeEvent(CarPropertyValue value) {
        Collection<FordCarComfortableEventCallback> callbacks;
        synchronized (mLock) {
            // Copying under the lock and iterating the copy outside it means a callback that
            // registers or unregisters during dispatch does not modify the set being iterated, and
            // client code never runs while mLock is held.
            callbacks = new ArraySet<>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {
            // A callback added during this loop first receives the next event; one removed during
            // it still receives this event, because it is in the copy.
            for (FordCarComfortableEventCallback l : callbacks) {
                l.onChangeEvent(value);
            }
        }
    }

    /**
     * Same snapshot-then-dispatch order as handleOnChangeEvent, so the same rules on re-entrant
     * registration apply to error events.
     */
    private void handleOnErrorEvent(int propertyId, int zone) {
        Collection<FordCarComfortableEventCallback> listeners;
        synchronized (mLock) {
            listeners = new ArraySet<>(mCallbacks);
        }
        if (!listeners.isEmpty()) {
            for (FordCarComfortableEventCallback l : listeners) {
                l.onErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * Wraps the raw binder in an ICarProperty proxy and builds a CarPropertyManager on it. Calls
     * made through the manager later go over that binder.
     */
    public FordCarComfortableManager(Car car, IBinder service) {
        super(car);
        ICarProperty carPropertyService = ICarProperty.Stub.asInterface(service);
        mCarPropertyMgr = new CarPropertyManager(car, carPropertyService);
    }

    /**
     * Subscribes the shared listener to every id in mComfortablePropertyIds, then records the
     * callback. The callback is not checked for null. Because mCallbacks is a set, registering the
     * same callback twice keeps one entry, so a single unregisterCallback removes it.
     */
    public synchronized void registerCallback(FordCarComfortableEventCallback callback) throws CarNotConnectedException {
        synchronized (mLock) {
            // A new shared listener is created only when there is none yet. Later registrations
            // reuse it, even one left by a registration that threw, so the property manager sees
            // one listener for all clients.
            if (mListenerToBase == null) {
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            // Subscribing again on each registration is repeated for ids already subscribed by an
            // earlier call. If one of these calls throws, the callback is not added, but the ids
            // before it stay subscribed to the listener.
            for (int propertyId : mComfortablePropertyIds) {
                // A rate of 0.0f is the on-change rate in CarPropertyManager, so events arrive
                // when a value changes rather than at a sampling frequency.
                mCarPropertyMgr.registerCallback(mListenerToBase, propertyId, 0.0f);
            }
            // The callback is added only after every subscription returned without throwing.
            mCallbacks.add(callback);
        }
    }

    /**
     * Like the other overload, but subscribes only the given ids. The ids are not checked against
     * mComfortablePropertyIds. So a client can subscribe the shared listener to any property id,
     * and every callback will then receive those events too.
     */
    public synchronized void registerCallback(FordCarComfortableEventCallback callback, List<Integer> properties) throws CarNotConnectedException {
        // A null callback or a null or empty list returns after logging, without creating the
        // listener or subscribing anything.
        if(callback == null){
            Log.i(TAG,"registerCallback: callback is null");
            return;
        }
        if(properties == null || properties.size() == 0){
            Log.i(TAG,"registerCallback: properties is null");
            return;
        }

        synchronized (mLock) {
            // This mirrors the other overload: the shared listener is created only when there is
            // none yet, under mLock as there.
            if (mListenerToBase == null) {
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            // Each element is unboxed here, so a null element in the list throws
            // NullPointerException. Ids before it stay subscribed and the callback is not added.
            for (int propertyId : properties) {
                mCarPropertyMgr.registerCallback(mListenerToBase, propertyId, 0.0f);
            }
            mCallbacks.add(callback);
        }
    }

    /**
     * Removes one client. The shared listener is unsubscribed only when this removal leaves the
     * set empty; removing one of two callbacks changes no subscription.
     */
    public synchronized void unregisterCallback(FordCarComfortableEventCallback callback) throws CarNotConnectedException {
        synchronized (mLock) {
            // Removing a callback that was never added leaves the set unchanged.
            mCallbacks.remove(callback);
            // When the last callback goes away, the listener is unregistered from every id in the
            // comfortable set and from everything, and dropped. The next registration will then
            // create a fresh one. While other callbacks are registered it stays.
            if (mCallbacks.isEmpty() && mListenerToBase != null) {
                for (int propertyId : mComfortablePropertyIds) {
                    mCarPropertyMgr.unregisterCallback(mListenerToBase, propertyId);
                }
                mCarPropertyMgr.unregisterCallback(mListenerToBase);
                mListenerToBase = null;
            }
        }
    }

    /**
     * Asks the property manager for configs of the comfortable ids only. Ids added through the
     * list overload of registerCallback but outside the set are not included.
     */
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        return mCarPropertyMgr.getPropertyList(mComfortablePropertyIds);
    }

    /**
     * Getters forward any property id and area unchanged, with no membership check. A read of an
     * id outside the comfortable set therefore goes to the property service, and its result or
     * exception comes back as is.
     */
    public boolean getBooleanProperty(int propertyId, int area) throws CarNotConnectedException {
        return mCarPropertyMgr.getBooleanProperty(propertyId, area);
    }

    /**
     * Same pass-through as getBooleanProperty, for float values.
     */
    public float getFloatProperty(int propertyId, int area) throws CarNotConnectedException {
        return mCarPropertyMgr.getFloatProperty(propertyId, area);
    }

    /**
     * Same pass-through as getBooleanProperty, for int values.
     */
    public int getIntProperty(int propertyId, int area) throws CarNotConnectedException {
        return mCarPropertyMgr.getIntProperty(propertyId, area);
    }

    /**
     * Writes only ids in mComfortablePropertyIds. For any other id the method returns normally
     * without calling the property manager, so the caller gets no sign that nothing was written.
     */
    public void setBooleanProperty(int propertyId, int area, boolean val) throws CarNotConnectedException {
        if (mComfortablePropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setBooleanProperty(propertyId, area, val);
        }
    }

    /**
     * Same membership gate as setBooleanProperty: an id outside the set is silently skipped.
     */
    public void setFloatProperty(int propertyId, int area, float val) throws CarNotConnectedException {
        if (mComfortablePropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setFloatProperty(propertyId, area, val);
        }
    }

    /**
     * Same membership gate as setBooleanProperty. For example, setIntProperty(ID_FG_INTENSITY,
     * area, v) is forwarded, while an id outside the set does nothing.
     */
    public void setIntProperty(int propertyId, int area, int val) throws CarNotConnectedException {
        if (mComfortablePropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setIntProperty(propertyId, area, val);
        }
    }

    /**
     * Called when the car connection is lost. It forgets every client callback and forwards the
     * disconnect to the property manager.
     */
    @Override
    public void onCarDisconnected() {
        synchronized (mLock) {
            // After the clear, any event still reaching the listener finds an empty set and is
            // delivered to nobody. mListenerToBase is left as it is, so the next registration
            // reuses that object.
            mCallbacks.clear();
        }
        // Called outside mLock, so the property manager's own disconnect handling never runs while
        // this class's lock is held.
        mCarPropertyMgr.onCarDisconnected();
    }


}
