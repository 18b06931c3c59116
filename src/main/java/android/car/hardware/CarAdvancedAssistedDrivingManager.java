/*
 * Exposes a fixed set of driver-assistance and related vehicle properties through one
 * CarPropertyManager built in the constructor. The properties are named by int ID constants,
 * alongside int codes for the values they carry. Reads and writes pass straight through to that
 * manager with a caller-chosen value class and area; the global variants use area 0. For events,
 * one shared listener is registered with the manager for each config that getProperties returns,
 * and it forwards every change or error to all callbacks in mCallbacks. mCallbacks and the shared
 * listener are guarded by mLock, and dispatch copies the callback set under the lock before
 * calling out.
 */
package android.car.hardware;

import android.annotation.SystemApi;
import android.car.CarManagerBase;
import android.car.CarNotConnectedException;
import android.car.hardware.property.CarPropertyManager;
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
 * The manager holds no property values of its own: each getter asks the car service through
 * mPropertyManager at call time, and each setter sends its value there at once. The only state
 * kept here is the callback set and the shared listener used for subscriptions.
 */
@SystemApi
public final class CarAdvancedAssistedDrivingManager implements CarManagerBase {

    /**
     * Serves both as the log tag and as the last argument of the CarPropertyManager constructor,
     * so the simple class name shows up in both places.
     */
    private static final String TAG = CarAdvancedAssistedDrivingManager.class.getSimpleName();
    private static final boolean DBG = true;

    /**
     * Every read, write, availability query and subscription in this class goes through this
     * single instance, and onCarDisconnected forwards to it. It is created once in the constructor
     * and never replaced.
     */
    private final CarPropertyManager mPropertyManager;

    /**
     * Callers get events only through this interface. One registration covers every supported
     * property, so an implementation gets changes for all of them and must filter on the property
     * ID held in the value.
     */
    public interface CarAdvancedAssistedDrivingCallback {
        /**
         * Receives the CarPropertyValue exactly as the shared listener delivered it. There is no
         * filtering by property or area before this call.
         */
        void onChangeEvent(CarPropertyValue value);

        /**
         * Receives the property ID and zone unchanged from CarPropertyManager's error event, for
         * any property the shared listener is registered on.
         */
        void onErrorEvent(int propertyId, int zone);
    }

    /**
     * Because this is a set, registering the same callback object twice stores it once. A single
     * unregisterCallback then removes it, and it gets each event only once.
     */
    @GuardedBy("mLock")
    private final ArraySet<CarAdvancedAssistedDrivingCallback> mCallbacks = new ArraySet<>();
    /**
     * Guards mCallbacks and mListenerToBase together. Register and unregister hold it across their
     * calls into mPropertyManager, while dispatch holds it only long enough to copy the set.
     */
    private final Object mLock = new Object();

    /**
     * Built lazily on the first registerCallback, and set back to null by unregisterCallback once
     * the callback set is empty. The next registration then builds a fresh instance.
     */
    @GuardedBy("mLock")
    private CarPropertyEventListenerToBase mListenerToBase = null;

    /**
     * Has source retention and no members, so it only marks parameters for readers and tooling. At
     * runtime any int is accepted where it appears.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {
    }

    /** ID_AAD_SPEED_ASST_SYS : 速度辅助系统 */
    public static final int ID_AAD_SPEED_ASST_SYS = 557883649;
    /**  ：收到系统关闭 */
    public static final int SPEED_ASST_SYS_OFF_RECEIVED = 0x0;
    /**  ：收到主动限速 */
    public static final int SPEED_ASST_SYS_ACTIVE_LIMITING_RECEIVED = 0x1;
    /**  ：收到待机状态 */
    public static final int SPEED_ASST_SYS_STANDBY_RECEIVED = 0x2;
    /**  ：收到进入条件异常 */
    public static final int SPEED_ASST_SYS_ENTRY_CONDITION_INCORRECT_RECEIVED = 0x3;
    /**  ：收到超速告警 */
    public static final int SPEED_ASST_SYS_OVERSPEED_RECEIVED = 0x4;
    /**  ：收到故障状态 */
    public static final int SPEED_ASST_SYS_FAULY_RECEIVED = 0x5;
    /**  ：收到被动限速 */
    public static final int SPEED_ASST_SYS_ACTIVE_PASSIVE_RECEIVED = 0x6;
    /**  ：收到预留 */
    public static final int SPEED_ASST_SYS_RESERVED_RECEIVED = 0x7;

    /** ID_AAD_SPEED_ASST_MODE : 速度辅助系统模式 */
    public static final int ID_AAD_SPEED_ASST_MODE = 557883650;
    /**  ：发送 关闭 */
    public static final int SPEED_ASST_MODE_OFF_SEND = 0x0;
    /**  ：发送 智能限速SILF */
    public static final int SPEED_ASST_MODE_SILF_SEND = 0x1;
    /**  ：发送 超速告警MSA */
    public static final int SPEED_ASST_MODE_MSA_SEND = 0x2;
    /**  ：发送 ISA标识识别 */
    public static final int SPEED_ASST_MODE_ISA_SEND = 0x3;
    /**  ：接收 关闭 */
    public static final int SPEED_ASST_MODE_OFF_RECEIVED = 0x0;
    /**  ：接收 智能限速SILF */
    public static final int SPEED_ASST_MODE_SILF_RECEIVED = 0x1;
    /**  ：接收 超速告警MSA */
    public static final int SPEED_ASST_MODE_MSA_RECEIVED = 0x2;
    /**  ：接收 ISA标识识别 */
    public static final int SPEED_ASST_MODE_ISA_RECEIVED = 0x3;
    /** ID_AAD_SPEED_ASST_MODE_FLAG : 速度辅助模式有效性标识 */
    public static final int ID_AAD_SPEED_ASST_MODE_FLAG = 557883651;
    /**  ：有效 */
    public static final int SPEED_ASST_MODE_FLAG_VAILD_SEND = 0x0;
    /**  ：无效 */
    public static final int SPEED_ASST_MODE_FLAG_INVAILD_SEND = 0x1;
    /** ID_AAD_LANE_DEPARTURE_WARNING : 车道偏离告警 */
    public static final int ID_AAD_LANE_DEPARTURE_WARNING = 557883652;
    /**  ：发送 不请求 */
    public static final int LANE_DEPARTURE_WARNING_ON_REQUEST_SEND = 0x0;
    /**  ：发送 关闭 */
    public static final int LANE_DEPARTURE_WARNING_OFF_SEND = 0x1;
    /**  ：发送 车道偏离告警LDW */
    public static final int LANE_DEPARTURE_WARNING_LDW_SEND = 0x2;
    /**  ：发送 车道偏离保护LDP */
    public static final int LANE_DEPARTURE_WARNING_LDP_SEND = 0x3;
    /**  ：发送 车道保持辅助LKA */
    public static final int LANE_DEPARTURE_WARNING_LKA_SEND = 0x4;
    /**  ：发送 紧急车道保持 */
    public static final int LANE_DEPARTURE_WARNING_ELK_SEND = 0x5;
    /**  ：接收 不可用 */
    public static final int LANE_DEPARTURE_WARNING_UNAVAILABLE_RECEIVED = 0x0;
    /**  ：接收 停用 */
    public static final int LANE_DEPARTURE_WARNING_OFF_RECEIVED = 0x1;
    /**  ：接收 车道偏离告警LDW */
    public static final int LANE_DEPARTURE_WARNING_LDW_RECEIVED = 0x2;
    /**  ：接收 车道偏离保护LDP */
    public static final int LANE_DEPARTURE_WARNING_LDP_RECEIVED = 0x3;
    /**  ：接收 车道保持辅助LKA */
    public static final int LANE_DEPARTURE_WARNING_LKA_RECEIVED = 0x4;
    /**  ：接收 紧急车道保持 */
    public static final int LANE_DEPARTURE_WARNING_ELK_RECEIVED = 0x5;

