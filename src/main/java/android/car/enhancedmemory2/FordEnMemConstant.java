/*
 * Defines fixed integer ids as public static final int constants, grouped into nested classes,
 * with no methods or state; callers read the values directly. Because every field is a
 * compile-time constant, the compiler copies its value into each class that reads it, so a changed
 * number only reaches callers once they are recompiled. Several groups reuse the same numbers, so
 * an id means something only together with the class it was read from.
 */
package android.car.enhancedmemory2;

public final class FordEnMemConstant {
    /**
     * VEHICLE sits on the outer class rather than in Module, and its value 5 is not among the
     * Module ids.
     */
    public static final int VEHICLE = 5;

    /**
     * With a package-private constructor and a final class, this holder cannot be subclassed and
     * can only be instantiated from inside this package.
     */
    FordEnMemConstant() {
    }
    public static class CarConfig {
        CarConfig() {
        }
        /**
         * AccountStatus below also uses 0 to 2, so a bare int in that range cannot say whether it
         * is a config or an account status.
         */
        public static final int NOT_SUPPORT = 0;
        public static final int HARD_KEY = 1;
        public static final int SOFT_KEY = 2;
    }
    public static class AccountStatus {
        AccountStatus() {
        }
        public static final int IS_NEW = 0;
        public static final int IS_ASSOCIATED = 1;
        public static final int NOT_ASSOCIATED = 2;
    }
    public static class Module {
        Module() {
        }
        /**
         * Module ids are sparse (2, 3, 4, 8, 10, 11, 13), and the values between them are not
         * defined here.
         */
        public static final int SYSTEM_SETTINGS = 2;
        public static final int VEHICLE_SETTINGS = 3;
        public static final int AMBIENT_LIGHTING = 4;
        public static final int RADIO = 8;
        public static final int DIGITAL_SCENT = 10;
        public static final int MASSAGE = 11;
        public static final int VPA = 13;
    }
    public static class SystemSettings {
        SystemSettings() {
        }
        /**
         * These ids run contiguously from 1 to 8, with no entry for 0.
         */
        public static final int ID_FUEL_CONSUME_UNIT = 1;
        public static final int ID_TPMS_TIRE_PRESSURE_UNIT = 2;
        public static final int ID_TEMPERATURE_UNIT = 3;
        public static final int ID_MILEAGE_UNIT = 4;
        public static final int SPEED_COMPENSATED_VOLUME_SETTING = 5;
        public static final int VOICE = 6;
        public static final int THEME_ASSOCIATED_WITH_DRIVE_MODE = 7;
        public static final int THEME = 8;
    }
    public static final class VehicleSettings {
        VehicleSettings() {
        }
        /**
         * Ids fall into blocks by prefix: 100 to 102, then 201 to 234, then 300 onward.
         */
        public static final int FG_SYSTEM_ON = 100;
        public static final int FG_CHANNEL_SELECTED = 101;
        public static final int FG_INTENSITY = 102;
        public static final int AL_SWITCH = 201;
        public static final int AL_COLOR_MODE = 202;
        public static final int AL_STATIC_COLOR_VALUE = 203;
        public static final int AL_INTENSITY_VALUE = 204;
        public static final int AL_DRIVE_MODE_COLOR_MODE = 205;
        public static final int AL_DYNAMIC_COLOR = 206;
        public static final int AL_CUSTOMER_TYPE = 207;
        /**
         * Each customer gets nine ids in the order IP, DOOR, FOOT, each with SWITCH, COLOR,
         * INTENSITY, so customer n starts at 208 + 9*(n-1). For customer 3 that gives 208 + 18 =
         * 226, which matches AL_CUSTOMER_3_IP_SWITCH.
         */
        public static final int AL_CUSTOMER_1_IP_SWITCH = 208;
        public static final int AL_CUSTOMER_1_IP_COLOR = 209;
        public static final int AL_CUSTOMER_1_IP_INTENSITY = 210;
        public static final int AL_CUSTOMER_1_DOOR_SWITCH = 211;
        public static final int AL_CUSTOMER_1_DOOR_COLOR = 212;
        public static final int AL_CUSTOMER_1_DOOR_INTENSITY = 213;
        public static final int AL_CUSTOMER_1_FOOT_SWITCH = 214;
        public static final int AL_CUSTOMER_1_FOOT_COLOR = 215;
        public static final int AL_CUSTOMER_1_FOOT_INTENSITY = 216;
        public static final int AL_CUSTOMER_2_IP_SWITCH = 217;
        public static final int AL_CUSTOMER_2_IP_COLOR = 218;
        public static final int AL_CUSTOMER_2_IP_INTENSITY = 219;
        public static final int AL_CUSTOMER_2_DOOR_SWITCH = 220;
        public static final int AL_CUSTOMER_2_DOOR_COLOR = 221;
        public static final int AL_CUSTOMER_2_DOOR_INTENSITY = 222;
        public static final int AL_CUSTOMER_2_FOOT_SWITCH = 223;
        public static final int AL_CUSTOMER_2_FOOT_COLOR = 224;
        public static final int AL_CUSTOMER_2_FOOT_INTENSITY = 225;
        public static final int AL_CUSTOMER_3_IP_SWITCH = 226;
        public static final int AL_CUSTOMER_3_IP_COLOR = 227;
        public static final int AL_CUSTOMER_3_IP_INTENSITY = 228;
        public static final int AL_CUSTOMER_3_DOOR_SWITCH = 229;
        public static final int AL_CUSTOMER_3_DOOR_COLOR = 230;
        public static final int AL_CUSTOMER_3_DOOR_INTENSITY = 231;
        public static final int AL_CUSTOMER_3_FOOT_SWITCH = 232;
        public static final int AL_CUSTOMER_3_FOOT_COLOR = 233;
        public static final int AL_CUSTOMER_3_FOOT_INTENSITY = 234;
        public static final int MS_MSG_INS = 300;
        public static final int MS_MSG_MODE = 301;
        public static final int MS_MSG_ON = 302;
        public static final int MS_INS_LOW_BL = 303;
        public static final int MS_INS_UPPER_BL = 304;
        public static final int MS_INS_LOW_LM = 305;
        public static final int MS_INS_MID_LM = 306;
        public static final int MS_INS_UPPER_LM = 307;
        public static final int AL_7_INTENSITY = 308;
        public static final int AL_7_COLOR = 309;
        public static final int AL_INTENSITY_NIGHT_VALUE = 310;
        /**
         * Night intensity ids come in door-then-foot pairs per customer, so customer n's door id
         * is 311 + 2*(n-1). For customer 2 that gives 313.
         */
        public static final int AL_CUSTOMER_1_DOOR_NIGHT_INTENSITY = 311;
        public static final int AL_CUSTOMER_1_FOOT_NIGHT_INTENSITY = 312;
        public static final int AL_CUSTOMER_2_DOOR_NIGHT_INTENSITY = 313;
        public static final int AL_CUSTOMER_2_FOOT_NIGHT_INTENSITY = 314;
        public static final int AL_CUSTOMER_3_DOOR_NIGHT_INTENSITY = 315;
        public static final int AL_CUSTOMER_3_FOOT_NIGHT_INTENSITY = 316;
        /**
         * TRAILER_DATA_k equals 316 + k, so TRAILER_DATA_10 is 326, and TRAILER_DATA_DEF follows
         * at 327.
         */
        public static final int TRAILER_DATA_1 = 317;
        public static final int TRAILER_DATA_2 = 318;
        public static final int TRAILER_DATA_3 = 319;
        public static final int TRAILER_DATA_4 = 320;
        public static final int TRAILER_DATA_5 = 321;
        public static final int TRAILER_DATA_6 = 322;
        public static final int TRAILER_DATA_7 = 323;
        public static final int TRAILER_DATA_8 = 324;
        public static final int TRAILER_DATA_9 = 325;
        public static final int TRAILER_DATA_10 = 326;
        public static final int TRAILER_DATA_DEF = 327;
        public static final int TRAILER_AVAILABLE_ID = 328;
        /**
         * Ids 329 to 332 are also used by Rejuvenation, for RJ_DIGITAL_SCENT through
         * RJ_MESSAGE_SEAT, so a value in that range must be read with its table known.
         */
        public static final int AL_7_SWITCH = 329;
        public static final int AL_7_IS_RESET = 330;
        public static final int TRAILER_CONNECT_REMINDER = 331;
        public static final int TRAILER_CONNECT_LAST_IGN_CYCLE = 332;
    }
    public static final class DigitalScent {
        DigitalScent() {
        }
        /**
         * These reuse the FG_ names from VehicleSettings but with values 0 to 2 instead of 100 to
         * 102. Always qualify them with the class: DigitalScent.FG_INTENSITY is 2, while
         * VehicleSettings.FG_INTENSITY is 102.
         */
        public static final int FG_SYSTEM_ON = 0;
        public static final int FG_CHANNEL_SELECTED = 1;
        public static final int FG_INTENSITY = 2;
    }
    public static final class Rejuvenation {
        Rejuvenation() {
        }
        /**
         * Ten consecutive ids, 329 to 338. Only those from 333 upward lie above the highest
         * VehicleSettings id, 332.
         */
        public static final int RJ_DIGITAL_SCENT = 329;
        public static final int RJ_HEATED_SEAT = 330;
        public static final int RJ_COOLED_SEAT = 331;
        public static final int RJ_MESSAGE_SEAT = 332;
        public static final int RJ_SEAT_MOVEMENT = 333;
        public static final int RJ_AUDIO_MODE = 334;
        public static final int RJ_DONOT_DISTURB = 335;
        public static final int RJ_TIME_DURATION = 336;
        public static final int RJ_REMEMBER_SCREEN = 337;
        public static final int RJ_LAST_THEME = 338;
    }
}
