/*
 * Lets clients register key-event listeners and one diagnostics listener for vehicle input pushed
 * by a car service. Local listeners live in a lock-guarded set. The first registration creates one
 * shared binder callback and sends it to the service, and removing the last listener hands that
 * binder back for release and clears it. Incoming service calls reach the callback binder, which
 * holds the manager only weakly: key events are posted to the event handler and fanned out to a
 * snapshot of the listeners, while diagnostics strings go straight to the current diagnostics
 * callback.
 */
package android.car.input;

import android.annotation.SystemApi;
import android.car.Car;
import android.car.CarManagerBase;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.ArraySet;
import android.util.Log;
import android.view.KeyEvent;

import com.android.internal.annotations.GuardedBy;

import java.lang.ref.WeakReference;
import java.util.Collection;

/**
 * API for monitoring input events raised from Vehicle.
 * @hide
 */
@SystemApi
public final class FordCarInputManager extends CarManagerBase {
    private static final String TAG = "FordCarInputManager";
    private static final boolean DBG = true;

    /**
     * Proxy or local object for the service, resolved once in the constructor; every register and
     * release call goes through it.
     */
    private final IFordCarInput mService;

    /**
     * Holder of integer event codes that listeners compare against KeyEvent data; the
     * package-private constructor keeps code outside this package from instantiating it.
     */
    public static final class Console {
        public static final int KEY_EVENT_PARKING = 0x012C;
        public static final int KEY_EVENT_DRIVE_MODE = 0x0131;
        public static final int KEY_EVENT_VOL_KNOB_UP = 0x0139;
        public static final int KEY_EVENT_VOL_KNOB_DOWN = 0x013A;
        public static final int KEY_EVENT_DRIVER_ASSIST = 0x013B;
        public static final int KEY_EVENT_TOGGLE_VOLUME_UP = 0x00F6;
        public static final int KEY_EVENT_TOGGLE_VOLUME_DOWN = 0x00F5;

        Console() {}
    }

    public static final class Swc {
        public static final int SWC_EVENT_VOLUME_UP = 0x0190;
        public static final int SWC_EVENT_VOLUME_DOWN = 0x0191;
        public static final int SWC_EVENT_SEEK_LEFT = 0x0192;
        public static final int SWC_EVENT_SEEK_RIGHT = 0x0193;
        public static final int SWC_EVENT_DIGITAL_ASSISTANT = 0x0195;
        public static final int SWC_EVENT_DIGITAL_ASSISTANT_LONG = 0x019D;
        public static final int SWC_EVENT_CURSOR_UP = 0x0196;
        public static final int SWC_EVENT_CURSOR_DOWN = 0x0197;
        public static final int SWC_EVENT_OK = 0x0198;
        public static final int SWC_EVENT_ACCEPT_PHONE = 0x0199;
        public static final int SWC_EVENT_REJECT_PHONE = 0x019A;
        public static final int SWC_EVENT_PRIVACY_PHONE = 0x019B;
        public static final int SWC_EVENT_MUTE = 0x019C;
        public static final int SWC_EVENT_SEEK_LEFT_LONG = 0x02A5;
        public static final int SWC_EVENT_SEEK_RIGHT_LONG = 0x02A6;
        public static final int SWC_EVENT_BACK = 0x0294;
        public static final int SWC_EVENT_MENU = 0x0295;
        public static final int SWC_EVENT_MUTE_SEC = 0x015C;

        Swc() {}
    }

    public static final class Racm {
        public static final int RACM_EVENT_SEEK_BACK = 0x0132;
        public static final int RACM_EVENT_SEEK_FORWARD = 0x0133;
        public static final int RACM_EVENT_SEEK_BACK_LONG = 0x018C;
        public static final int RACM_EVENT_SEEK_FORWARD_LONG = 0x018D;
        public static final int RACM_EVENT_PLAY_PAUSE = 0x0134;
        public static final int RACM_EVENT_VOLUME_UP = 0x0135;
        public static final int RACM_EVENT_VOLUME_DOWN = 0x0136;
        public static final int RACM_EVENT_SHUFFLE = 0x0137;
        public static final int RACM_EVENT_REPEAT = 0x0138;
        public static final int RACM_EVENT_POWER = 0x0130;

        Racm() {}
    }

