/*
 * Names vehicle module codes and turns integers back into text. Each code is a small index shifted
 * left by 12 bits. toString looks for one exact code, and dumpBitfield treats the value as a set
 * of bits. Both methods fall back to hexadecimal for bits they cannot name.
 */
package android.hardware.automotive.YFvehicle.V2_0;

import java.util.ArrayList;

/**
 * Enumeration of `YFVehicleModule`.
 */
public final class YFVehicleModule {
    /**
     * Each code is its index times 4096, so BMS = 15 << 12 = 0xF000 is the largest. The codes
     * occupy bits 12 to 15 and leave the low 12 bits zero.
     */
    public static final int NONE = 0;
    public static final int SENSOR = 1 << 12;
    public static final int HAVC = 2 << 12;
    public static final int SETTINGS = 3 << 12;
    public static final int CONFIGURE = 4 << 12;
    public static final int VENDOR_EXT = 5 << 12;
    public static final int EOL = 6 << 12;
    public static final int VENDOR_INSTRUMENT_CLUSTER = 7 << 12;
    public static final int PMS = 8 << 12;
    public static final int LAMP = 9 << 12; /* Lamp. */

    public static final int AVD_ASST_DRIVE = 10 << 12;
    public static final int PARKING_ASSISTANCE = 11 << 12;
    public static final int DOOR_LOCK = 12 << 12;
    public static final int COMFORTABLE = 13 << 12;
    public static final int SEAT = 14 << 12;
    public static final int BMS = 15 << 12;
    /**
     * Only an exact match with a single constant returns a name. Combined or offset values fall
     * through to hexadecimal.
     */
    public static final String toString(int o) {
        if (o == NONE) {
            return "NONE";
        }
        if (o == SENSOR) {
            return "SENSOR";
        }
        if (o == HAVC) {
            return "HAVC";
        }
        if (o == SETTINGS) {
            return "SETTINGS";
        }
        if (o == CONFIGURE) {
            return "CONFIGURE";
        }
        if (o == VENDOR_EXT) {
            return "VENDOR_EXT";
        }
        if (o == EOL) {
            return "EOL";
        }
        if (o == VENDOR_INSTRUMENT_CLUSTER) {
            return "VENDOR_INSTRUMENT_CLUSTER";
        }
        if (o == PMS) {
            return "PMS";
        }
        if (o == LAMP) {
            return "LAMP";
        }
        if (o == AVD_ASST_DRIVE) {
            return "AVD_ASST_DRIVE";
        }
        if (o == PARKING_ASSISTANCE) {
            return "PARKING_ASSISTANCE";
        }
        if (o == DOOR_LOCK) {
            return "DOOR_LOCK";
        }
        if (o == COMFORTABLE) {
            return "COMFORTABLE";
        }
        if (o == SEAT) {
            return "SEAT";
        }
        if (o == BMS) {
            return "BMS";
        }
        // For example, toString(0x1001) matches nothing and returns "0x1001".
        return "0x" + Integer.toHexString(o);
    }

    /**
     * Each constant is tested as a mask whose bits must all be set in o. Names are joined in
     * declaration order with " | ".
     */
    public static final String dumpBitfield(int o) {
        ArrayList<String> list = new ArrayList<>();
        // "NONE" heads the result for every input, including values that match other names.
        list.add("NONE");
        // Collects the bits covered by matched names, so any unnamed remainder can be reported at
        // the end.
        int flipped = 0;
        if ((o & SENSOR) == SENSOR) {
            list.add("SENSOR");
            flipped |= SENSOR;
        }
        if ((o & HAVC) == HAVC) {
            list.add("HAVC");
            flipped |= HAVC;
        }
        if ((o & SETTINGS) == SETTINGS) {
            list.add("SETTINGS");
            flipped |= SETTINGS;
        }
        if ((o & CONFIGURE) == CONFIGURE) {
            list.add("CONFIGURE");
            flipped |= CONFIGURE;
        }
        if ((o & VENDOR_EXT) == VENDOR_EXT) {
            list.add("VENDOR_EXT");
            flipped |= VENDOR_EXT;
        }
        // The codes share bits. For 0x6000, HAVC (0x2000), CONFIGURE (0x4000) and EOL all match,
        // and the result is "NONE | HAVC | CONFIGURE | EOL".
        if ((o & EOL) == EOL) {
            list.add("EOL");
            flipped |= EOL;
        }
        if ((o & VENDOR_INSTRUMENT_CLUSTER) == VENDOR_INSTRUMENT_CLUSTER) {
            list.add("VENDOR_INSTRUMENT_CLUSTER");
            flipped |= VENDOR_INSTRUMENT_CLUSTER;
        }
        if ((o & PMS) == PMS) {
            list.add("PMS");
            flipped |= PMS;
        }
        if ((o & LAMP) == LAMP) {
            list.add("LAMP");
            flipped |= LAMP;
        }
        if ((o & AVD_ASST_DRIVE) == AVD_ASST_DRIVE) {
            list.add("AVD_ASST_DRIVE");
            flipped |= AVD_ASST_DRIVE;
        }
        if ((o & PARKING_ASSISTANCE) == PARKING_ASSISTANCE) {
            list.add("PARKING_ASSISTANCE");
            flipped |= PARKING_ASSISTANCE;
        }
        if ((o & DOOR_LOCK) == DOOR_LOCK) {
            list.add("DOOR_LOCK");
            flipped |= DOOR_LOCK;
        }
        if ((o & COMFORTABLE) == COMFORTABLE) {
            list.add("COMFORTABLE");
            flipped |= COMFORTABLE;
        }
        if ((o & SEAT) == SEAT) {
            list.add("SEAT");
            flipped |= SEAT;
        }
        if ((o & BMS) == BMS) {
            list.add("BMS");
            flipped |= BMS;
        }
        // Bits that no name covered are appended as one hex value. For 0x1005, only SENSOR matches
        // and the result is "NONE | SENSOR | 0x5".
        if (o != flipped) {
            list.add("0x" + Integer.toHexString(o & (~flipped)));
        }
        return String.join(" | ", list);
    }

};
