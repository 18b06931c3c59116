/*
 * Stand-in for the car service's audio service and the vehicle's audio behind it: not the real
 * car service, which these machines lack. It holds the stand-in vehicle's volume groups as data,
 * keeps each group's index and mute, the steering-wheel-control mute, the sound settings by key,
 * the focus holders, the active source and the previous one's group and the voice commands it is
 * given, and calls the registered callbacks back when these change.
 */
package com.android.car.standin;

import static android.car.media.AudioUsage.AUDIO_USAGE_BT_HEADSET;
import static android.car.media.AudioUsage.AUDIO_USAGE_BT_MUSIC;
import static android.car.media.AudioUsage.AUDIO_USAGE_BT_PHONE;
import static android.car.media.AudioUsage.AUDIO_USAGE_CP_ENHANCED_SIRI;
import static android.car.media.AudioUsage.AUDIO_USAGE_CP_MUSIC;
import static android.car.media.AudioUsage.AUDIO_USAGE_CP_NAVI;
import static android.car.media.AudioUsage.AUDIO_USAGE_CP_PHONE;
import static android.car.media.AudioUsage.AUDIO_USAGE_CP_RINGTONE;
import static android.car.media.AudioUsage.AUDIO_USAGE_CP_SIRI;
import static android.car.media.AudioUsage.AUDIO_USAGE_ECALL;
import static android.car.media.AudioUsage.AUDIO_USAGE_INTERNAL_RING_TONE;
import static android.car.media.AudioUsage.AUDIO_USAGE_MEDIA;
import static android.car.media.AudioUsage.AUDIO_USAGE_NAVIGATION;
import static android.car.media.AudioUsage.AUDIO_USAGE_PROMPT;
import static android.car.media.AudioUsage.AUDIO_USAGE_RADAR;
import static android.car.media.AudioUsage.AUDIO_USAGE_RADIO_AM;
import static android.car.media.AudioUsage.AUDIO_USAGE_RADIO_FM;
import static android.car.media.AudioUsage.AUDIO_USAGE_RJV_MEDIA;
import static android.car.media.AudioUsage.AUDIO_USAGE_STANDBY;
import static android.car.media.AudioUsage.AUDIO_USAGE_USB_MUSIC;
import static android.car.media.AudioUsage.AUDIO_USAGE_VR;
import static android.car.media.FordAudioConfig.GROUP_ID_HEADSET;
import static android.car.media.FordAudioConfig.GROUP_ID_MEDIA;
import static android.car.media.FordAudioConfig.GROUP_ID_MICMUTE;
import static android.car.media.FordAudioConfig.GROUP_ID_PHONE;
import static android.car.media.FordAudioConfig.GROUP_ID_PROMPT;
import static android.car.media.FordAudioConfig.GROUP_ID_RINGTONE;
import static android.car.media.FordAudioConfig.GROUP_ID_VR;

