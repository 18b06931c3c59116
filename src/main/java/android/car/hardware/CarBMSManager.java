package android.car.hardware;

import android.annotation.SystemApi;
import android.car.CarManagerBase;
import android.car.CarNotConnectedException;
import android.car.hardware.property.CarPropertyManager;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.util.ArraySet;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Facet for BMSManager. Various BMS properties are defined as per the android car
 * conventions.
 */
@SystemApi
public final class CarBMSManager implements CarManagerBase {
    private static final String TAG = "CarBMSManager";
    private static final boolean DBG = true;

    /**
     * Guarded by this. It is changed only in the synchronized register/unregister methods and read
     * under the lock in the dispatch methods.
     */
    private final ArraySet<CarBMSEventCallback> mCallbacks = new ArraySet();
    private final CarPropertyManager mCarPropertyMgr;
    /**
     * This is null whenever mCallbacks is empty. It is set when the first callback registers and
     * cleared when the last one unregisters.
     */
    private CarPropertyEventListenerToBase mListenerToBase = null;

    /**
     * Define Constant values to uniquely identify each properties.
     *
     * All definitions will have the following format: CarBMSManage.{@code ID_*}
     */
    /**
     * Property Id for Cluster warning status(uint8)
     */
    public static final int ID_CLSTR_BMS_WRNNG = 557904897;
    /**
     * Permitted values for property ID_CLSTR_BMS_WRNNG.
     */
    /// warning is off
    public static final int CLSTR_BMS_NOWRNNG_STS = 0x0;
    /// warning is on
    public static final int CLSTR_BMS_WRNNG_STS = 0x1;
    /**
     * Property Id for BMS Indicator request status(uint8)
     */
    public static final int ID_BMS_FLT_IND_REQ = 557904898;
    /**
     * Permitted values for property ID_BMS_FLT_IND_REQ.
     */
    /// No request
    public static final int BMS_FLT_NO_IND_STS = 0x0;
    /// Cotinuous indication request
    public static final int BMS_FLT_COTINUS_IND_STS = 0x1;
    /// Flashing(long) indication request
    public static final int BMS_FLT_FLASH_IND_STS = 0x3;
    /// Flashing(short) indication request
    public static final int BMS_FLT_FLASH_IND2_STS = 0x4;
    /**
     * Property Id for Shut off HV Request status(uint8)
     */
    public static final int ID_HVBAT_SHOFF = 557904899;
    /**
     * Permitted values for property ID_HVBAT_SHOFF.
     */
    /// no request
    public static final int HVBAT_SHOFF_FALSE_STS = 0x0;
    /// HV battery ShutOff is requested
    public static final int HVBAT_SHOFF_TRUE_STS = 0x1;
    /**
     * Property Id for BMS Battery SOC status(uint16)
     */
    public static final int ID_BMS_PACK_SOC_DSP = 560002052;
    /**
     * Valid range of the raw display SOC value. 1023 is the largest 10-bit value (2^10 - 1).
     */
    public static final int BMS_PACK_SOC_DSP_MIN = 0;
    public static final int BMS_PACK_SOC_DSP_MAX = 1023;
    /**
     * Property Id for BMS Battery SOC status(uint16)
     */
    public static final int ID_BMS_PACK_SOC = 560002053;
    /**
     * Valid range of the raw SOC value. It has the same 10-bit ceiling as the display SOC (2^10 -
     * 1 = 1023).
     */
    public static final int BMS_PACK_SOC_MIN = 0;
    public static final int BMS_PACK_SOC_MAX = 1023;
    /**
     * Property Id for BMS Battery Voltage Area status(uint16)
     */
    public static final int ID_BMS_PACK_VOL = 560002054;
    /**
     * Valid range of the raw pack voltage value. 4095 is the largest 12-bit value (2^12 - 1).
     */
    public static final int BMS_PACK_VOL_MIN = 0;
    public static final int BMS_PACK_VOL_MAX = 4095;
    /**
     * Property Id for BMS Battery Current Area status(uint16)
     */
    public static final int ID_BMS_PACK_CRNT = 560002055;
    /**
     * Valid range of the raw pack current value. It spans the full uint16 range, 0 to 65535 (2^16
     * - 1).
     */
    public static final int BMS_PACK_CRNT_MIN = 0;
    public static final int BMS_PACK_CRNT_MAX = 65535;
    /**
     * Property Id for BMS Charging plug connection status
     */
    public static final int ID_BMS_CHRG_PLUG_CNCTNIO = 557904904;
    /**
     * Permitted values for property ID_BMS_CHRG_PLUG_CNCTNIO.
     */
    /// Plug connected
    public static final int BMS_CHRG_PLUG_CNCTNIO_ON_STS = 0x0;
    /// Plug disconnected
    public static final int BMS_CHRG_PLUG_CNCTNIO_OFF_STS = 0x1;
    /**
     * Property Id for BMS Charge Status(uint8)
     */
    public static final int ID_BMS_CHRG_STS = 557904905;
    /**
     * Permitted values for property ID_BMS_CHRG_STS.
     */
    /// Not connected
    public static final int BMS_CHRG_STS_UNPLUGGED = 0x0;
    /// On-board charging
    public static final int BMS_CHRG_STS_ONBOARD_CHARGING = 0x1;
    /// Charging done
    public static final int BMS_CHRG_STS_CHARGE_DONE = 0x2;
    /// Balancing
    public static final int BMS_CHRG_STS_BALANCING = 0x3;
    /// Charge faulted
    public static final int BMS_CHRG_STS_CHARG_FAULT = 0x4;
    /// Connecting
    public static final int BMS_CHRG_STS_CONNECTING = 0x5;
    /// Charge not recognized
    public static final int BMS_CHRG_STS_NOT_RECOGNIZED = 0x6;
    /// Not charging
    public static final int BMS_CHRG_STS_NOT_CHARGE = 0x7;
    /// Charge terminated
    public static final int BMS_CHRG_STS_CHARGE_CEASE = 0x8;
    /// Reserved
    public static final int BMS_CHRG_STS_CHARGE_RESERVED = 0x9;
    /// Off-board DC charging(Quick charger)
    public static final int BMS_CHRG_STS_OFFBOARD_CHARGING = 0xA;
    /// Off-board DC charging(Super charger)
    public static final int BMS_CHRG_STS_SUPER_OFFBOARD_CHARGING = 0xB;
    /// Off-board DC charging(Multi charger)
    public static final int BMS_CHRG_STS_MULTI_OFFBOARD_CHARGING = 0xC;
    /**
     * Property Id for BMS Charging optimization current status(uint16)
     */
    public static final int ID_BMS_CHRG_OPT_CRNT = 560002058;
    /**
     * Valid range of the raw optimization current value, with a 10-bit ceiling of 1023.
     */
    public static final int BMS_CHRG_OPT_CRNT_MIN = 0;
    public static final int BMS_CHRG_OPT_CRNT_MAX = 1023;
    /**
     * Property Id for Alternative Charging current request(uint8)
     */
    public static final int ID_ALTNG_CHRG_CRNT = 557904907;
    /**
     * Permitted values for property ID_ALTNG_CHRG_CRNT.
     */
    /// 0A
    public static final int ALTNG_CHRG_CRNT_0_REQ = 0x0;
    /// 6A
    public static final int ALTNG_CHRG_CRNT_6A_REQ = 0x1;
    /// 8A
    public static final int ALTNG_CHRG_CRNT_8A_REQ = 0x2;
    /// 16A
    public static final int ALTNG_CHRG_CRNT_16A_REQ = 0x3;
    /// Max
    public static final int ALTNG_CHRG_CRNT_MAX_REQ = 0x4;
    /// 0A
    public static final int ALTNG_CHRG_CRNT_0_STS = 0x0;
    /// 6A
    public static final int ALTNG_CHRG_CRNT_6A_STS = 0x1;
    /// 8A
    public static final int ALTNG_CHRG_CRNT_8A_STS = 0x2;
    /// 16A
    public static final int ALTNG_CHRG_CRNT_16A_STS = 0x3;
    /// Max
    public static final int ALTNG_CHRG_CRNT_MAX_STS = 0x4;
    /**
     * Property Id for Charge target SOC status(uint8)
     */
    public static final int ID_CHRG_TRGT_SOC = 557904908;
    /**
     * Permitted values for property ID_CHRG_TRGT_SOC.
     */
    /// 0%
    public static final int CHRG_TRGT_SOC_0_REQ = 0x0;
    /// 40%
    public static final int CHRG_TRGT_SOC_40_REQ = 0x1;
    /// 50%
    public static final int CHRG_TRGT_SOC_50_REQ = 0x2;
    /// 60%
    public static final int CHRG_TRGT_SOC_60_REQ = 0x3;
    /// 70%
    public static final int CHRG_TRGT_SOC_70_REQ = 0x4;
    /// 80%
    public static final int CHRG_TRGT_SOC_80_REQ = 0x5;
    /// 90%
    public static final int CHRG_TRGT_SOC_90_REQ = 0x6;
    /// 100%
    public static final int CHRG_TRGT_SOC_100_REQ = 0x7;
    /// 0%
    public static final int CHRG_TRGT_SOC_0_STS = 0x0;
    /// 40%
    public static final int CHRG_TRGT_SOC_40_STS = 0x1;
    /// 50%
    public static final int CHRG_TRGT_SOC_50_STS = 0x2;
    /// 60%
    public static final int CHRG_TRGT_SOC_60_STS = 0x3;
    /// 70%
    public static final int CHRG_TRGT_SOC_70_STS = 0x4;
    /// 80%
    public static final int CHRG_TRGT_SOC_80_STS = 0x5;
    /// 90%
    public static final int CHRG_TRGT_SOC_90_STS = 0x6;
    /// 100%
    public static final int CHRG_TRGT_SOC_100_STS = 0x7;
    /**
     * Property Id for Reservation charge control(uint8)
     */
    public static final int ID_RESER_CTRL = 557904909;
    /**
     * Permitted values for property ID_RESER_CTRL.
     */
    /// No request
    public static final int RESER_CTRL_NOREQ_REQ = 0x0;
    /// Reservation charge ON request
    public static final int RESER_CTRL_ON_REQ = 0x1;
    /// Reservation charge OFF request
    public static final int RESER_CTRL_OFF_REQ = 0x2;
    /// Reservation charge is extended
    public static final int RESER_CTRL_EXTENDCHRG_REQ = 0x3;
    /// No request
    public static final int RESER_CTRL_NOREQ_STS = 0x0;
    /// Reservation charge ON status
    public static final int RESER_CTRL_ON_STS = 0x1;
    /// Reservation charge OFF status
    public static final int RESER_CTRL_OFF_STS = 0x2;
    /// Reservation charge is extended
    public static final int RESER_CTRL_EXTENDCHRG_STS = 0x3;
    /**
     * Property Id for Reservation charge Start time - hour(uint8)
     */
    public static final int ID_RESER_ST_HOUR = 557904910;
    /**
     * Valid range of the start hour, in 24-hour form: 0 to 23.
     */
    public static final int RESER_ST_HOUR_MIN = 0;
    public static final int RESER_ST_HOUR_MAX = 23;
    /**
     * Property Id for Reservation charge Start time - min(uint8)
     */
    public static final int ID_RESER_ST_MIN = 557904911;
    /**
     * Valid range of the start minute: 0 to 59.
     */
    public static final int RESER_ST_MIN_MIN = 0;
    public static final int RESER_ST_MIN_MAX = 59;
    /**
     * Property Id for Reservation charge Stop time - hour(uint8)
     */
    public static final int ID_RESER_SP_HOUR = 557904912;
    /**
     * Valid range of the stop hour, in 24-hour form: 0 to 23.
     */
    public static final int RESER_SP_HOUR_MIN = 0;
    public static final int RESER_SP_HOUR_MAX = 23;
    /**
     * Property Id for Reservation charge Stop time - min(uint8)
     */
    public static final int ID_RESER_SP_MIN = 557904913;
    /**
     * Valid range of the stop minute: 0 to 59.
     */
    public static final int RESER_SP_MIN_MIN = 0;
    public static final int RESER_SP_MIN_MAX = 59;
    /**
     * Property Id for Charge control request(uint8)
     */
    public static final int ID_CHRG_CTRL = 557904914;
    /**
     * Permitted values for property ID_CHRG_CTRL.
     */
    /// No request
    public static final int CHRG_CTRL_NOREQ_REQ = 0x0;
    /// Charging request
    public static final int CHRG_CTRL_START_REQ = 0x1;
    /// Charging stop request
    public static final int CHRG_CTRL_STOP_REQ = 0x2;
    /// Reserved
    public static final int CHRG_CTRL_RESERVED_REQ = 0x3;
    /// No request
    public static final int CHRG_CTRL_NOREQ_STS = 0x0;
    /// Charging request
    public static final int CHRG_CTRL_START_STS = 0x1;
    /// Charging stop request
    public static final int CHRG_CTRL_STOP_STS = 0x2;
    /// Reserved
    public static final int CHRG_CTRL_RESERVED_STS = 0x3;
    /**
     * Property Id for Electronic lock request(uint8)
     */
    public static final int ID_ELEC_CLCK_CTRL = 557904915;
    /**
     * Permitted values for property ID_ELEC_CLCK_CTRL.
     */
    /// No request
    public static final int ELEC_CLCK_CTRL_NOREQ_REQ = 0x0;
    /// Lock request
    public static final int ELEC_CLCK_CTRL_LOCK_REQ = 0x1;
    /// Unlock request
    public static final int ELEC_CLCK_CTRL_UNLOCK_REQ = 0x2;
    /// Reserved
    public static final int ELEC_CLCK_CTRL_RESERVED_REQ = 0x3;
    /// No request
    public static final int ELEC_CLCK_CTRL_NOREQ_STS = 0x0;
    /// Lock request
    public static final int ELEC_CLCK_CTRL_LOCK_STS = 0x1;
    /// Unlock request
    public static final int ELEC_CLCK_CTRL_UNLOCK_STS = 0x2;
    /// Reserved
    public static final int ELEC_CLCK_CTRL_RESERVED_STS = 0x3;
    /**
     * Property Id for Super(Multi) charger request(uint8)
     */
    public static final int ID_SPR_CHRG = 557904916;
    /**
     * Permitted values for property ID_SPR_CHRG.
     */
    /// No request
    public static final int SPR_CHRG_NONE_REQ = 0x0;
    /// Super(multi) charging request
    public static final int SPR_CHRG_ON_REQ = 0x1;
    /// Super(multi) charging pause request
    public static final int SPR_CHRG_OFF_REQ = 0x2;
    /// Reserved
    public static final int SPR_CHRG_RESERVED_REQ = 0x3;
    /// No request
    public static final int SPR_CHRG_NONE_STS = 0x0;
    /// Super(multi) charging request
    public static final int SPR_CHRG_ON_STS = 0x1;
    /// Super(multi) charging pause request
    public static final int SPR_CHRG_OFF_STS = 0x2;
    /// Reserved
    public static final int SPR_CHRG_RESERVED_STS = 0x3;
    /**
     * Property Id for BMS Charging status change information(uint8)
     */
    public static final int ID_BMS_CHRG_SP_RSN = 557904917;
    /**
     * Permitted values for property ID_BMS_CHRG_SP_RSN.
     */
    /// None
    public static final int BMS_CHRG_SP_RSN_NONE_STS = 0x0;
    /// Abnormal condition detection
    public static final int BMS_CHRG_SP_RSN_ABNOML_STS = 0x1;
    /// Overtemperature detection
    public static final int BMS_CHRG_SP_RSN_OVRTEM_STS = 0x2;
    /// Plug non-proper details
    public static final int BMS_CHRG_SP_RSN_PLUG_NOPROP_STS = 0x3;
    /// Vehicle Voltage and Charger Voltage are unmatched;
    public static final int BMS_CHRG_SP_RSN_VMISMATCH_STS = 0x4;
    /// Other
    public static final int BMS_CHRG_SP_RSN_OTHER_STS = 0x5;
    /**
     * Property Id for Battery estimated electrical range(Before charging)(uint16)
     */
    public static final int ID_BMS_ESTD_ELEC_RNG = 557904918;
    /**
     * Valid range of the raw estimated range value. Its top is 2046, one below 2^11 - 1 = 2047.
     */
    public static final int BMS_ESTD_ELEC_RNG_MIN = 0;
    public static final int BMS_ESTD_ELEC_RNG_MAX = 2046;
    /**
     * Property Id for Spended charge time till Charge complete(uint16)
     */
    public static final int ID_CHRGNG_RMNNG_TIME = 557904919;
    /**
     * Valid range of the raw remaining charge time value, with a 10-bit ceiling of 1023.
     */
    public static final int CHRGNG_RMNNG_TIME_MIN = 0;
    public static final int CHRGNG_RMNNG_TIME_MAX = 1023;
    /**
     * Property Id for Expected charge remaining time(uint16)
     */
    public static final int ID_BMS_CHRG_RMN_ST_TIME = 557904920;
    /**
     * Valid range of the raw value. Its top is 2046, one below the 11-bit maximum of 2047.
     */
    public static final int BMS_CHRG_RMN_ST_TIME_MIN = 0;
    public static final int BMS_CHRG_RMN_ST_TIME_MAX = 2046;
    /**
     * Property Id for BMS BSC status(uint16)
     */
    public static final int ID_BMS_BSC_STA = 557904921;
    /**
     * Property Id for Charge station matching status(uint8)
     */
    public static final int ID_BMS_CHRG_STTN_MCHNG_STA = 557904922;
    /**
     * Permitted values for property ID_BMS_CHRG_STTN_MCHNG_STA.
     */
    /// Default value
    public static final int CHRG_STTN_MCHNG_STA_DEFAULT_REQ = 0x0;
    /// Success request
    public static final int CHRG_STTN_MCHNG_STA_SUCCESS_REQ = 0x1;
    /// Failure request
    public static final int CHRG_STTN_MCHNG_STA_FAILURE_REQ = 0x2;
    /// Reserved
    public static final int CHRG_STTN_MCHNG_STA_RESERVED_REQ = 0x3;
    /// Default value
    public static final int CHRG_STTN_MCHNG_STA_DEFAULT_STS = 0x0;
    /// Success request
    public static final int CHRG_STTN_MCHNG_STA_SUCCESS_STS = 0x1;
    /// Failure request
    public static final int CHRG_STTN_MCHNG_STA_FAILURE_STS = 0x2;
    /// Reserved
    public static final int CHRG_STTN_MCHNG_STA_RESERVED_STS = 0x3;
    /**
     * Property Id for BMS average electricity consumption(uint16)
     */
    public static final int ID_CRNT_AVG_ELEC_CSUMP = 560002075;
    /**
     * Valid range of the raw average consumption value, with a 10-bit ceiling of 1023.
     */
    public static final int CRNT_AVG_ELEC_CSUMP_MIN = 0;
    public static final int CRNT_AVG_ELEC_CSUMP_MAX = 1023;
    /**
     * Property Id for Remaining vehicle range(uint16)
     */
    public static final int ID_VEH_ELEC_RNG = 557904924;
    /**
     * Valid range of the raw vehicle range value. 2047 is the full 11-bit maximum (2^11 - 1).
     */
    public static final int VEH_ELEC_RNG_MIN = 0;
    public static final int VEH_ELEC_RNG_MAX = 2047;
    /**
     * Property Id for BMS average daily electric consumption(uint16)
     */
    public static final int ID_ELEC_CSUMP_PERKM = 560002077;
    /**
     * Valid range of the raw daily consumption value, with a 10-bit ceiling of 1023.
     */
    public static final int ELEC_CSUMP_PERKM_MIN = 0;
    public static final int ELEC_CSUMP_PERKM_MAX = 1023;
    /**
     * Property Id for Low-Voltage power level request status.(uint8).
     */
    public static final int ID_VEH_LDSHED_LVL = 557904926;
    /**
     * Permitted values for property ID_VEH_LDSHED_LVL.
     */
    /// No power
    public static final int VEH_LDSHED_LVL_NOPOWER_STS = 0x0;
    /// Low Power
    public static final int VEH_LDSHED_LVL_LPOWER_STS = 0x1;
    /// Medium Power
    public static final int VEH_LDSHED_LVL_MPOWER_STS = 0x2;
    /// High Power
    public static final int VEH_LDSHED_LVL_HPOWER_STS = 0x3;
    /// System Broken
    public static final int VEH_LDSHED_LVL_BROKEN_STS = 0x4;
    /**
     * Property Id for Power system warning information(uint16)
     */
    public static final int ID_BMS_WRNNG_INFO = 557904927;
    /**
     * Property Id for BMS battery current charger status
     */
    public static final int ID_BMS_CHRG_STS_IO = 557904928;
    /**
     * Permitted values for property ID_BMS_CHRG_STS_IO.
     */
    /// on
    public static final int BMS_CHRG_ON_STS = 0x0;
    /// off
    public static final int BMS_CHRG_OFF_STS = 0x1;
    /**
     * Property Id for BMS battery electrical energy input average rate(initial value)(uint16)
     */
    public static final int ID_BAT_ELEC_ENRG_AVG_RATE = 560002081;
    /**
     * Valid range of the raw average input rate value, with a 10-bit ceiling of 1023.
     */
    public static final int BAT_ELEC_ENRG_AVG_RATE_MIN = 0;
    public static final int BAT_ELEC_ENRG_AVG_RATE_MAX = 1023;

