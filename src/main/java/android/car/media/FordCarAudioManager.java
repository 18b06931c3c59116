/*
 * Gives apps access to a remote car audio service: volume and mute per group, tuning parameters by
 * string key, audio focus, and notices of source and volume changes. Every service call except the
 * one in getActiveSource logs a RemoteException under the tag CAR.L and rethrows it as
 * CarNotConnectedException with the original as cause. Events flow the other way through binder
 * stubs owned by AudioFocusRequest, the volume wrapper class or AudioSourceListener, and each stub
 * passes the event on to the app's listener. The only state kept here is mVolumeCallbacks, which
 * pairs each volume listener with one wrapper so that unregistering hands the service the same
 * binder that registration gave it.
 */
package android.car.media;

import android.annotation.SystemApi;
import android.car.Car;
import android.car.CarManagerBase;
import android.car.CarNotConnectedException;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;

public final class FordCarAudioManager extends CarManagerBase {
    /**
     * Set once in the constructor from the binder handed in; every call below goes through it.
     */
    private final IFordCarAudio mService;

    /**
     * @hide
     */
    @SystemApi
    public void setGroupMute(int groupId, boolean mute) throws CarNotConnectedException {
        // The calling pid and tid are logged at debug level before the service call, so each mute
        // request leaves a trace even when the call fails.
        int pid = android.os.Process.myPid();
        int tid = android.os.Process.myTid();
        Log.d("CAR.L", "car-lib setGroupMute be called by: " + pid + ", tid:" + tid + ", groupId: " + groupId + ", mute:" + mute);
        try {
            mService.setGroupMute(groupId, mute);
        } catch (RemoteException re) {
            Log.e("CAR.L", "setGroupMute failed", re);
            // The RemoteException becomes the cause, so its stack trace survives in the new
            // exception.
            throw new CarNotConnectedException(re);
        }
    }

    /**
     * @hide
     */
    @SystemApi
    public boolean isGroupMute(int groupId) throws CarNotConnectedException {
        try {
            return mService.isGroupMute(groupId);
        } catch (RemoteException re) {
            Log.e("CAR.L", "isGroupMute failed", re);
            throw new CarNotConnectedException(re);
        }
    }
    /**
     * @hide
     */
    @SystemApi
    public boolean isSwcMute() throws CarNotConnectedException {
        try {
            return mService.isSwcMute();
        } catch (RemoteException re) {
            Log.e("CAR.L", "isSwcMute failed", re);
            throw new CarNotConnectedException(re);
        }
    }
    /**
     * @hide
     */
    @SystemApi
    public void adjustVolume(int direction) throws CarNotConnectedException {
        try {
            mService.adjustVolume(direction);
        } catch (RemoteException re) {
            Log.e("CAR.L", "adjustVolume failed", re);
            throw new CarNotConnectedException(re);
        }
    }
    /**
     * @hide
     */
    public void adjustVolumeByVcs(int vcsCmd) throws CarNotConnectedException {
        try {
            mService.adjustVolumeByVcs(vcsCmd);
        } catch (RemoteException re) {
            Log.e("CAR.L", "adjustVolumeByVcs failed", re);
            throw new CarNotConnectedException(re);
        }
    }
    /**
     * @hide
     */
    public int getPrevGroupId() throws CarNotConnectedException {
        try {
            return mService.getPrevGroupId();
        } catch (RemoteException re) {
            Log.e("CAR.L", "getPrevGroupId failed", re);
            throw new CarNotConnectedException(re);
        }
    }
    /**
     * @hide
     */
    public int getVolumeForPrevGroupId() throws CarNotConnectedException {
        try {
            return mService.getVolumeForPrevGroupId();
        } catch (RemoteException re) {
            Log.e("CAR.L", "getVolumeForPrevGroupId failed", re);
            throw new CarNotConnectedException(re);
        }
    }
    /**
     * @hide
     */
    @SystemApi
    public void setGroupVolume(int groupId, int index, int flags) throws CarNotConnectedException {
        try {
            int pid = android.os.Process.myPid();
            int tid = android.os.Process.myTid();
            Log.d("CAR.L", "car-lib setGroupVolume be called by: " + pid + ", tid:" + tid);
            // index and flags are not checked here against getGroupMinVolume or getGroupMaxVolume;
            // they go to the service as given.
            mService.setGroupVolume(groupId, index, flags);
        } catch (RemoteException re) {
            Log.e("CAR.L", "setGroupVolume failed", re);
            throw new CarNotConnectedException(re);
        }
    }