import android.car.media.AudioFocusInfo;
import android.car.media.FordAudioConfig;
import android.car.media.IFordAudioFocusCallback;
import android.car.media.IFordAudioSourceCallback;
import android.car.media.IFordCarAudio;
import android.car.media.IFordCarVolumeCallback;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StandInAudioService extends IFordCarAudio.Stub {
    /** The stand-in vehicle's volume groups by group id: min index, max index, usages played. */
    private static final int[][] GROUPS = new int[7][];

    static {
        GROUPS[GROUP_ID_MEDIA] = new int[] {0, 30, AUDIO_USAGE_MEDIA, AUDIO_USAGE_USB_MUSIC,
                AUDIO_USAGE_BT_MUSIC, AUDIO_USAGE_CP_MUSIC, AUDIO_USAGE_RJV_MEDIA,
                AUDIO_USAGE_RADIO_AM, AUDIO_USAGE_RADIO_FM};
        GROUPS[GROUP_ID_VR] = new int[] {0, 15, AUDIO_USAGE_VR, AUDIO_USAGE_CP_SIRI,
                AUDIO_USAGE_CP_ENHANCED_SIRI};
        GROUPS[GROUP_ID_PHONE] = new int[] {1, 15, AUDIO_USAGE_BT_PHONE, AUDIO_USAGE_CP_PHONE,
                AUDIO_USAGE_ECALL};
        GROUPS[GROUP_ID_PROMPT] = new int[] {0, 15, AUDIO_USAGE_PROMPT, AUDIO_USAGE_NAVIGATION,
                AUDIO_USAGE_CP_NAVI, AUDIO_USAGE_RADAR};
        GROUPS[GROUP_ID_HEADSET] = new int[] {0, 15, AUDIO_USAGE_BT_HEADSET};
        GROUPS[GROUP_ID_MICMUTE] = new int[] {0, 1};
        GROUPS[GROUP_ID_RINGTONE] = new int[] {0, 15, AUDIO_USAGE_INTERNAL_RING_TONE,
                AUDIO_USAGE_CP_RINGTONE};
    }

    /** The steering-wheel-control mute, as the vehicle's side sets it. */
    public boolean swcMute;
    /** The voice-command volume requests received. */
    public final List<Integer> vcsCommands = new ArrayList<>();

    private final Map<Integer, Integer> mIndexes = new HashMap<>();
    private final Set<Integer> mMuted = new HashSet<>();
    private final Map<String, Integer> mParameters = new HashMap<>();
    /** Focus holders, the one on top (the active source) last. */
    private final List<Pair<AudioFocusInfo, IFordAudioFocusCallback>> mFocusHolders =
            new ArrayList<>();
    private AudioFocusInfo mLastFocusInfo;
    /** The group of the source that was active before the current one, -1 before any. */
    private int mPrevGroupId = -1;
    private boolean mAudioOn = true;
    private final Map<IBinder, IFordCarVolumeCallback> mVolumeCallbacks = new LinkedHashMap<>();
    private final Map<IBinder, IFordAudioSourceCallback> mSourceCallbacks = new LinkedHashMap<>();

    @Override
    public void setGroupMute(int groupId, boolean mute) throws RemoteException {
        if (mute) {
            mMuted.add(groupId);
        } else {
            mMuted.remove(groupId);
        }
        for (IFordCarVolumeCallback callback : new ArrayList<>(mVolumeCallbacks.values())) {
            callback.onGroupMuteChanged(groupId, mute);
        }
    }

    @Override
    public boolean isGroupMute(int groupId) {
        return mMuted.contains(groupId);
    }

    @Override
    public boolean isSwcMute() {
        return swcMute;
    }

    /** Steps the volume group of the active source (media when none) one index up or down. */
    @Override
    public void adjustVolume(int direction) throws RemoteException {
        int groupId = mFocusHolders.isEmpty() ? GROUP_ID_MEDIA
                : getVolumeGroupIdForUsage(activeUsage());
        setGroupVolume(groupId, getGroupVolume(groupId) + Integer.signum(direction),
                FordAudioConfig.VolumeFlag.FLAG_NONE);
    }

    @Override
    public void adjustVolumeByVcs(int vcsCmd) {
        vcsCommands.add(vcsCmd);
    }

    @Override
    public int getPrevGroupId() {
        return mPrevGroupId;
    }

    /** The previous group's index, -1 before any. */
    @Override
    public int getVolumeForPrevGroupId() {
        return mPrevGroupId < 0 ? -1 : getGroupVolume(mPrevGroupId);
    }

    /** Keeps the index within the group's range and tells the volume callbacks. */
    @Override
    public void setGroupVolume(int groupId, int index, int flags) throws RemoteException {
        mIndexes.put(groupId, Math.max(getGroupMinVolume(groupId),
                Math.min(getGroupMaxVolume(groupId), index)));
        for (IFordCarVolumeCallback callback : new ArrayList<>(mVolumeCallbacks.values())) {
            callback.onGroupVolumeChanged(groupId, flags);
        }
    }

    @Override
    public int getGroupMaxVolume(int groupId) {
        return GROUPS[groupId][1];
    }

    @Override
    public int getGroupMinVolume(int groupId) {
        return GROUPS[groupId][0];
    }

    @Override
    public int getGroupVolume(int groupId) {
        return mIndexes.getOrDefault(groupId, getGroupMinVolume(groupId));
    }

    @Override
    public void setParameters(String key, int val) {
        mParameters.put(key, val);
    }

    @Override
    public int getParameters(String key) {
        return mParameters.getOrDefault(key, 0);
    }

    @Override
    public int getVolumeGroupCount() {
        return GROUPS.length;
    }

    /** The group that plays the usage, or -1. */
    @Override
    public int getVolumeGroupIdForUsage(int usage) {
        for (int groupId = 0; groupId < GROUPS.length; groupId++) {
            for (int i = 2; i < GROUPS[groupId].length; i++) {
                if (GROUPS[groupId][i] == usage) {
                    return groupId;
                }
            }
        }
        return -1;
    }

    @Override
    public int[] getUsagesForVolumeGroupId(int groupId) {
        int[] group = GROUPS[groupId];
        int[] usages = new int[group.length - 2];
        System.arraycopy(group, 2, usages, 0, usages.length);
        return usages;
    }

    @Override
    public void registerVolumeCallback(IFordCarVolumeCallback callback) {
        mVolumeCallbacks.put(callback.asBinder(), callback);
    }

    /** Null, for a listener that was never registered, is ignored. */
    @Override
    public void unregisterVolumeCallback(IFordCarVolumeCallback callback) {
        if (callback != null) {
            mVolumeCallbacks.remove(callback.asBinder());
        }
    }

    /** Grants focus: the holder on top loses it for now, and the source follows the new one. */
    @Override
    public int requestAudioFocus(AudioFocusInfo focusInfo, IFordAudioFocusCallback callback)
            throws RemoteException {
        int oldUsage = activeUsage();
        if (!mFocusHolders.isEmpty()) {
            mFocusHolders.get(mFocusHolders.size() - 1).second
                    .dispatchAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        }
        mFocusHolders.add(Pair.create(focusInfo, callback));
        mLastFocusInfo = focusInfo;
        sourceChanged(oldUsage);
        return AudioFocusInfo.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /** Drops the holder with the info's client id; the one below a dropped top regains focus. */
    @Override
    public int abandonAudioFocus(AudioFocusInfo focusInfo) throws RemoteException {
        int oldUsage = activeUsage();
        for (int i = mFocusHolders.size() - 1; i >= 0; i--) {
            if (mFocusHolders.get(i).first.getClientId().equals(focusInfo.getClientId())) {
                mFocusHolders.remove(i);
                if (i == mFocusHolders.size() && i > 0) {
                    mFocusHolders.get(i - 1).second
                            .dispatchAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
                }
                sourceChanged(oldUsage);
                return AudioFocusInfo.AUDIOFOCUS_REQUEST_GRANTED;
            }
        }
        return AudioFocusInfo.AUDIOFOCUS_REQUEST_FAILED;
    }

    @Override
    public AudioFocusInfo getLastAudioFocusInfo() {
        return mLastFocusInfo;
    }

    @Override
    public void registerAudioSourceListener(IFordAudioSourceCallback callback) {
        mSourceCallbacks.put(callback.asBinder(), callback);
    }

    @Override
    public void unregisterAudioSourceListener(IFordAudioSourceCallback callback) {
        mSourceCallbacks.remove(callback.asBinder());
    }

    /** The usages of the focus holders, the active source first. */
    @Override
    public int[] getActiveSource() {
        int[] usages = new int[mFocusHolders.size()];
        for (int i = 0; i < usages.length; i++) {
            usages[i] = mFocusHolders.get(usages.length - 1 - i).first.getUsage();
        }
        return usages;
    }

    @Override
    public void setAudioOnOff() {
        mAudioOn = !mAudioOn;
    }

    @Override
    public boolean getAudioOnOffState() {
        return mAudioOn;
    }

    /** The top focus holder's usage, standby when nothing holds focus. */
    private int activeUsage() {
        return mFocusHolders.isEmpty() ? AUDIO_USAGE_STANDBY
                : mFocusHolders.get(mFocusHolders.size() - 1).first.getUsage();
    }

    /** Keeps the group of the source left (standby has none) and tells the source callbacks. */
    private void sourceChanged(int oldUsage) throws RemoteException {
        int newUsage = activeUsage();
        if (newUsage != oldUsage) {
            int oldGroupId = getVolumeGroupIdForUsage(oldUsage);
            if (oldGroupId >= 0) {
                mPrevGroupId = oldGroupId;
            }
            for (IFordAudioSourceCallback callback : new ArrayList<>(mSourceCallbacks.values())) {
                callback.dispatchAudioSourceChange(oldUsage, newUsage);
            }
        }
    }
}