    public static final class Hvac {
        public static final int HVAC_EVENT_POWER_FIR = 0x0259;
        public static final int HVAC_EVENT_AUTO_START_STOP_FIR = 0x025A;
        public static final int HVAC_EVENT_DAT_FIR = 0x0071;
        public static final int HVAC_EVENT_DRV_TEMP_UP_FIR = 0x025B;
        public static final int HVAC_EVENT_DRV_TEMP_DOWN_FIR = 0x025C;
        public static final int HVAC_EVENT_BLOWER_UP_FIR = 0x025D;
        public static final int HVAC_EVENT_BLOWER_DOWN_FIR = 0x025E;
        public static final int HVAC_EVENT_SDM_INCREASE_FIR = 0x025F;
        public static final int HVAC_EVENT_SDM_DECREASE_FIR = 0x0260;
        public static final int HVAC_EVENT_AC_FIR = 0x0261;
        public static final int HVAC_EVENT_PSN_TEMP_UP_FIR = 0x0262;
        public static final int HVAC_EVENT_PSN_TEMP_DOWN_FIR = 0x0263;

        public static final int HVAC_EVENT_BLOWER_SEC = 0x028B;
        public static final int HVAC_EVENT_BLOWER_UP_SEC = 0x028C;
        public static final int HVAC_EVENT_BLOWER_DOWN_SEC = 0x028D;
        public static final int HVAC_EVENT_AC_SEC = 0x028E;
        public static final int HVAC_EVENT_RECIRCULATION_SEC = 0x028F;
        public static final int HVAC_EVENT_MAX_AC_SEC = 0x0290;
        public static final int HVAC_EVENT_MAX_DEFROST_SEC = 0x0291;
        /**
         * Holds the same value as Racm.RACM_EVENT_POWER, so the code alone does not tell these two
         * apart.
         */
        public static final int KEY_EVENT_AUDIO_POWER_SEC = 0x0130;
        public static final int KEY_EVENT_TOGGLE_VOLUME_UP_SEC = 0x02BA;
        public static final int KEY_EVENT_TOGGLE_VOLUME_DOWN_SEC = 0x02BB;

        Hvac() {}
    }

    public static final class CarPlay {
        public static final int KEYCODE_MEDIA_PREVIOUS = 0x0058;
        public static final int KEYCODE_MEDIA_NEXT = 0x0057;

        CarPlay() {}
    }

    /**
     * Called on the event handler's thread, because dispatchKeyEvents posts each event before
     * fanning it out.
     */
    public interface CarInputCaptureCallback {
        void onKeyEvent(KeyEvent event);
    }

    /**
     * Invoked directly from the binder callback's thread; unlike key events, it is not posted to
     * the event handler.
     */
    public interface CarDiagnosticsCallback {
        void sendDiagnosticsEvent(String event);
    }

    /**
     * The single binder shared by all local listeners. It is created when a registration finds the
     * set empty and cleared when a release empties the set.
     */
    private IFordCarInputCallback mServiceCallback;

    private final Object mLock = new Object();
    @GuardedBy("mLock")
    private final ArraySet<CarInputCaptureCallback> mCarInputCaptureCallbacks = new ArraySet<>();

    /**
     * Only one diagnostics callback is kept: a later non-null request replaces it, and a null
     * argument leaves the current one in place.
     */
    private CarDiagnosticsCallback mCarDiagnosticsCallback;

    /** @hide */
    public FordCarInputManager(Car car, IBinder service) {
        super(car);
        Log.d(TAG, "FordCarInputManager is created!");
        // asInterface returns the in-process object when the service binder is local, otherwise a
        // proxy that parcels each call.
        mService = IFordCarInput.Stub.asInterface(service);
    }

    /**
     * Each call sends the shared binder to the service again, even if the listener was already
     * present. Because ArraySet keeps no duplicates, one release removes a listener however many
     * times it was added.
     */
    public void requestInputEventCapture(CarInputCaptureCallback callback) {
        Log.d(TAG, "requestInputEventCapture" + callback);
        if (null == callback) {
            Log.d(TAG, "the callback is null!");
            return;
        }
        IFordCarInputCallback serviceCallback;
        synchronized (mLock) {
            // Example: listener A arrives with the set empty, so binder B1 is created, the set
            // becomes {A} and the service gets B1; listener C then reuses B1, the set becomes {A,
            // C} and B1 is sent again.
            if (mCarInputCaptureCallbacks.isEmpty()) {
                mServiceCallback = new IFordCarInputCallbackImpl(FordCarInputManager.this);
            }
            serviceCallback = mServiceCallback;
            // The listener is added with the binder taken, so a release on another thread cannot
            // drop the binder in between. It is added even if the service call below throws, so it
            // stays registered locally and receives events only if the service already holds the
            // shared callback.
            mCarInputCaptureCallbacks.add(callback);
        }
        try {
            mService.requestInputEventCapture(serviceCallback);
        } catch (RemoteException e) {
            Log.e(TAG, "getPropertyList exception ", e);
        }
        if (DBG) {
            Log.d(TAG, "mCarInputCaptureCallbacks.size() = " + mCarInputCaptureCallbacks.size());
        }
    }

