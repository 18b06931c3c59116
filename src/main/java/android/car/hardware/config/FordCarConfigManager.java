/*
 * Exposes a catalogue of integer vehicle-configuration property ids over a private
 * CarPropertyManager: getConfigValue reads one id as an int, getPropertyList returns configs for
 * the ids in mConfigPropertyIds, and registerCallback subscribes ids for change and error events.
 * Every subscription uses the one current CarPropertyEventListenerToBase, which forwards to
 * handleOnChangeEvent or handleOnErrorEvent. Those copy mCallbacks under mLock and then call each
 * FordCarConfigEventCallback outside the lock, so each registered callback sees events for all ids
 * subscribed by any registration. mCallbacks and mListenerToBase are the shared state under mLock.
 * The listener lives from the first registration until unregisterCallback leaves no callbacks.
 */
package android.car.hardware.config;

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
public final class FordCarConfigManager extends CarManagerBase {
    /**
     * Log tag for the early-return messages of the list overload of registerCallback and for the
     * debug line getConfigValue writes on every read.
     */
    private static final String TAG = "FordCarConfigManager";
    /**
     * Created once in the constructor from the service binder and never replaced, so it is
     * non-null for the life of the object. Reads, config queries, subscription changes and the
     * disconnect all go through this one manager, which this class creates itself instead of
     * taking one from Car.
     */
    private final CarPropertyManager mCarPropertyMgr;
    /**
     * App callbacks to notify. ArraySet matches with hashCode and equals, so adding the same
     * callback twice keeps one entry and a single unregisterCallback removes it. The event
     * handlers never iterate this set directly; they copy it under mLock first, so register and
     * unregister may change it while a dispatch runs. An empty set with a non-null mListenerToBase
     * means ids are still subscribed but nobody is told, which is the state onCarDisconnected
     * leaves behind.
     */
    @GuardedBy("mLock")
    private final ArraySet<FordCarConfigEventCallback> mCallbacks = new ArraySet<>();
    /**
     * Guards mCallbacks and mListenerToBase. registerCallback and unregisterCallback are also
     * synchronized methods, so they take this object's monitor first and mLock second; the two
     * event handlers and onCarDisconnected take only mLock, so an incoming event waits only while
     * some thread holds mLock, never merely because another thread holds the monitor.
     */
    private final Object mLock = new Object();
    /**
     * The single listener object handed to CarPropertyManager for every subscribed id. It is
     * created lazily by whichever registerCallback runs first and set back to null only inside
     * unregisterCallback once mCallbacks is empty, so whether it is null tells unregisterCallback
     * if there is anything to tear down. Replacing it while ids are still subscribed would leave
     * those ids delivering through a listener this class no longer holds.
     */
    @GuardedBy("mLock")
    private CarPropertyEventListenerToBase mListenerToBase = null;

    //com_ford_vehicle
    public static final int ID_DID_VEHICLE_NAMEPLATE_ID = 557854720; // INT32 Values Passed in Startup messages
    /**
     * The nameplate id above, this one and the constants below are the property ids this class
     * names. getConfigValue passes any of them unchanged to getIntProperty; only those also listed
     * in mConfigPropertyIds are subscribed by the one-argument registerCallback and reported by
     * getPropertyList. A new id needs a value no other constant here uses, and must be added to
     * that set as well if default subscribers should get its events. From 557854720 the values
     * here climb by one, with the gaps noted below.
     */
    public static final int ID_DID_MODEL_YEAR = 557854721; // INT32 ASBuilt
    public static final int ID_DID_BODY_STYLE = 557854722; // INT32 Values Passed in Startup messages
    public static final int ID_DID_SERIES  = 557854723; // INT32 ASBuilt
    public static final int ID_DID_COLOR_CODE  = 557854724; // INT32 ASBuilt
    public static final int ID_DID_WELCOME_FAREWELL_ANIMATION  = 557854725; // INT32 HMI HARDWARE , ASBuilt, CENSMessage
    public static final int ID_DID_HMI_VARIANTS  = 557854726; // INT32 HMI HARDWARE , ASBuilt, (INTERNAL DATA FOR CONFIG FILE-ONLY PUBLISH ONCE ON STARTUP)
    public static final int ID_DID_FEATURE_DOMAIN_BUTTON = 557854727; // INT32 HMI HARDWARE
    public static final int ID_DID_RELAX_EXPERIENCE = 557854728; //    HMI HARDWARE , ASBuilt, CENSMessage
    public static final int ID_DID_CONNECTIVITY = 557854729; //    INT32 ASBuilt
    public static final int ID_DID_NAVIGATION_CARD_COMPASS_DIRECTION = 557854730; //    INT32 ASBuilt
    public static final int ID_DID_REAR_LAMP_ANIMATION = 557854731; //    INT32 HMI ASBuilt
    public static final int ID_DID_VEHICLE_DRIVER_LOCATION = 557854732; //    INT32 ASBuilt
    public static final int ID_DID_SPLASH_SCREEN = 557854733; //    INT32 ASBuilt
    public static final int ID_DID_AMBIENT_LIGHTING_COORDINATION = 557854734; //    INT32 ASBuilt
    public static final int ID_DID_AMBIENT_LIGHTING_TRIGER_FRAME = 557854735; //    INT32 ASBuilt
    public static final int ID_DID_FAREWELL_ANIMATION_AMBIENT_LIGHTING = 557854736; //    INT32 HMI ASBuilt
    /**
     * Value 557854738: 557854737 between the farewell animation id and this one has no constant,
     * so the run 557854720..557854736 above is unbroken and a new short run starts here.
     */
    public static final int ID_DID_TRIGGER_DELAY_TIMER  = 557854738; //    INT32 HMI HARDWARE
    public static final int ID_DID_FW_DELAY_TIMER  = 557854739; //    INT32 HMI HARDWARE
    /**
     * Jumps from 557854739 to 557854750, leaving the ten values 557854740..557854749 without a
     * constant; from here the ids climb by one again up to 557854771.
     */
    public static final int ID_DID_SWC = 557854750; //    INT32 HARDWARE
    public static final int ID_DID_EFP = 557854751; //    INT32 ASBuilt
    public static final int ID_DID_REAR_EFP = 557854752; //    INT32 ASBuilt
    public static final int ID_DID_MULTI_CONTOURED_SEAT_BLADDER = 557854753; //    INT32 ASBuilt, Hardware
    public static final int ID_DID_AMBIENT_LIGHT = 557854754; //    INT32 HMI_HW
    public static final int ID_DID_MULTI_CONTOURED_SEAT_PATTERN = 557854755; //    INT32 ASBuilt, Hardware
    public static final int ID_DID_ENHANCED_MCS = 557854756; //    INT32 ASBuilt, Hardware
    public static final int ID_DID_PAAK = 557854757; //    INT32 HMI HARDWARE
    public static final int ID_DID_360_LIGHTING  = 557854758; //    INT32 ASBUILT AND HARDWARE
    public static final int ID_DID_SUNROOF_CONTROL = 557854759; //    INT32 HMI ASBuilt
    public static final int ID_DID_FUEL_TYPE = 557854760; //    INT32 ASBuilt
    public static final int ID_DID_ILLUMINATION_SOFT_DIMMER = 557854761; //    INT32 ASBuilt
    public static final int ID_DID_DRIVE_TYPE = 557854762; //    INT32 ASBuilt
    public static final int ID_DID_WINDOW_CONTROL = 557854763; //    INT32 ASBuilt
    public static final int ID_DID_MANUAL_MODE = 557854764; //    INT32 CENSMessage
    public static final int ID_DID_PEDAL_DRIVE = 557854765; //    INT32 ASBUILT HARDWARE
    public static final int ID_DID_WACM = 557854766; //    INT32 ASBUILT HARDWARE
    public static final int ID_DID_SELECTABLE_DRIVE_MODE = 557854767; //    INT32 ASBUILT HARDWARE
    public static final int ID_DID_CRM_DSMC  = 557854768; //    INT32 Hardware
    public static final int ID_DID_REAR_SEAT_OCCUPATION  = 557854769; //    INT32 Hardware - This is a different feature than the Rear Seat Reminders feature.
    public static final int ID_DID_DRIVER_ONLY_MCS  = 557854770; //    INT32 Hardware
    public static final int ID_DID_IGNITION_TYPE  = 557854771; //    INT32 Hardware
    /**
     * 557854772 is skipped before this id, and 557854776 is skipped again three lines down; the
     * ids around them step by one.
     */
    public static final int ID_DID_TRANSMISSION_TYPE  = 557854773; //    INT32 Hardware
    public static final int ID_DID_DE01_TPMS  = 557854774; //    INT32 ASBuilt
    public static final int ID_DID_CHARGE_PORT_LIGHT_TYPE  = 557854775; //    INT32 Hardware
    public static final int ID_DID_CHARGE_PORT_TYPE  = 557854777; //    INT32 Hardware 
    public static final int ID_DID_SDM_MAX_RESPONSE_TIMER  = 557854778; //    INT32 Hardware 
    public static final int ID_DID_SDM_MAX_FEEDBACK_ERRORS  = 557854779; //    INT32 Hardware 
    public static final int ID_DID_PARK_BRAKE_TYPE  = 557854780; //    INT32 Hardware 
    public static final int ID_DID_ECU_ARCHITECTURE  = 557854781; //    INT32 Hardware 
    public static final int ID_DID_SDM_PROGRAM_HMI  = 557854782; //    INT32 Hardware 
    public static final int ID_DID_FIRST_ROW_SEATS  = 557854783; //    INT32
    public static final int ID_DID_CHAUFFEUR_SWITCH = 557854784; //    INT32
    public static final int ID_DID_POWER_PITCH  = 557854785; //    INT32
    public static final int ID_DID_WACM_INTERFACE  = 557854786; //    INT32
    /**
     * This id (557854789) and the next (557854790) are declared ahead of the two seat ids holding
     * the lower values 557854787 and 557854788. Declaration order has no effect, because reads go
     * by value and mConfigPropertyIds is a set, so together these four fill 557854787..557854790.
     */
    public static final int ID_DID_KTV  = 557854789; //    INT32
    public static final int ID_DID_YUN_TING  = 557854790; //    INT32
    public static final int ID_DID_24_WAY_SEAT = 557854787; //    INT32
    public static final int ID_DID_30_WAY_SEAT = 557854788; //    INT32
    /**
     * Seven values, 557854791..557854797, have no constant; the run resumes at 557854798 and
     * climbs by one to 557854815 at the trailer hitch id.
     */
    public static final int ID_DID_KEYPAD = 557854798; //    INT32
    public static final int ID_DID_DRIVER_ASSIST_HOT_KEY = 557854799; //    INT32
    public static final int ID_DID_PARKING_HOT_KEY = 557854800; //    INT32
    public static final int ID_DID_CAMERA_HOT_KEY = 557854801; //    INT32
    public static final int ID_DID_MULTI_CAMERA_STRATEGY = 557854802; //    INT32
    public static final int ID_DID_SEATS_HOT_KEY = 557854803; //    INT32
    public static final int ID_DID_LVDS_IN_CLUSTER = 557854804; //    INT32
    public static final int ID_DID_MCM = 557854805; //    INT32
    public static final int ID_DID_AR_HUD = 557854806; //    INT32
    public static final int ID_DID_TRAILER_SETTING_FEATURE= 557854807; //    INT32
    public static final int ID_DID_INTEGRATED_TRAILER_MODULE= 557854808; //    INT32
    public static final int ID_DID_TRAILER_TOW_LIGHTING_MODULE_GEN_1 = 557854809; //    INT32
    public static final int ID_DID_TRAILER_TOW_LIGHTING_MODULE_GEN_2 = 557854810; //    INT32
    public static final int ID_DID_TRAILER_CONNECTION_ALARM = 557854811; //    INT32
    public static final int ID_DID_TRAILER_LIGHT_CHECK = 557854812; //    INT32
    public static final int ID_DID_TRAILER_CHECK_FOR_FOG_LAMPS= 557854813; //    INT32
    public static final int ID_DID_TRAILER_360 = 557854814; //    INT32
    /**
     * Has no trailing type note, unlike its neighbours; the note is only a comment, so it is read,
     * listed and subscribed exactly like the others.
     */
    public static final int ID_DID_EUROPEAN_TRAILER_HITCH = 557854815;
    /**
     * Restarts at 557854822 after six unused values (557854816..557854821) and climbs by one to
     * 557854846.
     */
    public static final int ID_DID_PDC_HMI = 557854822; //    INT32
    public static final int ID_DID_CAMERA = 557854823; //    INT32
    public static final int ID_DID_VIDEO_ON_DEMAND = 557854824; //    INT32
    public static final int ID_DID_CAMERA_VIEWS = 557854825; //    INT32
    public static final int ID_DID_APA = 557854826; //    INT32
    public static final int ID_DID_CAMERA_SOFT_BUTTON = 557854827; //    INT32
    public static final int ID_DID_CTA = 557854828; //    INT32
    public static final int ID_DID_RBA = 557854829; //    INT32
    public static final int ID_DID_CLEAR_EXIT_ASSIST = 557854830; //    INT32
    public static final int ID_DID_TSR = 557854831; //    INT32
    public static final int ID_DID_HIGH_WAY_ASSIST = 557854832; //    INT32
    public static final int ID_DID_V2I_FEATURE= 557854833; //    INT32
    public static final int ID_DID_NAVI_FEATURES = 557854834; //    INT32
    public static final int ID_DID_AR_NAVIGATION = 557854835; //    INT32
    public static final int ID_DID_FACIAL_RECOGNITION = 557854836; //    INT32
    public static final int ID_DID_TRAIL_TURN_ASSIST = 557854837; //    INT32
    public static final int ID_DID_BOUNDARY_ALERT = 557854838; //    INT32
    public static final int ID_DID_FRONT_BRAKE_ASSIST = 557854839; //    INT32
    public static final int ID_DID_START_STOP_VEHICLE = 557854840; //    INT32
    public static final int ID_DID_T_SENTINELPWRMDE = 557854841; //    INT32
    public static final int ID_DID_SOC_SENTINEL_WARNING = 557854842; //    INT32
    public static final int ID_DID_RCTB = 557854843; //    INT32
    public static final int ID_DID_NAVI_RESIDENT_BUTTON = 557854844; //    INT32
    public static final int ID_DID_CLUSTER_ENHANCED_3D_MAP_MODE = 557854845; //    INT32
    public static final int ID_DID_NAVI_LANE_MARKINGS = 557854846; //    INT32
    /**
     * Next run is 557854855..557854862, after eight unused values; it is followed by
     * 557854865..557854867 after two more unused values.
     */
    public static final int ID_DID_CLIMATE_DOMAIN = 557854855; //    INT32
    public static final int ID_DID_REAR_HVAC = 557854856; //    INT32
    public static final int ID_DID_HEAT_COOL_SEAT = 557854857; //    INT32
    public static final int ID_DID_CLIMATE_AUTO_LEVELS = 557854858; //    INT32
    public static final int ID_DID_HEATED_SW = 557854859; //    INT32
    public static final int ID_DID_HEATED_WINDSHIELD = 557854860; //    INT32
    public static final int ID_DID_FRESH_AIR_CABIN = 557854861; //    INT32
    public static final int ID_DID_ELECTROMECHANICAL_REGISTERS = 557854862; //    INT32
    public static final int ID_DID_SUPRESS_CLIMATE_FAN_SPEED_DURING_VR = 557854865; //    INT32
    public static final int ID_DID_EHEAT = 557854866; //    INT32
    public static final int ID_DID_NUMBER_OF_EM_PATTERNS = 557854867; //    INT32
    /**
     * Largest jump in the first group: from 557854867 to 557854979, 112 values apart. The
     * audio-related ids from here climb by one, with single skipped values already marked in
     * place.
     */
    public static final int ID_DID_BT_TUNING = 557854979; //    INT32
    public static final int ID_DID_EXTENDED_PLAY = 557854980; //    INT32
    public static final int ID_DID_SMART_DSP = 557854981; //    INT32
    public static final int ID_DID_DSO_CHIME = 557854982; //    INT32
    public static final int ID_DID_SOUND_MODE_STEREO_SURROUND = 557854983; //    INT32
    public static final int ID_DID_DSP_FEATURE_QUANTUM_LOGIC_SURROUNDING = 557854984; //    INT32
    public static final int ID_DID_DSP_FEATURE_REVEL_THX = 557854985; //    INT32
    public static final int ID_DID_ENABLE_OCCUPANCY_MODE_CHANGE_IN_PHONE = 557854986; //    INT32
    public static final int ID_DID_ANC_ESE = 557854987; //    INT32
    public static final int ID_DID_CHIME_STRATEGY = 557854988; //    INT32
    public static final int ID_DID_TURN_SIGNAL_CHIMES = 557854989; //    INT32
    //SPACE 557854990
    public static final int ID_DID_FRONT_SPEAKERS_DETECTION = 557854991; //    INT32
    public static final int ID_DID_REAR_SPEAKERS_DETECTION = 557854992; //    INT32
    public static final int ID_DID_FRONT_SATELLITE_SPEAKERS = 557854993; //    INT32
    public static final int ID_DID_REAR_SATELLITE_SPEAKERS = 557854994; //    INT32
    public static final int ID_DID_FRONT_TWEETERS = 557854995; //    INT32
    public static final int ID_DID_REAR_TWEETERS = 557854996; //    INT32
    public static final int ID_DID_ANC_LEFT_FRONT_MIXING = 557854997; //    INT32
    public static final int ID_DID_ANC_RIGHT_FRONT_MIXING = 557854998; //    INT32
    public static final int ID_DID_ANC_REAR_MIXING = 557854999; //    INT32
    //SPACE 557855000
    public static final int ID_DID_ANTENNA_TEST_ACCEPTANCE_VALUE = 557855001; //    INT32
    public static final int ID_DID_AM_STATION_FOR_ANTENNA_TEST = 557855002; //    INT32
    public static final int ID_DID_GAIN_ADJUSTMENT_IN_PHONE_MODE  = 557855003; //    INT32
    public static final int ID_DID_GRAPHIC_EQ = 557855004; //    INT32
    public static final int ID_DID_PHONE_LEVEL_IN_SPEED_SENSITIVE_VOLUME = 557855005; //    INT32
    public static final int ID_DID_AM_SEEK_STOP_SENSITIVY = 557855006; //    INT32
    public static final int ID_DID_FM_SEEK_STOP_SENSITIVY = 557855007; //    INT32
    public static final int ID_DID_ESE_PROFILE_SELECT = 557855008; //    INT32
    public static final int ID_DID_DSP_VR_AUDIO_DELAY_TIME = 557855009; //    INT32
    public static final int ID_DID_A2B_SLAVE_SLOTS_COMBINATION = 557855010; //    INT32
    public static final int ID_DID_USB_PORT = 557855011; //    INT32
    public static final int ID_DID_AVAS = 557855012; //    INT32
    public static final int ID_DID_NUMBER_OF_AVAS_SPEAKERS = 557855013; //    INT32
    public static final int ID_DID_AVAS_SYSTEM = 557855014; //    INT32
    public static final int ID_DID_AUDIO_SIGNALS = 557855015; //    INT32
    public static final int ID_DID_WELCOME_FAREWELL_SOUND = 557855016; //    INT32
    public static final int ID_DID_WELCOME_FAREWELL_SOUND_SETVOL = 557855017; //    INT32
    /**
     * 557855018..557855026 have no constant, so this run is only 557855027..557855029 before the
     * next marked gap.
     */
    public static final int ID_DID_LIST_BROWSER = 557855027; //    INT32
    public static final int ID_DID_ENHANCED_MEMORY = 557855028; //    INT32
    public static final int ID_DID_DIGITAL_SCENT = 557855029; //    INT32
    //SPACE 557855030
    public static final int ID_DID_FRONT_PARK_AID_ADJUSTABLE_CHIMES = 557855031; //    INT32
    public static final int ID_DID_REAR_PARK_AID_ADJUSTABLE_CHIMES = 557855032; //    INT32
    public static final int ID_DID_BATTERY_PACK_SIZE = 557855033; //    INT32
    public static final int ID_DID_POWERFLOW_TYPE = 557855034; //    INT32
    public static final int ID_DID_EV_RANGE_RING = 557855035; //    INT32
    public static final int ID_DID_TCU_RESET = 557855036; //    INT32
    public static final int ID_DID_DSM = 557855037; //    INT32
    public static final int ID_DID_NUMBER_OF_PERSONALIZATIONS = 557855038; //    INT32
    public static final int ID_DID_DIGITAL_KEY_TECHNOLOGY = 557855039; //    INT32
    public static final int ID_DID_NUMBER_OF_DIGITAL_KEY_ASSOCIATIONS = 557855040; //    INT32
    public static final int ID_DID_MEMORY_STEERING_COLUMN = 557855041; //    INT32
    public static final int ID_DID_AUTO_SAVE_DRIVER_CONFIGURATION = 557855042; //    INT32
    public static final int ID_DID_AUTO_SAVE_PASSENGER_CONFIGURATION = 557855043; //    INT32
    public static final int ID_DID_DRIVE_MEMORY_SEAT_BUTTON = 557855044; //    INT32
    public static final int ID_DID_PASSENGER_PROFILES_FEATURE = 557855045; //    INT32
    public static final int ID_DID_PASSENGER_PROFILE_CREATION_PROMPT_OCCURRENCE = 557855046; //    INT32
    public static final int ID_DID_PASSENGER_MEMORY_SWITCH_PRESENCE = 557855047; //    INT32
    public static final int ID_DID_T_LOADINGMIN = 557855048; //    INT32
    public static final int ID_DID_T_LOADINGMAX = 557855049; //    INT32
    public static final int ID_DID_T_PSNGRPROFILEPROMPT = 557855050; //    INT32
    public static final int ID_DID_PROMPT2_TIMER = 557855051; //    INT32
    public static final int ID_DID_AUTO_SAVE_REMINDER_TIMER = 557855052; //    INT32
    /**
     * The ids from this one through the on-board generator id run 557855053..557855075 without a
     * break, 23 constants in all.
     */
    public static final int ID_DID_CLASSIC_VIEW_CLUSTER_IOD_CONFIG = 557855053; //    INT32
    public static final int ID_DID_IOD_CALM_SCREEN = 557855054; //    INT32
    public static final int ID_DID_IOD_NAVIGATION = 557855055; //    INT32
    public static final int ID_DID_IOD_BATTERY_CHARGE = 557855056; //    INT32
    public static final int ID_DID_IOD_AVERAGE_SPEED = 557855057; //    INT32
    public static final int ID_DID_IOD_NAV_COMPASS = 557855058; //    INT32
    public static final int ID_DID_IOD_NOW_PLAYING_AUDIO_PHONE = 557855059; //    INT32
    public static final int ID_DID_IOD_PITCH_ROLL_OFF_ROAD = 557855060; //    INT32
    public static final int ID_DID_IOD_ECO_BEHAVIOR = 557855061; //    INT32
    public static final int ID_DID_IOD_DRIVER_ASSISTANCE = 557855062; //    INT32
    public static final int ID_DID_IOD_SEATBELT_STATUS = 557855063; //    INT32
    public static final int ID_DID_IOD_AUTO_START_STOP = 557855064; //    INT32
    public static final int ID_DID_IOD_ECO_COACH = 557855065; //    INT32
    public static final int ID_DID_IOD_EV_COACH = 557855066; //    INT32
    public static final int ID_DID_IOD_OFF_ROAD = 557855067; //    INT32
    public static final int ID_DID_IOD_THIS_TRIP = 557855068; //    INT32
    public static final int ID_DID_IOD_TRIP_1 = 557855069; //    INT32
    public static final int ID_DID_IOD_TRIP_2 = 557855070; //    INT32
    public static final int ID_DID_IOD_ELECTRIC_EFFICIENCY = 557855071; //    INT32
    public static final int ID_DID_IOD_FUEL_ECONOMY = 557855072; //    INT32
    public static final int ID_DID_IOD_ZONE_LIGHTING = 557855073; //    INT32
    public static final int ID_DID_IOD_BED_CAMERA = 557855074; //    INT32
    public static final int ID_DID_IOD_ON_BOARD_GENERATOR = 557855075; //    INT32
    public static final int ID_DID_ECO_IDLE = 557855076; //    INT32
    public static final int ID_DID_CLUSTER_MENU_ENGINE_OIL_TEMP_GUAGE = 557855077; //    INT32
    public static final int ID_DID_CLUSTER_MENU_POWER_GUAGE = 557855078; //    INT32
    //SPACE 557855079
    public static final int ID_DID_CLUSTER_MENU_OIL_LIFE = 557855080; //    INT32
    public static final int ID_DID_CLUSTER_MENU_SPEEDO_VIEW = 557855081; //    INT32
    public static final int ID_DID_ECO_COACH_IN_ECO_MODE = 557855082; //    INT32
    /**
     * Trip-1 ids occupy 557855083..557855092 and trip-2 ids 557855093..557855102 in the same
     * member order, so each trip-2 id equals its trip-1 counterpart plus 10; for the AFC pair that
     * is 557855084 + 10 = 557855094.
     */
    public static final int ID_DID_TRIP1_IFC = 557855083; //    INT32
    public static final int ID_DID_TRIP1_AFC = 557855084; //    INT32
    public static final int ID_DID_TRIP1_AVS = 557855085; //    INT32
    public static final int ID_DID_TRIP1_TIMER = 557855086; //    INT32
    public static final int ID_DID_TRIP1_ODO = 557855087; //    INT32
    public static final int ID_DID_TRIP1_SET_TO_DEFAULT = 557855088; //    INT32
    public static final int ID_DID_TRIP1_RESET_AFC = 557855089; //    INT32
    public static final int ID_DID_TRIP1_RESET_AVS = 557855090; //    INT32
    public static final int ID_DID_TRIP1_RESET_ODO = 557855091; //    INT32
    public static final int ID_DID_TRIP1_RESET_ALL_VALUES = 557855092; //    INT32
    public static final int ID_DID_TRIP2_IFC = 557855093; //    INT32
    public static final int ID_DID_TRIP2_AFC = 557855094; //    INT32
    public static final int ID_DID_TRIP2_AVS = 557855095; //    INT32
    public static final int ID_DID_TRIP2_TIMER = 557855096; //    INT32
    public static final int ID_DID_TRIP2_ODO = 557855097; //    INT32
    public static final int ID_DID_TRIP2_SET_TO_DEFAULT = 557855098; //    INT32
    public static final int ID_DID_TRIP2_RESET_AFC = 557855099; //    INT32
    public static final int ID_DID_TRIP2_RESET_AVS = 557855100; //    INT32
    public static final int ID_DID_TRIP2_RESET_ODO = 557855101; //    INT32
    public static final int ID_DID_TRIP2_RESET_ALL_VALUES = 557855102; //    INT32
    public static final int ID_DID_DISPLAY_MODE = 557855103; //    INT32
    public static final int ID_DID_NUMBER_OF_PADIS = 557855104; //    INT32
    public static final int ID_DID_ON_BOARD_SCALES = 557855105; //    INT32
    /**
     * From here down the constants carry no trailing type note; the note never affected behaviour,
     * since getConfigValue reads every id as an int whatever the comment says.
     */
    public static final int ID_DID_TONE_TOUCH_HMI = 557855106;
    public static final int ID_DID_1_TELEPHONE_BUTTON = 557855107;
    public static final int ID_DID_PROGNOSTIC = 557855108;
    public static final int ID_DID_GLOBAL_CLOCK_12_OR_24 = 557855109;
    public static final int ID_DID_OUTSIDE_AIR_TEMP = 557855110;
    public static final int ID_DID_STEERING_NAVIGATION = 557855111;
    //SPACE 557855112-557855126
    public static final int ID_DID_AEIS_WITHOUT_OVERRIDE = 557855127;
    public static final int ID_DID_AEIS_WITH_OVERRIDE = 557855128;
    public static final int ID_DID_ACC_MENU = 557855129; 
    public static final int ID_DID_ADAPTIVE_HEAD_LAMPS_CONTROL_FUNCTION = 557855130;
    public static final int ID_DID_ADJUSTABLE_SPEED_LIMITER_DEVICE = 557855131;
    public static final int ID_DID_ADVANCETRAC_CONTROL_FUNCTION = 557855132;
    public static final int ID_DID_AUTO_HIGH_BEAM_CONTROL_FUNCTION = 557855133;
    public static final int ID_DID_AUTOLAMP_DELAY = 557855134;
    public static final int ID_DID_AUTOLOCK_CONTROL_FUNCTION = 557855135;