    /**
     * @hide
     */
    @SystemApi
    public int getGroupMaxVolume(int groupId) throws CarNotConnectedException {
        try {
            return mService.getGroupMaxVolume(groupId);
        } catch (RemoteException re) {
            Log.e("CAR.L", "getUsageMaxVolume failed", re);
            throw new CarNotConnectedException(re);
        }
    }
    /**
     * @hide
     */
    @SystemApi
    public int getGroupMinVolume(int groupId) throws CarNotConnectedException {
        try {
            return mService.getGroupMinVolume(groupId);
        } catch (RemoteException re) {
            Log.e("CAR.L", "getUsageMinVolume failed", re);
            throw new CarNotConnectedException(re);
        }
    }
    /**
     * @hide
     */
    @SystemApi
    public int getGroupVolume(int groupId) throws CarNotConnectedException {
        try {
            return mService.getGroupVolume(groupId);
        } catch (RemoteException re) {
            Log.e("CAR.L", "getUsageVolume failed", re);
            throw new CarNotConnectedException(re);
        }
    }

    /**
     * @hide
     */
    @SystemApi
    public void setParameters(String key, int val) throws CarNotConnectedException {
        try {
            mService.setParameters(key, val);
        } catch (RemoteException re) {
            Log.e("CAR.L", "setParameters failed", re);
            throw new CarNotConnectedException(re);
        }
    }

    /**
     * @hide
     */
    @SystemApi
    public int getParameters(String key) throws CarNotConnectedException {
        try {
            return mService.getParameters(key);
        } catch (RemoteException re) {
            Log.e("CAR.L", "getParameters failed", re);
            throw new CarNotConnectedException(re);
        }
    }

    /**
     * @hide
     */
    @SystemApi
    public int getVolumeGroupCount() throws CarNotConnectedException {
        try {
            return mService.getVolumeGroupCount();
        } catch (RemoteException re) {
            Log.e("CAR.L", "getVolumeGroupCount failed", re);
            throw new CarNotConnectedException(re);
        }
    }

    /**
     * @hide
     */
    @SystemApi
    public int getVolumeGroupIdForUsage(int usage) throws CarNotConnectedException {
        try {
            return mService.getVolumeGroupIdForUsage(usage);
        } catch (RemoteException re) {
            Log.e("CAR.L", "getVolumeGroupIdForUsage failed", re);
            throw new CarNotConnectedException(re);
        }
    }

    /**
     * @hide
     */
    @SystemApi
    public int[] getUsagesForVolumeGroupId(int groupId) throws CarNotConnectedException {
        try {
            return mService.getUsagesForVolumeGroupId(groupId);
        } catch (RemoteException re) {
            Log.e("CAR.L", "getUsagesForVolumeGroupId failed", re);
            throw new CarNotConnectedException(re);
        }
    }

    /**
     * @hide
     */
    @SystemApi
    public void registerVolumeCallback(VolumeCallbackListener listener) throws CarNotConnectedException {
        // The wrapper is stored before the service call. If registration fails, the map entry
        // stays behind. Registering the same listener twice reuses its wrapper, so the service
        // holds one binder for it.
        try {
            // The listener's equals and hashCode decide the key, so two listeners that compare
            // equal share one wrapper.
            FordCarVolumeCallback cb = mVolumeCallbacks.computeIfAbsent(listener, FordCarVolumeCallback::new);
            mService.registerVolumeCallback(cb);
        } catch (RemoteException re) {
            Log.e("CAR.L", "registerVolumeCallback failed", re);
            throw new CarNotConnectedException(re);
        }
    }

