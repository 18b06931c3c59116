/*
 * Connects apps to a multi-display car service over a binder, for media-source and navigation
 * status and phone-as-a-key responses. The constructor registers one callback stub, which holds
 * this manager weakly and relays two kinds of service calls back to it. Audio-focus requests go to
 * the single callback stored under the display id that registerAudio received from the service.
 * Backup-ignition responses go to a snapshot of every phone-as-a-key callback. Outgoing updates
 * call the service directly or through setIntProperty, while sendEvent first filters ids through
 * mFordMultiDisplayPropertyIds. Remote failures surface as CarNotConnectedException, and both
 * callback collections are guarded by the instance monitor.
 */
package android.car.hardware.multidisplay;

import android.annotation.IntDef;
import android.annotation.SystemApi;
import android.car.Car;
import android.car.CarManagerBase;
import android.car.CarNotConnectedException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.ArraySet;
import android.util.Log;
import android.util.SparseArray;

import com.android.internal.annotations.GuardedBy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;

/**
 * Manager to support Ford multi display services, for example media playback
 * and navigation information sent to other displays.
 */
@SystemApi
public final class FordCarMultiDisplayManager extends CarManagerBase {

    /**
     * Debug flag; no method reads it.
     */
    private static final boolean DBG = true;
    private static final String TAG = "MultiDisplay";

    /**
     * Proxy built from the binder in the constructor; every remote call in this class goes through
     * it.
     */
    private final IFordCarMultiDisplay mService;

    /**
     * Exact message the constructor compares an IllegalStateException against to decide whether it
     * means the car is not connected.
     */
    private static final String CAR_NOT_CONNECTED_EXCEPTION_MSG = "CarNotConnected";

    /**
     * Guarded by the instance monitor: changed only in synchronized methods and copied under
     * synchronized(this) before delivery; duplicates collapse to one entry.
     */
    private final ArraySet<FordCarMultiDisplayPhoneAsAKeyCallback> mPhoneAsAKeyCallbacks = new ArraySet<FordCarMultiDisplayPhoneAsAKeyCallback>();

    /**
    * Callbacks keyed by the id returned from registerAudio, guarded by the instance monitor too.
    */
    @GuardedBy("this")
    private final SparseArray<FordCarMultiDisplayEventCallback> mCallbacks = new SparseArray<FordCarMultiDisplayEventCallback>();

    public static final int EVENT_MEDIA_INFORMATION_ST = 554704896;
    public static final int EVENT_GET_TU_PRESENT_INFO_RSP = 554704897;
    public static final int EVENT_MEDIA_INFORMATION2_ST = 554704898;
    /**
     * Accepted by sendEvent because it is in mFordMultiDisplayPropertyIds, though it is not listed
     * in the PropertyId annotation.
     */
    public static final int TP_PAAK_BSP_RQ = 554704931;
    public static final int EVENT_MDE_MEIDAPLAYER_REPEATER_ST = 554704899;
    public static final int SIGNAL_MD_TRACK_NUMBER = 554704900;
    public static final int SIGNAL_MD_DURATION = 554704901;
    public static final int SIGNAL_MD_PROGRESS = 554704902;
    public static final int SIGNAL_MD_NUMBER_OF_TRACK = 554704903;
    public static final int SIGNAL_SWITCH_MEDIA_SOURCE_RQ = 554704904;
    public static final int SIGNAL_SET_TUNER_BAND_RQ = 554704905;

    public static final int FORD_TX_MULTIMEDIAREPEAT_D_STAT = 557850665;
    public static final int FORD_TX_MULTIMEDIASHUF_D_STAT = 557850666;

    public static final int DISTANCE_TO_DESTINATION_ST = 560996396;
    public static final int NAV_ERROR_WAYPOINT_ST = 557850669;
    public static final int REMAIN_TIME_TO_DESTINATION_ST = 560996398;
    public static final int ROUTE_ACTIVE_ST = 557850671;

    public static final int CURRENT_STREET_NAME_ST = 560996400;
    public static final int DESTINATION_INFO_ST = 560996401;
    public static final int UPCOMING_STREET_NAME_ST = 560996402;
    public static final int NAVIGATION_SYMBOLINFO_ST = 560996403;

    public static final int BTCALLER_IDENTIFICATION_ST = 560996404;