    /**
     * Second block of the vehicle group: after 557855135 the next id is 557855232, 97 values
     * later, and from here ids climb by one to 557855267 before the marked two-value gap.
     */
    public static final int ID_DID_ADAPTIVE_HEAD_LAMPS_TRAFFIC = 557855232;
    public static final int ID_DID_AUTO_RELOCK = 557855233;
    public static final int ID_DID_AUTOUNLOCK_CONTROL_FUNCTION = 557855234;
    public static final int ID_DID_CITY_SAFETY = 557855235;
    public static final int ID_DID_APPROACH_DETECTION_CONTROL_FUNCTION = 557855236;
    public static final int ID_DID_COURTESY_WIPE_AFTER_WASH = 557855237;
    public static final int ID_DID_DRIVER_ALERT_SYSTEM = 557855238;
    public static final int ID_DID_EASY_ENTRY_EXIT = 557855239;
    public static final int ID_DID_FORWARD_COLLISION_WARNING = 557855240;
    public static final int ID_DID_FUEL_OPERATED_HEATER_FOH = 557855241;
    public static final int ID_DID_GLOBAL_WINDOW_OPEN = 557855242;
    public static final int ID_DID_GLOBAL_WINDOW_CLOSE = 557855243;
    public static final int ID_DID_DAYTIME_RUNNING_LAMPS_CONTROL_FUNCTION = 557855244;
    public static final int ID_DID_TEMPORARY_MOBILITY_KIT = 557855245;
    public static final int ID_DID_MIRRORS_AUTOFOLD = 557855246;
    public static final int ID_DID_MIRRORS_REVERSE_TILT = 557855247;
    public static final int ID_DID_DO_NOT_DISTURB = 557855248;
    public static final int ID_DID_FUEL_OPERATED_PARK_HEATER = 557855249;
    public static final int ID_DID_ONE_TWO_STAGE_UNLOCKING = 557855250;
    public static final int ID_DID_PERIMETER_ALARM_W_REDUCED_GUARD_CONTROL_FUNCTION = 557855251;
    public static final int ID_DID_POWER_LIFTGATE_CONTROL_FUNCTION = 557855252;
    public static final int ID_DID_REAR_REVERSE_GEAR_WIPE_RRGW = 557855253;
    public static final int ID_DID_REMOTE_START_CLIMATE_SETTINGS = 557855254;
    public static final int ID_DID_REMOTE_START_DRIVER_SEAT = 557855255;
    public static final int ID_DID_REMOTE_START_FEATURE = 557855256;
    public static final int ID_DID_REMOTE_START_PASSENGER_SEAT = 557855257;
    public static final int ID_DID_REMOTE_START_REAR_DEFROST = 557855258;
    public static final int ID_DID_REMOTE_START_STEERING_WHEEL = 557855259;
    public static final int ID_DID_SIDE_DETECT = 557855260;
    public static final int ID_DID_INTELLIGENT_SPEED_ASSISTANCE = 557855261;
    public static final int ID_DID_TRAILER_SWAY = 557855262;
    public static final int ID_DID_FRONT_COLLISION_WARNING_ON_MENU = 557855263;
    public static final int ID_DID_INTELLIGENT_ACCESS_MENU = 557855264;
    public static final int ID_DID_SILENT_MODE_CONTROL_FUNCTION = 557855265;
    public static final int ID_DID_TPMS_RESET = 557855266;
    public static final int ID_DID_AUTO_HOLD = 557855267;
    //SPACE 557855268-557855269
    public static final int ID_DID_DRIVER_WARNING_DATA_COLLECTION_TYPE_CONFIGURATION = 557855270;
    public static final int ID_DID_FORWARD_COLLISION_WARNING_BRAKING_ON_OFF = 557855271;
    public static final int ID_DID_LOCKING_FEEDBACK_AUDIBLE = 557855272;
    public static final int ID_DID_LOCKING_FEEDBACK_VISUAL = 557855273;
    public static final int ID_DID_EVASIVE_STEERING_ASSIST = 557855274;
    public static final int ID_DID_LANE_ASSIST_HAPTIC_INTENSITY = 557855275;
    public static final int ID_DID_INTELLIGENT_ADAPTIVE_CRUISE_CONTROL = 557855276;
    public static final int ID_DID_ADAPTIVE_HEADLAMPS_FEATURE = 557855277;
    public static final int ID_DID_LANE_CHANGE_ASSIST = 557855278;
    public static final int ID_DID_LANE_KEEPING_SENSITIVITY = 557855279;
    public static final int ID_DID_ADVANCED_TRAC_HARD_BUTTON_CONTROL = 557855280;
    public static final int ID_DID_TRACTION_CONTROL_IVD_RSC = 557855281;
    public static final int ID_DID_ADAPTIVE_CRUISE = 557855282;
    public static final int ID_DID_TSR_NCAP_ADAPTATIONS = 557855283;
    public static final int ID_DID_TSR_OVERSPEED_CHIME = 557855284;
    public static final int ID_DID_TOW_HAUL = 557855285;
    public static final int ID_DID_TRAILER_BLIND_SPOT = 557855286;
    public static final int ID_DID_WRONG_WAY_ALERT = 557855287;
    public static final int ID_DID_HILL_DESCENT_CONTROL = 557855288;
    public static final int ID_DID_SNOW_PLOW = 557855289;
    public static final int ID_DID_SELECT_MODE = 557855290;
    public static final int ID_DID_RUNNING_BOARD_CONTROL_FUNCTION = 557855291;
    public static final int ID_DID_PARK_LOCK_CONTROL_ALLW = 557855292;
    public static final int ID_DID_AUTO_START_STOP = 557855293;
    public static final int ID_DID_PERIMETER_ALARM_GUARD_REMINDER = 557855294;
    public static final int ID_DID_TRAFFIC_SIGN_RECOGNITION = 557855295;
    public static final int ID_DID_TPMS_BY_LOCATION = 557855296;
    public static final int ID_DID_TPMS_PLACARD_PRESSURE_DISPLAY = 557855297;
    public static final int ID_DID_CENTERSTACK_SETTINGS = 557855298;
    public static final int ID_DID_PREDICTIVE_LIGHTS = 557855299;
    public static final int ID_DID_LANEASSIST_NCAP_AID = 557855300;
    public static final int ID_DID_LANEASSIST_NCAP_ALERT = 557855301;
    public static final int ID_DID_KEY_FREE = 557855302;
    public static final int ID_DID_GRADE_ASSIST = 557855303;
    public static final int ID_DID_ONE_TWO_STAGE_UNLOCKING_PASSENGER_COMMERCIAL = 557855304;
    public static final int ID_DID_AUTO_HIGH_BEAM_MENU = 557855305;
    public static final int ID_DID_AIR_SUSPENSION_SUMA_CONTROL_FUNCTION = 557855306;
    public static final int ID_DID_AIR_SUSPENSION_AUTO_HEIGHT_SUMA = 557855307;
    public static final int ID_DID_BLINDSPOT_TRAILER_TOW_BTT_LITE = 557855308;
    public static final int ID_DID_PASSENGER_AIRBAG_SETTINGS = 557855309;
    public static final int ID_DID_MHEV_START_STOP_THRESHOLD_CONTROL_FUNCTION = 557855310;
    public static final int ID_DID_AIR_SUSPENSION_CARGO_LOADING_SUMA = 557855311;
    public static final int ID_DID_MYCOLOR  = 557855312;
    public static final int ID_DID_MYCOLOR_HMI_TYPE  = 557855313;
    public static final int ID_DID_MYCOLOR_GREEN_TYPE  = 557855314;
    public static final int ID_DID_POWER_LIFTGATE_HANDSFREE_MENU = 557855315;
    public static final int ID_DID_POWER_LIFTGATE_DECKLID_HMI = 557855316;
    public static final int ID_DID_AUTO_REGEN_CONTROL = 557855317;
    public static final int ID_DID_ADAPTIVE_STEERING_MANUAL_MENU = 557855318;
    public static final int ID_DID_ADAPTIVE_STEERING_MENU = 557855319;
    public static final int ID_DID_ADAPTIVE_STEERING_SYSTEM_MENU = 557855320;
    public static final int ID_DID_ADAPTIVE_SYSTEM_COMFORT_MENU = 557855321;
    public static final int ID_DID_ADAPTIVE_DRIVE_MENU = 557855322;
    public static final int ID_DID_DRIVE_CONTROL_MENU = 557855323;
    public static final int ID_DID_TRAILER_BRAKE_CONTROLLER = 557855324;
    public static final int ID_DID_TUNABLE_EXHAUSTS = 557855325;
    public static final int ID_DID_ENGINE_REV_MATCH = 557855326;
    public static final int ID_DID_LAP_TIMER = 557855327;
    public static final int ID_DID_BRAKE_PERFORMANCE = 557855328;
    public static final int ID_DID_ACCELERATION_TIMER = 557855329;
    public static final int ID_DID_DRIVER_SELECT_SUSPENSION = 557855330;
    public static final int ID_DID_CUSTOM_MODE = 557855331;
    public static final int ID_DID_FRONT_PARK_AID_LONG_TERM_DISABLE = 557855332;
    public static final int ID_DID_REAR_PARK_AID_LONG_TERM_DISABLE = 557855333;
    public static final int ID_DID_PARK_AID_ACESSORY_MODE = 557855334;
    public static final int ID_DID_VEHICLE_SETTINGS = 557855335;
    public static final int ID_DID_HILL_START_ASSIST = 557855336;
    public static final int ID_DID_ESP_SETTING = 557855337;
    public static final int ID_DID_ESP_HARD_BUTTON_TIMER = 557855338;
    public static final int ID_DID_MESSAGE_CENTER_HMI = 557855339;
    public static final int ID_DID_ELECTRONIC_STABILITY_CONTROL = 557855340;
    public static final int ID_DID_RAIN_SENSOR = 557855341;
    public static final int ID_DID_MYKEY_SETTINGS = 557855342;
    public static final int ID_DID_POWERFOLD_MIRRORS = 557855343;
    public static final int ID_DID_LANE_CHANGE_INDICATOR = 557855344;
    public static final int ID_DID_DEFLATION_DETECTION_SYSTEM = 557855345;
    public static final int ID_DID_PARK_LOCK_CONTROL = 557855346;
    public static final int ID_DID_INFORMATION_CHIMES = 557855347;
    public static final int ID_DID_WARNING_CHIMES = 557855348;
    public static final int ID_DID_ACTIVE_CITY_STOP = 557855349;
    public static final int ID_DID_ALARM_ON_EXIT = 557855350;
    public static final int ID_DID_MOODLIGHT_MODE = 557855351;
    public static final int ID_DID_DE08_TPMS = 557855352;
    public static final int ID_DID_ECO_MODE = 557855353;
    public static final int ID_DID_PRB_KICKSWITCH = 557855354;
    public static final int ID_DID_POWER_TAILGATE = 557855355;
    public static final int ID_DID_SLIF = 557855356;
    public static final int ID_DID_BLINDSPOT_TRAILER_TOW_BTT_FULL = 557855357;
    public static final int ID_DID_PRB_AUTO_TIMER = 557855358;
    public static final int ID_DID_PRB_MAX_PERMISSIBLE_SPEED = 557855359;
    public static final int ID_DID_PARK_AID_CONTROL_REAR = 557855360;
    public static final int ID_DID_LIFTGATE_SOFTSWITCH = 557855361;
    public static final int ID_DID_FRUNK_SOFTSWITCH = 557855362;
    public static final int ID_DID_SPEED_LIMIT_MENU = 557855363;
    public static final int ID_DID_CRUISE_CONTROL_VARIANT_2 = 557855364;
    public static final int ID_DID_LANE_CENTERING = 557855365;
    public static final int ID_DID_SMART_OFFERING = 557855366;
    public static final int ID_DID_TIRE_MONITOR_PRESSURE_RESET_SETTING = 557855367;
    public static final int ID_DID_CONSIDERATE_PROMPTS_BORDER_CROSSING_REMINDER_SETTING = 557855368;
    public static final int ID_DID_ECO_COACH_SHOW_IN_GO_MODE_SETTING = 557855369;
    public static final int ID_DID_ECO_COACH_ECO_ADVICES_SETTING = 557855370;
    public static final int ID_DID_ECO_COACH_COASTING_SUPPORT_SETTING = 557855371;
    public static final int ID_DID_AMBIENT_LIGHT_AUTO_MANUAL_SETTING = 557855372;
    public static final int ID_DID_DRIVE_CONTROL_VERSION = 557855373;
    public static final int ID_DID_BRAKE_COACH_SETTING = 557855374;
    public static final int ID_DID_NEUTRAL_TOW_SETTING = 557855375;
    public static final int ID_DID_NAV_REPEATER_IN_CLUSTER_SETTING = 557855376;
    public static final int ID_DID_MAPS_IN_CLUSTER_SETTING = 557855377;
    public static final int ID_DID_DRIVE_HISTORY_RESET_SETTING = 557855378;
    public static final int ID_DID_LOW_BATTERY_ALERT_SETTING = 557855379;
    public static final int ID_DID_PROPULSION_SOUND_SETTING = 557855380;
    public static final int ID_DID_SPEEDOMETER_UNIT_SETTING = 557855381;
    public static final int ID_DID_LCWA = 557855382;
    public static final int ID_DID_LIFTGATE_MAX_PERMISSIBLE_SPEED = 557855383;
    public static final int ID_DID_WALK_AWAY_LOCK = 557855384;
    public static final int ID_DID_WALK_AWAY_LOCK_FEEDBACK = 557855385;
    public static final int ID_DID_DOUBLE_LOCK_REMINDER = 557855386;
    public static final int ID_DID_STEERING_GEAR_RATION = 557855387;
    //SPACE 557855388
    public static final int ID_DID_QUIET_TIME_EXHAUST_MODE = 557855389;
    //SPACE 557855390    
    public static final int ID_DID_FRUNK_RESTRICTED_DETERMINATION = 557855391;
    public static final int ID_DID_LANE_BIASING = 557855392;    
    public static final int ID_DID_KEY_DETECTION_ALERT = 557855393;
    public static final int ID_DID_RUNNING_BOARD_CONTROL_FUNCTION_V2 = 557855394;

