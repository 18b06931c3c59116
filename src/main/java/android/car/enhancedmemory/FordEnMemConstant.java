/*
 * Integer codes used with the enhanced-memory manager: status and configuration codes, module ids
 * and per-module property ids. A module id and a property id go together into saveToEnMem or
 * getFromEnMem, which join them as "module_property". A property number therefore only has to be
 * unique within its own module.
 */
package android.car.enhancedmemory;

/**
 * Constants for Car Enhanced Memory: define module id and prop id for the car info
 *
 */
public final class FordEnMemConstant {

    /**
     * Package-private constructor: the class is only a holder of constants, and outside the
     * package it cannot be created.
     */
    FordEnMemConstant(){
    }

    /**
     * Three account states numbered 0 to 2, in the same style as the other code groups.
     */
    public static class AccountStatus{
        public static final int IS_NEW = 0; //new account
        public static final int IS_ASSOCIATED = 1; //existing account
        public static final int NOT_ASSOCIATED = 2; //no account

        AccountStatus(){
        }
    }

    /**
     * Configuration codes numbered 0 to 2; no method in this package takes them as a parameter.
     */
    public static class CarConfig{
        public static final int NOT_SUPPORT = 0;
        public static final int HARD_KEY = 1;
        public static final int SOFT_KEY = 2;

        CarConfig(){
        }
    }

    /**
     * Module ids passed as the first argument of saveToEnMem and getFromEnMem; for example
     * SYSTEM_SETTINGS with SystemSettings.ID_TEMPERATURE_UNIT is stored under the key "2_3".
     */
    public static class Module {
        public static final int SYSTEM_SETTINGS     = 2;
        public static final int VEHICLE_SETTINGS    = 3;
        public static final int AMBIENT_LIGHTING    = 4;
        public static final int RADIO               = 8;
        public static final int DIGITAL_SCENT       = 10;
        public static final int MASSAGE             = 11;
        public static final int VPA                 = 13;

        Module(){
        }
    }

    /**
     * Property ids for the SYSTEM_SETTINGS module, numbered 1 to 8 with no gaps.
     */
    public static class SystemSettings{
        public static final int ID_FUEL_CONSUME_UNIT            = 1;
        public static final int ID_TPMS_TIRE_PRESSURE_UNIT      = 2;
        public static final int ID_TEMPERATURE_UNIT             = 3;
        public static final int ID_MILEAGE_UNIT                 = 4;
        public static final int SPEED_COMPENSATED_VOLUME_SETTING= 5;
        public static final int VOICE                           = 6;

        public static final int THEME_ASSOCIATED_WITH_DRIVE_MODE= 7;
        public static final int THEME                           = 8;

        SystemSettings(){
        }
    }

    /**
     * Declared at the top level, not inside Module, and its value is not among the Module ids.
     */
    public static final int VEHICLE = 5;

