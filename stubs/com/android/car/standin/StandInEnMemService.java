/*
 * Stand-in for the car service's enhanced-memory service (profiles and personal settings) and the
 * vehicle behind it: not the real car service, which these machines lack. It keeps the settings
 * by key, the profiles and the current one, the account signed in, the profile the phone is
 * associated with, relax mode and the requests it is given, and calls the registered callbacks
 * back; the vehicle's side sends the seat button and save events.
 */
package com.android.car.standin;

import android.car.enhancedmemory.Account;
import android.car.enhancedmemory.FordEnMemConstant.AccountStatus;
import android.car.enhancedmemory.IFordCarEnMem;
import android.car.enhancedmemory.IFordCarEnMemCallback;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class StandInEnMemService extends IFordCarEnMem.Stub {
    /** The stand-in vehicle's memory seat buttons; a new profile takes the first free one. */
    private static final List<String> SEAT_BUTTONS = List.of("1", "2", "3");

    /** The requests received. */
    public boolean accountRecallRequested;
    public boolean recallRequested;
    public boolean buttonPairingCancelled;
    public boolean seatAndMirrorSaved;

    private final List<IFordCarEnMemCallback> mCallbacks = new ArrayList<>();
    private final Map<String, String> mSettings = new HashMap<>();
    private final List<Account> mProfiles = new ArrayList<>();
    private int mCurrent = -1;
    /** The account signed in: a new profile is made for it. */
    private String mUserId;
    private String mName;
    private String mAvatar;
    /** User id of the profile that holds the phone, and whether another profile asks for it. */
    private String mPhoneOwner;
    private boolean mPhoneAsked;
    private boolean mRelaxMode;

    /** Callback of one registered callback. */
    private interface Send {
        void to(IFordCarEnMemCallback callback) throws RemoteException;
    }

    private void send(Send send) {
        for (IFordCarEnMemCallback callback : new ArrayList<>(mCallbacks)) {
            try {
                send.to(callback);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The vehicle's side: the memory seat button pairing status changes. */
    public void changeButtonPairingStatus(int status) {
        send(callback -> callback.onButtonPairingStatusChanged(status));
    }

    /** The vehicle's side: the user is to press a memory seat button. */
    public void promptSeatButton(int seat) {
        send(callback -> callback.promptUserToSelectMemorySeatButton(seat));
    }

    /** The vehicle's side: saving has ended. */
    public void stopSaveProgressDisplay() {
        send(IFordCarEnMemCallback::stopTheSaveProgressDisplay);
    }

    @Override
    public void registerListener(IFordCarEnMemCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void rqInfotainmentAccountRecall() {
        accountRecallRequested = true;
    }

    @Override
    public void rqInfotainmentRecall() {
        recallRequested = true;
    }

    /** The current profile's button stays as it was: associated when it has one. */
    @Override
    public void cancelButtonParing() {
        buttonPairingCancelled = true;
        changeButtonPairingStatus(mCurrent >= 0 && mProfiles.get(mCurrent).getButtonStatus() != 0
                ? AccountStatus.IS_ASSOCIATED : AccountStatus.NOT_ASSOCIATED);
    }

    @Override
    public void saveToEnMem(String key, String value) {
        mSettings.put(key, value);
    }

    @Override
    public String getFromEnMem(String key) {
        return mSettings.get(key);
    }

    @Override
    public boolean onAccountChanged(String userId, String name, String avatar)
            throws RemoteException {
        mUserId = userId;
        mName = name;
        mAvatar = avatar;
        int index = indexOf(userId);
        if (index >= 0) {
            activate(index);
        }
        return index >= 0;
    }

    @Override
    public boolean onAccountChangedNew(String userId, String name, String avatar)
            throws RemoteException {
        return onAccountChanged(userId, name, avatar);
    }

    @Override
    public boolean isAccountAssociateProfile() {
        return mUserId != null && indexOf(mUserId) >= 0;
    }

    @Override
    public Account getCurrentAccount() {
        return mCurrent >= 0 ? mProfiles.get(mCurrent) : null;
    }

    @Override
    public String getPhoneIsAssociatedStatus() {
        return mPhoneOwner;
    }

    @Override
    public void createPersonalProfile() throws RemoteException {
        List<String> free = getSeatButtonList();
        mProfiles.add(new Account(mUserId, mName, mAvatar,
                free.isEmpty() ? 0 : Integer.parseInt(free.get(0))));
        int index = mProfiles.size() - 1;
        for (IFordCarEnMemCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onCreatePersonalProfile(index);
        }
        activate(index);
    }

    @Override
    public int getPaakConnectionStatus() {
        if (mPhoneAsked) {
            return AccountStatus.IS_NEW;
        }
        return mPhoneOwner != null && mPhoneOwner.equals(currentUserId())
                ? AccountStatus.IS_ASSOCIATED : AccountStatus.NOT_ASSOCIATED;
    }

    @Override
    public void selectAssociatePhone() throws RemoteException {
        if (mPhoneOwner == null) {
            mPhoneOwner = currentUserId();
        } else {
            mPhoneAsked = !mPhoneOwner.equals(currentUserId());
        }
        phoneChanged();
    }

    @Override
    public void cancelPhoneAssociation() throws RemoteException {
        mPhoneAsked = false;
        phoneChanged();
    }

    @Override
    public void overwritePhone() throws RemoteException {
        mPhoneOwner = currentUserId();
        mPhoneAsked = false;
        phoneChanged();
    }

    @Override
    public void selectDisassociatePhone() throws RemoteException {
        mPhoneOwner = null;
        mPhoneAsked = false;
        phoneChanged();
    }

    @Override
    public List<Account> getProfileList() {
        return new ArrayList<>(mProfiles);
    }

    @Override
    public void remindTheDriverToChangeAccount() throws RemoteException {
        for (IFordCarEnMemCallback callback : new ArrayList<>(mCallbacks)) {
            callback.remindTheDriverToChangeAccount(mUserId);
        }
    }

    @Override
    public List<String> getSeatButtonList() {
        List<String> free = new ArrayList<>(SEAT_BUTTONS);
        for (Account profile : mProfiles) {
            free.remove(String.valueOf(profile.getButtonStatus()));
        }
        return free;
    }

    @Override
    public void selectDeleteProfile(int index) throws RemoteException {
        mProfiles.remove(index);
        if (mCurrent == index) {
            mCurrent = -1;
        } else if (mCurrent > index) {
            mCurrent--;
        }
        for (IFordCarEnMemCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onProfileDeleted();
        }
    }

    @Override
    public void selectDeleteAccount(String userId) throws RemoteException {
        int index = indexOf(userId);
        if (index >= 0) {
            selectDeleteProfile(index);
        }
    }

    @Override
    public void saveSeatAndRearMirror() {
        seatAndMirrorSaved = true;
        stopSaveProgressDisplay();
    }

    @Override
    public boolean isProfileWithoutAccount() {
        return mCurrent >= 0 && mProfiles.get(mCurrent).getUserId() == null;
    }

    @Override
    public void setRelaxMode(boolean status) {
        mRelaxMode = status;
    }

    @Override
    public boolean getRelaxModeStatus() {
        return mRelaxMode;
    }

    private int indexOf(String userId) {
        for (int i = 0; i < mProfiles.size(); i++) {
            if (Objects.equals(mProfiles.get(i).getUserId(), userId)) {
                return i;
            }
        }
        return -1;
    }

    private String currentUserId() {
        return mCurrent >= 0 ? mProfiles.get(mCurrent).getUserId() : null;
    }

    private void activate(int index) throws RemoteException {
        mCurrent = index;
        for (IFordCarEnMemCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onActiveProfileChanged(index);
        }
    }

    private void phoneChanged() throws RemoteException {
        for (IFordCarEnMemCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onKeyPairingStatusChanged(getPaakConnectionStatus(), mPhoneOwner);
        }
    }
}
