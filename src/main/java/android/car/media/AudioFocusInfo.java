/*
 * Carries the details of one client's audio focus request (uid, a client id, package name, flags
 * and usage) as a Parcelable so it can cross a binder call. The Context constructor fills every
 * field from the calling app, while the no-argument constructor and the setters let callers fill
 * them by hand. The Parcel constructor and writeToParcel must handle the five fields in the same
 * order (int, string, string, int, int), and CREATOR uses that constructor to rebuild an instance
 * on the receiving side.
 */
package android.car.media;

import android.content.Context;
import android.media.AudioManager;
import android.os.Parcel;
import android.os.Parcelable;

public class AudioFocusInfo implements Parcelable {
    private int mClientUid;
    private String mClientId;
    private String mPackageName;
    private int mFlags;
    private int mUsage;

    //flags
    //value is from android.media.AudioManager
    public static final int AUDIOFOCUS_LOSS = AudioManager.AUDIOFOCUS_LOSS;
    /**
     * Each constant is copied from AudioManager, so codes passed to or received from AudioManager
     * compare equal to these.
     */
    public static final int AUDIOFOCUS_LOSS_TRANSIENT = AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
    public static final int AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK =
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK;

    //the value is from android.media.AudioManager
    public static final int AUDIOFOCUS_REQUEST_FAILED = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
    public static final int AUDIOFOCUS_REQUEST_GRANTED = AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    public static final int AUDIOFOCUS_REQUEST_DELAYED = AudioManager.AUDIOFOCUS_REQUEST_DELAYED;

    /**
     * Leaves the ints at 0 and the strings null until the setters are called.
     */
    public AudioFocusInfo() {
    }

    public AudioFocusInfo(Context ctx, int flags, int usage) {
        mClientUid = ctx.getApplicationInfo().uid;
        // Object.toString() gives the class name, '@' and the hash code in hex, so two objects
        // built in the same process normally get different ids; toString is not overridden here,
        // so calling it before the other fields are set is harmless.
        mClientId = new String(ctx.getApplicationInfo().processName + toString());
        mPackageName = ctx.getPackageName();
        mFlags = flags;
        mUsage = usage;
    }

    /**
     * Must read in exactly the order writeToParcel writes; moving one read shifts every later
     * field.
     */
    protected AudioFocusInfo(Parcel in) {
        mClientUid = in.readInt();
        mClientId = in.readString();
        mPackageName = in.readString();
        mFlags = in.readInt();
        mUsage = in.readInt();
    }

    public static final Creator<AudioFocusInfo> CREATOR = new Creator<AudioFocusInfo>() {
        @Override
        public AudioFocusInfo createFromParcel(Parcel in) {
            return new AudioFocusInfo(in);
        }

        @Override
        public AudioFocusInfo[] newArray(int size) {
            return new AudioFocusInfo[size];
        }
    };

    public int getClientUid() {
        return mClientUid;
    }

    public void setClientUid(int cientUid) {
        this.mClientUid = cientUid;
    }

    public String getClientId() {
        return mClientId;
    }

    public void setClientId(String clientId) {
        this.mClientId = clientId;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    public int getFlags() {
        return mFlags;
    }

    public void setFlags(int flags) {
        this.mFlags = flags;
    }

    public int getUsage() {
        return mUsage;
    }

    public void setUsage(int usage) {
        this.mUsage = usage;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mClientUid);
        dest.writeString(mClientId);
        dest.writeString(mPackageName);
        dest.writeInt(mFlags);
        dest.writeInt(mUsage);
    }
}
