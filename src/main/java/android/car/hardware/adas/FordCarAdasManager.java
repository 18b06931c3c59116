/*
 * Adapts the car property service to a fixed catalogue of integer property ids. The constructor
 * wraps the given binder in a private CarPropertyManager, and every read and write delegates to
 * it; the int, float and boolean setters act only on ids found in mAdasPropertyIds. Client
 * callbacks are kept in a locked set and share one CarPropertyEventListenerToBase, which the
 * manager subscribes to property ids. That listener forwards each change or error event to a
 * snapshot of all registered callbacks. The listener is created by the first registration and torn
 * down when unregisterCallback leaves the callback set empty.
 */
package android.car.hardware.adas;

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
 * Ford Car Part Adas API.
 *
 *
 * @hide
 */
@SystemApi
public final class FordCarAdasManager extends CarManagerBase {
    /**
     * Log tag for the info messages the list-taking registerCallback writes when it returns early
     * without subscribing anything.
     */
    private static final String TAG = "FordCarAdasManager";

    /**
     * Built once in the constructor from the binder passed in. Every read, write, subscription,
     * config query and the disconnect notice go through this one instance, so this class holds no
     * property values of its own.
     */
    private final CarPropertyManager mCarPropertyMgr;

    /**
     * The one adapter subscribed on behalf of all client callbacks. It is null before the first
     * registration and again after the last unregisterCallback, and both registerCallback
     * overloads create it only while it is null.
     */
    @GuardedBy("mLock")
    private CarPropertyEventListenerToBase mListenerToBase = null;
    /**
     * Guards mCallbacks and mListenerToBase. Event dispatch holds it only long enough to copy the
     * callback set, so the lock is not held while client callbacks run.
     */
    private final Object mLock = new Object();

    /**
     * Registered client callbacks. As an ArraySet it keeps one entry per equal object, so
     * registering the same callback twice stores it once and a single unregisterCallback removes
     * it. No record is kept of which property ids each callback asked for.
     */
    @GuardedBy("mLock")
    private final ArraySet<FordCarAdasEventCallback> mCallbacks = new ArraySet<>();