    /**
     * Holds constants only; the package-private constructor keeps code outside this package from
     * creating instances.
     */
    public static class SourceTypes {
        SourceTypes() {}
        public static final int USB = 5;
        public static final int WIFI = 9;
        public static final int BLUETOOTH_AUDIO = 10;
        public static final int CLOUD = 16;
        public static final int CAR_PLAY = 17;
        public static final int EXTEND_1 = 18;
        public static final int EXTEND_2 = 19;
        public static final int EXTEND_3 = 20;
    }

    @IntDef({
             SourceTypes.USB,
             SourceTypes.WIFI,
             SourceTypes.BLUETOOTH_AUDIO,
             SourceTypes.CLOUD,
             SourceTypes.CAR_PLAY,
             SourceTypes.EXTEND_1,
             SourceTypes.EXTEND_2,
             SourceTypes.EXTEND_3
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {}


    private final ArraySet<Integer> mSourceTypes = new ArraySet<>(Arrays.asList(
        SourceTypes.USB,
        SourceTypes.WIFI,
        SourceTypes.BLUETOOTH_AUDIO,
        SourceTypes.CLOUD,
        SourceTypes.CAR_PLAY,
        SourceTypes.EXTEND_1,
        SourceTypes.EXTEND_2,
        SourceTypes.EXTEND_3
    ));

    public static class Key {
        Key() {
        }
        public static final String SIGNAL_ID = "SignalID";
        public static final String CES = "CES";
        public static final String CHARACTER_CODING = "CharacterCoding";
        public static final String DATA_UPDATE = "DataUpdate";
        public static final String DEVICE_ID = "DeviceId";
        public static final String NON_METADATA_SRC = "NonMetadataSrc";
        public static final String METADATA_ICON_1 = "MetadataIcon_1";
        public static final String METADATA_ICON_2 = "MetadataIcon_2";
        public static final String METADATA1 = "Metadata1";
        public static final String METADATA2 = "Metadata2";
        public static final String SOURCE_INFORMATION = "SourceInformation";
        public static final String UTILIZATION = "Utilization";
        public static final String LIST_SIZE = "ListSize";
        public static final String PRESET_BANK = "PresetBank";
        public static final String PRESET_INFO = "PresetInfo";
        public static final String MEDIA_PLAYER_FEATURE = "MediaPlayerFeature";
        public static final String INTERFACE_UTILIZATION = "InterfaceUtilization";
        public static final String LIST_SERVER_GENERIC_MEDIA = "ListServerGenericMedia";
        public static final String TRACK_NUMBER = "TrackNumber";
        public static final String NUMBER_OF_TRACKS_ST = "NumberOfTracksSt";
        public static final String TOTAL_PLAYTIME_ST = "TotalPlaytimeSt";
        public static final String TRACK_PLAYTIME_ST = "TrackPlaytimeSt";
        public static final String SPEED_LIMIT = "SpeedLimit";
        public static final String CURRENT_STREET_NANE = "CurrentStreetName";
        public static final String DIST_UNIT = "DistUnit";
        public static final String TOTAL_DIST_TRAVELED = "TotalDistTraveled";
        public static final String TOTAL_TIME = "TotalTime";
        public static final String DESTINATION = "Destination";
        public static final String UPCOMING_STREET_NAME = "UpcomingStreetName";
        public static final String UNIT_OF_LENGTH = "UnitOfLength";
        public static final String PROPERTY_OF_DISTANCE = "PropertyOfDistance";
        public static final String DISTANCE_TO_NEXT_MANEUVER = "DistanceToNextManeuver";
        public static final String BARGRAPH_STEPS = "BargraphSteps";
        public static final String DIRECTION_AND_NUMBER = "DirectionAndNumber";
        public static final String BT_DEVICE_INDEX = "BTDeviceIndex";
        public static final String PHONE_TYPE = "PhoneType";
        public static final String VALIDITY = "Validity";
        public static final String CALLID_NUMBER_CODING_TABLE_II_FIXED = "CallIdNumber";
        public static final String CALLID_NAME = "CallIdName";
    }

    /**
     * Applied to the property parameter of setStringProperty; like the other IntDefs it has no
     * runtime effect.
     */
    @IntDef({
            EVENT_MEDIA_INFORMATION_ST,
            EVENT_GET_TU_PRESENT_INFO_RSP,
            EVENT_MEDIA_INFORMATION2_ST,
            EVENT_MDE_MEIDAPLAYER_REPEATER_ST,
            SIGNAL_MD_TRACK_NUMBER,
            SIGNAL_MD_DURATION,
            SIGNAL_MD_PROGRESS,
            SIGNAL_MD_NUMBER_OF_TRACK,
            SIGNAL_SWITCH_MEDIA_SOURCE_RQ,
            SIGNAL_SET_TUNER_BAND_RQ,
            FORD_TX_MULTIMEDIAREPEAT_D_STAT,
            FORD_TX_MULTIMEDIASHUF_D_STAT,
            DISTANCE_TO_DESTINATION_ST,
            NAV_ERROR_WAYPOINT_ST,
            REMAIN_TIME_TO_DESTINATION_ST,
            ROUTE_ACTIVE_ST,
            CURRENT_STREET_NAME_ST,
            DESTINATION_INFO_ST,
            UPCOMING_STREET_NAME_ST,
            NAVIGATION_SYMBOLINFO_ST,
            BTCALLER_IDENTIFICATION_ST
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {}

    /**
     * Whitelist for sendEvent: the PropertyId members plus TP_PAAK_BSP_RQ.
     */
    private final ArraySet<Integer> mFordMultiDisplayPropertyIds = new ArraySet<>(Arrays.asList(
            TP_PAAK_BSP_RQ,
            EVENT_MEDIA_INFORMATION_ST,
            EVENT_GET_TU_PRESENT_INFO_RSP,
            EVENT_MEDIA_INFORMATION2_ST,
            EVENT_MDE_MEIDAPLAYER_REPEATER_ST,
            SIGNAL_MD_TRACK_NUMBER,
            SIGNAL_MD_DURATION,
            SIGNAL_MD_PROGRESS,
            SIGNAL_MD_NUMBER_OF_TRACK,
            SIGNAL_SWITCH_MEDIA_SOURCE_RQ,
            SIGNAL_SET_TUNER_BAND_RQ,
            FORD_TX_MULTIMEDIAREPEAT_D_STAT,
            FORD_TX_MULTIMEDIASHUF_D_STAT,
            DISTANCE_TO_DESTINATION_ST,
            NAV_ERROR_WAYPOINT_ST,
            REMAIN_TIME_TO_DESTINATION_ST,
            ROUTE_ACTIVE_ST,
            CURRENT_STREET_NAME_ST,
            DESTINATION_INFO_ST,
            UPCOMING_STREET_NAME_ST,
            NAVIGATION_SYMBOLINFO_ST,
            BTCALLER_IDENTIFICATION_ST
    ));


    /**
     * Interface of car service callback
     */
    public interface FordCarMultiDisplayEventCallback {
        /**
         * called when a downstream app requests to get the current media
         * source
         *
         * @param displayId
         *            id returned from registerAudio
         */
        void onRequestMediaSource(int displayId);
    }

    /**
     * Interface of car service callback
     */
    public interface FordCarMultiDisplayPhoneAsAKeyCallback {
        /**
         * get the ignition backup rsp callback
         *
         */
        void onBackupIgnitionRsp(String command);
    }

    /**
     * Private callback interface between CarMultiDisplayService.java.
     */
    private static class IFordCarMultiDisplayImpl extends IFordCarMultiDisplayCallback.Stub {
        /**
         * Weak, so the stub kept by the remote service does not by itself keep this manager
         * reachable; events arriving after collection are ignored.
         */
        private final WeakReference<FordCarMultiDisplayManager> mManager;

        private IFordCarMultiDisplayImpl(FordCarMultiDisplayManager manager) {
            mManager = new WeakReference<FordCarMultiDisplayManager>(manager);
        }

        @Override
        public void onRequestAudioFocus(int displayId) {
            FordCarMultiDisplayManager manager = mManager.get();
            if (manager != null) {
                // The service's audio-focus request is surfaced to apps as onRequestMediaSource
                // for the same display id.
                manager.handleOnChangeEvent(displayId);
            }
        }

        @Override
        public void onBackupIgnitionRsp(String data) {
             FordCarMultiDisplayManager manager = mManager.get();
             if(manager != null) {
                 // The response string is forwarded unchanged to every registered phone-as-a-key
                 // callback.
                 manager.handleOnPhoneAsAKeyEvent(data);
             }
        }
    }

    /**
     * private callback interface between CarMultiDisplayService.java.
     */
    private void handleOnChangeEvent(int displayId) {
        FordCarMultiDisplayEventCallback callback;
        synchronized (this) {
            // Only one callback exists per display id; if none was registered, or it was removed
            // by unregisterAudio, the request is dropped.
            callback = mCallbacks.get(displayId);
        }
        if (null != callback) {
            // Called outside the monitor, so the callback may call unregisterAudio or
            // registerAudio without blocking.
            callback.onRequestMediaSource(displayId);
        }
    }

    /**
     * Handles passing on callback on receiving backupIgnitionRsp from the service
     */
    private void handleOnPhoneAsAKeyEvent(String data) {
        Collection<FordCarMultiDisplayPhoneAsAKeyCallback> callbacks;

        synchronized (this) {
            // Copied under the same monitor that guards registerPhoneAsAKeyCallback, so callbacks
            // can unregister themselves during delivery.
            callbacks = new ArraySet<FordCarMultiDisplayPhoneAsAKeyCallback>(
                mPhoneAsAKeyCallbacks);
        }

        if (!callbacks.isEmpty()) {
            // Logs the number of callbacks under a separate tag rather than TAG.
            Log.d("CAR.L",callbacks.size() + "");
            for (FordCarMultiDisplayPhoneAsAKeyCallback l : callbacks) {
                l.onBackupIgnitionRsp(data);
            }
        }
    }

    /** @hide */
    public FordCarMultiDisplayManager(Car car, IBinder service) throws CarNotConnectedException {
        super(car);
        mService = IFordCarMultiDisplay.Stub.asInterface(service);
        try {
            // A new stub is registered for each manager instance; without this call neither
            // callback path would ever fire.
            mService.registerListener(new IFordCarMultiDisplayImpl(this));
        } catch (IllegalStateException ise) {
            // Only an IllegalStateException carrying exactly this message becomes
            // CarNotConnectedException; any other is rethrown unchanged.
            if (CAR_NOT_CONNECTED_EXCEPTION_MSG.equals(ise.getMessage())) {
                throw new CarNotConnectedException();
            } else {
                throw ise;
            }
        } catch (RemoteException e) {
            // Binder failures during registration are reported as a lost car connection, with the
            // cause kept.
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * called when a downstream app wants to register audio in Ford display and
     * set a callback for this display
     *
     * @param sourceType
     *            type of audio source
     * @param deviceID
     *            id of the device
     * @param callback
     *            callback for each display
     * @return integer 0: failed to register; other value: successfully register
     */
    @SuppressWarnings("resource")
    public int registerAudio(@SourceType int sourceType, String deviceID,
            FordCarMultiDisplayEventCallback callback) throws CarNotConnectedException {
        // A null or empty deviceID or a null callback returns 0 without contacting the service,
        // the same value as a failed registration.
        if (deviceID != null && deviceID.length() != 0 && null != callback) {
            int id = 0;
            try {
                id = mService.registerAudio(sourceType, deviceID);
            } catch (RemoteException e) {
                Log.e(TAG, "registerAudio", e);
                throw new CarNotConnectedException(e);
            }
            // Only non-zero ids are stored; for example, if the service returns 3, the callback is
            // kept under 3 and a later audio-focus request for 3 reaches it. Putting an id that is
            // already present replaces the earlier callback.
            if (id != 0) {
                synchronized (this) {
                    mCallbacks.put(id, callback);
                }
            }

            return id;
        } else {
            Log.d(TAG, "Parameter error when register audio");
            return 0;
        }
    }

    /**
     * Registers a callback for phone as a key backup ignition rsp. Every
     * callback is registered only once.
     *
     * @param callback
     * @throws CarNotConnectedException
     */
    public synchronized void
    registerPhoneAsAKeyCallback(FordCarMultiDisplayPhoneAsAKeyCallback callback)
            throws CarNotConnectedException {
        if (null != callback) {
            // Adding a callback that is already present keeps a single entry, so it is called once
            // per response.
            mPhoneAsAKeyCallbacks.add(callback);
        } else {
            Log.d(TAG, "Parameter error when register phone as a key");
        }
    }

    /**
     * Unregisters the given PhoneAsAKey callback. This stops various interactions
     * between the {@link android.car.hardware.multidisplay.FordCarMultiDisplayManager.FordCarMultiDisplayPhoneAsAKeyCallback} callback and {@link android.car.Car#Car}
     *
     * @param callback
     * @throws CarNotConnectedException
     */
    public synchronized void
    unregisterPhoneAsAKeyCallback(FordCarMultiDisplayPhoneAsAKeyCallback callback)
            throws CarNotConnectedException {
        if (null != callback) {
            // Removing a callback that was never added leaves the set unchanged.
            mPhoneAsAKeyCallbacks.remove(callback);
        } else {
            Log.d(TAG, "Parameter error when register phone as a key");
        }
    }

    /**
     * called when a downstream app wants to unregister the audio source
     *
     * @param displayID id returned from registerAudio
     */
    public void unregisterAudio(int displayID) throws CarNotConnectedException {
        synchronized (this) {
            // The local entry goes first, so even if the remote call then fails, no more focus
            // requests reach the callback; the exception still propagates.
            mCallbacks.remove(displayID);
        }
        try {
            mService.unregisterAudio(displayID);
        } catch (RemoteException e) {
            Log.e(TAG, "unregisterAudio", e);
            throw new CarNotConnectedException(e);
        }
    }

    public void updateMultiMediaRepeat(int status) throws CarNotConnectedException {
        // Sent as an int property with a fixed id through setIntProperty, so a binder failure
        // surfaces as CarNotConnectedException.
        setIntProperty(FORD_TX_MULTIMEDIAREPEAT_D_STAT, status);
    }

    public void updateDistanceToDestination(int distanceToDestination, int unit) {
        try {
            // Distance and unit go to a dedicated service method rather than the int-property
            // path.
            mService.updateDistanceToDestination(distanceToDestination, unit);
        } catch (RemoteException e) {
            Log.e(TAG, "updateDistanceToDestination", e);
            throw new CarNotConnectedException(e);
        }
    }

    public void updateNavError(int errorCode) {
        // The error code is sent as the int value of NAV_ERROR_WAYPOINT_ST, with the same failure
        // mapping as other int updates.
        setIntProperty(NAV_ERROR_WAYPOINT_ST, errorCode);
    }

    public void updateRemainTimeToDestination(int day, int hour, int min) {
        try {
            // Day, hour and minute go to the service as three separate values in one call.
            mService.updateRemainTimeToDestination(day, hour, min);
        } catch (RemoteException e) {
            Log.e(TAG, "updateRemainTimeToDestination", e);
            throw new CarNotConnectedException(e);
        }
    }

    public void updateRouteActive(int isActive) {
        // The int isActive is passed through as the property value without any range check.
        setIntProperty(ROUTE_ACTIVE_ST, isActive);
    }

    @SuppressWarnings("resource")
    private void setIntProperty(int property, int value) throws CarNotConnectedException {
        try {
            mService.setIntProperty(property, value);
        } catch (RemoteException e) {
            Log.e(TAG, "setIntProperty", e);
            throw new CarNotConnectedException(e);
        }
    }

    private void setStringProperty(@PropertyId int property, String value) throws CarNotConnectedException {
        try {
            mService.setStringProperty(property, value);
        } catch (RemoteException e) {
            Log.e(TAG, "setStringProperty", e);
            throw new CarNotConnectedException(e);
        }
    }

    public void updateMultiMediaShuffle(int status) throws CarNotConnectedException {
        // Same int-property path as updateMultiMediaRepeat, using the shuffle status id.
        setIntProperty(FORD_TX_MULTIMEDIASHUF_D_STAT, status);
    }

    @Override
    public void onCarDisconnected() {
    }

    private void sendMultimediaSrcStat(int displayId) throws CarNotConnectedException {
        try {
            mService.sendMultimediaSrcStat(displayId);
        } catch (RemoteException e) {
            Log.e(TAG, "sendMultimediaSrcStat", e);
            throw new CarNotConnectedException(e);
        }
    }

    public void sendEvent(int propertyId, Bundle data) throws CarNotConnectedException {
        // Ids outside the whitelist are logged and dropped without an exception; for example
        // ROUTE_ACTIVE_ST is sent, but SourceTypes.USB is not.
        if (mFordMultiDisplayPropertyIds.contains(propertyId)) {
            try {
                // The Bundle is passed through unchanged; which keys it carries, such as those in
                // Key, is left to the caller and the service.
                mService.sendEvent(propertyId, data);
            } catch (RemoteException e) {
                Log.e(TAG, "sendEvent", e);
                throw new CarNotConnectedException(e);
            }
        } else {
            Log.e(TAG, "sendEvent: NOT SUPPORT" + propertyId);
        }
    }
}