    /** ID_AAD_LANE_ALARM : 车道报警设置敏感度 */
    public static final int ID_AAD_LANE_ALARM = 557883653;
    /**  ：无需求 */
    public static final int LANE_ALARM_NO_REQUEST_SEND = 0x0;
    /**  ：低 */
    public static final int LANE_ALARM_LOW_SEND = 0x1;
    /**  ：标准 */
    public static final int LANE_ALARM_STANDARD_SEND = 0x2;
    /**  ：高 */
    public static final int LANE_ALARM_HIGH_SEND = 0x3;
    /**  ：接收不可用 */
    public static final int LANE_ALARM_UNAVAILABLE_RECEIVED = 0x0;
    /**  ：低 */
    public static final int LANE_ALARM_LOW_RECEIVED = 0x1;
    /**  ：标准 */
    public static final int LANE_ALARM_STANDARD_RECEIVED = 0x2;
    /**  ：高 */
    public static final int LANE_ALARM_HIGH_RECEIVED = 0x3;
    /** ID_AAD_ALARM_SOUND : 告警音效 */
    public static final int ID_AAD_ALARM_SOUND = 557883654;
    /**  ：发送 无请求 */
    public static final int ALARM_SOUND_NO_REQUEST_SEND = 0x0;
    /**  ：发送 关闭 */
    public static final int ALARM_SOUND_OFF_SEND = 0x1;
    /**  ：发送 开启 */
    public static final int ALARM_SOUND_ON_SEND = 0x2;
    /**  ：发送 预留 */
    public static final int ALARM_SOUND_RESERVED_SEND = 0x3;
    /**  ：接收 不可用 */
    public static final int ALARM_SOUND_UNAVAILABLE_RECEIVED = 0x0;
    /**  ：接收 停用 */
    public static final int ALARM_SOUND_OFF_RECEIVED = 0x1;
    /**  ：接收 启用 */
    public static final int ALARM_SOUND_ON_RECEIVED = 0x2;
    /**  ：接收 预留 */
    public static final int ALARM_SOUND_RESERVED_RECEIVED = 0x3;
    /** ID_AAD_TRAFFIC_JAM_ASST_SYS : 堵车辅助系统开关 */
    public static final int ID_AAD_TRAFFIC_JAM_ASST_SYS = 557883655;
    /**  ：发送无请求 */
    public static final int TRAFFIC_JAM_ASST_SYS_NO_REQUEST_SEND = 0x0;
    /**  ：发送关闭 */
    public static final int TRAFFIC_JAM_ASST_SYS_OFF_SEND = 0x1;
    /**  ：发送开启 */
    public static final int TRAFFIC_JAM_ASST_SYS_ON_SEND = 0x2;
    /**  ：发送预留 */
    public static final int TRAFFIC_JAM_ASST_SYS_RESERVED_SEND = 0x3;
    /**  ：接收不可用 */
    public static final int TRAFFIC_JAM_ASST_SYS_UNAVAILABLE_RECEIVED = 0x0;
    /**  ：接收停用 */
    public static final int TRAFFIC_JAM_ASST_SYS_OFF_RECEIVED = 0x1;
    /**  ：接收启用 */
    public static final int TRAFFIC_JAM_ASST_SYS_ON_RECEIVED = 0x2;
    /**  ：接收预留 */
    public static final int TRAFFIC_JAM_ASST_SYS_RESERVED_RECEIVED = 0x3;
    /** ID_AAD_FRONT_COLLISION_ASST_SYS : 前方碰撞辅助系统开关 */
    public static final int ID_AAD_FRONT_COLLISION_ASST_SYS = 557883656;
    /**  ：发送无请求 */
    public static final int FRONT_COLLISION_ASST_SYS_NO_REQUEST_SEND = 0x0;
    /**  ：发送关闭 */
    public static final int FRONT_COLLISION_ASST_SYS_OFF_SEND = 0x1;
    /**  ：发送开启 */
    public static final int FRONT_COLLISION_ASST_SYS_ON_SEND = 0x2;
    /**  ：发送预留 */
    public static final int FRONT_COLLISION_ASST_SYS_RESERVED_SEND = 0x3;
    /**  ：接收不可用 */
    public static final int FRONT_COLLISION_ASST_SYS_UNAVAILABLE_RECEIVED = 0x0;
    /**  ：接收关闭 */
    public static final int FRONT_COLLISION_ASST_SYS_OFF_RECEIVED = 0x1;
    /**  ：接收开启 */
    public static final int FRONT_COLLISION_ASST_SYS_ON_RECEIVED = 0x2;
    /**  ：接收预留 */
    public static final int FRONT_COLLISION_ASST_SYS_RESERVED_RECEIVED = 0x3;
    /** ID_AAD_FRONT_ASST_MODE : 前方辅助模式 */
    public static final int ID_AAD_FRONT_ASST_MODE = 557883657;
    /**  ：报警 */
    public static final int FRONT_ASST_MODE_ALARM = 0x1;
    /**  ：报警并自动制动 */
    public static final int FRONT_ASST_MODE_ALARM_AUTO_BREAK = 0x2;
    /** ID_AAD_FRONT_ALARM : 前方报警等级 */
    public static final int ID_AAD_FRONT_ALARM = 557883658;
    /**  ：发送无请求 */
    public static final int FRONT_ALARM_NO_REQUSET_SEND = 0x0;
    /**  ：发送低 */
    public static final int FRONT_ALARM_LEVEL_LOW_SEND = 0x1;
    /**  ：发送中 */
    public static final int FRONT_ALARM_LEVEL_MIDDLE_SEND = 0x2;
    /**  ：发送高 */
    public static final int FRONT_ALARM_LEVEL_HIGH_SEND = 0x3;
    /**  ：接收不可用 */
    public static final int FRONT_ALARM_UNAVAILABLED_RECEIVED = 0x0;
    /**  ：接收低 */
    public static final int FRONT_ALARM_LEVEL_LOW_RECEIVED = 0x1;
    /**  ：接收中 */
    public static final int FRONT_ALARM_LEVEL_MIDDLE_RECEIVED = 0x2;
    /**  ：接收高 */
    public static final int FRONT_ALARM_LEVEL_HIGH_RECEIVED = 0x3;
    /** ID_AAD_AUTO_EME_BREAK : 开启/关闭自动紧急制动 */
    public static final int ID_AAD_AUTO_EME_BREAK = 557883659;
    /**  ：发送:无请求 */
    public static final int AUTO_EME_BREAK_NO_REQUEST_SEND = 0x0;
    /**  ：发送:关闭AEB */
    public static final int AUTO_EME_BREAK_OFF_SEND = 0x1;
    /**  ：发送:开启AEB */
    public static final int AUTO_EME_BREAK_ON_SEND = 0x2;
    /**  ：发送:预留 */
    public static final int AUTO_EME_BREAK_RESERVED_SEND = 0x3;
    /**  ：接收:不可用 */
    public static final int AUTO_EME_BREAK_UNAVAILABLED_RECEIVED = 0x0;
    /**  ：接收:关闭AEB */
    public static final int AUTO_EME_BREAK_OFF_RECEIVED = 0x1;
    /**  ：接收:开启AEB */
    public static final int AUTO_EME_BREAK_ON_RECEIVED = 0x2;
    /**  ：接收:预留 */
    public static final int AUTO_EME_BREAK_RESERVED_RECEIVED = 0x3;
    /** ID_AAD_REAR_DRIVE_ASST_SYS_RDA : 后方驾驶辅助系统开关 */
    public static final int ID_AAD_REAR_DRIVE_ASST_SYS_RDA = 557883660;
    /**  ：发送:无请求 */
    public static final int REAR_DRIVE_ASST_SYS_RDA_NO_REQUEST_SEND = 0x0;
    /**  ：发送:RDA关闭 */
    public static final int REAR_DRIVE_ASST_SYS_RDA_DRIVER_SWITCH_OFF_REQUEST_SEND = 0x1;
    /**  ：发送:RDA开启 */
    public static final int REAR_DRIVE_ASST_SYS_RDA_DRIVER_SWITCH_ON_REQUEST_SEND = 0x2;
    /**  ：发送:预留 */
    public static final int REAR_DRIVE_ASST_SYS_RDA_RESERVE_SEND = 0x3;
    /**  ：接收:RDA开启 */
    public static final int REAR_DRIVE_ASST_SYS_RDA_ON_RECEIVED = 0x0;
    /**  ：接收:RDA关闭 */
    public static final int REAR_DRIVE_ASST_SYS_RDA_OFF_RECEIVED = 0x1;
    /**  ：接收:RDA禁用 */
    public static final int REAR_DRIVE_ASST_SYS_RDA_DISABLED_RECEIVED = 0x2;
    /**  ：接收:预留 */
    public static final int REAR_DRIVE_ASST_SYS_RDA_RESERVED_RECEIVED = 0x3;
    /** ID_AAD_BLIND_DETECTION_BSD : 盲区监测系统开关 */
    public static final int ID_AAD_BLIND_DETECTION_BSD = 557883661;
    /**  ：发送:无请求 */
    public static final int BLIND_DETECTION_BSD_NO_REQUEST_SEND = 0x0;
    /**  ：发送:BSD关闭 */
    public static final int BLIND_DETECTION_BSD_DRIVER_SWITCH_OFF_REQUEST_SEND = 0x1;
    /**  ：发送:BSD开启 */
    public static final int BLIND_DETECTION_BSD_DRIVER_SWITCH_ON_REQUEST_SEND = 0x2;
    /**  ：发送:BSD预留 */
    public static final int BLIND_DETECTION_BSD_DRIVER_RESERVE_SEND = 0x3;
    /**  ：接收:BSD开启 */
    public static final int BLIND_DETECTION_BSD_ON_RECEIVED = 0x0;
    /**  ：接收:BSD关闭 */
    public static final int BLIND_DETECTION_BSD_OFF_RECEIVED = 0x1;
    /**  ：接收:BSD禁用 */
    public static final int BLIND_DETECTION_BSD_DISABLED_RECEIVED = 0x2;
    /**  ：接收:预留 */
    public static final int BLIND_DETECTION_BSD_RESERVED_RECEIVED = 0x3;
    /** ID_AAD_LANE_CHG_ASST_LCA : 变道辅助系统开关 */
    public static final int ID_AAD_LANE_CHG_ASST_LCA = 557883662;
    /**  ：发送:无请求 */
    public static final int LANE_CHG_ASST_LCA_NO_REQUSET_SEND = 0x0;
    /**  ：发送:LCA关闭 */
    public static final int LANE_CHG_ASST_LCA_DRIVER_SWITCH_OFF_REQUEST_SEND = 0x1;
    /**  ：发送:LCA开启 */
    public static final int LANE_CHG_ASST_LCA_DRIVER_SWITCH_ON_REQUEST_SEND = 0x2;
    /**  ：发送:LCA预留 */
    public static final int LANE_CHG_ASST_LCA_RESERVE_SEND = 0x3;
    /**  ：接收:LCA开启 */
    public static final int LANE_CHG_ASST_LCA_ON_RECEIVED = 0x0;
    /**  ：接收:LCA关闭 */
    public static final int LANE_CHG_ASST_LCA_OFF_RECEIVED = 0x1;
    /**  ：接收:LCA禁用 */
    public static final int LANE_CHG_ASST_LCA_DISABLE_RECEIVED = 0x2;
    /**  ：接收:LCA预留 */
    public static final int LANE_CHG_ASST_LCA_RESERVED_REVEIVED = 0x3;
    /** ID_AAD_REAR_TRAFFIC_WARN_RCTA : 后方横向来车预警开关 */
    public static final int ID_AAD_REAR_TRAFFIC_WARN_RCTA = 557883663;
    /**  ：发送:无请求 */
    public static final int REAR_TRAFFIC_WARN_RCTA_NO_REQUEST_SEND = 0x0;
    /**  ：发送:RCTA关闭 */
    public static final int REAR_TRAFFIC_WARN_RCTA_DRIVER_SWITCH_OFF_REQUEST_SEND = 0x1;
    /**  ：发送:RCTA开启 */
    public static final int REAR_TRAFFIC_WARN_RCTA_DRIVER_SWITCH_ON_REQUEST_SEND = 0x2;
    /**  ：发送:预留 */
    public static final int REAR_TRAFFIC_WARN_RCTA_RESERVED_SEND = 0x3;
    /**  ：接收:RCTA开启 */
    public static final int REAR_TRAFFIC_WARN_RCTA_ON_RECEIVED = 0x0;
    /**  ：接收:RCTA关闭 */
    public static final int REAR_TRAFFIC_WARN_RCTA_OFF_RECEIVED = 0x1;
    /**  ：接收:RCTA禁用 */
    public static final int REAR_TRAFFIC_WARN_RCTA_DISABLE_RECEIVED = 0x2;
    /**  ：接收:预留 */
    public static final int REAR_TRAFFIC_WARN_RCTA_RESERVED_RECEIVED = 0x3;