    /**
     * Property ids handed unchanged to CarPropertyManager. To be written through setIntProperty,
     * setFloatProperty or setBooleanProperty, or to be reached by the no-list registerCallback, an
     * id must also appear in mAdasPropertyIds.
     */
    public static final int ID_AUTO_HOLD_ON = 557847297;
    public static final int ID_CRUISE_CONTROL_MODE = 557847298;
    public static final int ID_CRUISE_CONTROL_INTELLIGENT_OFFSET = 557847299;
    public static final int ID_CRUISE_LANE_CENTERING = 557847300;
    public static final int ID_CRUISE_ACTIVATION_PROMPTS = 557847301;
    public static final int ID_CRUISE_SPEED_SIGN_RECOGNITION_ON = 557847302;
    public static final int ID_HILL_START_ASSIST_ON = 557847303;
    public static final int ID_GRADE_ASSIST_ON = 557847304;
    public static final int ID_AUTO_START_STOP = 557847305;
    public static final int ID_AUTO_START_STOP_THRESHOLD = 557847306;
    public static final int ID_HILL_DECENT_CONTROL_ON = 557847307;
    public static final int ID_SPEED_LIMITER_MODE = 557847308;
    public static final int ID_SPEED_LIMITER_INTELLIGENT_OFFSET = 557847309;
    public static final int ID_SPEED_SIGN_WARN_ON = 557847310;
    public static final int ID_TRAFFIC_SIGN_RECOGNITION_ON = 557847311;
    public static final int ID_SPEED_SIGN_WARN_CHIME_ON = 557847312;
    public static final int ID_WARN_THRESHOLD_LESS_TOLERANCE = 557847313;
    public static final int ID_WARN_THRESHOLD_GREATER_TOLERANCE = 557847314;
    public static final int ID_LANE_KEEP_MODE = 557847330;
    public static final int ID_LANE_KEEP_INTENSITY = 557847331;
    public static final int ID_LANE_KEEP_SENSITIVITY = 557847332;
    public static final int ID_CROSS_TRAFFIC_ALERT = 557847333;
    public static final int ID_REVERSE_BRAKE_ASSIST_ON = 557847334;
    public static final int ID_ALARM_SYSTEM_EXIT_ON = 557847337;
    public static final int ID_ALARM_SYSTEM_SENSOR = 557847338;
    public static final int ID_AIR_SUSPENSION_ON = 557847339;
    public static final int ID_AIRBAG_PASSENGER_STATUS = 557847340;
    public static final int ID_TIRE_MOBILITY_KIT = 557847341;
    public static final int ID_PCA_ON = 557847342;
    public static final int ID_PCA_DISTANCE_INDICATION_ON = 557847343;
    public static final int ID_PCA_BRAKING_ACTIVE_ON = 557847344;
    public static final int ID_PCA_EMERGENCY_STEERING_ON = 557847345;
    public static final int ID_PCA_WARNING_SENSITIVITY = 557847346;
    public static final int ID_WRONG_WAY_ALERT_ON = 557847347;
    public static final int ID_DRIVER_ALERT_ON = 557847348;
    public static final int ID_BLINDSPOT_DETECTION_ON = 557847349;
    public static final int ID_PARKING_AID_REAR = 557847350;
    public static final int ID_PARKING_AID_REAR_ACSY = 557847351;
    public static final int ID_PARKING_AID_FRONT_ACSY = 557847352;
    public static final int ID_ENG_MAX_IDLE = 557847353;
    public static final int ID_REV_MATCH = 557847354;
    public static final int ID_ECO_IDLE = 557847355;
    public static final int ID_EXIT_WARNING_ON = 557847356;
    public static final int ID_EXIT_WARNING_STATE = 557847357;
    public static final int ID_EXIT_WARNING_POWER_UP = 557847358;
    public static final int ID_CTA_LEFT_ALERT = 557847360;
    public static final int ID_CTA_RIGHT_ALERT = 557847361;
    public static final int ID_CTA_LEFT_BREAKING = 557847362;
    public static final int ID_CTA_RIGHT_BREAKING = 557847363;
    public static final int ID_DRV_MODE_D2_STATE = 557847376;
    public static final int ID_DRV_MODE_D2_REQ = 557847377;
    public static final int ID_DRV_MODE_STATE = 557847378;
    public static final int ID_DRV_MODE_POS01_STATE = 557847379;
    public static final int ID_DRV_MODE_POS02_STATE = 557847380;
    public static final int ID_DRV_MODE_POS03_STATE = 557847381;
    public static final int ID_DRV_MODE_POS04_STATE = 557847382;
    public static final int ID_DRV_MODE_POS05_STATE = 557847383;
    public static final int ID_DRV_MODE_POS06_STATE = 557847384;
    public static final int ID_DRV_MODE_POS07_STATE = 557847385;
    public static final int ID_DRV_MODE_POS08_STATE = 557847386;
    public static final int ID_DRV_MODE_POS09_STATE = 557847387;
    public static final int ID_DRV_MODE_POS10_STATE = 557847388;
    public static final int ID_DRV_MODE_POS11_STATE = 557847389;
    public static final int ID_DRV_MODE_POS12_STATE = 557847390;
    public static final int ID_DRV_MODE_POS01_AVAIL = 557847391;
    public static final int ID_DRV_MODE_POS02_AVAIL = 557847392;
    public static final int ID_DRV_MODE_POS03_AVAIL = 557847393;
    public static final int ID_DRV_MODE_POS04_AVAIL = 557847394;
    public static final int ID_DRV_MODE_POS05_AVAIL = 557847395;
    public static final int ID_DRV_MODE_POS06_AVAIL = 557847396;
    public static final int ID_DRV_MODE_POS07_AVAIL = 557847397;
    public static final int ID_DRV_MODE_POS08_AVAIL = 557847398;
    public static final int ID_DRV_MODE_POS09_AVAIL = 557847399;
    public static final int ID_DRV_MODE_POS10_AVAIL = 557847400;
    public static final int ID_DRV_MODE_POS11_AVAIL = 557847401;
    public static final int ID_DRV_MODE_POS12_AVAIL = 557847402;
    public static final int ID_DRV_MODE_SWITCH_STATE4 = 557847403;
    public static final int ID_DRV_MODE_MSG_TXT = 557847404;
    public static final int ID_DRV_MODE_PAGE_STATE = 557847406;
    public static final int ID_DRV_MODE_TXT_RST_REQ = 557847407;
    public static final int ID_DRV_MODE_CONFIRM = 557847408;
    public static final int ID_APA_SYSTEM_STATE = 557847424;
    public static final int ID_APA_SCAN_MODE_STATE = 557847425;
    public static final int ID_APA_MODE_STATE = 557847426;
    public static final int ID_APA_SEL_SAPP_STATE = 557847427;
    public static final int ID_APA_SEL_PPA_STATE = 557847428;
    public static final int ID_APA_SEL_POA_STATE = 557847429;
    public static final int ID_APA_ACTIVE_SIDE_STATE = 557847430;
    public static final int ID_APA_SCAN_STATE = 557847431;
    public static final int ID_APA_LONG_CTL_REQ = 557847432;
    public static final int ID_APA_GEAR_SHIFT_REQ = 557847433;
    public static final int ID_APA_STE_WHEEL_REQ = 557847434;
    public static final int ID_APA_ACSY_REQ = 557847435;
    public static final int ID_RBA_NOTIFICATION_DISPLAY = 557847436;
    public static final int ID_RBA_STATE = 557847437;
    public static final int ID_RBA_MENU_ACTIVE = 557847438;
    public static final int ID_TRACTION_CONTROL_ON = 557847439;
    public static final int ID_REAR_CAMERA_DELAY = 557847440;
    public static final int ID_APA_MODE_REQ = 557847441;
    public static final int ID_ENG_MAX_IDLE_REQ = 557847442;
    public static final int ID_AUTO_REGENERATION = 557847443;
    public static final int ID_TIRE_PRESSURE_MONITOR_RESET = 557847444;
    public static final int ID_NEUTRAL_TOW = 557847445;
    public static final int ID_OIL_LIFE = 557847446;
    public static final int ID_APA_TRGT_DIST = 557847447;
    public static final int ID_APA_MSG_TXT = 557847448;
    public static final int ID_PARK_AID_MSG_TXT = 557847449;
    public static final int ID_TRAFFIC_LIGHT_DATA_1 = 560993178;
    public static final int ID_TRAFFIC_LIGHT_DATA_2 = 560993179;
    public static final int ID_PARKING_AID_FRONT = 557847452;
    public static final int ID_APA_RUN_STATE = 557847453;
    public static final int ID_PARKING_AID_SWITCH_ON = 557847454;
    public static final int ID_APA_SENSOR_REAR = 560993183;
    public static final int ID_APA_SENSOR_FRONT = 560993184;
    public static final int ID_TRAILER_CONNECT_STATE = 557847457;
    public static final int ID_BLINDSPOT_LEFT_STATE = 557847458;
    public static final int ID_BLINDSPOT_RIGHT_STATE = 557847459;
    public static final int ID_TRAFFIC_SIGN_RECOGNITION_UNIT = 557847460;
    public static final int ID_APA_SLOT_SELECT = 557847461;
    public static final int ID_APA_FEAT_SELECT = 557847462;
    public static final int ID_APA_FEAT_REQ = 557847463;
    public static final int ID_APA_SLOT_ALRT_REQ = 557847464;
    public static final int ID_APA_DISPLAY_MODE_ST = 557847465;
    public static final int ID_APA_CONTROL_ST = 557847466;
    public static final int ID_APA_SYSTEM_STATE2 = 557847467;
    public static final int ID_APA_DRV_REQ1 = 557847468;
    public static final int ID_APA_DRV_REQ2 = 557847469;
    public static final int ID_APA_DRV_INFO = 557847470;
    public static final int ID_APA_SLOT_SELECT_ST = 557847471;
    public static final int ID_APA_SLOT_ST_L1 = 557847472;
    public static final int ID_APA_SLOT_ST_L2 = 557847473;
    public static final int ID_APA_SLOT_ST_L3 = 557847474;
    public static final int ID_APA_SLOT_ST_R1 = 557847475;
    public static final int ID_APA_SLOT_ST_R2 = 557847476;
    public static final int ID_APA_SLOT_ST_R3 = 557847477;
    public static final int ID_APA_SLOT_FRONT_ST = 557847478;
    public static final int ID_APA_SLOT_REAR_ST = 557847479;
    public static final int ID_APA_SLOT_X_L1 = 559944632;
    public static final int ID_APA_SLOT_X_L2 = 559944633;
    public static final int ID_APA_SLOT_X_L3 = 559944634;
    public static final int ID_APA_SLOT_X_R1 = 559944635;
    public static final int ID_APA_SLOT_X_R2 = 559944636;
    public static final int ID_APA_SLOT_X_R3 = 559944637;
    public static final int ID_APA_FRONT_X = 559944638;
    public static final int ID_APA_REAR_X = 559944639;
    public static final int ID_APA_FRONT_Y = 559944640;
    public static final int ID_APA_REAR_Y = 559944641;
    public static final int ID_APA_SLOT_ALRT_SET_ST = 557847490;
    public static final int ID_APA_SLOT_ALRT_ST = 557847491;
    public static final int ID_APA_DRV_DIR = 557847492;
    public static final int ID_APA_DYN_SLOT = 557847493;
    public static final int ID_APA_SLOT_OPTN_AVAIL = 557847494;
    public static final int ID_APA_PARK_IN_AVAIL = 557847495;
    public static final int ID_APA_REMOTE_PARK_AVAIL = 557847496;
    public static final int ID_APA_SLOT_FEAT_OPTN_L1 = 557847497;
    public static final int ID_APA_SLOT_FEAT_OPTN_L2 = 557847498;
    public static final int ID_APA_SLOT_FEAT_OPTN_L3 = 557847499;
    public static final int ID_APA_SLOT_FEAT_OPTN_R1 = 557847500;
    public static final int ID_APA_SLOT_FEAT_OPTN_R2 = 557847501;
    public static final int ID_APA_SLOT_FEAT_OPTN_R3 = 557847502;
    public static final int ID_APA_OFF_OPTN_AVAIL = 557847503;
    public static final int ID_APA_SLOT_POS_X1 = 559944656;
    public static final int ID_APA_SLOT_POS_X2 = 559944657;
    public static final int ID_APA_SLOT_POS_Y1 = 559944658;
    public static final int ID_APA_SLOT_POS_Y2 = 559944659;
    public static final int ID_OIL_RESET_ST = 557847508;
    public static final int ID_CTA_LEFT_SWITCH = 557847509;
    public static final int ID_CTA_RIGHT_SWITCH = 557847510;
    public static final int ID_LANE_REPOSITION = 557847511;
    public static final int ID_DRIVER_HISTORY_RESET = 557847512;
    public static final int ID_PARKING_BUTTON_ST = 557847513;
    public static final int ID_LANE_CHANGE_SWITCH = 557847514;
    public static final int ID_LANE_CHANGE_SWITCH_ST = 557847515;
    public static final int ID_ADAS_MAP_DATA1 = 560993244;
    public static final int ID_ADAS_MAP_DATA2 = 560993245;
    public static final int ID_SDM_FAULT_STATE = 557847518;
    public static final int ID_CTA_SVRQ = 557847519;
    public static final int ID_CTA_SVST = 557847520;
    public static final int ID_DRV_MODE_MSG_TXT_RQ = 557847521;
    public static final int ID_PRIVATE_CAN_DRV_MODE_D2 = 557847522;
    public static final int ID_OIL_LIFE_PRESS_RESET = 557847523;
    public static final int ID_LANE_BIASING_SWITCH = 557847524;
    public static final int ID_LANE_BIASING_SWITCH_ST = 557847525;
    public static final int ID_LOST_PASSIVE_KEY_ALERT = 557847526;
    public static final int ID_LOST_PASSIVE_KEY_ALERT_ST = 557847527;
    public static final int ID_TRAILER_LEFT_D_RQDRV = 557847528;
    public static final int ID_TRAILER_RIGHT_D_RQDRV = 557847529;
    public static final int ID_TRAILER_ACTIVE_SELECT = 557847530;
    public static final int ID_TRAILER_A_LENGTH = 557847531;
    public static final int ID_TRAILER_B_LENGTH = 557847532;
    public static final int ID_TRAILER_C_LENGTH = 557847533;
    public static final int ID_APA_HMI_STATE = 557847535;
    public static final int ID_RVC_HMI_STATE = 557847536;
    public static final int ID_AUTO_REGENERATION_BRAK_RQ = 557847537;
    public static final int ID_AUTO_REGENERATION_BRAK_STATE = 557847538;
    public static final int ID_TSR_MSG_TXT = 557851648;
    public static final int ID_TSR_OSW_WARN_MSG_TXT = 557851649;
    public static final int ID_TSR_OVTK_STAT_MSG_TXT = 557851650;
    public static final int ID_TSR_OVTK_MSG_TXT = 557851651;
    public static final int ID_TSR_STAT_MSG_TXT = 557851652;
    public static final int ID_TSR_VL1_RSTRC_MSG_TXT = 557851653;
    public static final int ID_TSR_VL1_STAT_MSG_TXT = 557851654;
    public static final int ID_TSR_VL2_RSTRC_MSG_TXT = 557851655;
    public static final int ID_TSR_VL2_STAT_MSG_TXT = 557851656;
    public static final int ID_TSR_VLIM1_MSG_TXT = 557851657;
    public static final int ID_TSR_VLIM2_MSG_TXT = 557851658;
    public static final int ID_TSR_VLUNIT_MSG_TXT = 557851659;
    public static final int ID_TSR_VL1_PRMNT_MSG_TXT = 557851660;
    public static final int ID_TSR_OVTK_MSG_TXT2 = 557851661;
    public static final int ID_TSR_VL1_RSTRC_MSG_TXT2 = 557851662;
    public static final int ID_TSR_VL2_RSTRC_MSG_TXT2 = 557851663;
    public static final int ID_TSR_VL2_PRMNT_MSG_TXT = 557851664;
    public static final int ID_TRAILER_SWING_CONTROL_ST = 557851665;
    public static final int ID_TRAILER_SWING_CONTROL_RQ = 557851666;
    public static final int ID_TRAILER_TYPE = 557851667;
    public static final int ID_TRAILER_ID_SETUP = 557851668;
    public static final int ID_CURRENT_TRAILER_ID_RQ = 557851669;
    public static final int ID_CURRENT_TRAILER_NUMBER_ID = 557851670;
    public static final int ID_TRAILER_FULLY_LOADED_RANGE = 557851671;
    public static final int ID_TRAILER_ACTIVATE_RQ = 557851672;
    public static final int ID_TRAILER_RESET_RQ = 557851673;
    public static final int ID_TRAILER_BRAK_DISTANCE = 559948826;
    public static final int ID_TRAILER_BRAK_DISTANCE_RQ = 559948827;
    public static final int ID_TRAILER_CONNECT_BRAKE_CIRCUIT = 557851676;
    public static final int ID_TRAILER_CALIB_RESULT = 557851677;
    public static final int ID_TRAILER_ANGLE_DEVI_ZERO_DIR = 557851678;
    public static final int ID_TRAILER_ANGLE_DEVI_ZERO_DIR_RQ = 557851679;
    public static final int ID_TRAILER_ANGLE_OFFSET_RQ = 559948832;
    public static final int ID_TRAILER_ANGLE_OFFSET = 559948833;
    public static final int ID_TRAILER_TARGET_CURRENT_ID_TRACK_RQ = 557851682;
    public static final int ID_TRAILER_TARGET_CURRENT_ID_TRACK = 557851683;
    public static final int ID_TRAILER_CURRENT_SETUP_ST = 557851684;
    public static final int ID_TRAILER_REVERS_ASSIST = 557851685;
    public static final int ID_TRAILER_LENGTH_SETUP = 559948838;
    public static final int ID_TRAILER_LENGTH_SETUP_2 = 559948839;
    public static final int ID_LEFT_SOD_STATUS = 557851688;
    public static final int ID_LEFT_SOD_SENSOR_DETAIL = 557851689;
    public static final int ID_RIGHT_SOD_STATUS = 557851690;
    public static final int ID_RIGHT_SOD_SENSOR_DETAIL = 557851691;
    public static final int ID_TRAILER_WIDTH_SETUP = 557851692;
    public static final int ID_TRAILER_360_CONNECT_ST = 557851693;
    public static final int ID_TRAILER_360_OPERATION = 557851694;
    public static final int ID_TRADITIONAL_TRAILER_BOX_DIST = 557851695;
    public static final int ID_CAMERA_HEIGHT_SETUP = 557851696;
    public static final int ID_CAMERA_CALIB_RQ = 557851697;
    public static final int ID_CAMERA_CALIB_ST = 557851698;
    public static final int ID_TRAILER_REVERSE_ASSIST_MODE_RQ = 557851700;
    public static final int ID_TRAILER_FUNC_MODE_ST = 557851701;
    public static final int ID_TRAILER_FUNC_MODE_RQ = 557851702;
    public static final int ID_AUTO_HOOK_FEATURE_ST = 557851703;
    public static final int ID_TRAILER_AUTO_HITCH_SYSTEM = 557851704;
    public static final int ID_HIGH_RESOL_ODOMETER_DATA = 559948857;
    public static final int ID_FUEL_CONSUMED = 557851706;
    public static final int ID_TRAILER_INFORMATION = 557851707;
    public static final int ID_UTT_FUNCTION_CANCEL = 557851708;
    public static final int ID_TRAILER_LIGHT_CHECK_ST_1 = 557851709;
    public static final int ID_TRAILER_LIGHT_CHECK_ST_2 = 557851710;
    public static final int ID_LIGHT_TEST_STATUS = 557851711;
    public static final int ID_LIGHT_TEST_STATUS_CONTROL = 557851712;
    public static final int ID_BLINDSPOT_TRAILER_DETECT = 557851713;
    public static final int ID_TRAILER_SWING_SWITCH = 557851714;
    public static final int ID_TRAILER_BRAKE_TYPE = 557851715;
    public static final int ID_TRAILER_BRAKE_RESISTANCE = 557851716;
    public static final int ID_MEASURE_UNIT = 557851717;
    public static final int ID_CAMERA_MSG_TXT = 557851718;
    public static final int ID_TRAILER_ALARM_SPPRT_ST = 557851719;
    public static final int ID_TRAILER_ALARM_BUTTON_ST = 557851720;
    public static final int ID_SDM_HARD_BUTTON_ST = 557851721;
    public static final int ID_TRAILER_BLINDSPOT_MONITOR_LEFT_ST = 557851722;
    public static final int ID_TRAILER_BLINDSPOT_MONITOR_RIGHT_ST = 557851723;
    /**
     * Id set used in four places: the no-list registerCallback subscribes to it,
     * unregisterCallback unsubscribes from it, getPropertyList filters by it, and the three typed
     * setters use it as a gate, with ArraySet lookups by binary search. The class never computes
     * one id from another, so adding an id takes a constant and an entry here. A constant left out
     * of this set can still be read, but can be subscribed only through the list-taking
     * registerCallback. Duplicates in the list collapse into one entry.
     */
    private final ArraySet<Integer> mAdasPropertyIds = new ArraySet<>(
            Arrays.asList(
                ID_AUTO_HOLD_ON,
                ID_CRUISE_CONTROL_MODE,
                ID_CRUISE_CONTROL_INTELLIGENT_OFFSET,
                ID_CRUISE_LANE_CENTERING,
                ID_CRUISE_ACTIVATION_PROMPTS,
                ID_CRUISE_SPEED_SIGN_RECOGNITION_ON,
                ID_HILL_START_ASSIST_ON,
                ID_GRADE_ASSIST_ON,
                ID_AUTO_START_STOP,
                ID_AUTO_START_STOP_THRESHOLD,
                ID_HILL_DECENT_CONTROL_ON,
                ID_SPEED_LIMITER_MODE,
                ID_SPEED_LIMITER_INTELLIGENT_OFFSET,
                ID_SPEED_SIGN_WARN_ON,
                ID_TRAFFIC_SIGN_RECOGNITION_ON,
                ID_SPEED_SIGN_WARN_CHIME_ON,
                ID_WARN_THRESHOLD_LESS_TOLERANCE,
                ID_WARN_THRESHOLD_GREATER_TOLERANCE,
                ID_LANE_KEEP_MODE,
                ID_LANE_KEEP_INTENSITY,
                ID_LANE_KEEP_SENSITIVITY,
                ID_CROSS_TRAFFIC_ALERT,
                ID_REVERSE_BRAKE_ASSIST_ON,
                ID_ALARM_SYSTEM_EXIT_ON,
                ID_ALARM_SYSTEM_SENSOR,
                ID_AIR_SUSPENSION_ON,
                ID_AIRBAG_PASSENGER_STATUS,
                ID_TIRE_MOBILITY_KIT,
                ID_PCA_ON,
                ID_PCA_DISTANCE_INDICATION_ON,
                ID_PCA_BRAKING_ACTIVE_ON,
                ID_PCA_EMERGENCY_STEERING_ON,
                ID_PCA_WARNING_SENSITIVITY,
                ID_WRONG_WAY_ALERT_ON,
                ID_DRIVER_ALERT_ON,
                ID_BLINDSPOT_DETECTION_ON,
                ID_PARKING_AID_REAR,
                ID_PARKING_AID_REAR_ACSY,
                ID_PARKING_AID_FRONT_ACSY,
                ID_ENG_MAX_IDLE,
                ID_REV_MATCH,
                ID_ECO_IDLE,
                ID_EXIT_WARNING_ON,
                ID_EXIT_WARNING_STATE,
                ID_EXIT_WARNING_POWER_UP,
                ID_CTA_LEFT_ALERT,
                ID_CTA_RIGHT_ALERT,
                ID_CTA_LEFT_BREAKING,
                ID_CTA_RIGHT_BREAKING,
                ID_DRV_MODE_D2_STATE,
                ID_DRV_MODE_D2_REQ,
                ID_DRV_MODE_STATE,
                ID_DRV_MODE_POS01_STATE,
                ID_DRV_MODE_POS02_STATE,
                ID_DRV_MODE_POS03_STATE,
                ID_DRV_MODE_POS04_STATE,
                ID_DRV_MODE_POS05_STATE,
                ID_DRV_MODE_POS06_STATE,
                ID_DRV_MODE_POS07_STATE,
                ID_DRV_MODE_POS08_STATE,
                ID_DRV_MODE_POS09_STATE,
                ID_DRV_MODE_POS10_STATE,
                ID_DRV_MODE_POS11_STATE,
                ID_DRV_MODE_POS12_STATE,
                ID_DRV_MODE_POS01_AVAIL,
                ID_DRV_MODE_POS02_AVAIL,
                ID_DRV_MODE_POS03_AVAIL,
                ID_DRV_MODE_POS04_AVAIL,
                ID_DRV_MODE_POS05_AVAIL,
                ID_DRV_MODE_POS06_AVAIL,
                ID_DRV_MODE_POS07_AVAIL,
                ID_DRV_MODE_POS08_AVAIL,
                ID_DRV_MODE_POS09_AVAIL,
                ID_DRV_MODE_POS10_AVAIL,
                ID_DRV_MODE_POS11_AVAIL,
                ID_DRV_MODE_POS12_AVAIL,
                ID_DRV_MODE_SWITCH_STATE4,
                ID_DRV_MODE_MSG_TXT,
                ID_DRV_MODE_PAGE_STATE,
                ID_DRV_MODE_TXT_RST_REQ,
                ID_DRV_MODE_CONFIRM,
                ID_APA_SYSTEM_STATE,
                ID_APA_SCAN_MODE_STATE,
                ID_APA_MODE_STATE,
                ID_APA_SEL_SAPP_STATE,
                ID_APA_SEL_PPA_STATE,
                ID_APA_SEL_POA_STATE,
                ID_APA_ACTIVE_SIDE_STATE,
                ID_APA_SCAN_STATE,
                ID_APA_LONG_CTL_REQ,
                ID_APA_GEAR_SHIFT_REQ,
                ID_APA_STE_WHEEL_REQ,
                ID_APA_ACSY_REQ,
                ID_RBA_NOTIFICATION_DISPLAY,
                ID_RBA_STATE,
                ID_RBA_MENU_ACTIVE,
                ID_TRACTION_CONTROL_ON,
                ID_REAR_CAMERA_DELAY,
                ID_APA_MODE_REQ,
                ID_ENG_MAX_IDLE_REQ,
                ID_AUTO_REGENERATION,
                ID_TIRE_PRESSURE_MONITOR_RESET,
                ID_NEUTRAL_TOW,
                ID_OIL_LIFE,
                ID_APA_TRGT_DIST,
                ID_APA_MSG_TXT,
                ID_PARK_AID_MSG_TXT,
                ID_TRAFFIC_LIGHT_DATA_1,
                ID_TRAFFIC_LIGHT_DATA_2,
                ID_PARKING_AID_FRONT,
                ID_APA_RUN_STATE,
                ID_PARKING_AID_SWITCH_ON,
                ID_APA_SENSOR_REAR,
                ID_APA_SENSOR_FRONT,
                ID_TRAILER_CONNECT_STATE,
                ID_BLINDSPOT_LEFT_STATE,
                ID_BLINDSPOT_RIGHT_STATE,
                ID_TRAFFIC_SIGN_RECOGNITION_UNIT,
                ID_APA_SLOT_SELECT,
                ID_APA_FEAT_SELECT,
                ID_APA_FEAT_REQ,
                ID_APA_SLOT_ALRT_REQ,
                ID_APA_DISPLAY_MODE_ST,
                ID_APA_CONTROL_ST,
                ID_APA_SYSTEM_STATE2,
                ID_APA_DRV_REQ1,
                ID_APA_DRV_REQ2,
                ID_APA_DRV_INFO,
                ID_APA_SLOT_SELECT_ST,
                ID_APA_SLOT_ST_L1,
                ID_APA_SLOT_ST_L2,
                ID_APA_SLOT_ST_L3,
                ID_APA_SLOT_ST_R1,
                ID_APA_SLOT_ST_R2,
                ID_APA_SLOT_ST_R3,
                ID_APA_SLOT_FRONT_ST,
                ID_APA_SLOT_REAR_ST,
                ID_APA_SLOT_X_L1,
                ID_APA_SLOT_X_L2,
                ID_APA_SLOT_X_L3,
                ID_APA_SLOT_X_R1,
                ID_APA_SLOT_X_R2,
                ID_APA_SLOT_X_R3,
                ID_APA_FRONT_X,
                ID_APA_REAR_X,
                ID_APA_FRONT_Y,
                ID_APA_REAR_Y,
                ID_APA_SLOT_ALRT_SET_ST,
                ID_APA_SLOT_ALRT_ST,
                ID_APA_DRV_DIR,
                ID_APA_DYN_SLOT,
                ID_APA_SLOT_OPTN_AVAIL,
                ID_APA_PARK_IN_AVAIL,
                ID_APA_REMOTE_PARK_AVAIL,
                ID_APA_SLOT_FEAT_OPTN_L1,
                ID_APA_SLOT_FEAT_OPTN_L2,
                ID_APA_SLOT_FEAT_OPTN_L3,
                ID_APA_SLOT_FEAT_OPTN_R1,
                ID_APA_SLOT_FEAT_OPTN_R2,
                ID_APA_SLOT_FEAT_OPTN_R3,
                ID_APA_OFF_OPTN_AVAIL,
                ID_APA_SLOT_POS_X1,
                ID_APA_SLOT_POS_X2,
                ID_APA_SLOT_POS_Y1,
                ID_APA_SLOT_POS_Y2,
                ID_OIL_RESET_ST,
                ID_CTA_LEFT_SWITCH,
                ID_CTA_RIGHT_SWITCH,
                ID_LANE_REPOSITION,
                ID_DRIVER_HISTORY_RESET,
                ID_PARKING_BUTTON_ST,
                ID_LANE_CHANGE_SWITCH,
                ID_LANE_CHANGE_SWITCH_ST,
                ID_ADAS_MAP_DATA1,
                ID_ADAS_MAP_DATA2,
                ID_SDM_FAULT_STATE,
                ID_CTA_SVRQ,
                ID_CTA_SVST,
                ID_DRV_MODE_MSG_TXT_RQ,
                ID_PRIVATE_CAN_DRV_MODE_D2,
                ID_OIL_LIFE_PRESS_RESET,
                ID_LANE_BIASING_SWITCH,
                ID_LANE_BIASING_SWITCH_ST,
                ID_LOST_PASSIVE_KEY_ALERT,
                ID_LOST_PASSIVE_KEY_ALERT_ST,
                ID_TRAILER_LEFT_D_RQDRV,
                ID_TRAILER_RIGHT_D_RQDRV,
                ID_TRAILER_ACTIVE_SELECT,
                ID_TRAILER_A_LENGTH,
                ID_TRAILER_B_LENGTH,
                ID_TRAILER_C_LENGTH,
                ID_APA_HMI_STATE,
                ID_RVC_HMI_STATE,
                ID_AUTO_REGENERATION_BRAK_RQ,
                ID_AUTO_REGENERATION_BRAK_STATE,
                ID_TSR_MSG_TXT,
                ID_TSR_OSW_WARN_MSG_TXT,
                ID_TSR_OVTK_STAT_MSG_TXT,
                ID_TSR_OVTK_MSG_TXT,
                ID_TSR_STAT_MSG_TXT,
                ID_TSR_VL1_RSTRC_MSG_TXT,
                ID_TSR_VL1_STAT_MSG_TXT,
                ID_TSR_VL2_RSTRC_MSG_TXT,
                ID_TSR_VL2_STAT_MSG_TXT,
                ID_TSR_VLIM1_MSG_TXT,
                ID_TSR_VLIM2_MSG_TXT,
                ID_TSR_VLUNIT_MSG_TXT,
                ID_TSR_VL1_PRMNT_MSG_TXT,
                ID_TSR_OVTK_MSG_TXT2,
                ID_TSR_VL1_RSTRC_MSG_TXT2,
                ID_TSR_VL2_RSTRC_MSG_TXT2,
                ID_TSR_VL2_PRMNT_MSG_TXT,
                ID_TRAILER_SWING_CONTROL_ST,
                ID_TRAILER_SWING_CONTROL_RQ,
                ID_TRAILER_TYPE,
                ID_TRAILER_ID_SETUP,
                ID_CURRENT_TRAILER_ID_RQ,
                ID_CURRENT_TRAILER_NUMBER_ID,
                ID_TRAILER_FULLY_LOADED_RANGE,
                ID_TRAILER_ACTIVATE_RQ,
                ID_TRAILER_RESET_RQ,
                ID_TRAILER_BRAK_DISTANCE,
                ID_TRAILER_BRAK_DISTANCE_RQ,
                ID_TRAILER_CONNECT_BRAKE_CIRCUIT,
                ID_TRAILER_CALIB_RESULT,
                ID_TRAILER_ANGLE_DEVI_ZERO_DIR,
                ID_TRAILER_ANGLE_DEVI_ZERO_DIR_RQ,
                ID_TRAILER_ANGLE_OFFSET_RQ,
                ID_TRAILER_ANGLE_OFFSET,
                ID_TRAILER_TARGET_CURRENT_ID_TRACK_RQ,
                ID_TRAILER_TARGET_CURRENT_ID_TRACK,
                ID_TRAILER_CURRENT_SETUP_ST,
                ID_TRAILER_REVERS_ASSIST,
                ID_TRAILER_LENGTH_SETUP,
                ID_TRAILER_LENGTH_SETUP_2,
                ID_LEFT_SOD_STATUS,
                ID_LEFT_SOD_SENSOR_DETAIL,
                ID_RIGHT_SOD_STATUS,
                ID_RIGHT_SOD_SENSOR_DETAIL,
                ID_TRAILER_WIDTH_SETUP,
                ID_TRAILER_360_CONNECT_ST,
                ID_TRAILER_360_OPERATION,
                ID_TRADITIONAL_TRAILER_BOX_DIST,
                ID_CAMERA_HEIGHT_SETUP,
                ID_CAMERA_CALIB_RQ,
                ID_CAMERA_CALIB_ST,
                ID_TRAILER_REVERSE_ASSIST_MODE_RQ,
                ID_TRAILER_FUNC_MODE_ST,
                ID_TRAILER_FUNC_MODE_RQ,
                ID_AUTO_HOOK_FEATURE_ST,
                ID_TRAILER_AUTO_HITCH_SYSTEM,
                ID_HIGH_RESOL_ODOMETER_DATA,
                ID_FUEL_CONSUMED,
                ID_TRAILER_INFORMATION,
                ID_UTT_FUNCTION_CANCEL,
                ID_TRAILER_LIGHT_CHECK_ST_1,
                ID_TRAILER_LIGHT_CHECK_ST_2,
                ID_LIGHT_TEST_STATUS,
                ID_LIGHT_TEST_STATUS_CONTROL,
                ID_BLINDSPOT_TRAILER_DETECT,
                ID_TRAILER_SWING_SWITCH,
                ID_TRAILER_BRAKE_TYPE,
                ID_TRAILER_BRAKE_RESISTANCE,
                ID_MEASURE_UNIT,
                ID_CAMERA_MSG_TXT,
                ID_TRAILER_ALARM_SPPRT_ST,
                ID_TRAILER_ALARM_BUTTON_ST,
                ID_SDM_HARD_BUTTON_ST,
                ID_TRAILER_BLINDSPOT_MONITOR_LEFT_ST,
                ID_TRAILER_BLINDSPOT_MONITOR_RIGHT_ST));