    /****************************
     * Virtual status for the charging cluster
     ****************************/
    /**
     * Property Id for Battry SOC (uint8)
     */
    public static final int ID_BMS_PACK_SOC_DSPV = 555807778;
    /**
     * Property Id for BMS battery remaining CHARGING current (uint16)
     */
    public static final int ID_BMS_PACK_CRNTV = 555807779;
    /**
     * Property Id for Remaining CHARGE current (uint16)
     */
    public static final int ID_BMS_CHRG_OPT_CRNTV = 555807780;
    /**
     * Property Id for Expected electronic travel range information (uint16)
     */
    public static final int ID_BMS_ESTD_ELEC_RNGV = 555807781;
    /**
     * Property Id for Remaining CHARGE Time Information(BMS) (uint16)
     */
    public static final int ID_BMS_CHRGNG_RMNNG_TIMEV = 555807782;
    /**
     * Property Id for Vehicle Range Information(BMS) (uint16)
     */
    public static final int ID_BMS_VEH_ELEC_RNGV = 555807783;

    /**
     * Property Id for Set reservation time(Hour/Minute) (uint8)
     */
    public static final int ID_BMS_RESER_STTIMEV = 557904936;
    /**
     * Property Id for Driving PTC Heat Req (uint8)
     */
    public static final int ID_DRVNG_PTC_HEAT = 557904937;