    /** 前排乘客安全气囊使能有效性 */
    public static final int ID_SDM_FRT_PSNG_AIRBAG_ENABLE_VALID = 557883760;
    /**  ：发送:FALSE */
    public static final int SDM_FRT_PSNG_AIRBAG_ENABLE_VALID_FALSE_SEND = 0x0;
    /**  ：发送:TRUE */
    public static final int SDM_FRT_PSNG_AIRBAG_ENABLE_VALID_TRUE_SEND = 0x1;

    /** ID_AAD_STOP_WARN_DOW : 开门预警(DOW)开关 */
    public static final int ID_AAD_STOP_WARN_DOW = 557883744;
    /**  ：接收:DOW开启 */
    public static final int STOP_WARN_DOW_ON_RECEIVED = 0x0;
    /**  ：接收:DOW关闭 */
    public static final int STOP_WARN_DOW_OFF_RECEIVED = 0x1;
    /**  ：接收:DOW禁用 */
    public static final int STOP_WARN_DOW_DISABLE_RECEIVED = 0x2;
    /**  ：发送:无请求 */
    public static final int STOP_WARN_DOW_NO_REQUEST_SEND = 0x0;
    /**  ：发送:DOW关闭 */
    public static final int STOP_WARN_DOW_OFF_SEND = 0x01;
    /**  ：发送:DOW开启 */
    public static final int STOP_WARN_DOW_ON_SEND = 0x2;
    /** 车道线颜色枚举 */
    /**  ：无线 */
    public static final int LANE_DISPLAY_MARKERCOLOR_NO_LINE = 0x0;
    /**  ：白 */
    public static final int LANE_DISPLAY_MARKERCOLOR_WHITE = 0x1;
    /**  ：红 */
    public static final int LANE_DISPLAY_MARKERCOLOR_RED = 0x2;
    /**  ：黄 */
    public static final int LANE_DISPLAY_MARKERCOLOR_YELLOW = 0x3;
    /**  ：其他 */
    public static final int LANE_DISPLAY_MARKERCOLOR_OTHER = 0x4;
    /** 车道线类型枚举 */
    /**  ：无车道线 */
    public static final int LANE_DISPLAY_MARKERTYPE_NO_LINE = 0x0;
    /**  ：实线 */
    public static final int LANE_DISPLAY_MARKERTYPE_SOLID = 0x1;
    /**  ：虚线 */
    public static final int LANE_DISPLAY_MARKERTYPE_DASHED = 0x2;
    /**  ：路沿 */
    public static final int LANE_DISPLAY_MARKERTYPE_CURBSTONE = 0x3;
    /**  ：草地边缘 */
    public static final int LANE_DISPLAY_MARKERTYPE_GRASS = 0x4;
    /**  ：点状标线 */
    public static final int LANE_DISPLAY_MARKERTYPE_BOT_DOTT = 0x5;
    /**  ：其他 */
    public static final int LANE_DISPLAY_MARKERTYPE_OTHER = 0x6;
    /** 车道线位置枚举 */
    /**  ：左 */
    public static final int LANE_DISPLAY_LOCATION_LEFT = 0x0;
    /**  ：右 */
    public static final int LANE_DISPLAY_LOCATION_RIGHT = 0x1;
    /**  ：左侧相邻 */
    public static final int LANE_DISPLAY_LOCATION_NEXT_LEFT = 0x2;
    /**  ：右侧相邻 */
    public static final int LANE_DISPLAY_LOCATION_NEXT_RIGHT = 0x3;
    /** TJA/ICA 工作模式枚举 */
    /**  ：无请求 */
    public static final int LANE_TJAICAOPMD_NO_REQUEST = 0x0;
    /**  ：目标车跟车 */
    public static final int LANE_TJAICAOPMD_OBJECT_FOLLOWING = 0x1;
    /**  ：车道居中 */
    public static final int LANE_TJAICAOPMD_LANE_CENTER = 0x2;
    /**  ：组合模式 */
    public static final int LANE_TJAICAOPMD_COMBINED_MODE = 0x3;
    /**  自适应巡航主目标车辆id */
    public static final int ID_AAD_ACC_OBJ_ID = 557883691;
    /**  前向碰撞预警未激活 */
    public static final int FCW_OBJ_FCWA_FALSE = 0x0;
    /**  前向碰撞预警激活 */
    public static final int FCW_OBJ_FCWA_TRUE = 0x1;
    /**  行人碰撞预警激活状态 */
    public static final int ID_AAD_FCW_OBJ_PEDTRNCOLWRNNGA = 557883719;
    /**  行人碰撞预警未激活 */
    public static final int FCW_OBJ_PEDTRNCOLWRNNGA_FALSE = 0x0;
    /**  行人碰撞预警激活 */
    public static final int FCW_OBJ_PEDTRNCOLWRNNGA_TRUE = 0x1;
    /** 电机冷却液故障：否 */
    public static final int EPTMOTCLNTFLT_FALSE = 0x0;
    /** 电机冷却液故障：是 */
    public static final int EPTMOTCLNTFLT_TRUE = 0x1;
    /** 电机过热：否 */
    public static final int EPTMOTOVHTDIO_FALSE = 0x0;
    /** 电机过热：是 */
    public static final int EPTMOTOVHTDIO_TRUE = 0x1;
    /** 换挡杆位置枚举 */
    public static final int TRSHFTLVRPOS_BETWEEN_RANGES = 0x0;
    /**
     * The shift lever codes rise by one from 0x1 to 0xB. The names carry only range letters, not
     * fixed gear meanings.
     */
    public static final int TRSHFTLVRPOS_PARK_RANGE = 0x1;
    public static final int TRSHFTLVRPOS_REVERSE_RANGE = 0x2;
    public static final int TRSHFTLVRPOS_NEUTRAL_RANGE = 0x3;
    public static final int TRSHFTLVRPOS_FORWARD_RANGE_A = 0x4;
    public static final int TRSHFTLVRPOS_FORWARD_RANGE_B = 0x5;
    public static final int TRSHFTLVRPOS_FORWARD_RANGE_C = 0x6;
    public static final int TRSHFTLVRPOS_FORWARD_RANGE_D = 0x7;
    public static final int TRSHFTLVRPOS_FORWARD_RANGE_E = 0x8;
    public static final int TRSHFTLVRPOS_FORWARD_RANGE_F = 0x9;
    public static final int TRSHFTLVRPOS_FORWARD_RANGE_G = 0xA;
    public static final int TRSHFTLVRPOS_FORWARD_RANGE_H = 0xB;
    /**
     * Jumps to 0xF rather than following on at 0xC, so codes 0xC to 0xE have no constant in this
     * group.
     */
    public static final int TRSHFTLVRPOS_LEVER_POSITION_UNKNOWN = 0xF;
    /** 能量回收等级枚举 */
    public static final int EPTRGTNLVL_LOW = 0x0;
    /**
     * The four codes run 0x0 to 0x3, ending in a separate power-limited state rather than a
     * further level.
     */
    public static final int EPTRGTNLVL_STANDARD = 0x1;
    public static final int EPTRGTNLVL_HIGH = 0x2;
    public static final int EPTRGTNLVL_REGEN_POWER_LIMITED = 0x3;
    /** 电动车系统模式枚举 */
    public static final int ELECVEHSYSMD_DEFAULT = 0x0;
    /**
     * The codes run without gaps from 0x0 to 0xF. 0xF is named as reserved, so all sixteen values
     * of a four-bit field have a name.
     */
    public static final int ELECVEHSYSMD_IDLE_CHARGE = 0x1;
    public static final int ELECVEHSYSMD_SMART_CHARGE = 0x2;
    public static final int ELECVEHSYSMD_PURE_ELECTRIC_DRIVE_MODE = 0x3;
    public static final int ELECVEHSYSMD_PURE_ENGINE_DRIVE_MODE = 0x4;
    public static final int ELECVEHSYSMD_SERIES_DRIVE_MODE = 0x5;
    public static final int ELECVEHSYSMD_PARALLEL_DRIVE_MODE = 0x6;
    public static final int ELECVEHSYSMD_REGEN_BRAKE_MODE = 0x7;
    public static final int ELECVEHSYSMD_PLUGIN_CHARGING = 0x8;
    public static final int ELECVEHSYSMD_PURE_ELECTRIC_DRIVER_MODE_4WD = 0x9;
    public static final int ELECVEHSYSMD_PARALLEL_DRIVER_MODE_4WD = 0xA;
    public static final int ELECVEHSYSMD_ENGINE_IDLE_BUT_NOT_ELECTRIC_DRIVE = 0xB;
    public static final int ELECVEHSYSMD_ENGINE_IDLE_AND_ELECTRIC_DRIVE = 0xC;
    public static final int ELECVEHSYSMD_REGEN_BRAKE_ANDENGINE_IDLE_MODE = 0xD;
    public static final int ELECVEHSYSMD_VEHICLE_STATIONARYBUT_HV_ESTABLISHED_MODE = 0xE;
    /**
     * The last code, 0xF, is the reserved slot, so a value read back equal to this matches none of
     * the named modes above.
     */
    public static final int ELECVEHSYSMD_RESERVED = 0xF;
    /** TJA/ICA 工作模式 */
    public static final int ID_AAD_LANE_TJAICAOPMD = 557883690;
    /**  ：紧急制动行人保护开关 */
    public static final int ID_AAD_AEB_PEDESTRIAN_SWITCH = 557883755;
    /**  ：接收:不可用 */
    public static final int AEB_PEDESTRIAN_UNAVAILABLE_RECEIVED = 0x0;
    /**  ：接收:关闭 */
    public static final int AEB_PEDESTRIAN_SWITCH_OFF_RECEIVED = 0x1;
    /**  ：接收:开启 */
    public static final int AEB_PEDESTRIAN_SWITCH_ON_RECEIVED = 0x2;
    /**  ：发送:无请求 */
    public static final int AEB_PEDESTRIAN_SWITCH_NO_REQUEST_SEND = 0x0;
    /**  ：发送:关闭 */
    public static final int AEB_PEDESTRIAN_SWITCH_OFF_SEND = 0x1;
    /**  ：发送:开启 */
    public static final int AEB_PEDESTRIAN_SWITCH_ON_SEND = 0x2;
    /**  ：智能限速告警设置 */
    public static final int ID_AAD_SLIF_WARNING = 557883756;
    /**  ：发送:带告警 */
    public static final int SLIF_WITH_WARNING_SEND = 0x0;
    /**  ：发送:不带告警 */
    public static final int SLIF_WITHOUT_WARNING_SEND = 0x1;
    /**  ：接收:带告警 */
    public static final int SLIF_WITH_WARNING_RECEIVED = 0x0;
    /**  ：接收:不带告警 */
    public static final int SLIF_WITHOUT_WARNING_RECEIVED = 0x1;
    /**  ：安全气囊模块可用性 */
    public static final int ID_SDM_AVLBLY = 557883758;
    /**
     * Availability of the module whose ID is ID_SDM_AVLBLY: 0x0 for false and 0x1 for true, with
     * no separate "unavailable" code as the switch-style groups have.
     */
    public static final int SDM_AVLBLY_FALSE = 0x0;
    public static final int SDM_AVLBLY_TRUE = 0x1;
    /**  ：智能限速告警设置有效性 */
    public static final int ID_AAD_SLIF_WARNING_VALID = 557883759;
    /**  ：有效 */
    public static final int SLIF_WARNING_VALID_SEND = 0x0;
    /**  ：无效 */
    public static final int SLIF_WARNING_INVALID_SEND = 0x1;
    /**  ：后方驾驶辅助系统可用性 */
    public static final int ID_AAD_REAR_DRIVE_ASST_SYS_RDA_AVLBLY = 557883761;
    /**  ：车道偏离/车道保持触觉警告 */
    public static final int ID_AAD_LDWLKA_HAPTIC_WARNING = 557883754;
    /**  ：接收:不可用 */
    public static final int LDWLKA_HAPTIC_WARNING_UNAVAILABLE_RECEIVED = 0x0;
    /**  ：接收:关闭 */
    public static final int LDWLKA_HAPTIC_WARNING_OFF_RECEIVED = 0x1;
    /**  ：接收:开启 */
    public static final int LDWLKA_HAPTIC_WARNING_ON_RECEIVED = 0x2;
    /**  ：发送:无请求 */
    public static final int LDWLKA_HAPTIC_WARNING_NO_REQUEST_SEND = 0x0;
    /**  ：发送:关闭 */
    public static final int LDWLKA_HAPTIC_WARNING_OFF_SEND = 0x1;
    /**  ：发送:开启 */
    public static final int LDWLKA_HAPTIC_WARNING_ON_SEND = 0x2;
    /**  ：前排乘客安全气囊状态提示 */
    public static final int ID_SDM_FRT_PSNG_AIRBAG_STATUS_PROMPT = 557883753;
    /**
     * Prompt codes 0x0 to 0x3. Code 0x3 is named ON_AND_OFF and stands beside the separate ON
     * (0x1) and OFF (0x2) codes.
     */
    public static final int FRT_PSNG_AIRBAG_STATUS_PROMPT_NO = 0x0;
    public static final int FRT_PSNG_AIRBAG_STATUS_PROMPT_ON = 0x1;
    public static final int FRT_PSNG_AIRBAG_STATUS_PROMPT_OFF = 0x2;
    public static final int FRT_PSNG_AIRBAG_STATUS_PROMPT_ON_AND_OFF = 0x3;
    /**  ：前排乘客安全气囊使能 */
    public static final int ID_SDM_FRT_PSNG_AIRBAG_ENABLE = 557883752;
    /**  ：发送:关闭 */
    public static final int FRT_PSNG_AIRBAG_ENABLE_OFF_SEND = 0x0;
    /**  ：发送:开启 */
    public static final int FRT_PSNG_AIRBAG_ENABLE_ON_SEND = 0x1;
    /**  ：接收:未操作 */
    public static final int FRT_PSNG_AIRBAG_NO_OPERATED_RECEIVED = 0x0;
    /**  ：接收:开启 */
    public static final int FRT_PSNG_AIRBAG_ENABLE_ON_RECEIVED = 0x1;
    /**  ：接收:关闭 */
    public static final int FRT_PSNG_AIRBAG_ENABLE_OFF_RECEIVED = 0x2;
    /**  ：UDW 报警灵敏度 */
    public static final int ID_AAD_UDW_ALARM_TONE_SENSITIVITY = 557883751;
    /**  ：接收:不可用 */
    public static final int UDW_ALARM_TONE_SENSITIVITY_UNAVAILABLE_RECEIVED = 0x0;
    /**  ：接收:低 */
    public static final int UDW_ALARM_TONE_SENSITIVITY_LOW_RECEIVED = 0x1;
    /**  ：接收:标准 */
    public static final int UDW_ALARM_TONE_SENSITIVITY_STANDARD_RECEIVED = 0x2;
    /**  ：接收:高 */
    public static final int UDW_ALARM_TONE_SENSITIVITY_HIGH_RECEIVED = 0x3;
    /**  ：发送:无请求 */
    public static final int UDW_ALARM_TONE_SENSITIVITY_NO_REQUEST_SEND = 0x0;
    /**  ：发送:低 */
    public static final int UDW_ALARM_TONE_SENSITIVITY_LOW_SEND = 0x1;
    /**  ：发送:标准 */
    public static final int UDW_ALARM_TONE_SENSITIVITY_STANDARD_SEND = 0x2;
    /**  ：发送:高 */
    public static final int UDW_ALARM_TONE_SENSITIVITY_HIGH_SEND = 0x3;
    /**  ：UDW 总开关 */
    public static final int ID_AAD_UDW_MAIN_SWITCH = 557883750;
    /**  ：发送:无请求 */
    public static final int UDW_MAIN_SWITCH_NO_REQUEST_SEND = 0x0;
    /**  ：发送:关闭 */
    public static final int UDW_MAIN_SWITCH_OFF_SEND = 0x1;
    /**  ：发送:开启 */
    public static final int UDW_MAIN_SWITCH_ON_SEND = 0x2;
    /**  ：接收:不可用 */
    public static final int UDW_MAIN_SWITCH_UNAVAILABLE_RECEIVED = 0x0;
    /**  ：接收:关闭 */
    public static final int UDW_MAIN_SWITCH_OFF_RECEIVED = 0x1;
    /**  ：接收:开启 */
    public static final int UDW_MAIN_SWITCH_ON_RECEIVED = 0x2;
    /**  ：危险目标同步计数器 */
    public static final int ID_AAD_FCW_OBJ_DNGRSOBJSYNCCTR = 557883749;
    /**  ：障碍物数据同步计数器 */
    public static final int ID_AAD_FCW_OBJ_OBSDATASYNCCTR = 557883748;
    /**  ：自适应巡航主目标同步计数器 */
    public static final int ID_AAD_ACC_OBJ_SYNC_CTR = 557883747;
    /**  ：左侧后方横向来车预警 */
    public static final int ID_AAD_LRCTAWRNNG = 557883743;
    /**  ：右侧后方横向来车预警 */
    public static final int ID_AAD_RRCTAWRNNG = 557883742;
    /**  ：无预警 */
    public static final int RCTAWRNNG_NO_WARNING = 0x0;
    /**  ：预警等级1 */
    public static final int RCTAWRNNG_WARNING_LEVEL_1 = 0x1;
    /**  ：预警等级2 */
    public static final int RCTAWRNNG_WARNING_LEVEL_2 = 0x2;
    /**  ：左侧盲区/变道预警 */
    public static final int ID_AAD_RDA_LBSDANDLCAWRNNG = 557883741;
    /**  ：右侧盲区/变道预警 */
    public static final int ID_AAD_RDA_RBSDANDLCAWRNNG = 557883740;
    /**  ：无预警 */
    public static final int BSDANDLCAWRNNG_NO_WARNING = 0x0;
    /**  ：预警等级1 */
    public static final int BSDANDLCAWRNNG_WARNING_LEVEL_1 = 0x1;
    /**  ：预警等级2 */
    public static final int BSDANDLCAWRNNG_WARNING_LEVEL_2 = 0x2;
    /**  ：巡航目标车速 */
    public static final int ID_AAD_EPTCCTRGTSPD = 559980891;
    /**  ：电动车系统模式 */
    public static final int ID_AAD_ELECVEHSYSMD = 557883738;
    /**  ：能量回收等级 */
    public static final int ID_AAD_EPTRGTNLVL = 557883737;
    /**  ：换挡杆位置 */
    public static final int ID_AAD_TRSHFTLVRPOS = 557883736;
    /**  ：电机过热 */
    public static final int ID_AAD_EPTMOTOVHTDIO = 557883735;
    /**  ：电机冷却液故障 */
    public static final int ID_AAD_EPTMOTCLNTFLT = 557883734;
    /**  ：变速箱输入轴转速 */
    public static final int ID_AAD_EPTTRINPTSHAFTSPD = 557883733;
    /**  ：前向碰撞预警系统故障 */
    public static final int ID_AAD_FCW_SYSTEM_FAILURE = 557883746;
    /**  ：无错误 */
    public static final int FCW_SYSTEM_FAILURE_NO_ERROR = 0x0;
    /**  ：性能下降 */
    public static final int FCW_SYSTEM_FAILURE_PERFORMANCE_DEGARDATION = 0x1;
    /**  ：系统暂时不可用 */
    public static final int FCW_SYSTEM_FAILURE_SYSTEM_TEMPORARY_UNVAILABLE = 0x2;
    /**  ：系统需要维修 */
    public static final int FCW_SYSTEM_FAILURE_SYSTEM_SERVICE_REQUIRED = 0x3;
    /**  ：前向碰撞预警等级 */
    public static final int ID_AAD_FCW_WARNING_LEVEL_SIGNAL = 557883745;
    /**  ：无请求 */
    public static final int FCW_WARNING_LEVEL_SIGNAL_NO_REQUEST = 0x0;
    /**  ：等级1 */
    public static final int FCW_WARNING_LEVEL_SIGNAL_LEVEL_1 = 0x1;
    /**  ：等级2 */
    public static final int FCW_WARNING_LEVEL_SIGNAL_LEVEL_2 = 0x2;
    /**  ：等级3 */
    public static final int FCW_WARNING_LEVEL_SIGNAL_LEVEL_3 = 0x3;
    /**  ：危险行人同步计数器 */
    public static final int ID_AAD_FCW_OBJ_DNGRSPEDTRNSYNCCTR = 557883757;
    /**  ：危险行人横向相对速度 */
    public static final int ID_AAD_FCW_OBJ_DNGRSPEDTRNLATRLTVDSPD = 559980883;
    /**  ：危险行人纵向相对速度 */
    public static final int ID_AAD_FCW_OBJ_DNGRSPEDTRNLONGRLTVSPD = 559980882;
    /**  ：危险行人横向相对距离 */
    public static final int ID_AAD_FCW_OBJ_DNGRSPEDTRNLATRLTVDIST = 559980881;
    /**  ：危险行人纵向相对距离 */
    public static final int ID_AAD_FCW_OBJ_DNGRSPEDTRNLONGRLTVDIST = 559980880;
    /**  ：危险行人id */
    public static final int ID_AAD_FCW_OBJ_DNGRSPEDTRNID = 557883727;
    /**  ：危险目标横向相对速度 */
    public static final int ID_AAD_FCW_OBJ_DNGRSOBJLATRLTVSPD = 559980878;
    /**  ：危险目标纵向相对速度 */
    public static final int ID_AAD_FCW_OBJ_DNGRSOBJLONGRLTVSPD = 559980877;
    /**  ：危险目标横向相对距离 */
    public static final int ID_AAD_FCW_OBJ_DNGRSOBJLATRLTVDIST = 559980876;
    /**  ：危险目标纵向相对距离 */
    public static final int ID_AAD_FCW_OBJ_DNGRSOBJLONGRLTVDIST = 559980875;
    /**  ：危险目标id */
    public static final int ID_AAD_FCW_OBJ_DNGRSOBJID = 557883722;
    /**  ：障碍物数据时间戳 */
    public static final int ID_AAD_FCW_OBJ_OBSDATATMSP = 559980873;
    /**  ：前向碰撞预警碰撞时间 */
    public static final int ID_AAD_FCW_OBJ_FCWTIMETOCOL = 559980872;
    /**  ：前向碰撞预警激活状态 */
    public static final int ID_AAD_FCW_OBJ_FCWA = 557883718;
    /**  ：第三个目标同步计数器 */
    public static final int ID_AAD_ACC_OBJ3_SYNC_CTR = 557883717;
    /**  ：第三个障碍物存在概率 */
    public static final int ID_AAD_ACC_OBSTACLE3_EXIST_PRBLTY = 559980868;
    /**  ：第三个目标存在概率 */
    public static final int ID_AAD_ACC_OBJ3_EXIST_PRBLTY = 559980867;
    /**  ：第三个目标纵向相对速度 */
    public static final int ID_AAD_ACC_OBJ3_LONG_RLTV_SPD = 559980866;
    /**  ：第三个目标横向相对距离 */
    public static final int ID_AAD_ACC_OBJ3_LAT_RLTV_DIST = 559980865;
    /**  ：第三个目标纵向相对距离 */
    public static final int ID_AAD_ACC_OBJ3_LONG_RLTV_DIST = 559980864;
    /**  ：第三个目标车辆id */
    public static final int ID_AAD_ACC_OBJ3_ID = 557883711;
    /**  ：第二个目标同步计数器 */
    public static final int ID_AAD_ACC_OBJ2_SYNC_CTR = 557883710;
    /**  ：第二个障碍物存在概率 */
    public static final int ID_AAD_ACC_OBSTACLE2_EXIST_PRBLTY = 559980861;
    /**  ：第二个目标存在概率 */
    public static final int ID_AAD_ACC_OBJ2_EXIST_PRBLTY = 559980860;
    /**  ：第二个目标纵向相对速度 */
    public static final int ID_AAD_ACC_OBJ2_LONG_RLTV_SPD = 559980859;
    /**  ：第二个目标横向相对距离 */
    public static final int ID_AAD_ACC_OBJ2_LAT_RLTV_DIST = 559980858;
    /**  ：第二个目标纵向相对距离 */
    public static final int ID_AAD_ACC_OBJ2_LONG_RLTV_DIST = 559980857;
    /**  ：第二个目标车辆id */
    public static final int ID_AAD_ACC_OBJ2_ID = 557883704;
    /**  ：第一个目标同步计数器 */
    public static final int ID_AAD_ACC_OBJ1_SYNC_CTR = 557883703;
    /**  ：第一个障碍物存在概率 */
    public static final int ID_AAD_ACC_OBSTACLE1_EXIST_PRBLTY = 559980854;
    /**  ：第一个目标存在概率 */
    public static final int ID_AAD_ACC_OBJ1_EXIST_PRBLTY = 559980853;
    /**  ：第一个目标纵向相对速度 */
    public static final int ID_AAD_ACC_OBJ1_LONG_RLTV_SPD = 559980852;
    /**  ：第一个目标横向相对距离 */
    public static final int ID_AAD_ACC_OBJ1_LAT_RLTV_DIST = 559980851;
    /**  ：第一个目标纵向相对距离 */
    public static final int ID_AAD_ACC_OBJ1_LONG_RLTV_DIST = 559980850;
    /**  ：第一个目标车辆id */
    public static final int ID_AAD_ACC_OBJ1_ID = 557883697;
    /**  ：障碍物存在概率 */
    public static final int ID_AAD_ACC_OBS_EXIST_PRBLTY = 559980848;
    /**  ：自适应巡航主目标存在概率 */
    public static final int ID_AAD_ACC_OBJ_EXIST_PRBLTY = 559980847;
    /**  ：自适应巡航主目标纵向相对速度 */
    public static final int ID_AAD_ACC_OBJ_LONG_RLTV_SPD = 559980846;
    /**  ：自适应巡航主目标横向相对距离 */
    public static final int ID_AAD_ACC_OBJ_LAT_RLTV_DIST = 559980845;
    /**  ：自适应巡航主目标纵向相对距离 */
    public static final int ID_AAD_ACC_OBJ_LONG_RLTV_DIST = 559980844;
    /**  ：车道线1 第二部分同步帧序号 */
    public static final int ID_AAD_LANE_DISPLAY_LANE1_PART1_SYNCFRAMEINDEX = 557883689;
    /**  ：车道线1 曲线系数C3 */
    public static final int ID_AAD_LANE_DISPLAY_LANE1_C3 = 559980840;
    /**  ：车道线1 曲线系数C2 */
    public static final int ID_AAD_LANE_DISPLAY_LANE1_C2 = 559980839;
    /**  ：车道线1 曲线系数C1 */
    public static final int ID_AAD_LANE_DISPLAY_LANE1_C1 = 559980838;
    /**  ：车道线1 曲线系数C0 */
    public static final int ID_AAD_LANE_DISPLAY_LANE1_C0 = 559980837;
    /**  ：车道线1 第一部分同步帧序号 */
    public static final int ID_AAD_LANE_DISPLAY_LANE1_PART0_SYNCFRAMEINDEX = 557883684;
    /**  ：车道线1 LDW标志 */
    public static final int ID_AAD_LANE_DISPLAY_LANE1_LDWFLAG = 559980835;
    /**  ：车道线1 可视范围终点 */
    public static final int ID_AAD_LANE_DISPLAY_LANE1_VIEWRANGEEND = 559980834;
    /**  ：车道线1 可视范围起点 */
    public static final int ID_AAD_LANE_DISPLAY_LANE1_VIEWRANGESTART = 559980833;
    /**  ：车道线1 颜色 */
    public static final int ID_AAD_LANE_DISPLAY_LANE1_MARKERCOLOR = 557883680;
    /**  ：车道线1 类型 */
    public static final int ID_AAD_LANE_DISPLAY_LANE1_MARKERTYPE = 557883679;
    /**  ：车道线1 位置 */
    public static final int ID_AAD_LANE_DISPLAY_LANE1_LOCATION = 557883678;
    /**  ：车道线1 ID */
    public static final int ID_AAD_LANE_DISPLAY_LANE1_ID = 557883677;
    /**  ：车道线0 第二部分同步帧序号 */
    public static final int ID_AAD_LANE_DISPLAY_LANE0_PART1_SYNCFRAMEINDEX = 557883676;
    /**  ：车道线0 曲线系数C3 */
    public static final int ID_AAD_LANE_DISPLAY_LANE0_C3 = 559980827;
    /**  ：车道线0 曲线系数C2 */
    public static final int ID_AAD_LANE_DISPLAY_LANE0_C2 = 559980826;
    /**  ：车道线0 曲线系数C1 */
    public static final int ID_AAD_LANE_DISPLAY_LANE0_C1 = 559980825;
    /**  ：车道线0 曲线系数C0 */
    public static final int ID_AAD_LANE_DISPLAY_LANE0_C0 = 559980824;
    /**  ：车道线0 第一部分同步帧序号 */
    public static final int ID_AAD_LANE_DISPLAY_LANE0_PART0_SYNCFRAMEINDEX = 557883671;
    /**  ：车道线0 LDW标志 */
    public static final int ID_AAD_LANE_DISPLAY_LANE0_LDWFLAG = 559980822;
    /**  ：车道线0 可视范围终点 */
    public static final int ID_AAD_LANE_DISPLAY_LANE0_VIEWRANGEEND = 559980821;
    /**  ：车道线0 可视范围起点 */
    public static final int ID_AAD_LANE_DISPLAY_LANE0_VIEWRANGESTART = 559980820;
    /**  ：车道线0 颜色 */
    public static final int ID_AAD_LANE_DISPLAY_LANE0_MARKERCOLOR = 557883667;
    /**  ：车道线0 类型 */
    public static final int ID_AAD_LANE_DISPLAY_LANE0_MARKERTYPE = 557883666;
    /**  ：车道线0 位置 */
    public static final int ID_AAD_LANE_DISPLAY_LANE0_LOCATION = 557883665;
    /**  ：车道线0 ID */
    public static final int ID_AAD_LANE_DISPLAY_LANE0_ID = 557883664;