    /**
     * Adapter handed to CarPropertyManager in place of the manager itself. It holds the manager
     * through a WeakReference, so the subscription alone does not keep the manager reachable. Once
     * the manager has been collected, events that arrive here are dropped without any error.
     */
    private static class CarPropertyEventListenerToBase implements
            CarPropertyManager.CarPropertyEventCallback {

        private final WeakReference<FordCarAdasManager> mManager;

        public CarPropertyEventListenerToBase(FordCarAdasManager manager) {
            // Only the weak reference is stored; the adapter never touches mCallbacks directly and
            // always goes back through the manager.
            mManager = new WeakReference<FordCarAdasManager>(manager);
        }

        @Override
        public void onChangeEvent(CarPropertyValue value) {
            FordCarAdasManager manager = mManager.get();
            // get() can return null after collection; skipping the call then avoids a
            // NullPointerException on the delivering thread.
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(int propertyId, int zone) {
            FordCarAdasManager manager = mManager.get();
            // Same null guard as onChangeEvent; propertyId and zone are forwarded exactly as
            // received.
            if (manager != null) {
                manager.handleOnErrorEvent(propertyId, zone);
            }
        }
    }


    /**
     * Client interface. Each registered callback receives every change and error event the shared
     * listener gets, whichever registerCallback overload added it and whatever property list it
     * passed.
     */
    public interface FordCarAdasEventCallback {
        /**
         * Called outside mLock, with the same value object passed to every callback for one event.
         */
        void onChangeEvent(CarPropertyValue value);
        void onErrorEvent(int propertyId, int zone);
    }
    /**
     * Source-retained marker annotation with no members; the compiler discards it, so it has no
     * effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {
    }
    /**
     * Dispatches a change event by copying mCallbacks under mLock and then calling each entry of
     * the copy outside the lock. Copying first means a callback that registers or unregisters
     * during dispatch only changes later events, and the loop cannot hit a
     * ConcurrentModificationException. A callback removed on another thread just after the copy
     * may still receive this one event.
     */
    private void handleOnChangeEvent(CarPropertyValue value) {
        Collection<FordCarAdasEventCallback> callbacks;
        synchronized (mLock) {
            callbacks = new ArraySet<>(mCallbacks);
        }
        // check if there are callbacks
        if (!callbacks.isEmpty()) {
            // An exception thrown by one callback propagates out of this loop, so the callbacks
            // after it in the copy are not called for that event.
            for (FordCarAdasEventCallback l : callbacks) {
                l.onChangeEvent(value);
            }
        }
    }

    /**
     * Error counterpart of handleOnChangeEvent, with the same snapshot-then-call order and the
     * same exception behaviour.
     */
    private void handleOnErrorEvent(int propertyId, int zone) {
        Collection<FordCarAdasEventCallback> callbacks;
        synchronized (mLock) {
            callbacks = new ArraySet<>(mCallbacks);
        }
        // check if there are callbacks
        if (!callbacks.isEmpty()) {
            for (FordCarAdasEventCallback l : callbacks) {
                l.onErrorEvent(propertyId, zone);
            }
        }
    }


    /**
     * Wraps the raw binder in the ICarProperty interface and builds a private CarPropertyManager
     * on it. No subscription is made here; that waits for the first registerCallback.
     */
    public FordCarAdasManager(Car car, IBinder service) {
    	super(car);
        ICarProperty carPropertyService = ICarProperty.Stub.asInterface(service);
        mCarPropertyMgr = new CarPropertyManager(car, carPropertyService);
    }

    /** @hide */
    public void registerCallback(FordCarAdasEventCallback callback) {
        // Subscribes the shared listener to every id in mAdasPropertyIds with a rate argument of
        // 0, then records the callback. The loop runs on every call, even when the listener is
        // already subscribed, so each registration repeats all the subscribe calls. Because the
        // callback is added only after the loop, a throwing subscribe call leaves it out of
        // mCallbacks while the ids handled before the throw stay subscribed.
        synchronized (mLock) {
            // This checks the listener field, so a listener left by a registration that threw is
            // reused rather than replaced while still subscribed.
            if (mListenerToBase == null) {
                // The adapter is given this manager so that events can find their way back to
                // handleOnChangeEvent and handleOnErrorEvent.
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            for (Integer propertyId:mAdasPropertyIds) {
                mCarPropertyMgr.registerCallback(mListenerToBase, propertyId, 0);
            }
            // Adding the callback last means it starts receiving events only after all subscribe
            // calls have returned.
            mCallbacks.add(callback);
        }
    }

    /**
     * Register Ford Car Adas Event Callback
     *
     * @param callback callback to notify
     * @param properties interested properties
     *
     * @hide
     */
    public synchronized void registerCallback(FordCarAdasEventCallback callback,
            List<Integer> properties) throws CarNotConnectedException {

        // The list-taking overload locks both the manager's own monitor, through the synchronized
        // modifier, and mLock. A null callback only logs and returns, and nothing is subscribed or
        // recorded.
        if (callback == null) {
            Log.i(TAG, "registerCallback: callback is null");
            return;
        }

        // A null or empty list returns the same way, so for example passing an empty list for a
        // new callback leaves it unregistered and silent.
        if (properties == null || properties.size() == 0) {
            Log.i(TAG, "registerCallback: properties is null");
            return;
        }

        synchronized (mLock) {
            // The listener is shared with the other overload, so ids subscribed here and ids from
            // mAdasPropertyIds all feed the same callbacks.
            if (mListenerToBase == null) {
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            // Each element is unboxed to int, so a null entry throws a NullPointerException.
            // Entries before it are already subscribed at that point, and the callback is not
            // recorded. Ids here need not be in mAdasPropertyIds.
            for (int prop: properties) {
                mCarPropertyMgr.registerCallback(mListenerToBase, prop, 0);
            }
            mCallbacks.add(callback);
        }
    }

    /** @hide */
    public void unregisterCallback(FordCarAdasEventCallback callback) {
        synchronized (mLock) {
            // Removing a callback that was never registered changes nothing in the set. However,
            // if the set is empty and a listener exists, for example after onCarDisconnected
            // cleared the set, this call still tears the listener down.
            mCallbacks.remove(callback);
            // When the last callback leaves, the shared listener is unsubscribed from every id in
            // mAdasPropertyIds and dropped completely, and the field is cleared, so the next
            // registration creates a new listener. While other callbacks remain it stays.
            if (mCallbacks.isEmpty() && mListenerToBase != null) {
                // This per-id loop only releases ids from mAdasPropertyIds, and it runs whether or
                // not they were ever subscribed through the no-list overload.
                for (Integer propertyId:mAdasPropertyIds) {
                    mCarPropertyMgr.unregisterCallback(mListenerToBase, propertyId);
                }
                // The single-argument call detaches the listener from everything it is still
                // subscribed to, which also covers ids given only to the list-taking
                // registerCallback.
                mCarPropertyMgr.unregisterCallback(mListenerToBase);
                // Cleared under mLock, so a registerCallback running on another thread sees either
                // the still-subscribed listener or null and then builds a new one.
                mListenerToBase = null;
            }
        }
    }

    /** @hide */
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        // Asks CarPropertyManager for configs of the ids in mAdasPropertyIds, passing the set
        // itself as the filter.
        return mCarPropertyMgr.getPropertyList(mAdasPropertyIds);
    }

    /** @hide */
    public boolean getBooleanProperty(int propertyId, int area)
            throws CarNotConnectedException {
        // The getters accept any id, not only those in mAdasPropertyIds; area selects the zone and
        // is passed through unchanged.
        return mCarPropertyMgr.getBooleanProperty(propertyId, area);
    }

    /** @hide */
    public float getFloatProperty(int propertyId, int area) throws CarNotConnectedException {
        // Same pass-through as getBooleanProperty, with no check against mAdasPropertyIds.
        return mCarPropertyMgr.getFloatProperty(propertyId, area);
    }

    /** @hide */
    public int getIntProperty(int propertyId, int area) throws CarNotConnectedException {
        // Same pass-through as the other typed getters; CarNotConnectedException comes straight
        // from CarPropertyManager.
        return mCarPropertyMgr.getIntProperty(propertyId, area);
    }

    /**
     * Reads a byte-array property at area 0 and returns its value. It returns null when
     * CarPropertyManager gives back no CarPropertyValue, so callers must handle null. The id is
     * not checked against mAdasPropertyIds.
     */
    public byte[] getGlobalBytesProperty(int propertyId) throws CarNotConnectedException {
        byte[] val = null;
        // Area 0 is used for global properties, as in setGlobalBytesProperty.
        CarPropertyValue<byte[]> carProp =
            mCarPropertyMgr.getProperty(byte[].class, propertyId, 0);

        // Without this check, a missing value object would throw a NullPointerException instead of
        // yielding null.
        if(carProp != null) {
            val = carProp.getValue();
        }

        return val;
    }

    /** @hide */
    public void setGlobalBytesProperty(int propertyId, byte[] val) throws CarNotConnectedException {
        // Writes at area 0 with no check against mAdasPropertyIds, unlike the int, float and
        // boolean setters; the array is passed to CarPropertyManager as given.
        mCarPropertyMgr.setProperty(byte[].class, propertyId, 0, val);
    }

    /** @hide */
    public void setBooleanProperty(int propertyId, int area, boolean val)
            throws CarNotConnectedException {

        // An id outside mAdasPropertyIds is dropped without a log message or an exception, so the
        // caller cannot tell a skipped write from one that was sent.
        if (mAdasPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setBooleanProperty(propertyId, area, val);
        }
    }

    /** @hide */
    public void setFloatProperty(int propertyId, int area, float val)
            throws CarNotConnectedException {

        // Same membership gate as setBooleanProperty. For example, setFloatProperty(ID_OIL_LIFE,
        // 0, 1f) is forwarded because ID_OIL_LIFE is in the set, while an id that is not listed
        // returns without effect.
        if (mAdasPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setFloatProperty(propertyId, area, val);
        }
    }

    /** @hide */
    public void setIntProperty(int propertyId, int area, int val) throws CarNotConnectedException {

        // Same membership gate; area and value are forwarded unchanged for listed ids.
        if (mAdasPropertyIds.contains(propertyId)) {
            mCarPropertyMgr.setIntProperty(propertyId, area, val);
        }
    }

    /**
     * @hide
     */
    @Override
    public void onCarDisconnected() {
        // Only the callback set is cleared under mLock. The CarPropertyManager disconnect call
        // runs after the lock has been released, so it never runs while mLock is held.
        synchronized (mLock) {
            mCallbacks.clear();
        }
        // mListenerToBase is not reset here, so the next registerCallback subscribes the same
        // listener again.
        mCarPropertyMgr.onCarDisconnected();
    }
}