    /**
     * Property Id for ADP Station Type Publish (uint8)
     */
    public static final int ID_ADP_PUB_CHRG_STTN = 557904938;

    /**
     * Property Id for BMS DisCharge Remaining time(uint16)
     */
    public static final int ID_DIS_CHRG_RMNNG_TIME = 557904939;
    /**
     * Property Id for BMS DisCharge Remaining time(uint16)
     */
    public static final int ID_DIS_CHRG_RMNNG_TIMEV = 557904940;
    /**
     * Property Id for BMS DisCharge Remaining Electric Range(uint16)
     */
    public static final int ID_BMS_DIS_ESTD_ELEC_RNG = 557904941;
    /**
     * Property Id for BMS DisCharge Remaining Electric Range(uint16)
     */
    public static final int ID_BMS_DIS_ESTD_ELEC_RNGV = 557904942;
    /**
     * Property Id for V2X Set SOC(uint16)
     */
    public static final int ID_V2X_SP_SOC = 557904943;
    /**
     * Property Id for V2X(uint8)
     */
    public static final int ID_V2X = 557904944;
    /**
     * Property Id for BMS DisCharge Control(uint16)
     */
    public static final int ID_BMS_DIS_CHRG_CTRL = 557904945;

    /**
     * List of properties defined in this file.
     */
    private final ArraySet<Integer> mBMSPropertyIds = new ArraySet(Arrays.asList(
        ID_CLSTR_BMS_WRNNG, ID_BMS_FLT_IND_REQ,
        ID_HVBAT_SHOFF, ID_BMS_PACK_SOC_DSP,
        ID_BMS_PACK_SOC, ID_BMS_PACK_VOL,
        ID_BMS_PACK_CRNT, ID_BMS_CHRG_PLUG_CNCTNIO,
        ID_BMS_CHRG_STS, ID_BMS_CHRG_OPT_CRNT,
        ID_ALTNG_CHRG_CRNT, ID_CHRG_TRGT_SOC,
        ID_RESER_CTRL, ID_RESER_ST_HOUR,
        ID_RESER_ST_MIN, ID_RESER_SP_HOUR,
        ID_RESER_SP_MIN, ID_CHRG_CTRL,
        ID_ELEC_CLCK_CTRL, ID_SPR_CHRG,
        ID_BMS_CHRG_SP_RSN, ID_BMS_ESTD_ELEC_RNG,
        ID_CHRGNG_RMNNG_TIME, ID_BMS_CHRG_RMN_ST_TIME,
        ID_BMS_BSC_STA, ID_BMS_CHRG_STTN_MCHNG_STA,
        ID_CRNT_AVG_ELEC_CSUMP, ID_VEH_ELEC_RNG,
        ID_ELEC_CSUMP_PERKM, ID_VEH_LDSHED_LVL,
        ID_BMS_WRNNG_INFO, ID_BMS_CHRG_STS_IO,
        ID_BAT_ELEC_ENRG_AVG_RATE, ID_BMS_PACK_SOC_DSPV,
        ID_BMS_PACK_CRNTV, ID_BMS_CHRG_OPT_CRNTV,
        ID_BMS_ESTD_ELEC_RNGV, ID_BMS_CHRGNG_RMNNG_TIMEV,
        ID_BMS_VEH_ELEC_RNGV, ID_BMS_RESER_STTIMEV,
        ID_DRVNG_PTC_HEAT, ID_ADP_PUB_CHRG_STTN,
        ID_DIS_CHRG_RMNNG_TIME, ID_DIS_CHRG_RMNNG_TIMEV,
        ID_BMS_DIS_ESTD_ELEC_RNG, ID_BMS_DIS_ESTD_ELEC_RNGV,
        ID_V2X_SP_SOC, ID_V2X,
        ID_BMS_DIS_CHRG_CTRL));

