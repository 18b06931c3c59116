/*
 * Account is an immutable value carried across Binder as a Parcelable. writeToParcel flattens its
 * four fields, and CREATOR rebuilds an Account from them through the private Parcel constructor.
 * equals and hashCode compare all four fields, so two Accounts with matching fields are equal.
 */
package android.car.enhancedmemory;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Account holds a user's id, name, avatar and button status.
 *
 * Account implements Parcelable.
 */
public final class Account implements Parcelable {
    private final String mUserId;
    private final String mName;
    private final String mAvatar;
    private final int mButtonStatus;

    public static final Parcelable.Creator<Account> CREATOR =  new Parcelable.Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    public Account(String userId, String name, String avatar, int buttonStatus) {
        mUserId = userId;
        mName = name;
        mAvatar = avatar;
        mButtonStatus = buttonStatus;
    }

    /**
     * Reads must follow the order writeToParcel writes: user id, name, avatar, then button status;
     * changing either side alone shifts values into the wrong fields.
     */
    private Account(Parcel in) {
        mUserId = in.readString();
        mName = in.readString();
        mAvatar = in.readString();
        mButtonStatus = in.readInt();
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mUserId);
        out.writeString(mName);
        out.writeString(mAvatar);
        out.writeInt(mButtonStatus);
    }

    public int describeContents() {
        return 0;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getName() {
        return mName;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public int getButtonStatus() {
        return mButtonStatus;
    }

    @Override
    public String toString() {
        // Fields are joined with no separator, so "u1", "Ann", "a.png", 2 gives "u1Anna.png2", and
        // a null field prints as "null".
        return mUserId + mName + mAvatar + mButtonStatus;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Account)) {
            return false;
        }
        Account other = (Account) object;
        // Objects.equals treats two null strings as equal, and the int button status is boxed
        // before comparing.
        return Objects.equals(mUserId, other.getUserId())
                && Objects.equals(mName, other.getName())
                && Objects.equals(mAvatar, other.getAvatar())
                && Objects.equals(mButtonStatus, other.getButtonStatus());
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares, so equal Accounts share a hash code.
        return Objects.hash(mUserId, mName, mAvatar, mButtonStatus);
    }
}