    /**
     * Property IDs of the vehicle settings.
     */
    public static final class VehicleSettings {
        /**
         * Numbers run in blocks by prefix: FG from 100, AL from 201, and MS with further AL ids
         * from 300. Each trailing hex comment repeats the same value, for example 0x64 is 100.
         */
        public static final int FG_SYSTEM_ON                        = 100;//0x64;
        public static final int FG_CHANNEL_SELECTED                 = 101;//0x65;
        public static final int FG_INTENSITY                        = 102;//0x66;
        public static final int AL_SWITCH                           = 201;//0xC9;
        public static final int AL_COLOR_MODE                       = 202;//0xCA;
        public static final int AL_STATIC_COLOR_VALUE               = 203;//0xCB;
        public static final int AL_INTENSITY_VALUE                  = 204;//0xCC;
        public static final int AL_DRIVE_MODE_COLOR_MODE            = 205;//0xCD;
        public static final int AL_DYNAMIC_COLOR                    = 206;//0xCE;
        public static final int AL_CUSTOMER_TYPE                    = 207;//0xCF;
        public static final int AL_CUSTOMER_1_IP_SWITCH             = 208;//0xD0;
        public static final int AL_CUSTOMER_1_IP_COLOR              = 209;//0xD1;
        public static final int AL_CUSTOMER_1_IP_INTENSITY          = 210;//0xD2;
        public static final int AL_CUSTOMER_1_DOOR_SWITCH           = 211;//0xD3;
        public static final int AL_CUSTOMER_1_DOOR_COLOR            = 212;//0xD4;
        public static final int AL_CUSTOMER_1_DOOR_INTENSITY        = 213;//0xD5;
        public static final int AL_CUSTOMER_1_FOOT_SWITCH           = 214;//0xD6;
        public static final int AL_CUSTOMER_1_FOOT_COLOR            = 215;//0xD7;
        public static final int AL_CUSTOMER_1_FOOT_INTENSITY        = 216;//0xD8;
        public static final int AL_CUSTOMER_2_IP_SWITCH             = 217;//0xD9;
        public static final int AL_CUSTOMER_2_IP_COLOR              = 218;//0xDA;
        public static final int AL_CUSTOMER_2_IP_INTENSITY          = 219;//0xDB;
        public static final int AL_CUSTOMER_2_DOOR_SWITCH           = 220;//0xDC;
        public static final int AL_CUSTOMER_2_DOOR_COLOR            = 221;//0xDD;
        public static final int AL_CUSTOMER_2_DOOR_INTENSITY        = 222;//0xDE;
        public static final int AL_CUSTOMER_2_FOOT_SWITCH           = 223;//0xDF;
        public static final int AL_CUSTOMER_2_FOOT_COLOR            = 224;//0xE0;
        public static final int AL_CUSTOMER_2_FOOT_INTENSITY        = 225;//0xE1;
        public static final int AL_CUSTOMER_3_IP_SWITCH             = 226;//0xE2;
        public static final int AL_CUSTOMER_3_IP_COLOR              = 227;//0xE3;
        public static final int AL_CUSTOMER_3_IP_INTENSITY          = 228;//0xE4;
        public static final int AL_CUSTOMER_3_DOOR_SWITCH           = 229;//0xE5;
        public static final int AL_CUSTOMER_3_DOOR_COLOR            = 230;//0xE6;
        public static final int AL_CUSTOMER_3_DOOR_INTENSITY        = 231;//0xE7;
        public static final int AL_CUSTOMER_3_FOOT_SWITCH           = 232;//0xE8;
        public static final int AL_CUSTOMER_3_FOOT_COLOR            = 233;//0xE9;
        public static final int AL_CUSTOMER_3_FOOT_INTENSITY        = 234;//0xEA;
        /**
         * The 300 block goes on past the MS ids with AL and TRAILER ids, up to 328, in a single
         * run without gaps.
         */
        public static final int MS_MSG_INS                          = 300;//0x12C;
        public static final int MS_MSG_MODE                         = 301;//0x12D;
        public static final int MS_MSG_ON                           = 302;//0x12E;
        public static final int MS_INS_LOW_BL                       = 303;//0x12F;

        public static final int MS_INS_UPPER_BL                     = 304;//0x130;

        public static final int MS_INS_LOW_LM                       = 305;//0x131;
        public static final int MS_INS_MID_LM                       = 306;//0x132;
        public static final int MS_INS_UPPER_LM                     = 307;//0x133;
        public static final int AL_7_INTENSITY                      = 308;//0x134;
        public static final int AL_7_COLOR                          = 309;//0x135;

        public static final int AL_INTENSITY_NIGHT_VALUE            = 310;//0x136;
        public static final int AL_CUSTOMER_1_DOOR_NIGHT_INTENSITY  = 311;//0x137;
        public static final int AL_CUSTOMER_1_FOOT_NIGHT_INTENSITY  = 312;//0x138;
        public static final int AL_CUSTOMER_2_DOOR_NIGHT_INTENSITY  = 313;//0x139;
        public static final int AL_CUSTOMER_2_FOOT_NIGHT_INTENSITY  = 314;//0x13A;
        public static final int AL_CUSTOMER_3_DOOR_NIGHT_INTENSITY  = 315;//0x13B;
        public static final int AL_CUSTOMER_3_FOOT_NIGHT_INTENSITY  = 316;//0x13C;

        /**
         * Ten numbered trailer slots 317 to 326, followed by a default slot and an availability
         * id.
         */
        public static final int TRAILER_DATA_1                      = 317;  //0x13D;
        public static final int TRAILER_DATA_2                      = 318;  //0x13E;
        public static final int TRAILER_DATA_3                      = 319;  //0x13F;
        public static final int TRAILER_DATA_4                      = 320;  //0x140;
        public static final int TRAILER_DATA_5                      = 321;  //0x141;
        public static final int TRAILER_DATA_6                      = 322;  //0x142;
        public static final int TRAILER_DATA_7                      = 323;  //0x143;
        public static final int TRAILER_DATA_8                      = 324;  //0x144;
        public static final int TRAILER_DATA_9                      = 325;  //0x145;
        public static final int TRAILER_DATA_10                     = 326;  //0x146;
        public static final int TRAILER_DATA_DEF                    = 327;  //0x147;
        public static final int TRAILER_AVAILABLE_ID                = 328;  //0x148;

        VehicleSettings(){
        }
    }

    /**
     * Property IDs of the digital scent.
     */
    public static final class DigitalScent {
        /**
         * These reuse the FG names with 0 to 2, unlike the 100 to 102 in VehicleSettings; under
         * DIGITAL_SCENT they become keys "10_0" to "10_2", so they cannot clash with the "3_100"
         * style keys.
         */
        public static final int FG_SYSTEM_ON             = 0;
        public static final int FG_CHANNEL_SELECTED      = 1;
        public static final int FG_INTENSITY             = 2;

        DigitalScent(){
        }
    }

}
