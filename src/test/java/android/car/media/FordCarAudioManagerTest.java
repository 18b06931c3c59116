package android.car.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.car.Car;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.android.car.standin.StandInCarService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FordCarAudioManagerTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    private final StandInCarService mCarService = new StandInCarService();
    private final Car mCar = new Car(mApp, mCarService, new Handler(Looper.getMainLooper()));
    private final FordCarAudioManager mAudio =
            (FordCarAudioManager) mCar.getCarManager(StandInCarService.AUDIO);
    /**
     * Each volume or mute callback is recorded as a string of its arguments, so the order and
     * values of calls can be compared as a list.
     */
    private final List<String> mVolumeEvents = new ArrayList<>();
    private final FordCarAudioManager.VolumeCallbackListener mVolumeListener =
            new FordCarAudioManager.VolumeCallbackListener() {
                @Override
                public void onGroupVolumeChanged(int groupId, int flags) {
                    mVolumeEvents.add("volume " + groupId + " " + flags);
                }

                @Override
                public void onGroupMuteChanged(int groupId, boolean mute) {
                    mVolumeEvents.add("mute " + groupId + " " + mute);
                }
            };

    /**
     * Builds a focus request whose listener appends each focus change to the given list.
     */
    private FordCarAudioManager.AudioFocusRequest request(AudioFocusInfo info,
            List<Integer> changes) {
        return new FordCarAudioManager.AudioFocusRequest.Builder().setAudioFocusInfo(info)
                .setAudioFocusListener(changes::add).builder();
    }

    @Test
    public void groupVolumeIsSetReadAdjustedAndHeard() {
        int media = FordAudioConfig.GROUP_ID_MEDIA;
        mAudio.registerVolumeCallback(mVolumeListener);
        mAudio.setGroupVolume(media, 12, FordAudioConfig.VolumeFlag.FLAG_SHOW_UI);
        assertEquals(12, mAudio.getGroupVolume(media));
        assertTrue(mAudio.getGroupMinVolume(media) < 12 && 12 < mAudio.getGroupMaxVolume(media));
        mAudio.adjustVolume(AudioManager.ADJUST_RAISE);
        assertEquals(13, mAudio.getGroupVolume(media));
        mAudio.adjustVolumeByVcs(4);
        assertEquals(List.of(4), mCarService.audio.vcsCommands);
        mAudio.unregisterVolumeCallback(mVolumeListener);
        // After unregistering, this change is not heard. The two events expected are the set with
        // the show-UI flag and the adjust, which uses no flag.
        mAudio.setGroupVolume(media, 5, FordAudioConfig.VolumeFlag.FLAG_NONE);
        assertEquals(List.of("volume 0 1", "volume 0 0"), mVolumeEvents);
    }

    @Test
    public void groupMuteIsSetReadAndHeard() {
        mAudio.registerVolumeCallback(mVolumeListener);
        // Unregistering a listener that was never registered must leave the registered one in
        // place, as the mute event below shows.
        mAudio.unregisterVolumeCallback(new FordCarAudioManager.VolumeCallbackListener() {
            @Override
            public void onGroupVolumeChanged(int groupId, int flags) {
            }

            @Override
            public void onGroupMuteChanged(int groupId, boolean mute) {
            }
        });
        mAudio.setGroupMute(FordAudioConfig.GROUP_ID_PHONE, true);
        assertTrue(mAudio.isGroupMute(FordAudioConfig.GROUP_ID_PHONE));
        assertEquals(List.of("mute 2 true"), mVolumeEvents);
        mCarService.audio.swcMute = true;
        assertTrue(mAudio.isSwcMute());
    }

    @Test
    public void groupsAndUsagesAgree() {
        int usageCount = 0;
        for (int groupId = 0; groupId < mAudio.getVolumeGroupCount(); groupId++) {
            for (int usage : mAudio.getUsagesForVolumeGroupId(groupId)) {
                // The lookup returns the first group that lists the usage, so this holds only
                // while no usage appears in two groups.
                assertEquals(groupId, mAudio.getVolumeGroupIdForUsage(usage));
                usageCount++;
            }
        }
        // Guards against the loops passing with no usages checked at all. A group may list no
        // usages, as the mic-mute group does.
        assertNotEquals(0, usageCount);
    }

    @Test
    public void soundSettingsAreKeptByKey() {
        mAudio.setParameters(FordAudioConfig.BASS, 5);
        mAudio.setParameters(FordAudioConfig.TREBLE, -2);
        assertEquals(5, mAudio.getParameters(FordAudioConfig.BASS));
        assertEquals(-2, mAudio.getParameters(FordAudioConfig.TREBLE));
    }

    @Test
    public void focusIsRequestedChangedAndAbandoned() {
        List<Integer> mediaChanges = new ArrayList<>();
        AudioFocusInfo naviInfo = new AudioFocusInfo(mApp, 0, AudioUsage.AUDIO_USAGE_NAVIGATION);
        assertEquals(AudioFocusInfo.AUDIOFOCUS_REQUEST_GRANTED, mAudio.requestAudioFocus(request(
                new AudioFocusInfo(mApp, 0, AudioUsage.AUDIO_USAGE_MEDIA), mediaChanges)));
        FordCarAudioManager.AudioFocusRequest navi = request(naviInfo, new ArrayList<>());
        // The media holder on top loses focus for now when navigation asks, and navigation becomes
        // the last focus info.
        mAudio.requestAudioFocus(navi);
        assertEquals(List.of(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT), mediaChanges);
        assertEquals(naviInfo.getClientId(), mAudio.getLastAudioFocusInfo().getClientId());
        // Navigation is the top holder, so dropping it gives focus back to the media holder below:
        // its second change is a gain.
        assertEquals(AudioFocusInfo.AUDIOFOCUS_REQUEST_GRANTED, mAudio.abandonAudioFocus(navi));
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, (int) mediaChanges.get(1));
        // A request built without a focus listener is rejected.
        assertThrows(IllegalArgumentException.class, () -> mAudio.requestAudioFocus(
                new FordCarAudioManager.AudioFocusRequest.Builder().setAudioFocusInfo(naviInfo)
                        .builder()));
    }

    @Test
    public void sourceChangeIsHeardAndActiveSourceAnswered() throws Exception {
        List<String> sources = new ArrayList<>();
        // Bluetooth music takes focus before the listener is registered, so that first source
        // change is not heard.
        mAudio.requestAudioFocus(request(
                new AudioFocusInfo(mApp, 0, AudioUsage.AUDIO_USAGE_BT_MUSIC), new ArrayList<>()));
        mAudio.registerAudioSourceListener(new FordCarAudioManager.AudioSourceListener() {
            @Override
            public void updateAudioSource(int oldUsage, int newUsage) {
                sources.add(oldUsage + ">" + newUsage);
            }
        });
        mAudio.requestAudioFocus(request(
                new AudioFocusInfo(mApp, 0, AudioUsage.AUDIO_USAGE_NAVIGATION), new ArrayList<>()));
        // Only the change from Bluetooth music to navigation is heard, written as old usage and
        // then new usage.
        assertEquals(List.of("3>12"), sources);
        // The active source comes first, followed by the holders below it.
        assertArrayEquals(new int[] {AudioUsage.AUDIO_USAGE_NAVIGATION,
                AudioUsage.AUDIO_USAGE_BT_MUSIC}, mAudio.getActiveSource());
        // The prompt group, which plays navigation, is set to 7 so that its index can be told
        // apart after the next source change.
        mAudio.setGroupVolume(FordAudioConfig.GROUP_ID_PROMPT, 7,
                FordAudioConfig.VolumeFlag.FLAG_NONE);
        mAudio.requestAudioFocus(request(
                new AudioFocusInfo(mApp, 0, AudioUsage.AUDIO_USAGE_BT_PHONE), new ArrayList<>()));
        // Leaving navigation for the phone makes the prompt group the previous group, and its
        // volume is the 7 just set.
        assertEquals(FordAudioConfig.GROUP_ID_PROMPT, mAudio.getPrevGroupId());
        assertEquals(7, mAudio.getVolumeForPrevGroupId());
    }

    @Test
    public void audioOnOffFlips() {
        // The test reads the starting state first, so it checks only that one call inverts it.
        boolean on = mAudio.getAudioOnOffState();
        mAudio.setAudioOnOff();
        assertEquals(!on, mAudio.getAudioOnOffState());
    }
}
