package android.car.media;

import android.car.media.AudioFocusInfo;
import android.car.media.IFordAudioFocusCallback;
import android.car.media.IFordAudioSourceCallback;
import android.car.media.IFordCarVolumeCallback;

/** The car audio service that FordCarAudioManager calls. */
interface IFordCarAudio {
    void setGroupMute(int groupId, boolean mute);
    boolean isGroupMute(int groupId);
    boolean isSwcMute();
    void adjustVolume(int direction);
    void adjustVolumeByVcs(int vcsCmd);
    int getPrevGroupId();
    int getVolumeForPrevGroupId();
    void setGroupVolume(int groupId, int index, int flags);
    int getGroupMaxVolume(int groupId);
    int getGroupMinVolume(int groupId);
    int getGroupVolume(int groupId);
    void setParameters(String key, int val);
    int getParameters(String key);
    int getVolumeGroupCount();
    int getVolumeGroupIdForUsage(int usage);
    int[] getUsagesForVolumeGroupId(int groupId);
    void registerVolumeCallback(IFordCarVolumeCallback callback);
    void unregisterVolumeCallback(IFordCarVolumeCallback callback);
    int requestAudioFocus(in AudioFocusInfo focusInfo, IFordAudioFocusCallback callback);
    int abandonAudioFocus(in AudioFocusInfo focusInfo);
    AudioFocusInfo getLastAudioFocusInfo();
    void registerAudioSourceListener(IFordAudioSourceCallback callback);
    void unregisterAudioSourceListener(IFordAudioSourceCallback callback);
    int[] getActiveSource();
    void setAudioOnOff();
    boolean getAudioOnOffState();
}
