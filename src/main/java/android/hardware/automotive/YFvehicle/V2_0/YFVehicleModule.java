package android.hardware.automotive.YFvehicle.V2_0;

import java.util.ArrayList;

/**
 * Enumeration of `YFVehicleModule`.
 */
public final class YFVehicleModule {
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
     * Only an exact match returns a name; a combination such as SENSOR | LAMP is not a listed code
     * and falls through to hex.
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
        // A value matching no constant comes back as lowercase hex, e.g. 0x10000 gives "0x10000";
        // negative values print as their 32-bit two's-complement pattern.
        return "0x" + Integer.toHexString(o);
    }

    /**
     * These codes are small integers shifted left, not single bits, so several overlap: SETTINGS
     * (3 << 12) matches any value that also matches SENSOR and HAVC. An input of 0x3000 prints
     * "NONE | SENSOR | HAVC | SETTINGS"; an input of 0xF000 matches every module.
     */
    public static final String dumpBitfield(int o) {
        ArrayList<String> list = new ArrayList<>();
        // "NONE" is always the first entry, whatever the input, even when other names follow.
        list.add("NONE");
        int flipped = 0;
        if ((o & (1 << 12)) == (1 << 12)) {
            list.add("SENSOR");
            flipped |= (1 << 12);
        }
        if ((o & (2 << 12)) == (2 << 12)) {
            list.add("HAVC");
            flipped |= (2 << 12);
        }
        if ((o & (3 << 12)) == (3 << 12)) {
            list.add("SETTINGS");
            flipped |= (3 << 12);
        }
        if ((o & (4 << 12)) == (4 << 12)) {
            list.add("CONFIGURE");
            flipped |= (4 << 12);
        }
        if ((o & (5 << 12)) == (5 << 12)) {
            list.add("VENDOR_EXT");
            flipped |= (5 << 12);
        }
        if ((o & (6 << 12)) == (6 << 12)) {
            list.add("EOL");
            flipped |= (6 << 12);
        }
        if ((o & (7 << 12)) == (7 << 12)) {
            list.add("VENDOR_INSTRUMENT_CLUSTER");
            flipped |= (7 << 12);
        }
        if ((o & (8 << 12)) == (8 << 12)) {
            list.add("PMS");
            flipped |= (8 << 12);
        }
        if ((o & (9 << 12)) == (9 << 12)) {
            list.add("LAMP");
            flipped |= (9 << 12);
        }
        if ((o & (10 << 12)) == (10 << 12)) {
            list.add("AVD_ASST_DRIVE");
            flipped |= (10 << 12);
        }
        if ((o & (11 << 12)) == (11 << 12)) {
            list.add("PARKING_ASSISTANCE");
            flipped |= (11 << 12);
        }
        if ((o & (12 << 12)) == (12 << 12)) {
            list.add("DOOR_LOCK");
            flipped |= (12 << 12);
        }
        if ((o & (13 << 12)) == (13 << 12)) {
            list.add("COMFORTABLE");
            flipped |= (13 << 12);
        }
        if ((o & (14 << 12)) == (14 << 12)) {
            list.add("SEAT");
            flipped |= (14 << 12);
        }
        if ((o & (15 << 12)) == (15 << 12)) {
            list.add("BMS");
            flipped |= (15 << 12);
        }
        // Any bits outside those matched are appended in hex, e.g. 0x1001 gives "NONE | SENSOR |
        // 0x1".
        if (o != flipped) {
            list.add("0x" + Integer.toHexString(o & (~flipped)));
        }
        return String.join(" | ", list);
    }

};
