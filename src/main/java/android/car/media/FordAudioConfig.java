/*
 * Holds shared audio constants: string keys for sound settings such as bass, treble, balance and
 * fader, seven volume group ids, and small sets of focus and volume flag codes. Nothing here is
 * computed; each value is a compile-time constant.
 */
package android.car.media;

public class FordAudioConfig {
    public static final String BASS = "bass";
    public static final String MIDRANGE = "midrange";
    public static final String TREBLE = "treble";
    public static final String BALANCE = "balance";
    /**
     * The string value is "fader" although the constant is FADE; code that builds keys by hand
     * must use the string.
     */
    public static final String FADE = "fader";
    public static final String LOUDNESS = "loudness";
    public static final String SPEED_VOLUME_LVL = "svc_level";
    public static final String OCCUPANCY = "occupancy";
    public static final String ANC_MIC_TEST = "anc_mic_test";
    public static final String DUCKING = "ducking";
    public static final String SYSTEM_TONE = "system_tone";
    public static final String SURROUND = "surround";
    public static final String SURROUND2 = "surround2";
    public static final String IMMRSNLVL = "ImmersionLevel";

    /**
     * Declared without static, but its members are compile-time constants, so they are read
     * through the nested class name with no instance needed.
     */
    public class AudioFocusFlag {
        public static final int FLAG_RADIO_AM = 0;
        public static final int FLAG_RADIO_FM = 1;
        public static final int FLAG_BT_RINGTONE = 2;
        public static final int FLAG_VEHICLE_RINGTONE = 3;
    }
    public class VolumeFlag {
        public static final int FLAG_NONE = 0;
        public static final int FLAG_SHOW_UI = 1;
    }
    /**
     * Group ids run from 0 to 6 with no gaps.
     */
    public static final int GROUP_ID_MEDIA = 0;
    public static final int GROUP_ID_VR = 1;
    public static final int GROUP_ID_PHONE = 2;
    public static final int GROUP_ID_PROMPT = 3;
    public static final int GROUP_ID_HEADSET = 4;
    public static final int GROUP_ID_MICMUTE = 5;
    public static final int GROUP_ID_RINGTONE = 6;

}