    /**
     * @hide
     */
    @SystemApi
    public void unregisterVolumeCallback(VolumeCallbackListener listener) throws CarNotConnectedException {
        try {
            // For a listener that was never registered, get returns null, remove(listener, null)
            // removes nothing, and the service receives null.
            FordCarVolumeCallback cb = mVolumeCallbacks.get(listener);
            // The entry is dropped before the service call, so even if that call throws, the
            // listener is no longer tracked here and a later register builds a new wrapper.
            mVolumeCallbacks.remove(listener, cb);
            mService.unregisterVolumeCallback(cb);
        } catch (RemoteException re) {
            Log.e("CAR.L", "unregisterVolumeCallback failed", re);
            throw new CarNotConnectedException(re);
        }
    }

    /**
     * @hide
     */
    public int requestAudioFocus(AudioFocusRequest request)
            throws CarNotConnectedException {
        // Only the listener is checked, before any binder traffic; focusInfo may be null and is
        // passed on as it is.
        if (request.listener == null) {
            throw new IllegalArgumentException("Listener is null");
        }
        try {
            // The service gets this request's own callback stub, which forwards each focus change
            // to the listener.
            return mService.requestAudioFocus(request.focusInfo, request.callback);
        } catch (RemoteException re) {
            Log.e("CAR.L", "requestAudioFocus failed", re);
            throw new CarNotConnectedException(re);
        }
    }

    /**
     * @hide
     */
    public int abandonAudioFocus(AudioFocusRequest request)
            throws CarNotConnectedException {
        try {
            // Only focusInfo is sent, not the callback, and the listener is not checked, so a
            // request built without a listener still reaches the service here.
            return mService.abandonAudioFocus(request.focusInfo);
        } catch (RemoteException re) {
            Log.e("CAR.L", "abandonAudioFocus failed", re);
            throw new CarNotConnectedException(re);
        }
    }

    /**
     * @hide
     */
    public interface AudioFocusListener {
        void dispatchAudioFocusChange(int afChange);
    }

    /**
     * @hide
     */
    public interface VolumeCallbackListener {
        void onGroupVolumeChanged(int groupId, int flags);
        void onGroupMuteChanged(int groupId, boolean mute);
    }

    /**
     * @hide
     */
    public static class AudioFocusRequest {
        AudioFocusInfo focusInfo;
        AudioFocusListener listener;
        public AudioFocusRequest(AudioFocusInfo focusInfo, AudioFocusListener listener) {
            this.focusInfo = focusInfo;
            this.listener = listener;
        }
        /**
         * Created per request as a field initializer, which runs before the constructor body; it
         * reads listener at each event rather than at creation, so it sees the value the
         * constructor stores.
         */
        IFordAudioFocusCallback.Stub callback = new IFordAudioFocusCallback.Stub() {
            @Override
            public void dispatchAudioFocusChange(int focusChange) {
                listener.dispatchAudioFocusChange(focusChange);
            }
        };

        public static class Builder {
            AudioFocusInfo focusInfo;
            AudioFocusListener listener;

            public Builder() {

            }
            public Builder setAudioFocusInfo(AudioFocusInfo focusInfo) {
                this.focusInfo = focusInfo;
                return this;
            }
            public Builder setAudioFocusListener(AudioFocusListener listener) {
                this.listener = listener;
                return this;
            }

            /**
             * Nothing is checked here; a missing listener only shows up as
             * IllegalArgumentException in requestAudioFocus.
             */
            public AudioFocusRequest builder() {
                return new AudioFocusRequest(this.focusInfo, this.listener);
            }
        }
    }

    /**
     * @hide
     */
    public AudioFocusInfo getLastAudioFocusInfo() throws CarNotConnectedException {
        try {
            return mService.getLastAudioFocusInfo();
        } catch (RemoteException re) {
            Log.e("CAR.L", "abandonAudioFocus failed", re);
            throw new CarNotConnectedException(re);
        }
    }

    /**
     * @hide
     */
    @Override
    public void onCarDisconnected() {
    }

    /**
     * @hide
     */
    public FordCarAudioManager(Car car, IBinder service) {
        // Only wraps the binder; no service call happens until a method is used.
        super(car);
        mService = IFordCarAudio.Stub.asInterface(service);
    }