    /**
     * Third block: 557855489, which is 95 above the last id of the previous run (557855394);
     * climbs by one to 557855499.
     */
    public static final int ID_DID_FRUNK_SOFTSWITCH_MAX_PERMISSIBLE_SPEED = 557855489;
    public static final int ID_DID_VEHICLE_LOCKS = 557855490;
    public static final int ID_DID_CURVE_SPEED_CONTROL_MENU = 557855491;
    public static final int ID_DID_PREDICTIVE_SPEED_ASSIST = 557855492;
    public static final int ID_DID_NFC_KEY = 557855493;
    public static final int ID_DID_SPLITGATE = 557855494;
    public static final int ID_DID_AUTO_EPB = 557855495;
    public static final int ID_DID_LOW_BEAM_LIGHTS = 557855496;
    public static final int ID_DID_FOG_LIGHTS = 557855497;
    public static final int ID_DID_SPOT_LIGHTS = 557855498;
    public static final int ID_DID_NEUTRAL_EMERGENCY_TOW_DISPLAY_LOGIC = 557855499;

    /**
     * Selectable-drive-mode slots: the constant for slot n has value 557855505 + n, so slot 1 is
     * 557855506 and slot 32 is 557855537. The values 557855500..557855505 before them have no
     * constant.
     */
    public static final int ID_DID_SELDRVMDE1 = 557855506;
    public static final int ID_DID_SELDRVMDE2 = 557855507;
    public static final int ID_DID_SELDRVMDE3 = 557855508;
    public static final int ID_DID_SELDRVMDE4 = 557855509;
    public static final int ID_DID_SELDRVMDE5 = 557855510;
    public static final int ID_DID_SELDRVMDE6 = 557855511;
    public static final int ID_DID_SELDRVMDE7 = 557855512;
    public static final int ID_DID_SELDRVMDE8 = 557855513;
    public static final int ID_DID_SELDRVMDE9 = 557855514;
    public static final int ID_DID_SELDRVMDE10 = 557855515;
    public static final int ID_DID_SELDRVMDE11 = 557855516;
    public static final int ID_DID_SELDRVMDE12 = 557855517;
    public static final int ID_DID_SELDRVMDE13 = 557855518;
    public static final int ID_DID_SELDRVMDE14 = 557855519;
    public static final int ID_DID_SELDRVMDE15 = 557855520;
    public static final int ID_DID_SELDRVMDE16 = 557855521;
    public static final int ID_DID_SELDRVMDE17 = 557855522;
    public static final int ID_DID_SELDRVMDE18 = 557855523;
    public static final int ID_DID_SELDRVMDE19 = 557855524;
    public static final int ID_DID_SELDRVMDE20 = 557855525;
    public static final int ID_DID_SELDRVMDE21 = 557855526;
    public static final int ID_DID_SELDRVMDE22 = 557855527;
    public static final int ID_DID_SELDRVMDE23 = 557855528;
    public static final int ID_DID_SELDRVMDE24 = 557855529;
    public static final int ID_DID_SELDRVMDE25 = 557855530;
    public static final int ID_DID_SELDRVMDE26 = 557855531;
    public static final int ID_DID_SELDRVMDE27 = 557855532;
    public static final int ID_DID_SELDRVMDE28 = 557855533;
    public static final int ID_DID_SELDRVMDE29 = 557855534;
    public static final int ID_DID_SELDRVMDE30 = 557855535;
    public static final int ID_DID_SELDRVMDE31 = 557855536;
    public static final int ID_DID_SELDRVMDE32 = 557855537;
    /**
     * Follows slot 32 directly at 557855538, and the run goes on by one to 557855573 at the chime
     * generator id.
     */
    public static final int ID_DID_INTERNAL_EXTERNAL_CLUSTER = 557855538;
    public static final int ID_DID_OF_FUEL_SENDERS = 557855539;
    public static final int ID_DID_ABS_ANTILOCK_BRAKE_SYSTEM = 557855540;
    public static final int ID_DID_AFE_METRIC_DISPLAY_TYPE = 557855541;
    public static final int ID_DID_AVG_SPD_RPM = 557855542;
    public static final int ID_DID_AVG_SPD_DISPLAY = 557855543;
    public static final int ID_DID_AWD_GAUGE_FEATURE = 557855544;
    public static final int ID_DID_ECO_SPEED_CONTROL = 557855545;
    public static final int ID_DID_BACKUP_WARNING_CHIME = 557855546;
    public static final int ID_DID_DRIVER_BELTMINDER = 557855547;
    public static final int ID_DID_PASS_BELTMINDER = 557855548;
    public static final int ID_DID_MID_PASS_BELTMINDER = 557855549;
    public static final int ID_DID_CCD_CONTROL_FUNCTION = 557855550;
    public static final int ID_DID_COMPASS_SYNC = 557855551;
    public static final int ID_DID_AUTO_HOLD_LIGHT = 557855552;
    public static final int ID_DID_EFFICIENCY_ACHIEVEMENT_LEVEL = 557855553;
    public static final int ID_DID_DTE_SENSITIVITY_MENU = 557855554;
    public static final int ID_DID_EV_ENHANCED_GPS = 557855555;
    public static final int ID_DID_DOOR_CONTENT = 557855556;
    public static final int ID_DID_DTE_RATE_OF_CHANGE = 557855557;
    public static final int ID_DID_ENGINE_IGNITION_ON_CHIME_MESSAGE = 557855558;
    public static final int ID_DID_ELECTRIC_POWER_ASSIST_STEERING_EPAS = 557855559;
    public static final int ID_DID_RSC_WARNING_CHIME = 557855560;
    public static final int ID_DID_FFV = 557855561;
    public static final int ID_DID_FRONT_FOG = 557855562;
    public static final int ID_DID_FROST_TELLTALE = 557855563;
    public static final int ID_DID_GEAR_SELECT = 557855564;
    public static final int ID_DID_HOOD_AJAR_WARNING = 557855565;
    public static final int ID_DID_FUEL_HISTORY_DISPLAY = 557855566;
    public static final int ID_DID_IFE_FUEL_CONSUMED_PER_HOUR_DISPLAY = 557855567;
    public static final int ID_DID_IFE_DISPLAY = 557855568;
    public static final int ID_DID_LANE_DEPARTURE_WARNING_OFF_TELLTALE_LDW_OFF_TT = 557855569;
    public static final int ID_DID_LOW_WASHER_FLUID = 557855570;
    public static final int ID_DID_BRAZIL_COLD_START_RESERVOIR = 557855571;
    public static final int ID_DID_HILL_START_ASSIST_TELLTALE = 557855572;
    public static final int ID_DID_CHIME_GENERATOR = 557855573;

    /**
     * 557855574 has no constant; the three ids starting here are 557855575..557855577, and the
     * next run starts straight after at 557855578.
     */
    public static final int ID_DID_MYKEY_FEATURE_SUPPORTED = 557855575;
    public static final int ID_DID_MYKEY_REPORT_ENABLED_CFG = 557855576;
    public static final int ID_DID_MYKEY_VOLUME_LIMIT = 557855577;

    public static final int ID_DID_FE_METHOD = 557855578;
    public static final int ID_DID_NEXT_CHARGE = 557855579;
    public static final int ID_DID_ODOMETER_DELTA = 557855580;
    public static final int ID_DID_OIL_MINDER_10K = 557855581;
    public static final int ID_DID_PARKAID_SWITCH = 557855582;
    public static final int ID_DID_POWER_LIFTGATE_CHIME = 557855583;
    public static final int ID_DID_RBM_SEATING_STRATEGY = 557855584;
    public static final int ID_DID_REAR_FOG = 557855585;
    public static final int ID_DID_CRUISE_CONTROL_SWITCH = 557855586;
    public static final int ID_DID_NOT_IN_PARK = 557855587;
    public static final int ID_DID_RBM_SEATING_LAYOUT = 557855588;
    public static final int ID_DID_SHIFT_BY_WIRE = 557855589;
    public static final int ID_DID_SIDEMARKER_POSITION_LAMP_TELLTALE = 557855590;
    public static final int ID_DID_SPEEDOMETER_CAL = 557855591;
    /**
     * 557855592 is skipped between the speedometer calibration id and this one; the run then
     * continues by one.
     */
    public static final int ID_DID_TSR_IOD = 557855593;
    public static final int ID_DID_UPSHIFT_INDICATOR = 557855594;    
    public static final int ID_DID_TCM_PRESENT = 557855595;    
    public static final int ID_DID_NUMBER_OF_FUEL_TANKS = 557855596;
    public static final int ID_DID_SADDLE_TANK_WEIGHTING_FACTORS = 557855597;
    public static final int ID_DID_TRACKING_AND_BLOCKING_SYSTEM = 557855598;
    public static final int ID_DID_TRIP_STATS_PAUSE = 557855599;
    public static final int ID_DID_WELCOME_GOODBYE_CFG = 557855600;
    public static final int ID_DID_WELCOME_IGNITION_CFG = 557855601;
    public static final int ID_DID_WELCOME_FAREWELL_SWITCH_INPUT  = 557855602;
    public static final int ID_DID_ENGINE_HOUR_FUNCTION = 557855603;
    public static final int ID_DID_ENGINE_IDLE_HOUR_FUNCTION = 557855604;
    public static final int ID_DID_IFE_NUMERIC = 557855605;
    public static final int ID_DID_LED_LOW_BEAM_FAULT_INDICATOR = 557855606;
    public static final int ID_DID_FUELG_DELTA = 557855607;
    public static final int ID_DID_TPMS_DUAL_REAR_WHEEL = 557855608;
    public static final int ID_DID_FUELG_INITSTEP  = 557855609;
    public static final int ID_DID_ACTIVE_FRONT_STEERING = 557855610;
    public static final int ID_DID_SHIFT_INDICATION = 557855611;
    public static final int ID_DID_PLC_WELCOME_DSPLY = 557855612;
    public static final int ID_DID_ELECTRIC_PARK_BRAKE_ECE_CONFIGURATION = 557855613;
    public static final int ID_DID_LFR_DTE_LEVEL_CONFIGURATION = 557855614;
    public static final int ID_DID_POLICE_LIFTGATE_UNLOCKED_INDICATOR = 557855615;
    public static final int ID_DID_POLICE_AUX_STATUS_INDICATION = 557855616;
    public static final int ID_DID_LFR_DTE_VALUES = 557855617;
    public static final int ID_DID_TACH_REDLINE = 557855618;
    public static final int ID_DID_PARK_AID_FAULT_WARNING_REAR_AND_FRONT = 557855619;
    public static final int ID_DID_ELSD = 557855620;
    public static final int ID_DID_EPRNDL = 557855621;
    public static final int ID_DID_COUNTDOWN_START = 557855622;
    public static final int ID_DID_ACCELEROMETER_DISPLAY = 557855623;
    public static final int ID_DID_LINE_LOCK = 557855624;
    public static final int ID_DID_SELECTABLE_DAMPERS = 557855625;
    public static final int ID_DID_PERFORMANCE_SHIFT = 557855626;
    public static final int ID_DID_VIRTUAL_GAUGES = 557855627;
    public static final int ID_DID_AIR_TO_FUEL_RATIO_GAUGE = 557855628;
    public static final int ID_DID_BATTERY_VOLTAGE_DISPLAY = 557855629;
    public static final int ID_DID_BOOST_VAC_DISPLAY = 557855630;
    public static final int ID_DID_CYLINDER_HEAD_TEMP_DISPLAY = 557855631;
    public static final int ID_DID_INLET_AIR_TEMP_DISPLAY = 557855632;
    public static final int ID_DID_OIL_PRESSURE_DISPLAY = 557855633;
    public static final int ID_DID_OIL_TEMP_DISPLAY = 557855634;
    public static final int ID_DID_TRANSMISSION_FLUID_TEMP_DISPLAY = 557855635;
    public static final int ID_DID_AXLE_OIL_TEMP_DISPLAY = 557855636;
    public static final int ID_DID_LAUNCH_CONTROL = 557855637;
    public static final int ID_DID_CERAMIC_BRAKE_PAD_WEAR_INDICATOR = 557855638;
    public static final int ID_DID_OIL_PRESSURE_SENSOR = 557855639;
    public static final int ID_DID_EPAS_BUTTON = 557855640;
    //SPACE 557855641
    public static final int ID_DID_DUAL_EXHAUSTS = 557855642;
    public static final int ID_DID_DUAL_EXHAUST_BUTTON = 557855643;
    public static final int ID_DID_ECO_MODE_RTT = 557855644;
    public static final int ID_DID_REAR_DIFF_TEMP = 557855645;
    public static final int ID_DID_BOOST_VACUUM = 557855646;
    public static final int ID_DID_VACUUM_GAUGE_DISPLAY = 557855647;
    /**
     * Fourth block: 557855744, which is 97 above the previous id 557855647; climbs by one to
     * 557855820 before the skip just below.
     */
    public static final int ID_DID_TRACKEY = 557855744; //    INT32
    public static final int ID_DID_NEXT_FULL_CHARGE_SCREEN = 557855745; //    INT32
    public static final int ID_DID_E_LOCKER = 557855746; //    INT32
    public static final int ID_DID_NEW_JOY_OF_DRIVING = 557855747; //    INT32
    public static final int ID_DID_DIGITAL_SPEEDOMETER_FEATURE = 557855748; //    INT32
    public static final int ID_DID_PWR_D_GAUGE_FEATURE = 557855749; //    INT32
    public static final int ID_DID_DIGITAL_GAUGE_INTERFACE = 557855750; //    INT32
    public static final int ID_DID_TERRAIN_MANAGEMENT_SYSTEM = 557855751; //    INT32
    public static final int ID_DID_ENG_TEMP_DIG = 557855752; //    INT32
    public static final int ID_DID_TRANS_TEMP_DIG = 557855753; //    INT32
    public static final int ID_DID_ENG_OIL_DIG = 557855754; //    INT32
    public static final int ID_DID_TEMPERATURE_CURVE = 557855755; //    INT32
    public static final int ID_DID_MANREGEN = 557855756; //    INT32
    public static final int ID_DID_OFF_ROAD_SCREEN = 557855757; //    INT32
    public static final int ID_DID_DEF_WARNINGS = 557855758; //    INT32
    public static final int ID_DID_DIESEL_EXHAUST_FLUID_GAUGE = 557855759; //    INT32
    public static final int ID_DID_TERRAIN_MAN_WITH_TYPE = 557855760; //    INT32
    public static final int ID_DID_MYKEY_911_TEXT = 557855761; //    INT32
    public static final int ID_DID_TACH_SIGNAL = 557855762; //    INT32
    public static final int ID_DID_TC_IND_RESET = 557855763; //    INT32
    public static final int ID_DID_GLOBAL_CLOCK_SETTING = 557855764; //    INT32
    public static final int ID_DID_REMOVABLE_DOORS = 557855765;//    INT32 
	public static final int ID_DID_ELATCH_CHIME = 557855766; //    INT32 
    public static final int ID_DID_DOOR_AJAR_WARNING = 557855767; //    INT32 
	public static final int ID_DID_PARK_AID_CONTROL_FRONT_BLOCKAGE_WARNING = 557855768; //    INT32 
    public static final int ID_DID_DIGITAL_TACHOMETER_FEATURE  = 557855769; //    INT32 
    public static final int ID_DID_BRAKE_FLUID_LIFE_MINDER  = 557855770; //    INT32 
    public static final int ID_DID_CONSIDERATE_PROMPTS  = 557855771; //    INT32 
    public static final int ID_DID_MAINTENANCE_MONITOR_CONTROL_FUNCTION  = 557855772; //    INT32 
    public static final int ID_DID_OIL_MINDER_DISTANCE_TIME  = 557855773; //    INT32 
    public static final int ID_DID_TRIM_SWITCH_INHIBIT_MENU  = 557855774; //    INT32 
    public static final int ID_DID_ENGINE_OIL_LEVEL_LOW  = 557855775; //    INT32 
    public static final int ID_DID_LOCAL_HAZARD_INFORMATION  = 557855776; //    INT32 
    public static final int ID_DID_ENGINE_AIR_FILTER_MINDER  = 557855777; //    INT32 
    public static final int ID_DID_BLIND_SPOT_ASSIST_WARNINGS  = 557855778; //    INT32 
    public static final int ID_DID_PT_HYBRID_2  = 557855779; //    INT32 
    public static final int ID_DID_2_SPEED_REAR_AXLE  = 557855780; //    INT32 
    public static final int ID_DID_CHECK_SUSPENSION_TELLTALE  = 557855781; //    INT32 
    public static final int ID_DID_HYDROMAX_TELLTALE  = 557855782; //    INT32 
    public static final int ID_DID_POWER_SLIDING_DOOR  = 557855783; //    INT32 
    public static final int ID_DID_BRAKE_TYPE  = 557855784; //    INT32 
    public static final int ID_DID_STRIPPED_CHASSIS  = 557855785; //    INT32 
    public static final int ID_DID_4_X_4_AWD_SOURCE_MODULE  = 557855786; //    INT32 
    public static final int ID_DID_MYKEY_TRACTION_CONTROL_MENU  = 557855787; //    INT32 
    public static final int ID_DID_ALTFUELENGINJECTORTYPE  = 557855788; //    INT32 
    public static final int ID_DID_STABILIZER_BAR_DISCONNECT  = 557855789; //    INT32 
    public static final int ID_DID_HMI_OIL_MINDER_MENU  = 557855790; //    INT32 
    public static final int ID_DID_TURBO_BOOST  = 557855791; //    INT32 
    public static final int ID_DID_AHUD_MENU  = 557855792; //    INT32 
    public static final int ID_DID_SBW_ESHIFTER_TYPE  = 557855793; //    INT32 
    public static final int ID_DID_FUELLVL_PCM  = 557855794; //    INT32 
    public static final int ID_DID_TRAILER_TPMS  = 557855795; //    INT32 
    public static final int ID_DID_DOWN_SHIFT_INDICATOR  = 557855796; //    INT32 
    public static final int ID_DID_TARGET_GEAR_INDICATION  = 557855797; //    INT32 
    public static final int ID_DID_GEAR_AND_REAR_DISPLAY_L0  = 557855798; //    INT32 
    public static final int ID_DID_GEAR_RANGE  = 557855799; //    INT32 
    public static final int ID_DID_ECOMODE  = 557855800; //    INT32 
    public static final int ID_DID_ELECTRONIC_LATCH  = 557855801; //    INT32 
    public static final int ID_DID_HIGHBEAM_TELLTALE_SOURCE  = 557855802; //    INT32 
    public static final int ID_DID_AUTO_HIGH_BEAM_TELLTALE  = 557855803; //    INT32 
    public static final int ID_DID_STEERING_WHEEL_SWITCH_KEEP_ALIVE  = 557855804; //    INT32 
    public static final int ID_DID_INFOTAINMENT_CONTROL_MIRROR  = 557855805; //    INT32 
    public static final int ID_DID_DRIVE_MODE_CONTROL_MIRROR  = 557855806; //    INT32 
    public static final int ID_DID_HUD  = 557855807; //    INT32 
    public static final int ID_DID_FCW_AMBERRTT_CFG  = 557855808; //    INT32 
    public static final int ID_DID_EMERGENCY_CALL_SYSTEM  = 557855809; //    INT32 
    public static final int ID_DID_CONFIGURE_MY_GAUGES  = 557855810; //    INT32 
    public static final int ID_DID_SILENT_MODE_POLICE_TELLTALE  = 557855811; //    INT32 
    public static final int ID_DID_CHUD  = 557855812; //    INT32 
    public static final int ID_DID_DIM_II_CONTROL_MIRROR  = 557855813; //    INT32 
    public static final int ID_DID_TRANSMISSION_TEMPERATURE_CURVE  = 557855814; //    INT32 
    public static final int ID_DID_TRAFFIC_JAM_ASSIST  = 557855815; //    INT32 
    public static final int ID_DID_TRCM_PRESENT  = 557855816; //    INT32 
    public static final int ID_DID_PERFORMANCE_SHIFT_INDICATOR  = 557855817; //    INT32 
    public static final int ID_DID_TACHOMETER_GAUGE  = 557855818; //    INT32 
    public static final int ID_DID_SPEEDOMETER_SECONDARY_SCALE  = 557855819; //    INT32 
    public static final int ID_DID_DEFAULT_LANGUAGE  = 557855820; //    INT32 
    /**
     * 557855821 has no constant, so this id is 557855822; the run then continues by one to
     * 557855885 before the gaps already marked.
     */
    public static final int ID_DID_SPEEDOMETER_2ND_SCALE_PRESENT  = 557855822; //    INT32 
    public static final int ID_DID_POLICE_FEATURE  = 557855823; //    INT32 
    public static final int ID_DID_PERCENT_LIFE_DISABLE_UNITS  = 557855824; //    INT32 
    public static final int ID_DID_TUNABLE_EXHAUST_SWITCH  = 557855825; //    INT32 
    public static final int ID_DID_TAILGATE_AJAR  = 557855826; //    INT32 
    public static final int ID_DID_SWING_GATE_AJAR  = 557855827; //    INT32 
    public static final int ID_DID_STARTING_SYSTEM_WARN_DISPLAY  = 557855828; //    INT32 
    public static final int ID_DID_TJA_METAPHOR  = 557855829; //    INT32 
    public static final int ID_DID_CLEAR_EXIT_ASSIST_MENU  = 557855830; //    INT32 
    public static final int ID_DID_PERIMETER_ALARM_TEXT  = 557855831; //    INT32 
	public static final int ID_DID_TIRE_TEMPERATURE_DISPLAY  = 557855832; //    INT32 
	public static final int ID_DID_VIRTUAL_SPEEDOMETER_STYLE  = 557855833; //    INT32 
    public static final int ID_DID_TRANSFER_CASE_TYPE  = 557855834; //    INT32 
    public static final int ID_DID_MINOR_GAUGE_UNITS  = 557855835; //    INT32 
    public static final int ID_DID_PRS  = 557855836; //    INT32 
    public static final int ID_DID_GEAR_DISPLAY_MODE  = 557855837; //    INT32 
    public static final int ID_DID_E100_TELLTALE  = 557855838; //    INT32 
    public static final int ID_DID_CONTINUOUS_GEAR_DISPLAY  = 557855839; //    INT32 
    public static final int ID_DID_BRAND  = 557855840; //    INT32 
    public static final int ID_DID_ENGINE_FUEL_TYPE  = 557855841; //    INT32 
    public static final int ID_DID_FUEL_TANK_DIRECTION  = 557855842; //    INT32 
    public static final int ID_DID_MISLOCK_CHIRP_MENU  = 557855843; //    INT32 
    public static final int ID_DID_4WD_LABEL  = 557855844; //    INT32 
    public static final int ID_DID_OIL_PRESSURE_GAUGE_TYPE  = 557855845; //    INT32 
    public static final int ID_DID_PADI_TELLTALE  = 557855846; //    INT32 
    public static final int ID_DID_LEFT_CURSOR  = 557855847; //    INT32 
    public static final int ID_DID_RIGHT_CURSOR  = 557855848; //    INT32 
    public static final int ID_DID_BACK_CURSOR  = 557855849; //    INT32 
    public static final int ID_DID_MENU_BUTTON  = 557855850; //    INT32 
    public static final int ID_DID_VEHICLE_SETTINGS_BUTTON  = 557855851; //    INT32 
    public static final int ID_DID_MEDIA_BUTTON  = 557855852; //    INT32 
    public static final int ID_DID_HUD_BUTTON  = 557855853; //    INT32 
    public static final int ID_DID_NAV_BUTTON  = 557855854; //    INT32 
    public static final int ID_DID_PHONE_BUTTON  = 557855855; //    INT32 
    public static final int ID_DID_INFO_BUTTON  = 557855856; //    INT32 
    public static final int ID_DID_HOME_BUTTON  = 557855857; //    INT32 
    public static final int ID_DID_VIEW_BUTTON  = 557855858; //    INT32 
    public static final int ID_DID_SEND_BUTTON  = 557855859; //    INT32 
    public static final int ID_DID_WARNING_DISPLAY_LOCATION  = 557855860; //    INT32 
    public static final int ID_DID_MESSAGE_CENTER_DISPLAY_INTERFACE  = 557855861; //    INT32 
    public static final int ID_DID_PERCENT_LIFE_DISABLE  = 557855862; //    INT32 
    public static final int ID_DID_ALT_FUEL_LPG  = 557855863; //    INT32 
	public static final int ID_DID_PARK_AID_CONTROL_REAR_BLOCKAGE_WARNING  = 557855864; //    INT32 
	public static final int ID_DID_AIR_SUSPENSION_CONTROL  = 557855865; //    INT32 
    public static final int ID_DID_APPROACHING_VEHICLE_AUDIBLE_SYSTEM  = 557855866; //    INT32 
    public static final int ID_DID_FORD_PERFORMANCE_VARIANT  = 557855867; //    INT32 
	public static final int ID_DID_EMERGENCY_DOOR_AJAR_WARNING  = 557855868; //    INT32 
	public static final int ID_DID_TURN_SIGNAL_SPEED_SENSITIVE_VOLUME  = 557855869; //    INT32 
	public static final int ID_DID_OAT_SOURCE  = 557855870; //    INT32 
	public static final int ID_DID_SST_S_OR_M  = 557855871; //    INT32 
	public static final int ID_DID_FLEET_FLASH_BRAKE_TT  = 557855872; //    INT32 
	public static final int ID_DID_MY_MODE  = 557855873; //    INT32 
	public static final int ID_DID_CLUSTER_SETTINGS_MENU  = 557855874; //    INT32 
	public static final int ID_DID_AUXILIARY_LAMP  = 557855875; //    INT32 
	public static final int ID_DID_ENGINE_BRAKE_GAUGE_DISPLAY  = 557855876; //    INT32 
	public static final int ID_DID_GPS_DISPLAY  = 557855877; //    INT32 
	public static final int ID_DID_TEMPERATURE_CURVE_2  = 557855878; //    INT32 
	public static final int ID_DID_TRAILER_BRAKE_E2E_SIGNAL_PROTECTION  = 557855879; //    INT32 
	public static final int ID_DID_SOC_ALERT_CONTROL_DISPLAY_CFG  = 557855880; //    INT32 
	public static final int ID_DID_TRIP_MENU_CHOICES  = 557855881; //    INT32 
	public static final int ID_DID_FOLDABLE_STEERING_WHEEL  = 557855882; //    INT32 
	public static final int ID_DID_TEMPERATURE_GAUGE_DETAILED_SETTINGS_MENU  = 557855883; //    INT32 
	public static final int ID_DID_OFF_ROAD_TIRE_PRESSURE  = 557855884; //    INT32 
	public static final int ID_DID_PASSIVE_ENTRY_PASSIVE_START  = 557855885; //    INT32 
	//space 557855886
	public static final int ID_DID_EPRNDL_E2E_SIGNAL_PROTECTION  = 557855887; //    INT32 
	public static final int ID_DID_AFE_RESET  = 557855888; //    INT32 
	public static final int ID_DID_SHC_DRIVER_ADJUSTMENTS  = 557855889; //    INT32 
	//space 557855890
	public static final int ID_DID_TANK_SIZE_A  = 557855891; //    INT32 
	public static final int ID_DID_TANK_SIZE_B  = 557855892; //    INT32 
	public static final int ID_DID_LFR_FUEL_DTE_HYBRID_CONFIGURATION  = 557855893; //    INT32 
	public static final int ID_DID_DTE_EVALUE  = 557855894; //    INT32 
	public static final int ID_DID_RAFE_INIT  = 557855895; //    INT32 
	public static final int ID_DID_MYVIEW_TIMEOUT_TIMER  = 557855896; //    INT32 
        
//com_ford_user
    public static final int ID_DID_STR_MODE = 557856008; //    INT32
    /**
     * User group: this block starts at 557856008 with the id on the line above, 112 past
     * 557855896, the last id of the vehicle group, and climbs by one to 557856025.
     */
    public static final int ID_DID_FEATURE_GLOBAL_ACTIVE = 557856009; //    INT32
    public static final int ID_DID_ACTIVATION_MODE  = 557856010; //    INT32
    public static final int ID_DID_MAINTENANCE_DONE = 557856011; //    INT32
    public static final int ID_DID_HMI_W2121_SET_INITIAL_DATE = 557856012; //    INT32
    public static final int ID_DID_HMI_W2118_SET_DATE = 557856013; //    INT32
    public static final int ID_DID_HMI_W2120_SERVICE_DONE = 557856014; //    INT32
    public static final int ID_DID_HMI_W2122_MAINTENANCE_REMINDER_OFF = 557856015; //    INT32
    public static final int ID_DID_HMI_W2119_SERVICE_REQUIRED = 557856016; //    INT32
    public static final int ID_DID_INITIAL_DATE_YEAR = 557856017; //    INT32
    public static final int ID_DID_INITIAL_DATE_DAY = 557856018; //    INT32
    public static final int ID_DID_KR = 557856019; //    INT32
    public static final int ID_DID_DR = 557856020; //    INT32
    public static final int ID_DID_DELTA_LIMIT_DATE = 557856021; //    INT32
    public static final int ID_DID_SK = 557856022; //    INT32
    public static final int ID_DID_TD = 557856023; //    INT32
    public static final int ID_DID_SD = 557856024; //    INT32
    public static final int ID_DID_TK = 557856025; //    INT32