    /**
     * The binder and handler are handed straight to the new CarPropertyManager. Nothing else is
     * set up here; the callback set and mAADPropertyIds are already filled by their field
     * initializers before this body runs.
     */
    public CarAdvancedAssistedDrivingManager(IBinder service, Handler handler) {
        // mAADPropertyIds is declared near the end of the class, but instance field initializers
        // run before the constructor body. The set therefore exists by the time any method can
        // reach getProperties.
        mPropertyManager = new CarPropertyManager(service, handler, true,
                TAG);
    }

    /**
     * Register a {@link CarAdvancedAssistedDrivingCallback} to listen to Car property events.
     *
     * @param callback CarAdvancedAssistedDrivingCallback to register
     * @throws CarNotConnectedException if the connection to the car service has been lost.
     */
    public void registerCallback(CarAdvancedAssistedDrivingCallback callback)
            throws CarNotConnectedException {
        // The lock is held across the binder calls in getProperties and registerListener. A
        // concurrent dispatch waits here only for its brief copy of the set, since it never calls
        // into the manager under the lock.
        synchronized (mLock) {
            // The listener is shared by all callbacks. Creating it only when it is null means
            // later registrations reuse the same object and hand it to mPropertyManager again.
            if (mListenerToBase == null) {
                mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            // The list comes from the car service, filtered to mAADPropertyIds. An ID the service
            // does not report gets no registration, and callbacks never hear about it.
            List<CarPropertyConfig> configs = getProperties();
            for (CarPropertyConfig config : configs) {
                // Subscribes the shared listener to each reported property at a rate of 0.0F, the
                // value CarPropertyManager treats as on-change delivery. This runs again on every
                // registerCallback, not only the first.
                mPropertyManager.registerListener(mListenerToBase, config.getPropertyId(),
                        0.0F);
            }
            // The callback joins the set only after the registration loop completes. If
            // getProperties or registerListener throws, the callback is not added, but the
            // listener created above stays in mListenerToBase.
            mCallbacks.add(callback);
        }
    }

    /**
     * Unregister a {@link CarAdvancedAssistedDrivingCallback} that was previously registered with
     * {@link #registerCallback(CarAdvancedAssistedDrivingCallback)}.
     *
     * @param callback CarAdvancedAssistedDrivingCallback to unregister
     * @throws CarNotConnectedException if the connection to the car service has been lost.
     */
    public void unregisterCallback(CarAdvancedAssistedDrivingCallback callback)
            throws CarNotConnectedException {
        // Holding the lock here keeps a concurrent registerCallback from building or reusing the
        // listener while this method is tearing it down.
        synchronized (mLock) {
            // Removing a callback that is not in the set changes nothing. The emptiness check
            // below still runs, and the set can already be empty.
            mCallbacks.remove(callback);
            // The shared listener is only unregistered and dropped once no callbacks remain. The
            // next register then builds a new one.
            if (mCallbacks.isEmpty()) {
                // The configs are fetched again rather than remembered from registration. The set
                // of properties unsubscribed is whatever the service reports at this moment.
                List<CarPropertyConfig> configs = getProperties();
                for (CarPropertyConfig config : configs) {
                    // Each property is unsubscribed from the same shared listener object that
                    // registerCallback passed in.
                    mPropertyManager.unregisterListener(mListenerToBase, config.getPropertyId());
                }
                // Clearing the reference makes the next registerCallback build a new listener
                // instead of reusing the one just unsubscribed.
                mListenerToBase = null;
            }
        }
    }

    /**
     * Get configs of the supported AAD properties.
     *
     * @return the list of {@link CarPropertyConfig}
     * @throws CarNotConnectedException if the connection to the car service has been lost.
     */
    public List<CarPropertyConfig> getProperties() throws CarNotConnectedException {
        // CarPropertyManager.getPropertyList with an ID set returns configs only for IDs in that
        // set that the car service knows. Each call is a fresh query, and the result drives both
        // registration loops.
        return mPropertyManager.getPropertyList(mAADPropertyIds);
    }

    /**
     * Returns if a property is available for the given area.
     */
    public boolean isPropertyAvailable(@PropertyId int propId, int area)
            throws CarNotConnectedException {
        // Pure delegation. propId is not checked against mAADPropertyIds, so any property ID
        // reaches the car service through this manager.
        return mPropertyManager.isPropertyAvailable(propId, area);
    }

    /**
     * Gets the value of a global property (area 0).
     */
    public <E> E getGlobalProperty(Class<E> clazz, @PropertyId int propId)
            throws CarNotConnectedException {
        // Area 0 is the global area. A call such as getGlobalProperty(Integer.class,
        // ID_AAD_LANE_ALARM) turns into getProperty(Integer.class, ID_AAD_LANE_ALARM, 0).
        return getProperty(clazz, propId, 0);
    }

    /**
     * Gets the value of a property.
     *
     * @param clazz  Class object for return value
     * @param propId PropertyId for the given property.
     * @param area   Area id for the given property.
     */
    public <E> E getProperty(Class<E> clazz, @PropertyId int propId, int area)
            throws CarNotConnectedException {
        // This fetches the value once just for the log line, at error level. The value returned
        // below comes from a second, separate fetch.
        Log.e(TAG, "getProperty_propId_Value: " + propId + "_" + mPropertyManager.getProperty(clazz, propId, area).getValue());
        // The caller's clazz goes to CarPropertyManager, which returns a CarPropertyValue, and
        // only its payload is handed back. Status and timestamp are dropped.
        return mPropertyManager.getProperty(clazz, propId, area).getValue();
    }

    /**
     * Sets a global property (area 0).
     *
     * @param clazz  Class object for the value
     * @param propId PropertyId for the given property.
     * @param value  value to set.
     */
    public <E> void setGlobalProperty(Class<E> clazz, @PropertyId int propId, E value)
            throws CarNotConnectedException {
        // Logs the property ID in hex, then the value, at info level, before the write is sent.
        // The area-specific setProperty below logs nothing.
        Log.i(TAG, "propId :0x" + Integer.toHexString(propId) + "value :" + value);
        // Writes to area 0. setGlobalProperty(Integer.class, ID, v) therefore sends the same
        // request as setProperty(Integer.class, ID, 0, v).
        mPropertyManager.setProperty(clazz, propId, 0, value);
    }

    /**
     * Sets a property.
     *
     * @param clazz  Class object for the value
     * @param propId PropertyId for the given property.
     * @param area   Area id for the given property.
     * @param value  value to set.
     */
    public <E> void setProperty(Class<E> clazz, @PropertyId int propId, int area, E value)
            throws CarNotConnectedException {
        // Passes straight through. As with the getters, propId is not checked against the AAD set
        // here.
        mPropertyManager.setProperty(clazz, propId, area, value);
    }

    /**
     * Forwards the disconnect only to mPropertyManager. The callback set and mListenerToBase are
     * left as they are, so callbacks stay held until unregistered.
     */
    @Override
    public void onCarDisconnected() {
        // Logged at error level on every disconnect.
        Log.e(TAG, "car advanced assisted driving manager on disconnected~~~~~~~~ ");

        // This is the only teardown done here: the property manager runs its own disconnect
        // handling. No state in this class is reset.
        mPropertyManager.onCarDisconnected();
    }

    /**
     * Entered from the shared listener for each change on any subscribed property. It fans the
     * same value out to every registered callback.
     */
    private void handleOnChangeEvent(final CarPropertyValue value) {
        Collection<CarAdvancedAssistedDrivingCallback> callbacks;
        synchronized (mLock) {
            // Taking a snapshot under the lock lets the loop below run without the lock. A
            // callback can then call registerCallback or unregisterCallback from inside
            // onChangeEvent without blocking on mLock or changing the set being walked.
            callbacks = new ArrayList<>(mCallbacks);
        }
        // The snapshot is taken before this loop, so a callback removed while the loop runs can
        // still receive this one event. One added during it will not.
        for (CarAdvancedAssistedDrivingCallback callback : callbacks) {
            // Callbacks run on whatever thread delivered the event. An exception thrown by one
            // callback ends the loop, and the callbacks after it miss the event.
            callback.onChangeEvent(value);
        }
    }

    /**
     * Mirrors handleOnChangeEvent, but for errors: it copies the set under mLock, then forwards
     * the property ID and zone to each callback outside the lock.
     */
    private void handleOnErrorEvent(final int propertyId, final int zone) {
        Collection<CarAdvancedAssistedDrivingCallback> listeners;
        synchronized (mLock) {
            // This snapshot gives the same protection as in handleOnChangeEvent: callbacks may
            // register or unregister while the loop runs.
            listeners = new ArrayList<>(mCallbacks);
        }
        for (CarAdvancedAssistedDrivingCallback listener : listeners) {
            // Error fan-out has the same ordering rule as change events: an exception from one
            // listener stops delivery to the rest of the snapshot.
            listener.onErrorEvent(propertyId, zone);
        }
    }

    /**
     * A single instance of this class is shared across all callbacks and registered with
     * mPropertyManager once per property. Being a static nested class, it holds no implicit
     * reference to the manager; its only link is the weak reference below.
     */
    private static class CarPropertyEventListenerToBase implements
            CarPropertyManager.CarPropertyEventListener {
        /**
         * The listener reaches the manager only through this reference. Once the manager has been
         * collected, get() returns null and incoming events are dropped.
         */
        private final WeakReference<CarAdvancedAssistedDrivingManager> mManager;

        CarPropertyEventListenerToBase(CarAdvancedAssistedDrivingManager manager) {
            // Wraps the manager passed in by registerCallback, which is always this.
            mManager = new WeakReference<>(manager);
        }

        @Override
        public void onChangeEvent(final CarPropertyValue value) {
            // The weak reference is read once per event. The local variable then keeps the manager
            // reachable until the dispatch below returns.
            CarAdvancedAssistedDrivingManager manager = mManager.get();
            // A null here means the manager is gone. The event is then dropped silently, with no
            // log entry and no callback.
            if (manager != null) {
                // Hands the value to the manager, which copies the callback set and calls each
                // callback.
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(final int propId, final int zone) {
            // Same weak lookup as onChangeEvent. A collected manager means the error is dropped
            // silently.
            CarAdvancedAssistedDrivingManager manager = mManager.get();
            if (manager != null) {
                // Forwards the ID and zone unchanged. The manager then calls onErrorEvent on a
                // snapshot of its callbacks.
                manager.handleOnErrorEvent(propId, zone);
            }
        }
    }

    /**
     * This is the filter that getProperties passes to CarPropertyManager, so only IDs listed here
     * can be subscribed through registerCallback. A new ID constant takes part in events only once
     * it is added to this list. It is an instance field, filled before the constructor body runs.
     */
    private final ArraySet<Integer> mAADPropertyIds = new ArraySet<>(Arrays.asList(
            ID_AAD_SPEED_ASST_SYS, ID_AAD_SPEED_ASST_MODE, ID_AAD_SPEED_ASST_MODE_FLAG,
            ID_AAD_LANE_DEPARTURE_WARNING, ID_AAD_LANE_ALARM,
            ID_AAD_ALARM_SOUND, ID_AAD_TRAFFIC_JAM_ASST_SYS,
            ID_AAD_FRONT_COLLISION_ASST_SYS, ID_AAD_FRONT_ASST_MODE,
            ID_AAD_FRONT_ALARM, ID_AAD_AUTO_EME_BREAK,
            ID_AAD_REAR_DRIVE_ASST_SYS_RDA, ID_AAD_BLIND_DETECTION_BSD,
            ID_AAD_LANE_CHG_ASST_LCA, ID_AAD_REAR_TRAFFIC_WARN_RCTA,
            ID_AAD_STOP_WARN_DOW, ID_AAD_LANE_DISPLAY_LANE0_ID,
            ID_AAD_LANE_DISPLAY_LANE0_LOCATION, ID_AAD_LANE_DISPLAY_LANE0_MARKERTYPE,
            ID_AAD_LANE_DISPLAY_LANE0_MARKERCOLOR, ID_AAD_LANE_DISPLAY_LANE0_VIEWRANGESTART,
            ID_AAD_LANE_DISPLAY_LANE0_VIEWRANGEEND, ID_AAD_LANE_DISPLAY_LANE0_LDWFLAG,
            ID_AAD_LANE_DISPLAY_LANE0_PART0_SYNCFRAMEINDEX, ID_AAD_LANE_DISPLAY_LANE0_C0,
            ID_AAD_LANE_DISPLAY_LANE0_C1, ID_AAD_LANE_DISPLAY_LANE0_C2,
            ID_AAD_LANE_DISPLAY_LANE0_C3, ID_AAD_LANE_DISPLAY_LANE0_PART1_SYNCFRAMEINDEX,
            ID_AAD_LANE_DISPLAY_LANE1_ID, ID_AAD_LANE_DISPLAY_LANE1_LOCATION,
            ID_AAD_LANE_DISPLAY_LANE1_MARKERTYPE, ID_AAD_LANE_DISPLAY_LANE1_MARKERCOLOR,
            ID_AAD_LANE_DISPLAY_LANE1_VIEWRANGESTART, ID_AAD_LANE_DISPLAY_LANE1_VIEWRANGEEND,
            ID_AAD_LANE_DISPLAY_LANE1_LDWFLAG, ID_AAD_LANE_DISPLAY_LANE1_PART0_SYNCFRAMEINDEX,
            ID_AAD_LANE_DISPLAY_LANE1_C0, ID_AAD_LANE_DISPLAY_LANE1_C1,
            ID_AAD_LANE_DISPLAY_LANE1_C2, ID_AAD_LANE_DISPLAY_LANE1_C3,
            ID_AAD_LANE_DISPLAY_LANE1_PART1_SYNCFRAMEINDEX, ID_AAD_LANE_TJAICAOPMD,
            ID_AAD_ACC_OBJ_ID, ID_AAD_ACC_OBJ_LONG_RLTV_DIST, ID_AAD_ACC_OBJ_LAT_RLTV_DIST,
            ID_AAD_ACC_OBJ_LONG_RLTV_SPD, ID_AAD_ACC_OBJ_EXIST_PRBLTY,
            ID_AAD_ACC_OBS_EXIST_PRBLTY,

            ID_AAD_ACC_OBJ1_ID, ID_AAD_ACC_OBJ1_LONG_RLTV_DIST,
            ID_AAD_ACC_OBJ1_LAT_RLTV_DIST, ID_AAD_ACC_OBJ1_LONG_RLTV_SPD,
            ID_AAD_ACC_OBJ1_EXIST_PRBLTY, ID_AAD_ACC_OBSTACLE1_EXIST_PRBLTY,
            ID_AAD_ACC_OBJ1_SYNC_CTR,

            ID_AAD_ACC_OBJ2_ID, ID_AAD_ACC_OBJ2_LONG_RLTV_DIST,
            ID_AAD_ACC_OBJ2_LAT_RLTV_DIST, ID_AAD_ACC_OBJ2_LONG_RLTV_SPD,
            ID_AAD_ACC_OBJ2_EXIST_PRBLTY, ID_AAD_ACC_OBSTACLE2_EXIST_PRBLTY,
            ID_AAD_ACC_OBJ2_SYNC_CTR,

            ID_AAD_ACC_OBJ3_ID, ID_AAD_ACC_OBJ3_LONG_RLTV_DIST,
            ID_AAD_ACC_OBJ3_LAT_RLTV_DIST, ID_AAD_ACC_OBJ3_LONG_RLTV_SPD,
            ID_AAD_ACC_OBJ3_EXIST_PRBLTY, ID_AAD_ACC_OBSTACLE3_EXIST_PRBLTY,
            ID_AAD_ACC_OBJ3_SYNC_CTR,

            ID_AAD_FCW_OBJ_FCWA, ID_AAD_FCW_OBJ_PEDTRNCOLWRNNGA,
            ID_AAD_FCW_OBJ_FCWTIMETOCOL, ID_AAD_FCW_OBJ_OBSDATATMSP,
            ID_AAD_FCW_OBJ_DNGRSOBJID, ID_AAD_FCW_OBJ_DNGRSOBJLONGRLTVDIST,
            ID_AAD_FCW_OBJ_DNGRSOBJLATRLTVDIST, ID_AAD_FCW_OBJ_DNGRSOBJLONGRLTVSPD,
            ID_AAD_FCW_OBJ_DNGRSOBJLATRLTVSPD, ID_AAD_FCW_OBJ_DNGRSPEDTRNID,
            ID_AAD_FCW_OBJ_DNGRSPEDTRNLONGRLTVDIST, ID_AAD_FCW_OBJ_DNGRSPEDTRNLATRLTVDIST,
            ID_AAD_FCW_OBJ_DNGRSPEDTRNLONGRLTVSPD, ID_AAD_FCW_OBJ_DNGRSPEDTRNLATRLTVDSPD,
            ID_AAD_FCW_WARNING_LEVEL_SIGNAL, ID_AAD_FCW_SYSTEM_FAILURE,
            ID_AAD_EPTTRINPTSHAFTSPD, ID_AAD_EPTMOTCLNTFLT, ID_AAD_EPTMOTOVHTDIO,
            ID_AAD_TRSHFTLVRPOS, ID_AAD_EPTRGTNLVL, ID_AAD_ELECVEHSYSMD,
            ID_AAD_EPTCCTRGTSPD, ID_AAD_RDA_RBSDANDLCAWRNNG, ID_AAD_RDA_LBSDANDLCAWRNNG,
            ID_AAD_RRCTAWRNNG, ID_AAD_LRCTAWRNNG, ID_AAD_ACC_OBJ_SYNC_CTR,
            ID_AAD_FCW_OBJ_OBSDATASYNCCTR, ID_AAD_FCW_OBJ_DNGRSOBJSYNCCTR,
            ID_AAD_UDW_MAIN_SWITCH, ID_AAD_UDW_ALARM_TONE_SENSITIVITY,
            ID_SDM_FRT_PSNG_AIRBAG_ENABLE, ID_SDM_FRT_PSNG_AIRBAG_STATUS_PROMPT,
            ID_AAD_LDWLKA_HAPTIC_WARNING, ID_AAD_AEB_PEDESTRIAN_SWITCH,
            ID_AAD_SLIF_WARNING, ID_AAD_FCW_OBJ_DNGRSPEDTRNSYNCCTR,
            ID_SDM_AVLBLY, ID_AAD_SLIF_WARNING_VALID,
            ID_SDM_FRT_PSNG_AIRBAG_ENABLE_VALID, ID_AAD_REAR_DRIVE_ASST_SYS_RDA_AVLBLY
    ));

}