    /**
     * @hide
     */
    public static class VolumeCallback {
        /**
         * The stub reads this field on every event, so volumeCallback() must be given a listener
         * before the stub is handed to a service.
         */
        VolumeCallbackListener listener;

        IFordCarVolumeCallback.Stub callback = new IFordCarVolumeCallback.Stub() {
            @Override
            public void onGroupVolumeChanged(int groupId, int flags) {
                listener.onGroupVolumeChanged(groupId, flags);
            }

            @Override
            public void onGroupMuteChanged(int groupId, boolean mute) {
                listener.onGroupMuteChanged(groupId, mute);
            }
        };

        public void volumeCallback(VolumeCallbackListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Keyed by the app's listener; holds the one wrapper registered for it, so that unregister
     * passes the service the same binder object that register passed.
     */
    HashMap<VolumeCallbackListener ,FordCarVolumeCallback> mVolumeCallbacks = new HashMap<>();

    /**
     * @hide
     */
    public static class FordCarVolumeCallback extends IFordCarVolumeCallback.Stub {
        /**
         * Set only by the constructor; unlike VolumeCallback, this wrapper is itself the binder
         * stub instead of holding a separate one.
         */
        VolumeCallbackListener listener;
        public FordCarVolumeCallback(VolumeCallbackListener listener) {
            this.listener = listener;
        }
        @Override
        public void onGroupVolumeChanged(int groupId, int flags) {
            listener.onGroupVolumeChanged(groupId, flags);
        }

        @Override
        public void onGroupMuteChanged(int groupId, boolean mute) {
            listener.onGroupMuteChanged(groupId, mute);
        }
    }

    /**
     * @hide
     */
    public void registerAudioSourceListener(AudioSourceListener listener) throws CarNotConnectedException {
        try {
            // The listener's own stub is registered, so no map is needed: unregistering with the
            // same listener object hands the service the same binder.
            mService.registerAudioSourceListener(listener.callback);
        } catch (RemoteException re) {
            Log.e("CAR.L", "registerAudioSourceListener failed", re);
            throw new CarNotConnectedException(re);
        }
    }

    /**
     * @hide
     */
    public void unregisterAudioSourceListener(AudioSourceListener listener) throws CarNotConnectedException {
        try {
            mService.unregisterAudioSourceListener(listener.callback);
        } catch (RemoteException re) {
            Log.e("CAR.L", "unregisterAudioSourceListener failed", re);
            throw new CarNotConnectedException(re);
        }
    }

    /**
     * @hide
     */
    public static abstract class AudioSourceListener {
        AudioSourceListener listener;

        /**
         * Called by the stub below for each source change, with the previous and the new usage
         * code.
         */
        public abstract void updateAudioSource(int oldUsage, int newUsage);

        /**
         * Built once per listener object as a field initializer; it forwards every event to the
         * subclass's updateAudioSource.
         */
        IFordAudioSourceCallback.Stub callback = new IFordAudioSourceCallback.Stub() {
            @Override
            public void dispatchAudioSourceChange(int oldUsage, int newUsage) {
                updateAudioSource(oldUsage, newUsage);
            }
        };
    }

    /**
     * @hide
     */
    public int[] getActiveSource() throws RemoteException {
        // Unlike the other calls, a RemoteException is neither caught nor converted here, so
        // callers must handle RemoteException themselves.
        return mService.getActiveSource();
    }

    /**
     * @hide
     */
    public void setAudioOnOff() throws CarNotConnectedException {
        try {
            mService.setAudioOnOff();
        } catch (RemoteException re) {
            Log.e("CAR.L", "setAudioOnOff failed", re);
            throw new CarNotConnectedException(re);
        }
    }

    /**
     * @hide
     */
    public boolean getAudioOnOffState() throws CarNotConnectedException {
        try {
            return mService.getAudioOnOffState();
        } catch (RemoteException re) {
            Log.e("CAR.L", "isAudioOff failed", re);
            throw new CarNotConnectedException(re);
        }
    }
}