    /**
     * Belt-minder ids start at 557856042 after 16 unused values (557856026..557856041). The 5 by 5
     * grid after the three single ids is row-major: R<r>C<c> equals 557856045 + 5*(r-1) + (c-1),
     * so R3C2 = 557856045 + 10 + 1 = 557856056 and R5C5 = 557856069.
     */
    public static final int ID_DID_BELT_MINDER_CHIME_OPERATOR_CFG = 557856042;
    public static final int ID_DID_BELT_MONITOR_CHIME_CFG = 557856043;
    public static final int ID_DID_BELT_MONITOR_CHIME_OPERATOR_CFG = 557856044;
    public static final int ID_DID_R1C1_BELT_MINDER_CHIME_CFG = 557856045;
    public static final int ID_DID_R1C2_BELT_MINDER_CHIME_CFG = 557856046;
    public static final int ID_DID_R1C3_BELT_MINDER_CHIME_CFG = 557856047;
    public static final int ID_DID_R1C4_BELT_MINDER_CHIME_CFG = 557856048;
    public static final int ID_DID_R1C5_BELT_MINDER_CHIME_CFG = 557856049;
    public static final int ID_DID_R2C1_BELT_MINDER_CHIME_CFG = 557856050;
    public static final int ID_DID_R2C2_BELT_MINDER_CHIME_CFG = 557856051;
    public static final int ID_DID_R2C3_BELT_MINDER_CHIME_CFG = 557856052;
    public static final int ID_DID_R2C4_BELT_MINDER_CHIME_CFG = 557856053;
    public static final int ID_DID_R2C5_BELT_MINDER_CHIME_CFG = 557856054;
    public static final int ID_DID_R3C1_BELT_MINDER_CHIME_CFG = 557856055;
    public static final int ID_DID_R3C2_BELT_MINDER_CHIME_CFG = 557856056;
    public static final int ID_DID_R3C3_BELT_MINDER_CHIME_CFG = 557856057;
    public static final int ID_DID_R3C4_BELT_MINDER_CHIME_CFG = 557856058;
    public static final int ID_DID_R3C5_BELT_MINDER_CHIME_CFG = 557856059;
    public static final int ID_DID_R4C1_BELT_MINDER_CHIME_CFG = 557856060;
    public static final int ID_DID_R4C2_BELT_MINDER_CHIME_CFG = 557856061;
    public static final int ID_DID_R4C3_BELT_MINDER_CHIME_CFG = 557856062;
    public static final int ID_DID_R4C4_BELT_MINDER_CHIME_CFG = 557856063;
    public static final int ID_DID_R4C5_BELT_MINDER_CHIME_CFG = 557856064;
    public static final int ID_DID_R5C1_BELT_MINDER_CHIME_CFG = 557856065;
    public static final int ID_DID_R5C2_BELT_MINDER_CHIME_CFG = 557856066;
    public static final int ID_DID_R5C3_BELT_MINDER_CHIME_CFG = 557856067;
    public static final int ID_DID_R5C4_BELT_MINDER_CHIME_CFG = 557856068;
    public static final int ID_DID_R5C5_BELT_MINDER_CHIME_CFG = 557856069;
    /**
     * Two series interleave here: even values 557856070..557856080 are the bench ids R1..R6, and
     * odd values 557856071..557856079 are the row-1 seatbelt ids C1..C5, so R1C3 = 557856071 + 2*2
     * = 557856075.
     */
    public static final int ID_DID_R1_BENCH = 557856070;
    public static final int ID_DID_R1C1_SEATBELT_CFG = 557856071; //    INT32
    public static final int ID_DID_R2_BENCH = 557856072;
    public static final int ID_DID_R1C2_SEATBELT_CFG = 557856073;
    public static final int ID_DID_R3_BENCH = 557856074;
    public static final int ID_DID_R1C3_SEATBELT_CFG = 557856075;
    public static final int ID_DID_R4_BENCH = 557856076;
    public static final int ID_DID_R1C4_SEATBELT_CFG = 557856077;
    public static final int ID_DID_R5_BENCH = 557856078;
    public static final int ID_DID_R1C5_SEATBELT_CFG = 557856079;
    public static final int ID_DID_R6_BENCH = 557856080;
    /**
     * Rows 2 to 5 keep the stride of 2 on odd values: R<r>C<c> = 557856081 + 2*(5*(r-2) + (c-1)),
     * so R3C2 = 557856081 + 2*6 = 557856093 and R5C5 = 557856119. No constant here takes the even
     * values 557856082..557856118.
     */
    public static final int ID_DID_R2C1_SEATBELT_CFG = 557856081; //    INT32
    public static final int ID_DID_R2C2_SEATBELT_CFG = 557856083; //    INT32
    public static final int ID_DID_R2C3_SEATBELT_CFG = 557856085; //    INT32
    public static final int ID_DID_R2C4_SEATBELT_CFG = 557856087; //    INT32
    public static final int ID_DID_R2C5_SEATBELT_CFG = 557856089; //    INT32
    public static final int ID_DID_R3C1_SEATBELT_CFG = 557856091; //    INT32
    public static final int ID_DID_R3C2_SEATBELT_CFG = 557856093; //    INT32
    public static final int ID_DID_R3C3_SEATBELT_CFG = 557856095; //    INT32
    public static final int ID_DID_R3C4_SEATBELT_CFG = 557856097; //    INT32
    public static final int ID_DID_R3C5_SEATBELT_CFG = 557856099; //    INT32
    public static final int ID_DID_R4C1_SEATBELT_CFG = 557856101; //    INT32
    public static final int ID_DID_R4C2_SEATBELT_CFG = 557856103; //    INT32
    public static final int ID_DID_R4C3_SEATBELT_CFG = 557856105; //    INT32
    public static final int ID_DID_R4C4_SEATBELT_CFG = 557856107; //    INT32
    public static final int ID_DID_R4C5_SEATBELT_CFG = 557856109; //    INT32
    public static final int ID_DID_R5C1_SEATBELT_CFG = 557856111; //    INT32
    public static final int ID_DID_R5C2_SEATBELT_CFG = 557856113; //    INT32
    public static final int ID_DID_R5C3_SEATBELT_CFG = 557856115; //    INT32
    public static final int ID_DID_R5C4_SEATBELT_CFG = 557856117; //    INT32
    public static final int ID_DID_R5C5_SEATBELT_CFG = 557856119; //    INT32
    /**
     * Jumps from 557856119 to 557856256, 137 values apart, and climbs by one to 557856271.
     */
    public static final int ID_DID_CAN_4X4_HW = 557856256;
    public static final int ID_DID_LANE_ASSIST = 557856257;
    public static final int ID_DID_POLICE_IDLE_MODE = 557856258;
    public static final int ID_DID_CX727_GT_WELCOME_ANIMATION_PRESENT  = 557856259;
    public static final int ID_DID_REVERSE_BRAKE_ASSIST_SPEED_CHECK = 557856260;
    public static final int ID_DID_NEUTRAL_EMERGENCY_TOW_TEXT = 557856261;
    public static final int ID_DID_IMCC_PRO_ECO_IDLE = 557856262;
    public static final int ID_DID_POLICE_PURSUIT_MODE = 557856263;
    public static final int ID_DID_STABAR_DISCONNECT_WARNING = 557856264;
    public static final int ID_DID_DRIVE_CONTROL_OPTIMIZATION = 557856265;
    public static final int ID_DID_SPEEDOMETER_POLICE_CAL = 557856266;
    public static final int ID_DID_EV_POWER_GAUGE  = 557856267;
    public static final int ID_DID_MEXICO = 557856268;
    public static final int ID_DID_BACKGROUND  = 557856269;
    public static final int ID_DID_MEMORY_SWITCH_TYPE  = 557856270;
    public static final int ID_DID_TRAILER_LIGHTING_STATUS  = 557856271;

    /**
     * Four ids, 557856304..557856307, that mConfigPropertyIds lists under its own tpms heading.
     */
    public static final int ID_DID_TPMS_FEDREG_CONFIG = 557856304; //    INT32
    public static final int ID_DID_TPMS_UNITS_DEFAULT = 557856305; //    INT32
    public static final int ID_DID_GALLON_DISPLAY_TYPE = 557856306; //    INT32
    public static final int ID_DID_FE_FORMAT_MENU = 557856307; //    INT32

    /**
     * Six ids, 557856352..557856357, that mConfigPropertyIds lists under its own sensor heading.
     */
    public static final int ID_DID_IN_CABIN_CAMERA  = 557856352; //    INT32
    public static final int ID_DID_CENTER_SPEAKER  = 557856353; //    INT32
    public static final int ID_DID_AMBIENT_LIGHT_128_COLORS  = 557856354; //    INT32
    public static final int ID_DID_AMBIENT_LIGHT_128_COLORS_2  = 557856355; //    INT32
    public static final int ID_DID_REAR_DEFROST  = 557856356; //    INT32
    public static final int ID_DID_HEATED_MIRROR  = 557856357; //    INT32  

    /**
     * Runs 557856376..557856381; 557856382 has no constant, and the run resumes at 557856383 three
     * lines down.
     */
    public static final int ID_DID_ASLD = 557856376; //    INT32  
    public static final int ID_DID_TCCM_NEUTRAL_TOW_CAPABLE = 557856377; //    INT32  
    public static final int ID_DID_TRAIL_CONTROL = 557856378; //    INT32  
    public static final int ID_DID_ECO_COACH_WITH_EFFICIENT_DRIVE_MODE = 557856379; //    INT32  
    public static final int ID_DID_MANIFOLD_CHARGE_TEMPERATURE = 557856380; //    INT32  
    public static final int ID_DID_INTERCOOLER_COOLANT_TEMPERATURE = 557856381; //    INT32  
    public static final int ID_DID_DATA_ANALYTICS_CONFIG = 557856383;  
    public static final int ID_DID_HEALTH_MONITOR_CONFIG = 557856384;  
    public static final int ID_DID_HIGHWAY_ASSIST = 557856385;  
    public static final int ID_DID_CLUSTER_COMPASS_DISPLAY = 557856386;  
    public static final int ID_DID_SEATBELT_WARNING_MARKET = 557856387;  
    public static final int ID_DID_KEY_IN_IGNITION_WARNING_CHIME = 557856388;  
    public static final int ID_DID_GCC_OVERSPEED_WARNING = 557856389;  
    public static final int ID_DID_ENSS_AM_FM = 557856390;  
    public static final int ID_DID_ENSS_DAB = 557856391;  
    public static final int ID_DID_ENSS_SDARS = 557856392;  
    public static final int ID_DID_ENSS_HD_RADIO = 557856393;  
    public static final int ID_DID_RMI_CLIMATE = 557856394;  
    public static final int ID_DID_RMI_EMOTIVE = 557856395;  
    public static final int ID_DID_RMI_ENTERTAINMENT = 557856396;  
    public static final int ID_DID_RMI_NAVIGATION = 557856397;  
    /**
     * 557856398 has no constant, so this id is 557856399; from here the values climb by one to
     * 557856422 despite the blank lines between declarations.
     */
    public static final int ID_DID_RMI_PHONE = 557856399;  
    public static final int ID_DID_BRAKE_TELLTALE_SYMBOL = 557856400;  
    public static final int ID_DID_CHINA_BEV_XHEV_FUNCTION = 557856401;  
    public static final int ID_DID_INDIA_OVERSPEED_WARNING = 557856402;  
    public static final int ID_DID_TRAILER_BACKUP_ASSIST = 557856403;  

