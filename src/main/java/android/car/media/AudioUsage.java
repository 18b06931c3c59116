/*
 * Integer codes that name audio sources and uses. The values are not contiguous: most lie between
 * 1 and 16, the rest at 100 to 103, 200 and 1000. Several names share a value, so once passed as
 * an int they cannot be told apart.
 */
package android.car.media;

public class AudioUsage {
    public static final int AUDIO_USAGE_INTERNAL_RING_TONE = 6;
    public static final int AUDIO_USAGE_MEDIA = 1;
    public static final int AUDIO_USAGE_USB_MUSIC = 7;
    /**
     * Same value as AUDIO_USAGE_MEDIA and AUDIO_USAGE_USB_VIDEO.
     */
    public static final int AUDIO_USAGE_ONLINE_VIDEO = 1;
    public static final int AUDIO_USAGE_USB_VIDEO = 1;
    public static final int AUDIO_USAGE_BT_MUSIC = 3;
    public static final int AUDIO_USAGE_CP_MUSIC = 8;
    public static final int AUDIO_USAGE_VR = 16;
    public static final int AUDIO_USAGE_NAVIGATION = 12;
    public static final int AUDIO_USAGE_PROMPT = 5;
    public static final int AUDIO_USAGE_BT_PHONE = 2;
    public static final int AUDIO_USAGE_CP_PHONE = 9;
    public static final int AUDIO_USAGE_BT_HEADSET = 11;
    public static final int AUDIO_USAGE_CP_RINGTONE = 10;
    public static final int AUDIO_USAGE_CP_SIRI = 13;
    public static final int AUDIO_USAGE_CP_ENHANCED_SIRI = 14;
    public static final int AUDIO_USAGE_CP_NAVI = 15;
    public static final int AUDIO_USAGE_ECALL = 100;
    public static final int AUDIO_USAGE_RADAR = 101;
    public static final int AUDIO_USAGE_RADIO_AM = 102;
    public static final int AUDIO_USAGE_RADIO_FM = 103;
    public static final int AUDIO_USAGE_STANDBY = 200;
    public static final int AUDIO_USAGE_AUDIO_ON_OFF = 1000;
    public static final int AUDIO_USAGE_RJV_MEDIA = 4;
}