    /**
     * Call back events sent to the listener when the BMS property identifiers change.
     */
    public interface CarBMSEventCallback {
        /**
         * Called when properties being listened to changes values.
         */
        void onChangeEvent(CarPropertyValue value);

        /**
         * Called when an error is detected when monitoring properties.
         */
        void onErrorEvent(int propertyId, int zone);
    }

    /**
     * Source retention only: the annotation marks int parameters as property ids for tools and has
     * no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {}

    /**
     * Forwards property events to the manager, holding it only through a weak reference.
     */
    private static class CarPropertyEventListenerToBase
            implements CarPropertyManager.CarPropertyEventListener {
        /**
         * A weak reference, so that a registered listener does not keep the manager reachable.
         */
        private final WeakReference<CarBMSManager> mManager;

        public CarPropertyEventListenerToBase(CarBMSManager manager) {
            mManager = new WeakReference<>(manager);
        }

        @Override
        public void onChangeEvent(CarPropertyValue value) {
            // Logs every incoming event, even when the manager is gone and the event is dropped.
            Log.i(TAG,"PropID,area,value:" + value.getPropertyId()+"_"+value.getAreaId()+"_"+value.getValue());
            // The listener holds the manager only weakly. Once the manager has been collected,
            // events still arrive here but are dropped.
            CarBMSManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(int propertyId, int zone) {
            CarBMSManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propertyId, zone);
            }
        }

    }

    /**
     * Copies the callback set under the lock, then calls out with the lock released. A callback
     * can then register or unregister during dispatch without changing the set being iterated, and
     * a slow callback never blocks registration. The copy is taken on every event.
     */
    private void handleOnChangeEvent(CarPropertyValue value) {
        Collection<CarBMSEventCallback> callbacks = null;
        Log.i(TAG,"handleOnChangeEvent!\n");
        synchronized(this) {
            callbacks = new ArraySet<>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {
            for (CarBMSEventCallback c : callbacks) {
                c.onChangeEvent(value);
            }
        }
    }

    /**
     * Uses the same snapshot-then-dispatch pattern as handleOnChangeEvent, for error events.
     */
    private void handleOnErrorEvent(int propertyId, int area) {
        Collection<CarBMSEventCallback> callbacks = null;
        synchronized(this) {
            callbacks = new ArraySet<>(mCallbacks);
        }

        if (!callbacks.isEmpty()) {
            for (CarBMSEventCallback c : callbacks) {
                c.onErrorEvent(propertyId, area);
            }
        }
    }

    /**
     * @hide
     */
    public CarBMSManager(IBinder service, Context context, Handler handler) {
        // Every property request from this manager goes through this CarPropertyManager instance.
        mCarPropertyMgr = new CarPropertyManager(service, handler, true, "CarBMSManager");
    }

    /**
    * Register Car BMS Event.
    */
    public synchronized void registerCallback(CarBMSEventCallback callback)
            throws CarNotConnectedException {
        // One shared listener serves all callbacks. It is created only when the first callback
        // arrives and reused by later ones, so every property is routed to one forwarder.
        if (mListenerToBase == null) {
            mListenerToBase = new CarPropertyEventListenerToBase(this);
        }
        // Property registration runs on every call, not only the first. The list comes from the
        // car service, so this can throw CarNotConnectedException.
        List<CarPropertyConfig> configs = getPropertyList();
        for (CarPropertyConfig config : configs) {
            // Register properties with rate = 0 (on change)
            mCarPropertyMgr.registerListener(mListenerToBase, config.getPropertyId(), 0.0F);
        }
        // The callback is added only after every registration has succeeded. If getPropertyList or
        // a registerListener call throws, this callback is not added.
        mCallbacks.add(callback);
    }

    /**
    * Unregister Car BMS Event.
    */
    public synchronized void unregisterCallback(CarBMSEventCallback callback) {
        // The callback is removed before any listener work, so it gets no further dispatches even
        // if the steps below fail.
        mCallbacks.remove(callback);
        // When the last callback is gone, the shared listener is dropped from every property and
        // nulled. The next registerCallback then builds a fresh one.
        if (mCallbacks.isEmpty()) {
            // A failure to fetch the property list is logged and swallowed, so the cleanup below
            // still runs.
            try {
                List<CarPropertyConfig> configs = getPropertyList();
                for (CarPropertyConfig config : configs) {
                    mCarPropertyMgr.unregisterListener(mListenerToBase, config.getPropertyId());
                }
            } catch (Exception ex) {
                Log.e(TAG, "getPropertyList exception ", ex);
            }
            mCarPropertyMgr.unregisterListener(mListenerToBase);
            mListenerToBase = null;
        }
    }
    /**
    * Get listing of BMS properties.
    */
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        // Returns only configs for ids in mBMSPropertyIds, so callbacks never receive properties
        // from outside that set.
        return mCarPropertyMgr.getPropertyList(mBMSPropertyIds);
    }

    /**
    * Check if the given property is available in the given area.
    */
    public boolean isPropertyAvailable(int propertyId, int area)
            throws CarNotConnectedException {
        return mCarPropertyMgr.isPropertyAvailable(propertyId, area);
    }

    /**
     * Get a CarProperty
     * Example: getGlobalProperty(Integer.class, VehicleProperty.ENGINE_COOLANT_TEMP)
     *
     * @param propertyClass The Class object for the CarProperty type, e.g. Integer.class,
                            Float.class, etc.
     * @param propId The PropertyId from @PropertyId
     *
     * @return the value of the property.
     */
    public <E> E getGlobalProperty(Class<E> propertyClass, int propId)
             throws CarNotConnectedException {
        // Area 0 is used as the global area for properties that are not zoned.
        return getProperty(propertyClass, propId, 0);
    }

    /**
     * Get a CarProperty
     * Example: getProperty(Integer.class, VehicleProperty.ENGINE_COOLANT_TEMP, area)
     *
     * @param propertyClass The Class object for the CarProperty type, e.g. Integer.class,
                            Float.class, etc.
     * @param propId The PropertyId from @PropertyId
     * @param area The areaId from @AreaId
     * @return the value of the property.
    */
    public <E> E getProperty(Class<E> propertyClass, int propId, int area)
            throws CarNotConnectedException{
        // Unwraps the CarPropertyValue and returns only its payload, so the area and status are
        // not passed on to the caller.
        return mCarPropertyMgr.getProperty(propertyClass, propId, area).getValue();
    }

    /**
     * Set a CarProperty
     * Example: setGlobalProperty(Integer.class, VehicleProperty.ENGINE_COOLANT_TEMP, value)
     *
     * @param propertyClass The Class object for the CarProperty type, e.g. Integer.class,
                            Float.class, etc.
     * @param propId The PropertyId from @PropertyId
     * @param value The value to set into the propId property
     */
    public <E> void setGlobalProperty(Class<E> propertyClass, int propId, E value)
             throws CarNotConnectedException {
        // Writes to area 0, the global area, as getGlobalProperty reads.
        mCarPropertyMgr.setProperty(propertyClass, propId, 0, value);
    }

    /**
     * Set a CarProperty
     * Example: setProperty(Integer.class, VehicleProperty.ENGINE_COOLANT_TEMP, area, value)
     *
     * @param propertyClass The Class object for the CarProperty type, e.g. Integer.class,
                            Float.class, etc.
     * @param propId The PropertyId from @PropertyId
     * @param area areaId The areaId from @AreaId
     * @param value The value to set into the propId property
     */
    public <E> void setProperty(Class<E> propertyClass, int propId, int area, E value)
            throws CarNotConnectedException {
        Log.i("bmsdev", "setproperty");
        // Passes the value straight through with no range check against the MIN/MAX constants in
        // this class.
        mCarPropertyMgr.setProperty(propertyClass, propId, area, value);
    }

    /** @hide */
    @Override
    public void onCarDisconnected() {
        // Forwards the disconnect so the underlying property manager can release its own state.
        // Local callbacks are left in place.
        mCarPropertyMgr.onCarDisconnected();
    }
}