    public static final int ID_DID_TRAILER_BACKUP_ASSIST_2_FEATURE  = 557856404;  
    public static final int ID_DID_TRAILER_REVERSE_GUIDANCE = 557856405;
    public static final int ID_DID_TRAILER_REVERSE_GUIDANCE_2_FEATURE = 557856406;

    
    public static final int ID_DID_CROSS_TRAFFIC_MESSAGE = 557856407;  
    public static final int ID_DID_CHIME_MENU = 557856408;  
    public static final int ID_DID_RUNNING_BOARD_CONTROL_FUNCTION_V3 = 557856409;  
    public static final int ID_DID_TRAILER_LIGHTING = 557856410;  
    public static final int ID_DID_SETTINGS_MENU = 557856411;
    public static final int ID_DID_V2V_CHN_CFG = 557856412;
    public static final int ID_DID_V2V_CHN_CFG_EEBL = 557856413;
    public static final int ID_DID_V2V_CHN_CFG_LTA = 557856414;
    public static final int ID_DID_V2V_CHN_CFG_IMA = 557856415;
    public static final int ID_DID_BRAKE_E2E_SIGNAL_PROTECTION = 557856416;
    public static final int ID_DID_SPLIT_LIFTGATE_AND_TAILGATE = 557856417;
    public static final int ID_DID_BRAKE_PAD_WEAR_INDICATOR = 557856418;
    public static final int ID_DID_POWER_PITCH_SEATS = 557856419;   
    public static final int ID_DID_SHC_MIRROR = 557856420; 
	/**
	 * Distinct from ID_DID_STEERING_GEAR_RATION (557855387) despite the near-identical name. Both
	 * are listed in mConfigPropertyIds, so a default subscriber gets events for each of them
	 * separately.
	 */
	public static final int ID_DID_STEERING_GEAR_RATIO = 557856421;
	public static final int ID_DID_SELECTABLE_DRIVE_MODE_FOR_IPC = 557856422;

//com_ford_cx727   
    public static final int ID_DID_PROJECTION_MODES  = 557856512; //    INT32  

    /**
     * Marker for getConfigValue's parameter. With SOURCE retention the compiler discards it, and
     * it names no allowed values, so it constrains nothing at compile time or run time; any int
     * may be passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {
    }

    /**
     * Fan-out for change events coming from the shared listener. Runs on whatever thread the
     * listener was called on, with no hand-off, and passes the same value object to each callback.
     */
    private void handleOnChangeEvent(CarPropertyValue value) {
        Collection<FordCarConfigEventCallback> callbacks;
        // Copy under the lock so register and unregister on other threads can change mCallbacks
        // during the dispatch, and so callbacks run without mLock held and cannot stall a
        // registration for the length of their work.
        synchronized (mLock) {
            callbacks = new ArraySet<>(mCallbacks);
        }
        // Skips the loop when no callback is registered, as after onCarDisconnected cleared the
        // set while the listener stayed subscribed; the event is then dropped.
        if (!callbacks.isEmpty()) {
            // Callbacks are called one after another in set order. If one throws, the exception
            // leaves this method and the rest of the copy is not called. A callback removed after
            // the copy was taken still receives this one event.
            for (FordCarConfigEventCallback l : callbacks) {
                l.onChangeEvent(value);
            }
        }
    }

