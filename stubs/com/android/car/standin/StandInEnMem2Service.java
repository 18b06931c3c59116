/*
 * Stand-in for the car service's enhanced-memory service, version 2 (profiles and personal
 * settings), and the vehicle behind it: not the real car service, which these machines lack. It
 * keeps the settings by key and each profile's saved copy of them, the profiles and the current
 * one, the profiles that hold the phone and the keyfob, relax mode, the auto-save states and the
 * avatar position and the requests it is given, and calls the registered callbacks back.
 */
package com.android.car.standin;

import android.car.enhancedmemory.Account;
import android.car.enhancedmemory2.FordEnMemConstant.AccountStatus;
import android.car.enhancedmemory2.IFordCarEnMem;
import android.car.enhancedmemory2.IFordCarEnMemCallback;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInEnMem2Service extends IFordCarEnMem.Stub {
    /** Items whose auto-save state the vehicle keeps, as indexes for remindAutoSave. */
    public static final int PEDAL = 0;
    public static final int STEERING = 1;
    public static final int DRIVER_SEAT = 2;
    public static final int DRIVER_MCS = 3;
    public static final int MIRROR_DRIVER = 4;

    /** The requests received. */
    public boolean accountRecallRequested;
    public boolean recallRequested;
    public boolean seatAndMirrorSaved;

    private final List<IFordCarEnMemCallback> mCallbacks = new ArrayList<>();
    private final Map<String, String> mSettings = new HashMap<>();
    /** Each profile's saved settings, by user id. */
    private final Map<String, Map<String, String>> mSaved = new HashMap<>();
    private final List<Account> mProfiles = new ArrayList<>();
    private int mCurrent = -1;
    private final Association mPhone = new Association();
    private final Association mKeyfob = new Association();
    private boolean mRelaxMode;
    private String mAvatarPosition;
    private final int[] mAutoSave = new int[5];

    /** The user id of the profile that holds a device, and whether another profile asks for it. */
    private static class Association {
        String mOwner;
        boolean mAsked;

        void select(String userId) {
            if (mOwner == null) {
                mOwner = userId;
            } else {
                mAsked = !mOwner.equals(userId);
            }
        }

        int status(String userId) {
            if (mAsked) {
                return AccountStatus.IS_NEW;
            }
            return mOwner != null && mOwner.equals(userId)
                    ? AccountStatus.IS_ASSOCIATED : AccountStatus.NOT_ASSOCIATED;
        }
    }

    /** The vehicle reminds the driver to auto-save an item: kept, and sent to the callbacks. */
    public void remindAutoSave(int item, int status) {
        mAutoSave[item] = status;
        for (IFordCarEnMemCallback callback : new ArrayList<>(mCallbacks)) {
            try {
                switch (item) {
                    case PEDAL -> callback.remindPedalAutoSave(status);
                    case STEERING -> callback.remindSteeringAutoSave(status);
                    case DRIVER_SEAT -> callback.remindDriverSeatAutoSave(status);
                    case DRIVER_MCS -> callback.remindDriverMcsAutoSave(status);
                    default -> callback.remindMirrorAutoSaveDriver(status);
                }
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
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

    @Override
    public void saveToEnMem(String key, String value) {
        mSettings.put(key, value);
    }

    @Override
    public String getFromEnMem(String key) {
        return mSettings.get(key);
    }

    @Override
    public Account getCurrentAccount() {
        return mCurrent >= 0 ? mProfiles.get(mCurrent) : null;
    }

    @Override
    public String getPhoneIsAssociatedStatus() {
        return mPhone.mOwner;
    }

    @Override
    public int getKeyfobIsAssociatedStatus() {
        return mKeyfob.status(currentUserId());
    }

    @Override
    public void selectDisassociateKeyfob() throws RemoteException {
        mKeyfob.mOwner = null;
        mKeyfob.mAsked = false;
        keyfobChanged();
    }

    @Override
    public void overwriteKeyfob() throws RemoteException {
        mKeyfob.mOwner = currentUserId();
        mKeyfob.mAsked = false;
        keyfobChanged();
    }

    @Override
    public void cancelKeyfobAssociation() throws RemoteException {
        mKeyfob.mAsked = false;
        keyfobChanged();
    }

    @Override
    public void selectAssociateKeyfob() throws RemoteException {
        mKeyfob.select(currentUserId());
        keyfobChanged();
    }

    @Override
    public void createPersonalProfile(Account account) throws RemoteException {
        mProfiles.add(account);
        mSaved.put(account.getUserId(), new HashMap<>(mSettings));
        int index = mProfiles.size() - 1;
        for (IFordCarEnMemCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onCreatePersonalProfile(index);
        }
        activate(index);
    }

    @Override
    public void autoCreatePersonalProfile(String name, String id) throws RemoteException {
        createPersonalProfile(new Account(id, name, null, 0));
    }

    @Override
    public void updateCurrentProfile(Account account) throws RemoteException {
        mProfiles.set(mCurrent, account);
        for (IFordCarEnMemCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onProfileUpdated(mCurrent);
        }
    }

    @Override
    public void recallPersonalProfile(Account account) throws RemoteException {
        int index = indexOf(account.getUserId());
        mSettings.clear();
        mSettings.putAll(mSaved.get(account.getUserId()));
        activate(index);
    }

    @Override
    public void reSetPersonalProfile(Account account) throws RemoteException {
        int index = indexOf(account.getUserId());
        mSaved.put(account.getUserId(), new HashMap<>());
        if (index == mCurrent) {
            mSettings.clear();
        }
        for (IFordCarEnMemCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onProfileRestored(index);
        }
    }

    @Override
    public void savePersonalProfile(Account account) throws RemoteException {
        mSaved.put(account.getUserId(), new HashMap<>(mSettings));
        int index = indexOf(account.getUserId());
        for (IFordCarEnMemCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onProfileSave(index);
        }
    }

    @Override
    public void selectChangeGuestProfile() throws RemoteException {
        mSettings.clear();
        activate(-1);
    }

    @Override
    public int getPaakConnectionStatus() {
        return mPhone.status(currentUserId());
    }

    @Override
    public void selectAssociatePhone() throws RemoteException {
        mPhone.select(currentUserId());
        phoneChanged();
    }

    @Override
    public void cancelPhoneAssociation() throws RemoteException {
        mPhone.mAsked = false;
        phoneChanged();
    }

    @Override
    public void overwritePhone() throws RemoteException {
        mPhone.mOwner = currentUserId();
        mPhone.mAsked = false;
        phoneChanged();
    }

    @Override
    public void selectDisassociatePhone() throws RemoteException {
        mPhone.mOwner = null;
        mPhone.mAsked = false;
        phoneChanged();
    }

    @Override
    public List<Account> getProfileList() {
        return new ArrayList<>(mProfiles);
    }

    @Override
    public void selectDeleteProfile(String userId) throws RemoteException {
        int index = indexOf(userId);
        mProfiles.remove(index);
        mSaved.remove(userId);
        if (mCurrent == index) {
            mCurrent = -1;
        } else if (mCurrent > index) {
            mCurrent--;
        }
        for (IFordCarEnMemCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onProfileDeleted(index);
        }
    }

    @Override
    public void selectAutoSave(boolean state) {
        Arrays.fill(mAutoSave, state ? 1 : 0);
    }

    @Override
    public void saveSeatAndRearMirror() {
        seatAndMirrorSaved = true;
    }

    @Override
    public void setRelaxMode(boolean status) {
        mRelaxMode = status;
    }

    @Override
    public boolean getRelaxModeStatus() {
        return mRelaxMode;
    }

    @Override
    public void saveAvatarPosition(String index) {
        mAvatarPosition = index;
    }

    @Override
    public String getAvatarPosition() {
        return mAvatarPosition;
    }

    @Override
    public int getMirrorAutoSaveDriverState() {
        return mAutoSave[MIRROR_DRIVER];
    }

    @Override
    public int getPedalAutoSaveState() {
        return mAutoSave[PEDAL];
    }

    @Override
    public int getSteeringAutoSaveState() {
        return mAutoSave[STEERING];
    }

    @Override
    public int getDriverSeatAutoSaveState() {
        return mAutoSave[DRIVER_SEAT];
    }

    @Override
    public int getDriverMcsAutoSaveState() {
        return mAutoSave[DRIVER_MCS];
    }

    private int indexOf(String userId) {
        for (int i = 0; i < mProfiles.size(); i++) {
            if (mProfiles.get(i).getUserId().equals(userId)) {
                return i;
            }
        }
        return -1;
    }

    private String currentUserId() {
        return mCurrent >= 0 ? mProfiles.get(mCurrent).getUserId() : null;
    }

    /** Makes a profile (-1: the guest) the current one and tells the callbacks. */
    private void activate(int index) throws RemoteException {
        mCurrent = index;
        for (IFordCarEnMemCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onProfileChange(index);
            callback.onActiveProfileChanged(index);
        }
    }

    private void phoneChanged() throws RemoteException {
        for (IFordCarEnMemCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onKeyPairingStatusChanged(getPaakConnectionStatus(), mPhone.mOwner);
            callback.paakConnectStatusChanged(getPaakConnectionStatus());
        }
    }

    private void keyfobChanged() throws RemoteException {
        for (IFordCarEnMemCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onKeyfobPairingStatusChanged(getKeyfobIsAssociatedStatus());
        }
    }
}