    public void requestDiagnosticsCallback(CarDiagnosticsCallback callback) {
        if (callback != null) {
            mCarDiagnosticsCallback = callback;
        }
    }

    /**
     * Mirrors requestInputEventCapture: the listener is removed locally, and the service is told
     * only when the set becomes empty.
     */
    public void releaseInputEventCapture(CarInputCaptureCallback callback) {
        Log.d(TAG, "releaseInputEventCapture" + callback);
        if (null == callback) {
            Log.d(TAG, "the callback is null!");
            return;
        }
        IFordCarInputCallback serviceCallback = null;
        synchronized (mLock) {
            mCarInputCaptureCallbacks.remove(callback);
            // The service registration is dropped only once the last local listener is gone;
            // releasing an unknown or already removed callback is a no-op unless the set is empty.
            // The field is cleared here so the next first registration builds a fresh binder
            // instead of re-sending the released one.
            if (mCarInputCaptureCallbacks.isEmpty()) {
                serviceCallback = mServiceCallback;
                mServiceCallback = null;
            }
        }
        // Non-null only when this call emptied the set. The service call runs outside the lock, so
        // a blocking binder call cannot stall other threads waiting on mLock.
        if (null != serviceCallback) {
            try {
                mService.releaseInputEventCapture(serviceCallback);
            } catch (RemoteException e) {
                // nothing to do
            }
        }
        if (DBG) {
            Log.d(TAG, "mCarInputCaptureCallbacks.size() = " + mCarInputCaptureCallbacks.size());
        }
    }

    @Override
    public void onCarDisconnected() {
        // Only the listener set is cleared; mServiceCallback stays, and the next registration
        // finds the set empty and builds a fresh binder.
        synchronized (mLock) {
            mCarInputCaptureCallbacks.clear();
        }
    }

    private void dispatchKeyEvents(KeyEvent event) {
        Log.d(TAG, "dispatchKeyEvents " + event);
        // Posting moves listener calls off the binder thread onto the manager's event handler.
        getEventHandler().post(() -> {
            if (!mCarInputCaptureCallbacks.isEmpty()) {
                Collection<CarInputCaptureCallback> listeners;
                synchronized (mLock) {
                    // The copy is taken under the lock so that listeners may register or release
                    // during the loop without altering the set being iterated.
                    listeners = new ArraySet<CarInputCaptureCallback>(mCarInputCaptureCallbacks);
                }
                for (CarInputCaptureCallback listener : listeners) {
                    listener.onKeyEvent(event);
                }
            } else {
                Log.d(TAG, "No Listener is catching KeyEvent");
            }
        });
    }

    private void sendDiagnosticsEvent(String event) {
        Log.i(TAG, "sendDiagnosticsEvent " + event);
        // Events arriving before any diagnostics callback is set are logged and dropped.
        if (mCarDiagnosticsCallback != null) {
            mCarDiagnosticsCallback.sendDiagnosticsEvent(event);
        }
    }

    /**
     * Holds the manager through a WeakReference, so the binder kept by the service does not keep
     * the manager alive; once it is collected, incoming calls return without effect.
     */
    private static class IFordCarInputCallbackImpl extends IFordCarInputCallback.Stub {
        private final WeakReference<FordCarInputManager> mManager;

        private IFordCarInputCallbackImpl(FordCarInputManager manager) {
            mManager = new WeakReference<FordCarInputManager>(manager);
        }

        @Override
        public void onKeyEvent(KeyEvent event) {
            FordCarInputManager manager = mManager.get();
            if (manager == null) {
                return;
            }
            manager.dispatchKeyEvents(event);
        }

        @Override
        public void sendDiagnosticsEvent(String event) {
            FordCarInputManager manager = mManager.get();
            if (manager == null) {
                return;
            }
            manager.sendDiagnosticsEvent(event);
        }
    }
}