    /**
     * Same copy-then-call pattern as handleOnChangeEvent, for error reports. propertyId and zone
     * are forwarded as given, so each callback also sees errors for ids that a different caller
     * subscribed through the list overload.
     */
    private void handleOnErrorEvent(int propertyId, int zone) {
        Collection<FordCarConfigEventCallback> callbacks;
        // Snapshot taken under mLock for the same reasons as in the change handler: the set may
        // change during dispatch and callbacks run unlocked.
        synchronized (mLock) {
            callbacks = new ArraySet<>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {
            // As with change events, an exception from one callback stops delivery to those later
            // in the copy.
            for (FordCarConfigEventCallback l : callbacks) {
                l.onErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * Ids subscribed by the one-argument registerCallback, visited by unregisterCallback's per-id
     * teardown loop, and handed to getPropertyList. Built once per instance from a list of boxed
     * constants; as a set it collapses any repeated id. This class never adds to or removes from
     * it afterwards. A constant declared above but missing here can still be read with
     * getConfigValue or subscribed with the list overload; it just is not a default, and only the
     * final all-properties unregister in unregisterCallback removes its subscription.
     */
    private final ArraySet<Integer> mConfigPropertyIds = new ArraySet<>(Arrays.asList(
            //com_ford_vehicle
            Integer.valueOf(ID_DID_VEHICLE_NAMEPLATE_ID), // INT32 Values Passed in Startup messages
            Integer.valueOf(ID_DID_MODEL_YEAR), // INT32 ASBuilt
            Integer.valueOf(ID_DID_BODY_STYLE), // INT32 Values Passed in Startup messages
            Integer.valueOf(ID_DID_SERIES), // INT32 ASBuilt
            Integer.valueOf(ID_DID_COLOR_CODE), // INT32 ASBuilt
            Integer.valueOf(ID_DID_WELCOME_FAREWELL_ANIMATION), // INT32 HMI HARDWARE , ASBuilt, CENSMessage
            Integer.valueOf(ID_DID_HMI_VARIANTS), // INT32 HMI HARDWARE , ASBuilt, (INTERNAL DATA FOR CONFIG FILE-ONLY PUBLISH ONCE ON STARTUP)
            Integer.valueOf(ID_DID_FEATURE_DOMAIN_BUTTON), // INT32 HMI HARDWARE
            Integer.valueOf(ID_DID_RELAX_EXPERIENCE), //    HMI HARDWARE , ASBuilt, CENSMessage
            Integer.valueOf(ID_DID_CONNECTIVITY), //    INT32 ASBuilt
            Integer.valueOf(ID_DID_NAVIGATION_CARD_COMPASS_DIRECTION), //    INT32 ASBuilt
            Integer.valueOf(ID_DID_REAR_LAMP_ANIMATION), //    INT32 HMI ASBuilt
            Integer.valueOf(ID_DID_VEHICLE_DRIVER_LOCATION), //    INT32 ASBuilt
            Integer.valueOf(ID_DID_SPLASH_SCREEN), //    INT32 ASBuilt
            Integer.valueOf(ID_DID_AMBIENT_LIGHTING_COORDINATION), //    INT32 ASBuilt
            Integer.valueOf(ID_DID_AMBIENT_LIGHTING_TRIGER_FRAME), //    INT32 ASBuilt
            Integer.valueOf(ID_DID_FAREWELL_ANIMATION_AMBIENT_LIGHTING), //    INT32 HMI ASBuilt
            Integer.valueOf(ID_DID_TRIGGER_DELAY_TIMER), //    INT32 HMI HARDWARE
            Integer.valueOf(ID_DID_FW_DELAY_TIMER), //    INT32 HMI HARDWARE
            Integer.valueOf(ID_DID_SWC), //    INT32 HARDWARE
            Integer.valueOf(ID_DID_EFP), //    INT32 ASBuilt
            Integer.valueOf(ID_DID_REAR_EFP), //    INT32 ASBuilt
            Integer.valueOf(ID_DID_MULTI_CONTOURED_SEAT_BLADDER), //    INT32 ASBuilt, Hardware
            Integer.valueOf(ID_DID_AMBIENT_LIGHT), //    INT32 HMI_HW
            Integer.valueOf(ID_DID_MULTI_CONTOURED_SEAT_PATTERN), //    INT32 ASBuilt, Hardware
            Integer.valueOf(ID_DID_ENHANCED_MCS), //    INT32 ASBuilt, Hardware
            Integer.valueOf(ID_DID_PAAK), //    INT32 HMI HARDWARE
            Integer.valueOf(ID_DID_360_LIGHTING), //    INT32 ASBUILT AND HARDWARE
            Integer.valueOf(ID_DID_SUNROOF_CONTROL), //    INT32 HMI ASBuilt
            Integer.valueOf(ID_DID_FUEL_TYPE), //    INT32 ASBuilt
            Integer.valueOf(ID_DID_ILLUMINATION_SOFT_DIMMER), //    INT32 ASBuilt
            Integer.valueOf(ID_DID_DRIVE_TYPE), //    INT32 ASBuilt
            Integer.valueOf(ID_DID_WINDOW_CONTROL), //    INT32 ASBuilt
            Integer.valueOf(ID_DID_MANUAL_MODE), //    INT32 CENSMessage
            Integer.valueOf(ID_DID_PEDAL_DRIVE), //    INT32 ASBUILT HARDWARE
            Integer.valueOf(ID_DID_WACM), //    INT32 ASBUILT HARDWARE
            Integer.valueOf(ID_DID_SELECTABLE_DRIVE_MODE), //    INT32 ASBUILT HARDWARE
            Integer.valueOf(ID_DID_CRM_DSMC), //    INT32 ASBUILT HARDWARE
            Integer.valueOf(ID_DID_REAR_SEAT_OCCUPATION), //    INT32 Hardware - This is a different feature than the Rear Seat Reminders feature.
            Integer.valueOf(ID_DID_DRIVER_ONLY_MCS), //    INT32 Hardware
            Integer.valueOf(ID_DID_IGNITION_TYPE), //    INT32 Hardware
            Integer.valueOf(ID_DID_TRANSMISSION_TYPE), //    INT32 Hardware
            Integer.valueOf(ID_DID_DE01_TPMS), //    INT32 ASBuilt
            Integer.valueOf(ID_DID_CHARGE_PORT_LIGHT_TYPE), //    INT32 Hardware
            Integer.valueOf(ID_DID_CHARGE_PORT_TYPE), //    INT32 Hardware 
            Integer.valueOf(ID_DID_SDM_MAX_RESPONSE_TIMER), //    INT32 Hardware 
            Integer.valueOf(ID_DID_SDM_MAX_FEEDBACK_ERRORS), //    INT32 Hardware 
            Integer.valueOf(ID_DID_PARK_BRAKE_TYPE), //    INT32 Hardware 
            Integer.valueOf(ID_DID_ECU_ARCHITECTURE), //    INT32 Hardware 
            Integer.valueOf(ID_DID_SDM_PROGRAM_HMI), //    INT32 Hardware 
            Integer.valueOf(ID_DID_FIRST_ROW_SEATS), //    INT32 
            Integer.valueOf(ID_DID_CHAUFFEUR_SWITCH), //    INT32 
            Integer.valueOf(ID_DID_POWER_PITCH), //    INT32 
            Integer.valueOf(ID_DID_WACM_INTERFACE), //    INT32 
            Integer.valueOf(ID_DID_KTV), //    INT32 
            Integer.valueOf(ID_DID_YUN_TING), //    INT32 
            Integer.valueOf(ID_DID_24_WAY_SEAT),
            Integer.valueOf(ID_DID_30_WAY_SEAT),

            Integer.valueOf(ID_DID_KEYPAD),
            Integer.valueOf(ID_DID_DRIVER_ASSIST_HOT_KEY),
            Integer.valueOf(ID_DID_PARKING_HOT_KEY),
            Integer.valueOf(ID_DID_CAMERA_HOT_KEY),
            Integer.valueOf(ID_DID_MULTI_CAMERA_STRATEGY),
            Integer.valueOf(ID_DID_SEATS_HOT_KEY),
            Integer.valueOf(ID_DID_LVDS_IN_CLUSTER),
            Integer.valueOf(ID_DID_MCM),
            Integer.valueOf(ID_DID_AR_HUD),
            Integer.valueOf(ID_DID_TRAILER_SETTING_FEATURE),
            Integer.valueOf(ID_DID_INTEGRATED_TRAILER_MODULE),
            Integer.valueOf(ID_DID_TRAILER_TOW_LIGHTING_MODULE_GEN_1),
            Integer.valueOf(ID_DID_TRAILER_TOW_LIGHTING_MODULE_GEN_2),
            Integer.valueOf(ID_DID_TRAILER_CONNECTION_ALARM),
            Integer.valueOf(ID_DID_TRAILER_LIGHT_CHECK),
            Integer.valueOf(ID_DID_TRAILER_CHECK_FOR_FOG_LAMPS),
            Integer.valueOf(ID_DID_TRAILER_360),
            Integer.valueOf(ID_DID_EUROPEAN_TRAILER_HITCH),
            Integer.valueOf(ID_DID_PDC_HMI),
            Integer.valueOf(ID_DID_CAMERA),
            Integer.valueOf(ID_DID_VIDEO_ON_DEMAND),
            Integer.valueOf(ID_DID_CAMERA_VIEWS),
            Integer.valueOf(ID_DID_APA),
            Integer.valueOf(ID_DID_CAMERA_SOFT_BUTTON),
            Integer.valueOf(ID_DID_CTA),
            Integer.valueOf(ID_DID_RBA),
            Integer.valueOf(ID_DID_CLEAR_EXIT_ASSIST),
            Integer.valueOf(ID_DID_TSR),
            Integer.valueOf(ID_DID_HIGH_WAY_ASSIST),
            Integer.valueOf(ID_DID_V2I_FEATURE),
            Integer.valueOf(ID_DID_NAVI_FEATURES),
            Integer.valueOf(ID_DID_AR_NAVIGATION),
            Integer.valueOf(ID_DID_FACIAL_RECOGNITION),
            Integer.valueOf(ID_DID_TRAIL_TURN_ASSIST),
            Integer.valueOf(ID_DID_BOUNDARY_ALERT),
            Integer.valueOf(ID_DID_FRONT_BRAKE_ASSIST),
            Integer.valueOf(ID_DID_START_STOP_VEHICLE),
            Integer.valueOf(ID_DID_T_SENTINELPWRMDE),
            Integer.valueOf(ID_DID_SOC_SENTINEL_WARNING),
            Integer.valueOf(ID_DID_RCTB),
            Integer.valueOf(ID_DID_NAVI_RESIDENT_BUTTON),
            Integer.valueOf(ID_DID_CLUSTER_ENHANCED_3D_MAP_MODE),
            Integer.valueOf(ID_DID_NAVI_LANE_MARKINGS),
            Integer.valueOf(ID_DID_CLIMATE_DOMAIN),
            Integer.valueOf(ID_DID_REAR_HVAC),
            Integer.valueOf(ID_DID_HEAT_COOL_SEAT),
            Integer.valueOf(ID_DID_CLIMATE_AUTO_LEVELS),
            Integer.valueOf(ID_DID_HEATED_SW),
            Integer.valueOf(ID_DID_HEATED_WINDSHIELD),
            Integer.valueOf(ID_DID_FRESH_AIR_CABIN),
            Integer.valueOf(ID_DID_ELECTROMECHANICAL_REGISTERS),
            Integer.valueOf(ID_DID_SUPRESS_CLIMATE_FAN_SPEED_DURING_VR),
            Integer.valueOf(ID_DID_EHEAT),
            Integer.valueOf(ID_DID_NUMBER_OF_EM_PATTERNS),
            Integer.valueOf(ID_DID_BT_TUNING),
            Integer.valueOf(ID_DID_EXTENDED_PLAY),
            Integer.valueOf(ID_DID_SMART_DSP),
            Integer.valueOf(ID_DID_DSO_CHIME),
            Integer.valueOf(ID_DID_SOUND_MODE_STEREO_SURROUND),
            Integer.valueOf(ID_DID_DSP_FEATURE_QUANTUM_LOGIC_SURROUNDING),
            Integer.valueOf(ID_DID_DSP_FEATURE_REVEL_THX),
            Integer.valueOf(ID_DID_ENABLE_OCCUPANCY_MODE_CHANGE_IN_PHONE),
            Integer.valueOf(ID_DID_ANC_ESE),
            Integer.valueOf(ID_DID_CHIME_STRATEGY),
            Integer.valueOf(ID_DID_TURN_SIGNAL_CHIMES),

            Integer.valueOf(ID_DID_FRONT_SPEAKERS_DETECTION),
            Integer.valueOf(ID_DID_REAR_SPEAKERS_DETECTION),
            Integer.valueOf(ID_DID_FRONT_SATELLITE_SPEAKERS),
            Integer.valueOf(ID_DID_REAR_SATELLITE_SPEAKERS),
            Integer.valueOf(ID_DID_FRONT_TWEETERS),
            Integer.valueOf(ID_DID_REAR_TWEETERS),
            Integer.valueOf(ID_DID_ANC_LEFT_FRONT_MIXING),
            Integer.valueOf(ID_DID_ANC_RIGHT_FRONT_MIXING),
            Integer.valueOf(ID_DID_ANC_REAR_MIXING),
            Integer.valueOf(ID_DID_ANTENNA_TEST_ACCEPTANCE_VALUE),
            Integer.valueOf(ID_DID_AM_STATION_FOR_ANTENNA_TEST),
            Integer.valueOf(ID_DID_GAIN_ADJUSTMENT_IN_PHONE_MODE),
            Integer.valueOf(ID_DID_GRAPHIC_EQ),
            Integer.valueOf(ID_DID_PHONE_LEVEL_IN_SPEED_SENSITIVE_VOLUME),
            Integer.valueOf(ID_DID_AM_SEEK_STOP_SENSITIVY),
            Integer.valueOf(ID_DID_FM_SEEK_STOP_SENSITIVY),
            Integer.valueOf(ID_DID_ESE_PROFILE_SELECT),
            Integer.valueOf(ID_DID_DSP_VR_AUDIO_DELAY_TIME),
            Integer.valueOf(ID_DID_A2B_SLAVE_SLOTS_COMBINATION),
            Integer.valueOf(ID_DID_USB_PORT),
            Integer.valueOf(ID_DID_AVAS),
            Integer.valueOf(ID_DID_NUMBER_OF_AVAS_SPEAKERS),
            Integer.valueOf(ID_DID_AVAS_SYSTEM),
            Integer.valueOf(ID_DID_AUDIO_SIGNALS),
            Integer.valueOf(ID_DID_WELCOME_FAREWELL_SOUND),
            Integer.valueOf(ID_DID_WELCOME_FAREWELL_SOUND_SETVOL),
            Integer.valueOf(ID_DID_LIST_BROWSER),
            Integer.valueOf(ID_DID_ENHANCED_MEMORY),
            Integer.valueOf(ID_DID_DIGITAL_SCENT),
            Integer.valueOf(ID_DID_FRONT_PARK_AID_ADJUSTABLE_CHIMES),
            Integer.valueOf(ID_DID_REAR_PARK_AID_ADJUSTABLE_CHIMES),
            Integer.valueOf(ID_DID_BATTERY_PACK_SIZE),
            Integer.valueOf(ID_DID_POWERFLOW_TYPE),
            Integer.valueOf(ID_DID_EV_RANGE_RING),
            Integer.valueOf(ID_DID_TCU_RESET),
            Integer.valueOf(ID_DID_DSM),
            Integer.valueOf(ID_DID_NUMBER_OF_PERSONALIZATIONS),
            Integer.valueOf(ID_DID_DIGITAL_KEY_TECHNOLOGY),
            Integer.valueOf(ID_DID_NUMBER_OF_DIGITAL_KEY_ASSOCIATIONS),
            Integer.valueOf(ID_DID_MEMORY_STEERING_COLUMN),
            Integer.valueOf(ID_DID_AUTO_SAVE_DRIVER_CONFIGURATION),
            Integer.valueOf(ID_DID_AUTO_SAVE_PASSENGER_CONFIGURATION),
            Integer.valueOf(ID_DID_DRIVE_MEMORY_SEAT_BUTTON),
            Integer.valueOf(ID_DID_PASSENGER_PROFILES_FEATURE),
            Integer.valueOf(ID_DID_PASSENGER_PROFILE_CREATION_PROMPT_OCCURRENCE),
            Integer.valueOf(ID_DID_PASSENGER_MEMORY_SWITCH_PRESENCE),
            Integer.valueOf(ID_DID_T_LOADINGMIN),
            Integer.valueOf(ID_DID_T_LOADINGMAX),
            Integer.valueOf(ID_DID_T_PSNGRPROFILEPROMPT),
            Integer.valueOf(ID_DID_PROMPT2_TIMER),
            Integer.valueOf(ID_DID_AUTO_SAVE_REMINDER_TIMER),

            Integer.valueOf(ID_DID_CLASSIC_VIEW_CLUSTER_IOD_CONFIG),
            Integer.valueOf(ID_DID_IOD_CALM_SCREEN),
            Integer.valueOf(ID_DID_IOD_NAVIGATION),
            Integer.valueOf(ID_DID_IOD_BATTERY_CHARGE),
            Integer.valueOf(ID_DID_IOD_AVERAGE_SPEED),
            Integer.valueOf(ID_DID_IOD_NAV_COMPASS),
            Integer.valueOf(ID_DID_IOD_NOW_PLAYING_AUDIO_PHONE),
            Integer.valueOf(ID_DID_IOD_PITCH_ROLL_OFF_ROAD),
            Integer.valueOf(ID_DID_IOD_ECO_BEHAVIOR),
            Integer.valueOf(ID_DID_IOD_DRIVER_ASSISTANCE),
            Integer.valueOf(ID_DID_IOD_SEATBELT_STATUS),
            Integer.valueOf(ID_DID_IOD_AUTO_START_STOP),
            Integer.valueOf(ID_DID_IOD_ECO_COACH),
            Integer.valueOf(ID_DID_IOD_EV_COACH),
            Integer.valueOf(ID_DID_IOD_OFF_ROAD),
            Integer.valueOf(ID_DID_IOD_THIS_TRIP),
            Integer.valueOf(ID_DID_IOD_TRIP_1),
            Integer.valueOf(ID_DID_IOD_TRIP_2),
            Integer.valueOf(ID_DID_IOD_ELECTRIC_EFFICIENCY),
            Integer.valueOf(ID_DID_IOD_FUEL_ECONOMY),
            Integer.valueOf(ID_DID_IOD_ZONE_LIGHTING),
            Integer.valueOf(ID_DID_IOD_BED_CAMERA),
            Integer.valueOf(ID_DID_IOD_ON_BOARD_GENERATOR),
            Integer.valueOf(ID_DID_ECO_IDLE),
            Integer.valueOf(ID_DID_CLUSTER_MENU_ENGINE_OIL_TEMP_GUAGE),
            Integer.valueOf(ID_DID_CLUSTER_MENU_POWER_GUAGE),
            Integer.valueOf(ID_DID_CLUSTER_MENU_OIL_LIFE),
            Integer.valueOf(ID_DID_CLUSTER_MENU_SPEEDO_VIEW),
            Integer.valueOf(ID_DID_ECO_COACH_IN_ECO_MODE),
            Integer.valueOf(ID_DID_TRIP1_IFC),
            Integer.valueOf(ID_DID_TRIP1_AFC),
            Integer.valueOf(ID_DID_TRIP1_AVS),
            Integer.valueOf(ID_DID_TRIP1_TIMER),
            Integer.valueOf(ID_DID_TRIP1_ODO),
            Integer.valueOf(ID_DID_TRIP1_SET_TO_DEFAULT),
            Integer.valueOf(ID_DID_TRIP1_RESET_AFC),
            Integer.valueOf(ID_DID_TRIP1_RESET_AVS),
            Integer.valueOf(ID_DID_TRIP1_RESET_ODO),
            Integer.valueOf(ID_DID_TRIP1_RESET_ALL_VALUES),
            Integer.valueOf(ID_DID_TRIP2_IFC),
            Integer.valueOf(ID_DID_TRIP2_AFC),
            Integer.valueOf(ID_DID_TRIP2_AVS),
            Integer.valueOf(ID_DID_TRIP2_TIMER),
            Integer.valueOf(ID_DID_TRIP2_ODO),
            Integer.valueOf(ID_DID_TRIP2_SET_TO_DEFAULT),
            Integer.valueOf(ID_DID_TRIP2_RESET_AFC),
            Integer.valueOf(ID_DID_TRIP2_RESET_AVS),
            Integer.valueOf(ID_DID_TRIP2_RESET_ODO),
            Integer.valueOf(ID_DID_TRIP2_RESET_ALL_VALUES),
            Integer.valueOf(ID_DID_DISPLAY_MODE),
            Integer.valueOf(ID_DID_NUMBER_OF_PADIS),
            Integer.valueOf(ID_DID_ON_BOARD_SCALES),

            Integer.valueOf(ID_DID_TONE_TOUCH_HMI), 
            Integer.valueOf(ID_DID_1_TELEPHONE_BUTTON), 
            Integer.valueOf(ID_DID_PROGNOSTIC), 
            Integer.valueOf(ID_DID_GLOBAL_CLOCK_12_OR_24), 
            Integer.valueOf(ID_DID_OUTSIDE_AIR_TEMP), 
            Integer.valueOf(ID_DID_STEERING_NAVIGATION), 

            //SPACE id 557855112-557855126
            Integer.valueOf(ID_DID_AEIS_WITHOUT_OVERRIDE), 
            Integer.valueOf(ID_DID_AEIS_WITH_OVERRIDE), 
            Integer.valueOf(ID_DID_ACC_MENU), 
            Integer.valueOf(ID_DID_ADAPTIVE_HEAD_LAMPS_CONTROL_FUNCTION), 
            Integer.valueOf(ID_DID_ADJUSTABLE_SPEED_LIMITER_DEVICE), 
            Integer.valueOf(ID_DID_ADVANCETRAC_CONTROL_FUNCTION), 
            Integer.valueOf(ID_DID_AUTO_HIGH_BEAM_CONTROL_FUNCTION), 
            Integer.valueOf(ID_DID_AUTOLAMP_DELAY), 
            Integer.valueOf(ID_DID_AUTOLOCK_CONTROL_FUNCTION), 

            Integer.valueOf(ID_DID_ADAPTIVE_HEAD_LAMPS_TRAFFIC), 
            Integer.valueOf(ID_DID_AUTO_RELOCK), 
            Integer.valueOf(ID_DID_AUTOUNLOCK_CONTROL_FUNCTION), 
            Integer.valueOf(ID_DID_CITY_SAFETY), 
            Integer.valueOf(ID_DID_APPROACH_DETECTION_CONTROL_FUNCTION), 
            Integer.valueOf(ID_DID_COURTESY_WIPE_AFTER_WASH), 
            Integer.valueOf(ID_DID_DRIVER_ALERT_SYSTEM), 
            Integer.valueOf(ID_DID_EASY_ENTRY_EXIT), 
            Integer.valueOf(ID_DID_FORWARD_COLLISION_WARNING), 
            Integer.valueOf(ID_DID_FUEL_OPERATED_HEATER_FOH), 
            Integer.valueOf(ID_DID_GLOBAL_WINDOW_OPEN), 
            Integer.valueOf(ID_DID_GLOBAL_WINDOW_CLOSE), 
            Integer.valueOf(ID_DID_DAYTIME_RUNNING_LAMPS_CONTROL_FUNCTION), 
            Integer.valueOf(ID_DID_TEMPORARY_MOBILITY_KIT), 
            Integer.valueOf(ID_DID_MIRRORS_AUTOFOLD), 
            Integer.valueOf(ID_DID_MIRRORS_REVERSE_TILT), 
            Integer.valueOf(ID_DID_DO_NOT_DISTURB), 
            Integer.valueOf(ID_DID_FUEL_OPERATED_PARK_HEATER), 
            Integer.valueOf(ID_DID_ONE_TWO_STAGE_UNLOCKING), 
            Integer.valueOf(ID_DID_PERIMETER_ALARM_W_REDUCED_GUARD_CONTROL_FUNCTION), 
            Integer.valueOf(ID_DID_POWER_LIFTGATE_CONTROL_FUNCTION), 
            Integer.valueOf(ID_DID_REAR_REVERSE_GEAR_WIPE_RRGW), 
            Integer.valueOf(ID_DID_REMOTE_START_CLIMATE_SETTINGS), 
            Integer.valueOf(ID_DID_REMOTE_START_DRIVER_SEAT), 
            Integer.valueOf(ID_DID_REMOTE_START_FEATURE), 
            Integer.valueOf(ID_DID_REMOTE_START_PASSENGER_SEAT), 
            Integer.valueOf(ID_DID_REMOTE_START_REAR_DEFROST), 
            Integer.valueOf(ID_DID_REMOTE_START_STEERING_WHEEL), 
            Integer.valueOf(ID_DID_SIDE_DETECT), 
            Integer.valueOf(ID_DID_INTELLIGENT_SPEED_ASSISTANCE), 
            Integer.valueOf(ID_DID_TRAILER_SWAY), 
            Integer.valueOf(ID_DID_FRONT_COLLISION_WARNING_ON_MENU), 
            Integer.valueOf(ID_DID_INTELLIGENT_ACCESS_MENU), 
            Integer.valueOf(ID_DID_SILENT_MODE_CONTROL_FUNCTION), 
            Integer.valueOf(ID_DID_TPMS_RESET), 
            Integer.valueOf(ID_DID_AUTO_HOLD), 
            Integer.valueOf(ID_DID_DRIVER_WARNING_DATA_COLLECTION_TYPE_CONFIGURATION), 
            Integer.valueOf(ID_DID_FORWARD_COLLISION_WARNING_BRAKING_ON_OFF), 
            Integer.valueOf(ID_DID_LOCKING_FEEDBACK_AUDIBLE), 
            Integer.valueOf(ID_DID_LOCKING_FEEDBACK_VISUAL), 
            Integer.valueOf(ID_DID_EVASIVE_STEERING_ASSIST), 
            Integer.valueOf(ID_DID_LANE_ASSIST_HAPTIC_INTENSITY), 
            Integer.valueOf(ID_DID_INTELLIGENT_ADAPTIVE_CRUISE_CONTROL), 
            Integer.valueOf(ID_DID_ADAPTIVE_HEADLAMPS_FEATURE), 
            Integer.valueOf(ID_DID_LANE_CHANGE_ASSIST), 
            Integer.valueOf(ID_DID_LANE_KEEPING_SENSITIVITY), 
            Integer.valueOf(ID_DID_ADVANCED_TRAC_HARD_BUTTON_CONTROL), 
            Integer.valueOf(ID_DID_TRACTION_CONTROL_IVD_RSC), 
            Integer.valueOf(ID_DID_ADAPTIVE_CRUISE), 
            Integer.valueOf(ID_DID_TSR_NCAP_ADAPTATIONS), 
            Integer.valueOf(ID_DID_TSR_OVERSPEED_CHIME), 
            Integer.valueOf(ID_DID_TOW_HAUL), 
            Integer.valueOf(ID_DID_TRAILER_BLIND_SPOT), 
            Integer.valueOf(ID_DID_WRONG_WAY_ALERT), 
            Integer.valueOf(ID_DID_HILL_DESCENT_CONTROL), 
            Integer.valueOf(ID_DID_SNOW_PLOW), 
            Integer.valueOf(ID_DID_SELECT_MODE), 
            Integer.valueOf(ID_DID_RUNNING_BOARD_CONTROL_FUNCTION), 
            Integer.valueOf(ID_DID_PARK_LOCK_CONTROL_ALLW), 
            Integer.valueOf(ID_DID_AUTO_START_STOP), 
            Integer.valueOf(ID_DID_PERIMETER_ALARM_GUARD_REMINDER), 
            Integer.valueOf(ID_DID_TRAFFIC_SIGN_RECOGNITION), 
            Integer.valueOf(ID_DID_TPMS_BY_LOCATION), 
            Integer.valueOf(ID_DID_TPMS_PLACARD_PRESSURE_DISPLAY), 
            Integer.valueOf(ID_DID_CENTERSTACK_SETTINGS), 
            Integer.valueOf(ID_DID_PREDICTIVE_LIGHTS), 
            Integer.valueOf(ID_DID_LANEASSIST_NCAP_AID), 
            Integer.valueOf(ID_DID_LANEASSIST_NCAP_ALERT), 
            Integer.valueOf(ID_DID_KEY_FREE), 
            Integer.valueOf(ID_DID_GRADE_ASSIST), 
            Integer.valueOf(ID_DID_ONE_TWO_STAGE_UNLOCKING_PASSENGER_COMMERCIAL), 
            Integer.valueOf(ID_DID_AUTO_HIGH_BEAM_MENU), 
            Integer.valueOf(ID_DID_AIR_SUSPENSION_SUMA_CONTROL_FUNCTION), 
            Integer.valueOf(ID_DID_AIR_SUSPENSION_AUTO_HEIGHT_SUMA), 
            Integer.valueOf(ID_DID_BLINDSPOT_TRAILER_TOW_BTT_LITE), 
            Integer.valueOf(ID_DID_PASSENGER_AIRBAG_SETTINGS), 
            Integer.valueOf(ID_DID_MHEV_START_STOP_THRESHOLD_CONTROL_FUNCTION), 
            Integer.valueOf(ID_DID_AIR_SUSPENSION_CARGO_LOADING_SUMA), 
            Integer.valueOf(ID_DID_MYCOLOR), 
            Integer.valueOf(ID_DID_MYCOLOR_HMI_TYPE), 
            Integer.valueOf(ID_DID_MYCOLOR_GREEN_TYPE), 
            Integer.valueOf(ID_DID_POWER_LIFTGATE_HANDSFREE_MENU), 
            Integer.valueOf(ID_DID_POWER_LIFTGATE_DECKLID_HMI), 
            Integer.valueOf(ID_DID_AUTO_REGEN_CONTROL), 
            Integer.valueOf(ID_DID_ADAPTIVE_STEERING_MANUAL_MENU), 
            Integer.valueOf(ID_DID_ADAPTIVE_STEERING_MENU), 
            Integer.valueOf(ID_DID_ADAPTIVE_STEERING_SYSTEM_MENU), 
            Integer.valueOf(ID_DID_ADAPTIVE_SYSTEM_COMFORT_MENU), 
            Integer.valueOf(ID_DID_ADAPTIVE_DRIVE_MENU), 
            Integer.valueOf(ID_DID_DRIVE_CONTROL_MENU), 
            Integer.valueOf(ID_DID_TRAILER_BRAKE_CONTROLLER), 
            Integer.valueOf(ID_DID_TUNABLE_EXHAUSTS), 
            Integer.valueOf(ID_DID_ENGINE_REV_MATCH), 
            Integer.valueOf(ID_DID_LAP_TIMER), 
            Integer.valueOf(ID_DID_BRAKE_PERFORMANCE), 
            Integer.valueOf(ID_DID_ACCELERATION_TIMER), 
            Integer.valueOf(ID_DID_DRIVER_SELECT_SUSPENSION), 
            Integer.valueOf(ID_DID_CUSTOM_MODE), 
            Integer.valueOf(ID_DID_FRONT_PARK_AID_LONG_TERM_DISABLE), 
            Integer.valueOf(ID_DID_REAR_PARK_AID_LONG_TERM_DISABLE), 
            Integer.valueOf(ID_DID_PARK_AID_ACESSORY_MODE), 
            Integer.valueOf(ID_DID_VEHICLE_SETTINGS), 
            Integer.valueOf(ID_DID_HILL_START_ASSIST), 
            Integer.valueOf(ID_DID_ESP_SETTING), 
            Integer.valueOf(ID_DID_ESP_HARD_BUTTON_TIMER), 
            Integer.valueOf(ID_DID_MESSAGE_CENTER_HMI), 
            Integer.valueOf(ID_DID_ELECTRONIC_STABILITY_CONTROL), 
            Integer.valueOf(ID_DID_RAIN_SENSOR), 
            Integer.valueOf(ID_DID_MYKEY_SETTINGS), 
            Integer.valueOf(ID_DID_POWERFOLD_MIRRORS), 
            Integer.valueOf(ID_DID_LANE_CHANGE_INDICATOR), 
            Integer.valueOf(ID_DID_DEFLATION_DETECTION_SYSTEM), 
            Integer.valueOf(ID_DID_PARK_LOCK_CONTROL), 
            Integer.valueOf(ID_DID_INFORMATION_CHIMES), 
            Integer.valueOf(ID_DID_WARNING_CHIMES), 
            Integer.valueOf(ID_DID_ACTIVE_CITY_STOP), 
            Integer.valueOf(ID_DID_ALARM_ON_EXIT), 
            Integer.valueOf(ID_DID_MOODLIGHT_MODE), 
            Integer.valueOf(ID_DID_DE08_TPMS), 
            Integer.valueOf(ID_DID_ECO_MODE), 
            Integer.valueOf(ID_DID_PRB_KICKSWITCH), 
            Integer.valueOf(ID_DID_POWER_TAILGATE), 
            Integer.valueOf(ID_DID_SLIF), 
            Integer.valueOf(ID_DID_BLINDSPOT_TRAILER_TOW_BTT_FULL), 
            Integer.valueOf(ID_DID_PRB_AUTO_TIMER), 
            Integer.valueOf(ID_DID_PRB_MAX_PERMISSIBLE_SPEED), 
            Integer.valueOf(ID_DID_PARK_AID_CONTROL_REAR), 
            Integer.valueOf(ID_DID_LIFTGATE_SOFTSWITCH), 
            Integer.valueOf(ID_DID_FRUNK_SOFTSWITCH), 
            Integer.valueOf(ID_DID_SPEED_LIMIT_MENU), 
            Integer.valueOf(ID_DID_CRUISE_CONTROL_VARIANT_2), 
            Integer.valueOf(ID_DID_LANE_CENTERING),
            Integer.valueOf(ID_DID_SMART_OFFERING), 
            Integer.valueOf(ID_DID_TIRE_MONITOR_PRESSURE_RESET_SETTING),
            Integer.valueOf(ID_DID_CONSIDERATE_PROMPTS_BORDER_CROSSING_REMINDER_SETTING),
            Integer.valueOf(ID_DID_ECO_COACH_SHOW_IN_GO_MODE_SETTING),
            Integer.valueOf(ID_DID_ECO_COACH_ECO_ADVICES_SETTING),
            Integer.valueOf(ID_DID_ECO_COACH_COASTING_SUPPORT_SETTING),
            Integer.valueOf(ID_DID_AMBIENT_LIGHT_AUTO_MANUAL_SETTING),
            Integer.valueOf(ID_DID_DRIVE_CONTROL_VERSION),
            Integer.valueOf(ID_DID_BRAKE_COACH_SETTING),
            Integer.valueOf(ID_DID_NEUTRAL_TOW_SETTING),
            Integer.valueOf(ID_DID_NAV_REPEATER_IN_CLUSTER_SETTING),
            Integer.valueOf(ID_DID_MAPS_IN_CLUSTER_SETTING),
            Integer.valueOf(ID_DID_DRIVE_HISTORY_RESET_SETTING),
            Integer.valueOf(ID_DID_LOW_BATTERY_ALERT_SETTING),
            Integer.valueOf(ID_DID_PROPULSION_SOUND_SETTING),
            Integer.valueOf(ID_DID_SPEEDOMETER_UNIT_SETTING),
            Integer.valueOf(ID_DID_LCWA),
            Integer.valueOf(ID_DID_LIFTGATE_MAX_PERMISSIBLE_SPEED),
            Integer.valueOf(ID_DID_WALK_AWAY_LOCK),
            Integer.valueOf(ID_DID_WALK_AWAY_LOCK_FEEDBACK),
            Integer.valueOf(ID_DID_DOUBLE_LOCK_REMINDER),
            Integer.valueOf(ID_DID_STEERING_GEAR_RATION),
            Integer.valueOf(ID_DID_QUIET_TIME_EXHAUST_MODE),
            Integer.valueOf(ID_DID_FRUNK_RESTRICTED_DETERMINATION),
            Integer.valueOf(ID_DID_LANE_BIASING),    
            Integer.valueOf(ID_DID_KEY_DETECTION_ALERT),    
            Integer.valueOf(ID_DID_RUNNING_BOARD_CONTROL_FUNCTION_V2),    

            Integer.valueOf(ID_DID_FRUNK_SOFTSWITCH_MAX_PERMISSIBLE_SPEED),
            Integer.valueOf(ID_DID_VEHICLE_LOCKS),
            Integer.valueOf(ID_DID_CURVE_SPEED_CONTROL_MENU),
            Integer.valueOf(ID_DID_PREDICTIVE_SPEED_ASSIST),
            Integer.valueOf(ID_DID_NFC_KEY),
            Integer.valueOf(ID_DID_SPLITGATE),
            Integer.valueOf(ID_DID_AUTO_EPB),
            Integer.valueOf(ID_DID_LOW_BEAM_LIGHTS),

            Integer.valueOf(ID_DID_FOG_LIGHTS),
            Integer.valueOf(ID_DID_SPOT_LIGHTS),
            Integer.valueOf(ID_DID_NEUTRAL_EMERGENCY_TOW_DISPLAY_LOGIC),
            Integer.valueOf(ID_DID_SELDRVMDE1),
            Integer.valueOf(ID_DID_SELDRVMDE2),
            Integer.valueOf(ID_DID_SELDRVMDE3),
            Integer.valueOf(ID_DID_SELDRVMDE4),
            Integer.valueOf(ID_DID_SELDRVMDE5),
            Integer.valueOf(ID_DID_SELDRVMDE6),
            Integer.valueOf(ID_DID_SELDRVMDE7),
            Integer.valueOf(ID_DID_SELDRVMDE8),
            Integer.valueOf(ID_DID_SELDRVMDE9),
            Integer.valueOf(ID_DID_SELDRVMDE10),
            Integer.valueOf(ID_DID_SELDRVMDE11),
            Integer.valueOf(ID_DID_SELDRVMDE12),
            Integer.valueOf(ID_DID_SELDRVMDE13),
            Integer.valueOf(ID_DID_SELDRVMDE14),
            Integer.valueOf(ID_DID_SELDRVMDE15),
            Integer.valueOf(ID_DID_SELDRVMDE16),
            Integer.valueOf(ID_DID_SELDRVMDE17),
            Integer.valueOf(ID_DID_SELDRVMDE18),
            Integer.valueOf(ID_DID_SELDRVMDE19),
            Integer.valueOf(ID_DID_SELDRVMDE20),
            Integer.valueOf(ID_DID_SELDRVMDE21),
            Integer.valueOf(ID_DID_SELDRVMDE22),
            Integer.valueOf(ID_DID_SELDRVMDE23),
            Integer.valueOf(ID_DID_SELDRVMDE24),
            Integer.valueOf(ID_DID_SELDRVMDE25),
            Integer.valueOf(ID_DID_SELDRVMDE26),
            Integer.valueOf(ID_DID_SELDRVMDE27),
            Integer.valueOf(ID_DID_SELDRVMDE28),
            Integer.valueOf(ID_DID_SELDRVMDE29),
            Integer.valueOf(ID_DID_SELDRVMDE30),
            Integer.valueOf(ID_DID_SELDRVMDE31),
            Integer.valueOf(ID_DID_SELDRVMDE32),
            Integer.valueOf(ID_DID_INTERNAL_EXTERNAL_CLUSTER),
            Integer.valueOf(ID_DID_OF_FUEL_SENDERS),
            Integer.valueOf(ID_DID_ABS_ANTILOCK_BRAKE_SYSTEM),
            Integer.valueOf(ID_DID_AFE_METRIC_DISPLAY_TYPE),
            Integer.valueOf(ID_DID_AVG_SPD_RPM),
            Integer.valueOf(ID_DID_AVG_SPD_DISPLAY),
            Integer.valueOf(ID_DID_AWD_GAUGE_FEATURE),
            Integer.valueOf(ID_DID_ECO_SPEED_CONTROL),
            Integer.valueOf(ID_DID_BACKUP_WARNING_CHIME),
            Integer.valueOf(ID_DID_DRIVER_BELTMINDER),
            Integer.valueOf(ID_DID_PASS_BELTMINDER),
            Integer.valueOf(ID_DID_MID_PASS_BELTMINDER),
            Integer.valueOf(ID_DID_CCD_CONTROL_FUNCTION),
            Integer.valueOf(ID_DID_COMPASS_SYNC),
            Integer.valueOf(ID_DID_AUTO_HOLD_LIGHT),
            Integer.valueOf(ID_DID_EFFICIENCY_ACHIEVEMENT_LEVEL),
            Integer.valueOf(ID_DID_DTE_SENSITIVITY_MENU),
            Integer.valueOf(ID_DID_EV_ENHANCED_GPS),
            Integer.valueOf(ID_DID_DOOR_CONTENT),
            Integer.valueOf(ID_DID_DTE_RATE_OF_CHANGE),
            Integer.valueOf(ID_DID_ENGINE_IGNITION_ON_CHIME_MESSAGE),
            Integer.valueOf(ID_DID_ELECTRIC_POWER_ASSIST_STEERING_EPAS),
            Integer.valueOf(ID_DID_RSC_WARNING_CHIME),
            Integer.valueOf(ID_DID_FFV),
            Integer.valueOf(ID_DID_FRONT_FOG),
            Integer.valueOf(ID_DID_FROST_TELLTALE),
            Integer.valueOf(ID_DID_GEAR_SELECT),
            Integer.valueOf(ID_DID_HOOD_AJAR_WARNING),
            Integer.valueOf(ID_DID_FUEL_HISTORY_DISPLAY),
            Integer.valueOf(ID_DID_IFE_FUEL_CONSUMED_PER_HOUR_DISPLAY),
            Integer.valueOf(ID_DID_IFE_DISPLAY),
            Integer.valueOf(ID_DID_LANE_DEPARTURE_WARNING_OFF_TELLTALE_LDW_OFF_TT),
            Integer.valueOf(ID_DID_LOW_WASHER_FLUID),
            Integer.valueOf(ID_DID_BRAZIL_COLD_START_RESERVOIR),
            Integer.valueOf(ID_DID_HILL_START_ASSIST_TELLTALE),
            Integer.valueOf(ID_DID_CHIME_GENERATOR),
            Integer.valueOf(ID_DID_MYKEY_FEATURE_SUPPORTED),
            Integer.valueOf(ID_DID_MYKEY_REPORT_ENABLED_CFG),
            Integer.valueOf(ID_DID_MYKEY_VOLUME_LIMIT),
            Integer.valueOf(ID_DID_FE_METHOD),
            Integer.valueOf(ID_DID_NEXT_CHARGE),
            Integer.valueOf(ID_DID_ODOMETER_DELTA),
            Integer.valueOf(ID_DID_OIL_MINDER_10K),
            Integer.valueOf(ID_DID_PARKAID_SWITCH),
            Integer.valueOf(ID_DID_POWER_LIFTGATE_CHIME),
            Integer.valueOf(ID_DID_RBM_SEATING_STRATEGY),
            Integer.valueOf(ID_DID_REAR_FOG),
            Integer.valueOf(ID_DID_CRUISE_CONTROL_SWITCH),
            Integer.valueOf(ID_DID_NOT_IN_PARK),
            Integer.valueOf(ID_DID_RBM_SEATING_LAYOUT),
            Integer.valueOf(ID_DID_SHIFT_BY_WIRE),
            Integer.valueOf(ID_DID_SIDEMARKER_POSITION_LAMP_TELLTALE),
            Integer.valueOf(ID_DID_SPEEDOMETER_CAL),
            Integer.valueOf(ID_DID_TSR_IOD),
            Integer.valueOf(ID_DID_UPSHIFT_INDICATOR),
            Integer.valueOf(ID_DID_TCM_PRESENT),
            Integer.valueOf(ID_DID_NUMBER_OF_FUEL_TANKS),
            Integer.valueOf(ID_DID_SADDLE_TANK_WEIGHTING_FACTORS),
            Integer.valueOf(ID_DID_TRACKING_AND_BLOCKING_SYSTEM),
            Integer.valueOf(ID_DID_TRIP_STATS_PAUSE),
            Integer.valueOf(ID_DID_WELCOME_GOODBYE_CFG),
            Integer.valueOf(ID_DID_WELCOME_IGNITION_CFG),
            Integer.valueOf(ID_DID_WELCOME_FAREWELL_SWITCH_INPUT),
            Integer.valueOf(ID_DID_ENGINE_HOUR_FUNCTION),
            Integer.valueOf(ID_DID_ENGINE_IDLE_HOUR_FUNCTION),
            Integer.valueOf(ID_DID_IFE_NUMERIC),
            Integer.valueOf(ID_DID_LED_LOW_BEAM_FAULT_INDICATOR),
            Integer.valueOf(ID_DID_FUELG_DELTA),

            Integer.valueOf(ID_DID_TPMS_DUAL_REAR_WHEEL),
            Integer.valueOf(ID_DID_FUELG_INITSTEP),
            Integer.valueOf(ID_DID_ACTIVE_FRONT_STEERING),
            Integer.valueOf(ID_DID_SHIFT_INDICATION),
            Integer.valueOf(ID_DID_PLC_WELCOME_DSPLY),
            Integer.valueOf(ID_DID_ELECTRIC_PARK_BRAKE_ECE_CONFIGURATION),
            Integer.valueOf(ID_DID_LFR_DTE_LEVEL_CONFIGURATION),
            Integer.valueOf(ID_DID_POLICE_LIFTGATE_UNLOCKED_INDICATOR),
            Integer.valueOf(ID_DID_POLICE_AUX_STATUS_INDICATION),
            Integer.valueOf(ID_DID_LFR_DTE_VALUES),
            Integer.valueOf(ID_DID_TACH_REDLINE),
            Integer.valueOf(ID_DID_PARK_AID_FAULT_WARNING_REAR_AND_FRONT),
            Integer.valueOf(ID_DID_ELSD),
            Integer.valueOf(ID_DID_EPRNDL),
            Integer.valueOf(ID_DID_COUNTDOWN_START),
            Integer.valueOf(ID_DID_ACCELEROMETER_DISPLAY),
            Integer.valueOf(ID_DID_LINE_LOCK),
            Integer.valueOf(ID_DID_SELECTABLE_DAMPERS),
            Integer.valueOf(ID_DID_PERFORMANCE_SHIFT),
            Integer.valueOf(ID_DID_VIRTUAL_GAUGES),
            Integer.valueOf(ID_DID_AIR_TO_FUEL_RATIO_GAUGE),
            Integer.valueOf(ID_DID_BATTERY_VOLTAGE_DISPLAY),
            Integer.valueOf(ID_DID_BOOST_VAC_DISPLAY),
            Integer.valueOf(ID_DID_CYLINDER_HEAD_TEMP_DISPLAY),
            Integer.valueOf(ID_DID_INLET_AIR_TEMP_DISPLAY),
            Integer.valueOf(ID_DID_OIL_PRESSURE_DISPLAY),
            Integer.valueOf(ID_DID_OIL_TEMP_DISPLAY),
            Integer.valueOf(ID_DID_TRANSMISSION_FLUID_TEMP_DISPLAY),
            Integer.valueOf(ID_DID_AXLE_OIL_TEMP_DISPLAY),
            Integer.valueOf(ID_DID_LAUNCH_CONTROL),
            Integer.valueOf(ID_DID_CERAMIC_BRAKE_PAD_WEAR_INDICATOR),
            Integer.valueOf(ID_DID_OIL_PRESSURE_SENSOR),
            Integer.valueOf(ID_DID_EPAS_BUTTON),
            Integer.valueOf(ID_DID_DUAL_EXHAUSTS),
            Integer.valueOf(ID_DID_DUAL_EXHAUST_BUTTON),
            Integer.valueOf(ID_DID_ECO_MODE_RTT),
            Integer.valueOf(ID_DID_REAR_DIFF_TEMP),
            Integer.valueOf(ID_DID_BOOST_VACUUM),
            Integer.valueOf(ID_DID_VACUUM_GAUGE_DISPLAY),

            Integer.valueOf(ID_DID_TRACKEY),
            Integer.valueOf(ID_DID_NEXT_FULL_CHARGE_SCREEN),
            Integer.valueOf(ID_DID_E_LOCKER),
            Integer.valueOf(ID_DID_NEW_JOY_OF_DRIVING),
            Integer.valueOf(ID_DID_DIGITAL_SPEEDOMETER_FEATURE),
            Integer.valueOf(ID_DID_PWR_D_GAUGE_FEATURE),
            Integer.valueOf(ID_DID_DIGITAL_GAUGE_INTERFACE),
            Integer.valueOf(ID_DID_TERRAIN_MANAGEMENT_SYSTEM),
            Integer.valueOf(ID_DID_ENG_TEMP_DIG),
            Integer.valueOf(ID_DID_TRANS_TEMP_DIG),
            Integer.valueOf(ID_DID_ENG_OIL_DIG),
            Integer.valueOf(ID_DID_TEMPERATURE_CURVE),
            Integer.valueOf(ID_DID_MANREGEN),
            Integer.valueOf(ID_DID_OFF_ROAD_SCREEN),
            Integer.valueOf(ID_DID_DEF_WARNINGS),
            Integer.valueOf(ID_DID_DIESEL_EXHAUST_FLUID_GAUGE),
            Integer.valueOf(ID_DID_TERRAIN_MAN_WITH_TYPE),
            Integer.valueOf(ID_DID_MYKEY_911_TEXT),
            Integer.valueOf(ID_DID_TACH_SIGNAL),
            Integer.valueOf(ID_DID_TC_IND_RESET),
            Integer.valueOf(ID_DID_GLOBAL_CLOCK_SETTING),
            Integer.valueOf(ID_DID_REMOVABLE_DOORS),
	     Integer.valueOf(ID_DID_ELATCH_CHIME),
             Integer.valueOf(ID_DID_DOOR_AJAR_WARNING),
             Integer.valueOf(ID_DID_PARK_AID_CONTROL_FRONT_BLOCKAGE_WARNING),
             Integer.valueOf(ID_DID_DIGITAL_TACHOMETER_FEATURE),
             Integer.valueOf(ID_DID_BRAKE_FLUID_LIFE_MINDER),
             Integer.valueOf(ID_DID_CONSIDERATE_PROMPTS),
             Integer.valueOf(ID_DID_MAINTENANCE_MONITOR_CONTROL_FUNCTION),
             Integer.valueOf(ID_DID_OIL_MINDER_DISTANCE_TIME),
             Integer.valueOf(ID_DID_TRIM_SWITCH_INHIBIT_MENU),
             Integer.valueOf(ID_DID_ENGINE_OIL_LEVEL_LOW),
             Integer.valueOf(ID_DID_LOCAL_HAZARD_INFORMATION),
             Integer.valueOf(ID_DID_ENGINE_AIR_FILTER_MINDER),
             Integer.valueOf(ID_DID_BLIND_SPOT_ASSIST_WARNINGS),
             Integer.valueOf(ID_DID_PT_HYBRID_2),
             Integer.valueOf(ID_DID_2_SPEED_REAR_AXLE),
             Integer.valueOf(ID_DID_CHECK_SUSPENSION_TELLTALE),
             Integer.valueOf(ID_DID_HYDROMAX_TELLTALE),
             Integer.valueOf(ID_DID_POWER_SLIDING_DOOR),
             Integer.valueOf(ID_DID_BRAKE_TYPE),
             Integer.valueOf(ID_DID_STRIPPED_CHASSIS),
             Integer.valueOf(ID_DID_4_X_4_AWD_SOURCE_MODULE),
             Integer.valueOf(ID_DID_MYKEY_TRACTION_CONTROL_MENU),
             Integer.valueOf(ID_DID_ALTFUELENGINJECTORTYPE),
             Integer.valueOf(ID_DID_STABILIZER_BAR_DISCONNECT),
             Integer.valueOf(ID_DID_HMI_OIL_MINDER_MENU),
             Integer.valueOf(ID_DID_TURBO_BOOST),
             Integer.valueOf(ID_DID_AHUD_MENU),
             Integer.valueOf(ID_DID_SBW_ESHIFTER_TYPE),
             Integer.valueOf(ID_DID_FUELLVL_PCM),
             Integer.valueOf(ID_DID_TRAILER_TPMS),
             Integer.valueOf(ID_DID_DOWN_SHIFT_INDICATOR),
             Integer.valueOf(ID_DID_TARGET_GEAR_INDICATION),
             Integer.valueOf(ID_DID_GEAR_AND_REAR_DISPLAY_L0),
             Integer.valueOf(ID_DID_GEAR_RANGE),
             Integer.valueOf(ID_DID_ECOMODE),
             Integer.valueOf(ID_DID_ELECTRONIC_LATCH),
             Integer.valueOf(ID_DID_HIGHBEAM_TELLTALE_SOURCE),
             Integer.valueOf(ID_DID_AUTO_HIGH_BEAM_TELLTALE),
             Integer.valueOf(ID_DID_STEERING_WHEEL_SWITCH_KEEP_ALIVE),
             Integer.valueOf(ID_DID_INFOTAINMENT_CONTROL_MIRROR),
             Integer.valueOf(ID_DID_DRIVE_MODE_CONTROL_MIRROR),
             Integer.valueOf(ID_DID_HUD),
             Integer.valueOf(ID_DID_FCW_AMBERRTT_CFG),
             Integer.valueOf(ID_DID_EMERGENCY_CALL_SYSTEM),
             Integer.valueOf(ID_DID_CONFIGURE_MY_GAUGES),
             Integer.valueOf(ID_DID_SILENT_MODE_POLICE_TELLTALE),
             Integer.valueOf(ID_DID_CHUD),
             Integer.valueOf(ID_DID_DIM_II_CONTROL_MIRROR),
             Integer.valueOf(ID_DID_TRANSMISSION_TEMPERATURE_CURVE),
             Integer.valueOf(ID_DID_TRAFFIC_JAM_ASSIST),
             Integer.valueOf(ID_DID_TRCM_PRESENT),
             Integer.valueOf(ID_DID_PERFORMANCE_SHIFT_INDICATOR),
             Integer.valueOf(ID_DID_TACHOMETER_GAUGE),
             Integer.valueOf(ID_DID_SPEEDOMETER_SECONDARY_SCALE),
             Integer.valueOf(ID_DID_DEFAULT_LANGUAGE),
             Integer.valueOf(ID_DID_SPEEDOMETER_2ND_SCALE_PRESENT),
             Integer.valueOf(ID_DID_POLICE_FEATURE),
             Integer.valueOf(ID_DID_PERCENT_LIFE_DISABLE_UNITS),
             Integer.valueOf(ID_DID_TUNABLE_EXHAUST_SWITCH),
             Integer.valueOf(ID_DID_TAILGATE_AJAR),
             Integer.valueOf(ID_DID_SWING_GATE_AJAR),
             Integer.valueOf(ID_DID_STARTING_SYSTEM_WARN_DISPLAY),
             Integer.valueOf(ID_DID_TJA_METAPHOR),
             Integer.valueOf(ID_DID_CLEAR_EXIT_ASSIST_MENU),
             Integer.valueOf(ID_DID_PERIMETER_ALARM_TEXT),
             Integer.valueOf(ID_DID_TIRE_TEMPERATURE_DISPLAY),
             Integer.valueOf(ID_DID_VIRTUAL_SPEEDOMETER_STYLE),
             Integer.valueOf(ID_DID_TRANSFER_CASE_TYPE),
             Integer.valueOf(ID_DID_MINOR_GAUGE_UNITS),
             Integer.valueOf(ID_DID_PRS),
             Integer.valueOf(ID_DID_GEAR_DISPLAY_MODE),
             Integer.valueOf(ID_DID_E100_TELLTALE),
             Integer.valueOf(ID_DID_CONTINUOUS_GEAR_DISPLAY),
             Integer.valueOf(ID_DID_BRAND),
             Integer.valueOf(ID_DID_ENGINE_FUEL_TYPE),
             Integer.valueOf(ID_DID_FUEL_TANK_DIRECTION),
             Integer.valueOf(ID_DID_MISLOCK_CHIRP_MENU),
             Integer.valueOf(ID_DID_4WD_LABEL),
             Integer.valueOf(ID_DID_OIL_PRESSURE_GAUGE_TYPE),
             Integer.valueOf(ID_DID_PADI_TELLTALE),
             Integer.valueOf(ID_DID_LEFT_CURSOR),
             Integer.valueOf(ID_DID_RIGHT_CURSOR),
             Integer.valueOf(ID_DID_BACK_CURSOR),
             Integer.valueOf(ID_DID_MENU_BUTTON),
             Integer.valueOf(ID_DID_VEHICLE_SETTINGS_BUTTON),
             Integer.valueOf(ID_DID_MEDIA_BUTTON),
             Integer.valueOf(ID_DID_HUD_BUTTON),
             Integer.valueOf(ID_DID_NAV_BUTTON),
             Integer.valueOf(ID_DID_PHONE_BUTTON),
             Integer.valueOf(ID_DID_INFO_BUTTON),
             Integer.valueOf(ID_DID_HOME_BUTTON),
             Integer.valueOf(ID_DID_VIEW_BUTTON),
             Integer.valueOf(ID_DID_SEND_BUTTON),
             Integer.valueOf(ID_DID_WARNING_DISPLAY_LOCATION),
             Integer.valueOf(ID_DID_MESSAGE_CENTER_DISPLAY_INTERFACE),
             Integer.valueOf(ID_DID_PERCENT_LIFE_DISABLE),
             Integer.valueOf(ID_DID_ALT_FUEL_LPG),
             Integer.valueOf(ID_DID_PARK_AID_CONTROL_REAR_BLOCKAGE_WARNING),
             Integer.valueOf(ID_DID_AIR_SUSPENSION_CONTROL),
             Integer.valueOf(ID_DID_APPROACHING_VEHICLE_AUDIBLE_SYSTEM),
             Integer.valueOf(ID_DID_FORD_PERFORMANCE_VARIANT),
             Integer.valueOf(ID_DID_EMERGENCY_DOOR_AJAR_WARNING),
             Integer.valueOf(ID_DID_TURN_SIGNAL_SPEED_SENSITIVE_VOLUME),
             Integer.valueOf(ID_DID_OAT_SOURCE),
             Integer.valueOf(ID_DID_SST_S_OR_M),
             Integer.valueOf(ID_DID_FLEET_FLASH_BRAKE_TT),
             Integer.valueOf(ID_DID_MY_MODE),
             Integer.valueOf(ID_DID_CLUSTER_SETTINGS_MENU),
             Integer.valueOf(ID_DID_AUXILIARY_LAMP),
             Integer.valueOf(ID_DID_ENGINE_BRAKE_GAUGE_DISPLAY),
             Integer.valueOf(ID_DID_GPS_DISPLAY),
             Integer.valueOf(ID_DID_TEMPERATURE_CURVE_2),
             Integer.valueOf(ID_DID_TRAILER_BRAKE_E2E_SIGNAL_PROTECTION),
             Integer.valueOf(ID_DID_SOC_ALERT_CONTROL_DISPLAY_CFG),
             Integer.valueOf(ID_DID_TRIP_MENU_CHOICES),
             Integer.valueOf(ID_DID_FOLDABLE_STEERING_WHEEL),
             Integer.valueOf(ID_DID_TEMPERATURE_GAUGE_DETAILED_SETTINGS_MENU),
             Integer.valueOf(ID_DID_OFF_ROAD_TIRE_PRESSURE),
             Integer.valueOf(ID_DID_PASSIVE_ENTRY_PASSIVE_START),
             Integer.valueOf(ID_DID_EPRNDL_E2E_SIGNAL_PROTECTION),
             Integer.valueOf(ID_DID_AFE_RESET),
             Integer.valueOf(ID_DID_SHC_DRIVER_ADJUSTMENTS),
             Integer.valueOf(ID_DID_TANK_SIZE_A),
             Integer.valueOf(ID_DID_TANK_SIZE_B),
             Integer.valueOf(ID_DID_LFR_FUEL_DTE_HYBRID_CONFIGURATION),
             Integer.valueOf(ID_DID_DTE_EVALUE),
             Integer.valueOf(ID_DID_RAFE_INIT),
             Integer.valueOf(ID_DID_MYVIEW_TIMEOUT_TIMER),
          
            //com_ford_user
            Integer.valueOf(ID_DID_STR_MODE), //    INT32
            Integer.valueOf(ID_DID_FEATURE_GLOBAL_ACTIVE), //    INT32
            Integer.valueOf(ID_DID_ACTIVATION_MODE), //    INT32
            Integer.valueOf(ID_DID_MAINTENANCE_DONE), //    INT32
            Integer.valueOf(ID_DID_HMI_W2121_SET_INITIAL_DATE), //    INT32
            Integer.valueOf(ID_DID_HMI_W2118_SET_DATE), //    INT32
            Integer.valueOf(ID_DID_HMI_W2120_SERVICE_DONE), //    INT32
            Integer.valueOf(ID_DID_HMI_W2122_MAINTENANCE_REMINDER_OFF), //    INT32
            Integer.valueOf(ID_DID_HMI_W2119_SERVICE_REQUIRED), //    INT32
            Integer.valueOf(ID_DID_INITIAL_DATE_YEAR), //    INT32
            Integer.valueOf(ID_DID_INITIAL_DATE_DAY), //    INT32
            Integer.valueOf(ID_DID_KR), //    INT32
            Integer.valueOf(ID_DID_DR), //    INT32
            Integer.valueOf(ID_DID_DELTA_LIMIT_DATE), //    INT32
            Integer.valueOf(ID_DID_SK), //    INT32
            Integer.valueOf(ID_DID_TD), //    INT32
            Integer.valueOf(ID_DID_SD), //    INT32
            Integer.valueOf(ID_DID_TK), //    INT32
            Integer.valueOf(ID_DID_BELT_MINDER_CHIME_OPERATOR_CFG),
            Integer.valueOf(ID_DID_BELT_MONITOR_CHIME_CFG),
            Integer.valueOf(ID_DID_BELT_MONITOR_CHIME_OPERATOR_CFG),
            Integer.valueOf(ID_DID_R1C1_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R1C2_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R1C3_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R1C4_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R1C5_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R2C1_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R2C2_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R2C3_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R2C4_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R2C5_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R3C1_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R3C2_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R3C3_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R3C4_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R3C5_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R4C1_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R4C2_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R4C3_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R4C4_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R4C5_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R5C1_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R5C2_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R5C3_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R5C4_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R5C5_BELT_MINDER_CHIME_CFG),
            Integer.valueOf(ID_DID_R1_BENCH),
            Integer.valueOf(ID_DID_R1C1_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_R2_BENCH),
            Integer.valueOf(ID_DID_R1C2_SEATBELT_CFG),
            Integer.valueOf(ID_DID_R3_BENCH),
            Integer.valueOf(ID_DID_R1C3_SEATBELT_CFG),
            Integer.valueOf(ID_DID_R4_BENCH),
            Integer.valueOf(ID_DID_R1C4_SEATBELT_CFG),
            Integer.valueOf(ID_DID_R5_BENCH),
            Integer.valueOf(ID_DID_R1C5_SEATBELT_CFG),
            Integer.valueOf(ID_DID_R6_BENCH),
            Integer.valueOf(ID_DID_R2C1_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_R2C2_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_R2C3_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_R2C4_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_R2C5_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_R3C1_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_R3C2_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_R3C3_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_R3C4_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_R3C5_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_R4C1_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_R4C2_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_R4C3_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_R4C4_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_R4C5_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_R5C1_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_R5C2_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_R5C3_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_R5C4_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_R5C5_SEATBELT_CFG), //    INT32
            Integer.valueOf(ID_DID_CAN_4X4_HW),
            Integer.valueOf(ID_DID_LANE_ASSIST),
            Integer.valueOf(ID_DID_POLICE_IDLE_MODE),
            Integer.valueOf(ID_DID_CX727_GT_WELCOME_ANIMATION_PRESENT),
            Integer.valueOf(ID_DID_REVERSE_BRAKE_ASSIST_SPEED_CHECK),
            Integer.valueOf(ID_DID_NEUTRAL_EMERGENCY_TOW_TEXT),
            Integer.valueOf(ID_DID_IMCC_PRO_ECO_IDLE),
            Integer.valueOf(ID_DID_POLICE_PURSUIT_MODE),
            Integer.valueOf(ID_DID_STABAR_DISCONNECT_WARNING),
            Integer.valueOf(ID_DID_DRIVE_CONTROL_OPTIMIZATION),
            Integer.valueOf(ID_DID_SPEEDOMETER_POLICE_CAL),
            Integer.valueOf(ID_DID_EV_POWER_GAUGE),
            Integer.valueOf(ID_DID_MEXICO),
            Integer.valueOf(ID_DID_BACKGROUND),
            Integer.valueOf(ID_DID_MEMORY_SWITCH_TYPE),
            Integer.valueOf(ID_DID_TRAILER_LIGHTING_STATUS),
            //com_ford_tpms
            Integer.valueOf(ID_DID_TPMS_FEDREG_CONFIG),
            Integer.valueOf(ID_DID_TPMS_UNITS_DEFAULT),
            Integer.valueOf(ID_DID_GALLON_DISPLAY_TYPE),
            Integer.valueOf(ID_DID_FE_FORMAT_MENU),
            //com_ford_sensor
            Integer.valueOf(ID_DID_IN_CABIN_CAMERA),
            Integer.valueOf(ID_DID_CENTER_SPEAKER),
            Integer.valueOf(ID_DID_AMBIENT_LIGHT_128_COLORS),
            Integer.valueOf(ID_DID_AMBIENT_LIGHT_128_COLORS_2),
            Integer.valueOf(ID_DID_REAR_DEFROST),
            Integer.valueOf(ID_DID_HEATED_MIRROR),            

            Integer.valueOf(ID_DID_ASLD),
            Integer.valueOf(ID_DID_TCCM_NEUTRAL_TOW_CAPABLE),
            Integer.valueOf(ID_DID_TRAIL_CONTROL),
            Integer.valueOf(ID_DID_ECO_COACH_WITH_EFFICIENT_DRIVE_MODE),
            Integer.valueOf(ID_DID_MANIFOLD_CHARGE_TEMPERATURE),
            Integer.valueOf(ID_DID_INTERCOOLER_COOLANT_TEMPERATURE),
            Integer.valueOf(ID_DID_DATA_ANALYTICS_CONFIG),
            Integer.valueOf(ID_DID_HEALTH_MONITOR_CONFIG),
            Integer.valueOf(ID_DID_HIGHWAY_ASSIST),
            Integer.valueOf(ID_DID_CLUSTER_COMPASS_DISPLAY),
            Integer.valueOf(ID_DID_SEATBELT_WARNING_MARKET),
            Integer.valueOf(ID_DID_KEY_IN_IGNITION_WARNING_CHIME),
            Integer.valueOf(ID_DID_GCC_OVERSPEED_WARNING),
            Integer.valueOf(ID_DID_ENSS_AM_FM),
            Integer.valueOf(ID_DID_ENSS_DAB),
            Integer.valueOf(ID_DID_ENSS_SDARS),
            Integer.valueOf(ID_DID_ENSS_HD_RADIO),
            Integer.valueOf(ID_DID_RMI_CLIMATE),
            Integer.valueOf(ID_DID_RMI_EMOTIVE),
            Integer.valueOf(ID_DID_RMI_ENTERTAINMENT),
            Integer.valueOf(ID_DID_RMI_NAVIGATION),
            Integer.valueOf(ID_DID_RMI_PHONE),
            Integer.valueOf(ID_DID_BRAKE_TELLTALE_SYMBOL),
            Integer.valueOf(ID_DID_CHINA_BEV_XHEV_FUNCTION),
            Integer.valueOf(ID_DID_INDIA_OVERSPEED_WARNING),
            Integer.valueOf(ID_DID_TRAILER_BACKUP_ASSIST),

            Integer.valueOf(ID_DID_TRAILER_BACKUP_ASSIST_2_FEATURE),
            Integer.valueOf(ID_DID_TRAILER_REVERSE_GUIDANCE),
            Integer.valueOf(ID_DID_TRAILER_REVERSE_GUIDANCE_2_FEATURE),
            Integer.valueOf(ID_DID_CROSS_TRAFFIC_MESSAGE),
            Integer.valueOf(ID_DID_CHIME_MENU),
            Integer.valueOf(ID_DID_RUNNING_BOARD_CONTROL_FUNCTION_V3),
            Integer.valueOf(ID_DID_TRAILER_LIGHTING),
            Integer.valueOf(ID_DID_SETTINGS_MENU),
            Integer.valueOf(ID_DID_V2V_CHN_CFG),
            Integer.valueOf(ID_DID_V2V_CHN_CFG_EEBL),
            Integer.valueOf(ID_DID_V2V_CHN_CFG_LTA),
            Integer.valueOf(ID_DID_V2V_CHN_CFG_IMA),
            Integer.valueOf(ID_DID_BRAKE_E2E_SIGNAL_PROTECTION),
            Integer.valueOf(ID_DID_SPLIT_LIFTGATE_AND_TAILGATE),
            Integer.valueOf(ID_DID_BRAKE_PAD_WEAR_INDICATOR),
            Integer.valueOf(ID_DID_POWER_PITCH_SEATS),
            Integer.valueOf(ID_DID_SHC_MIRROR),
            Integer.valueOf(ID_DID_STEERING_GEAR_RATIO),
            Integer.valueOf(ID_DID_SELECTABLE_DRIVE_MODE_FOR_IPC),

            //com_ford_cx727
            Integer.valueOf(ID_DID_PROJECTION_MODES)
    ));

    /**
     * Bridge handed to CarPropertyManager. Being static, it carries no hidden reference to the
     * outer instance, and it reaches the manager only through a WeakReference, so the subscription
     * does not keep the FordCarConfigManager in memory. Each event is forwarded to the manager's
     * private handler, which fans it out to the registered callbacks.
     */
    private static class CarPropertyEventListenerToBase implements CarPropertyManager.CarPropertyEventCallback {
        /**
         * Cleared by the garbage collector once nothing else holds the manager; after that both
         * callbacks below do nothing.
         */
        private final WeakReference<FordCarConfigManager> mManager;

        /**
         * Stores only the weak reference; the same listener instance is then registered for many
         * ids, so all of them share this one reference.
         */
        public CarPropertyEventListenerToBase(FordCarConfigManager manager) {
            mManager = new WeakReference<>(manager);
        }


        @Override
        public void onChangeEvent(CarPropertyValue value) {
            // Null once the manager has been collected; the event is then dropped without any log.
            FordCarConfigManager manager = mManager.get();
            if (manager != null) {
                // Forwarded unchanged; the locking and fan-out happen in the manager.
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(int propertyId, int zone) {
            // Same weak lookup as for change events; a collected manager means the error is
            // dropped.
            FordCarConfigManager manager = mManager.get();
            if (manager != null) {
                // Forwards the id and zone unchanged to the manager's error fan-out.
                manager.handleOnErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * Callback apps implement. Both methods run on the thread that delivered the event to the
     * shared listener, outside mLock, once per entry in mCallbacks, so a callback registered twice
     * is still called once per event.
     */
    public interface FordCarConfigEventCallback {
        /**
         * Receives the value object as delivered, for any id subscribed by any registration;
         * compare its property id when only some ids matter to the caller.
         */
        void onChangeEvent(CarPropertyValue value);

        /**
         * propertyId and zone come straight from CarPropertyManager's error callback; with one
         * listener shared across many ids, errors for all of them arrive here.
         */
        void onErrorEvent(int propertyId, int zone);
    }

    /**
     * Built by the car framework with the property service's binder; nothing is subscribed until
     * registerCallback is called.
     */
    public FordCarConfigManager(Car car, IBinder service) {
        // The base class keeps car; the field initializers, including mLock, mCallbacks and
        // mConfigPropertyIds, run right after this call and before the next line.
        super(car);
        // Turns the raw binder into the ICarProperty interface: the local object when the service
        // lives in this process, otherwise a proxy.
        ICarProperty carPropertyService = ICarProperty.Stub.asInterface(service);
        // This manager belongs to this object alone; every later read, subscription and disconnect
        // is routed through it.
        mCarPropertyMgr = new CarPropertyManager(car, carPropertyService);
    }


    /**
     * Default registration: subscribes the shared listener to each id in mConfigPropertyIds, then
     * records the callback. Both this object's monitor and mLock are held for the whole loop, so
     * other registrations and unregistrations wait until it ends. Calling it again with the same
     * callback calls CarPropertyManager again for each id but still leaves one entry in
     * mCallbacks.
     */
    public synchronized void registerCallback(FordCarConfigEventCallback callback) throws CarNotConnectedException {
        // Covers the lazy listener creation and the add together, so two threads cannot each
        // create a listener and subscribe with different ones.
        synchronized (mLock) {
            // The listener must exist before the loop below uses it. It is only created when there
            // is none yet, so one left by a registration that threw is reused.
            if (mListenerToBase == null) {
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            // If CarPropertyManager throws part-way, the loop stops: ids before the failure stay
            // subscribed and the callback is not added, because the add comes last.
            for (int propId: mConfigPropertyIds) {
                // Rate argument 0f for every id; the same listener object is passed each time,
                // which is what funnels all events into one dispatcher.
                mCarPropertyMgr.registerCallback(mListenerToBase, propId, 0f);
            }
            // Added only after all ids are subscribed. An event handled on another thread during
            // the loop waits on mLock, and by the time it takes its snapshot the new callback is
            // in the set.
            mCallbacks.add(callback);

        }
    }

    /**
     * Subscribes only the given ids, under mLock as the other overload.
     */
    public synchronized void registerCallback(FordCarConfigEventCallback callback,
            List<Integer> properties) throws CarNotConnectedException {

        // A null callback is refused with an info log instead of an exception, before any locking,
        // and nothing is subscribed.
        if (callback == null) {
            Log.i(TAG, "registerCallback: callback is null");
            return ;
        }
        // A null or empty list likewise returns before locking or subscribing, with the same log
        // text in both cases.
        if (properties == null || properties.size() == 0) {
            Log.i(TAG, "registerCallback: properties is null");
            return ;
        }
        // From here on the method matches the one-argument overload; only the source of the ids
        // differs.
        synchronized (mLock) {
            // Creates the shared listener when there is none yet, so the loop below never passes
            // null.
            if (mListenerToBase == null) {
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }

            // Ids are taken as given, not checked against mConfigPropertyIds or the constants.
            // Each Integer is unboxed at the call, so a null element throws NullPointerException
            // there, leaving earlier ids subscribed and the callback not added. A repeated id is
            // passed to CarPropertyManager once per occurrence.
            for (Integer propId : properties) {
                mCarPropertyMgr.registerCallback(mListenerToBase, propId, 0f);
            }
            // Recorded only after the loop completes. From then on this callback receives events
            // for every id any registration subscribed, not only its own list; for example,
            // registering [X] while another caller uses the default overload still delivers every
            // default id.
            mCallbacks.add(callback);
        }
    }


    /**
     * Removes the callback; when no other callbacks remain, unsubscribes the shared listener from
     * every id in mConfigPropertyIds and from all properties.
     */
    public synchronized void unregisterCallback(FordCarConfigEventCallback callback) throws CarNotConnectedException {
        // Removal and teardown happen in one locked step, so no registration can add a callback
        // between the emptiness check and the listener reset.
        synchronized (mLock) {
            // Removing an absent callback changes nothing, but the check below still runs; after
            // onCarDisconnected (set empty, listener kept), calling this with any callback tears
            // the subscriptions down.
            mCallbacks.remove(callback);
            // Teardown only when the last callback leaves and a listener exists. Example: with A
            // and B registered, removing A leaves {B} and every subscription; removing B then
            // empties the set and runs the block below.
            if (mCallbacks.isEmpty() && mListenerToBase != null) {
                // Per-id unsubscription for the default ids, each of which the one-argument
                // registerCallback may have subscribed.
                for (int propId: mConfigPropertyIds) {
                    mCarPropertyMgr.unregisterCallback(mListenerToBase, propId);
                }
                // Drops the listener from every remaining property too, which covers ids
                // subscribed only through the list overload that the loop above does not visit.
                mCarPropertyMgr.unregisterCallback(mListenerToBase);
                // Cleared last, so the next registerCallback builds a fresh listener rather than
                // reusing one that has been unregistered everywhere.
                mListenerToBase = null;
            }
        }
    }


    /**
     * Returns the configs CarPropertyManager reports for ids in mConfigPropertyIds; ids outside
     * the set, including ones subscribed only through the list overload, never appear, and the
     * result can be shorter than the set when the service has no config for some id.
     */
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        // Passes the field itself; this class only reads the set after construction.
        return mCarPropertyMgr.getPropertyList(mConfigPropertyIds);
    }


    /**
     * Reads any int property id, not only the constants or members of mConfigPropertyIds. There is
     * no try/catch, so whatever getIntProperty throws reaches the caller.
     */
    public int getConfigValue(@PropertyId int propertyId) throws CarNotConnectedException {
        // Writes the raw id at debug level on every read; the message string is built before Log.d
        // decides whether to print it.
        Log.d(TAG, "getConfigValue propertyId: " + propertyId);
        // Area id 0 is the global area, so no per-zone value is requested; the int comes straight
        // back to the caller.
        return mCarPropertyMgr.getIntProperty(propertyId, 0);
    }

    /**
     * Called through CarManagerBase when the car service connection is lost.
     */
    @Override
    public void onCarDisconnected() {
        // mListenerToBase is not cleared here. The next registerCallback subscribes it again.
        synchronized (mLock) {
            // Cleared under mLock, so a concurrent dispatch either took its snapshot before and
            // notifies the old callbacks once more, or takes it after and notifies none.
            mCallbacks.clear();
        }
        // Forwards the disconnect to the CarPropertyManager this object created, after mLock has
        // been released.
        mCarPropertyMgr.onCarDisconnected();
    }
}
