/*
 * Forwards power queries and requests to a binder power service and relays the service's power
 * callbacks to app listeners. Request methods make one call on mService and turn a RemoteException
 * into an unchecked CarNotConnectedException after logging. There are two callback channels. The
 * extended stub from setListener sends its four events through the caller's Executor to one
 * extended listener. The car stub from setCarPowerListener or setListenerWithCompletion feeds at
 * most one of the two plain listeners. Listener, stub and future fields are swapped under mLock,
 * and clearListener must run before a second listener of the same kind can be set.
 */
package android.car.hardware.power;

import android.annotation.SystemApi;
import android.car.Car;
import android.car.CarManagerBase;
import android.car.CarNotConnectedException;
import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.internal.annotations.GuardedBy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

@SystemApi
public class FordCarPowerManager extends CarManagerBase {
    /**
     * Source-retention marker for lint only. It limits values annotated with BootReason to the
     * five BOOT_REASON constants, 1 through 5, and nothing of it remains at run time.
     */
    @android.annotation.IntDef({
            BOOT_REASON_USER_POWER_ON,
            BOOT_REASON_DOOR_UNLOCK,
            BOOT_REASON_TIMER,
            BOOT_REASON_DOOR_OPEN,
            BOOT_REASON_REMOTE_START
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface BootReason {
    }

    @SystemApi
    public interface FordCarPowerStateListener {
        /**
         * Constants of different groups share values. PWR_PHONE_POPUP, CONDT_UNMATCH,
         * STATUS_ERROR_OTHER and SHUTDOWN_CANCELLED are all 0, so a code only has meaning together
         * with the callback that carried it.
         */
        int PWR_PHONE_POPUP = 0;
        int PWR_PHONE_POPDOWM = 1;
        int CONDT_UNMATCH = 0;
        int CONDT_MATCH = 1;
        int STATUS_ERROR_OTHER = 0;
        int STATUS_ERROR_CONFIRMED = 1;
        int STATUS_ERROR_REMOVE = 2;
        /**
         * These only partly match CarPowerStateListener. SUSPEND_ENTER 2, SUSPEND_EXIT 3 and
         * SHUTDOWN_PREPARE 7 agree, but SHUTDOWN_ENTER is 1 here against 5 there, and
         * SHUTDOWN_CANCELLED is 0 here against 8. A value must be read against the interface whose
         * listener received it.
         */
        int SHUTDOWN_CANCELLED = 0;
        int SHUTDOWN_ENTER = 1;
        int SUSPEND_ENTER = 2;
        int SUSPEND_EXIT = 3;
        int SHUTDOWN_PREPARE = 7;

        /**
         * Receives only the first int of the service's state event; the second int the stub gets
         * stops in handleEventInternal.
         */
        void onStateChanged(int state);
        void onPopChanged(int status, int positionflags);
        void onPowerOff();
        void onDtcStatusConfirmed(int condition, int status);
    }

    @SystemApi
    public interface CarPowerStateListener {
        int INVALID = 0;
        int WAIT_FOR_VHAL = 1;
        int SUSPEND_ENTER = 2;
        int SUSPEND_EXIT = 3;
        int SHUTDOWN_ENTER = 5;
        int ON = 6;
        int SHUTDOWN_PREPARE = 7;
        int SHUTDOWN_CANCELLED = 8;

        /**
         * Called directly on the car stub's binder thread, with no Executor, and the expiration
         * time the service sends is dropped.
         */
        void onStateChanged(int state);
    }

    @SystemApi
    public interface CarPowerStateListenerWithCompletion {
        /**
         * The future is non-null only for SHUTDOWN_PREPARE (7) and null for every other state.
         * Completing or cancelling it sends finish for the current car stub to the service.
         */
        void onStateChanged(int state, CompletableFuture<Void> future);
    }

    public static final int BOOT_REASON_USER_POWER_ON = 1;
    public static final int BOOT_REASON_DOOR_UNLOCK = 2;
    public static final int BOOT_REASON_TIMER = 3;
    public static final int BOOT_REASON_DOOR_OPEN = 4;
    public static final int BOOT_REASON_REMOTE_START = 5;

    public static final int POWER_STATE_NONE = 0;
    public static final int POWER_STATE_WAKE = 1;
    public static final int POWER_STATE_MMINACTIVE = 2;
    public static final int POWER_STATE_MMACTIVE = 3;
    public static final int POWER_STATE_OFF = 4;
    public static final int POWER_STATE_ABNORMAL = 5;
    public static final int POWER_STATE_EP = 6;
    public static final int POWER_STATE_PARTIALRUN = 7;
    public static final int POWER_STATE_TRANSPORT = 8;
    public static final int POWER_STATE_LOADSHED = 9;
    public static final int POWER_STATE_PHONE = 10;
    public static final int POWER_STATE_FACTORY = 12;

    private static final String TAG = "FordCarPowerManager";
    private static final boolean DBG = false;

    /**
     * Every request and both registrations go through this one service handle, set once in the
     * constructor.
     */
    private final IFordCarPower mService;
    private final Object mLock = new Object();

    @GuardedBy("mLock")
    private IFordCarPowerStateListener mListenerToService;
    @GuardedBy("mLock")
    private ICarPowerStateListener mListenerToCarService;
    @GuardedBy("mLock")
    private CompletableFuture<Void> mFuture;
    @GuardedBy("mLock")
    private CarPowerStateListenerWithCompletion mListenerWithCompletion;
    /**
     * These three are not marked GuardedBy but are read and written only under mLock in this
     * class. A null executor makes the extended handlers call the listener on the binder thread.
     */
    private Executor mExecutor;
    private FordCarPowerStateListener mListener;
    private CarPowerStateListener mCarListener;

    public FordCarPowerManager(Car car, IBinder service) {
        super(car);
        mService = IFordCarPower.Stub.asInterface(service);
    }

    @SystemApi
    public int getBootReason() throws CarNotConnectedException {
        // Every request method below has this shape: one service call, with a RemoteException
        // logged and rethrown as CarNotConnectedException carrying it as cause.
        try {
            return mService.getBootReason();
        } catch (RemoteException err) {
            Log.e(TAG, "Exception in getBootReason", err);
            throw new CarNotConnectedException(err);
        }
    }

    @SystemApi
    public int getPowerState() throws CarNotConnectedException {
        try {
            return mService.getPowerState();
        } catch (RemoteException err) {
            Log.e(TAG, "Exception in getPowerState", err);
            throw new CarNotConnectedException(err);
        }
    }

    @SystemApi
    public void syncPhoneState(int status) throws CarNotConnectedException {
        try {
            mService.syncPhoneState(status);
        } catch (RemoteException err) {
            Log.e(TAG, "Exception in syncPhoneState", err);
            throw new CarNotConnectedException(err);
        }
    }

    @SystemApi
    public void requestShutDown() throws CarNotConnectedException {
        try {
            Log.d(TAG, "FordCarPowerManager --> requestShutDown");
            mService.requestShutDown();
        } catch (RemoteException err) {
            Log.e(TAG, "Exception in requestShutDown", err);
            throw new CarNotConnectedException(err);
        }
    }

    @SystemApi
    public void requestLoadShedShutDownNow() throws CarNotConnectedException {
        try {
            Log.d(TAG, "FordCarPowerManager --> requestLoadShedShutDownNow");
            mService.requestLoadShedShutDownNow();
        } catch (RemoteException err) {
            Log.e(TAG, "Exception in requestLoadShedShutDownNow", err);
            throw new CarNotConnectedException(err);
        }
    }

    @SystemApi
    public void requestStartLoadShed(int shutdownTime) throws CarNotConnectedException {
        try {
            Log.d(TAG, "FordCarPowerManager --> requestStartLoadShed");
            mService.requestStartLoadShed(shutdownTime);
        } catch (RemoteException err) {
            Log.e(TAG, "Exception in requestShutDown", err);
            throw new CarNotConnectedException(err);
        }
    }

    @SystemApi
    public void scheduleNextWakeupTime(int seconds) throws CarNotConnectedException {
        try {
            mService.scheduleNextWakeupTime(seconds);
        } catch (RemoteException err) {
            Log.e(TAG, "Exception in requestShutDown", err);
            throw new CarNotConnectedException(err);
        }
    }

    @SystemApi
    public void closeBacklight() throws CarNotConnectedException {
        try {
            mService.closeBacklight();
        } catch (RemoteException err) {
            Log.e(TAG, "Exception in closeBacklight", err);
            throw new CarNotConnectedException(err);
        }
    }

    @SystemApi
    public void openBacklight() throws CarNotConnectedException {
        try {
            mService.openBacklight();
        } catch (RemoteException err) {
            Log.e(TAG, "Exception in openBacklight", err);
            throw new CarNotConnectedException(err);
        }
    }

    @SystemApi
    public void indicatePowerOff(Context context) throws CarNotConnectedException, IllegalStateException {
        // A null context is logged and ignored with no service call and no exception. Otherwise
        // only the package name taken from it is sent.
        if (null == context) {
            Log.e(TAG, "Exception in indicatePowerOff: parameter is null");
            return;
        }
        String packageName = context.getPackageName();
        try {
            mService.indicatePowerOff(packageName);
        } catch (RemoteException err) {
            Log.e(TAG, "Exception in indicatePowerOff", err);
            throw new CarNotConnectedException(err);
        }
    }

    @SystemApi
    public void requestReset() throws CarNotConnectedException {
        try {
            mService.requestReset();
        } catch (RemoteException err) {
            Log.e(TAG, "Exception in requestReset", err);
            throw new CarNotConnectedException(err);
        }
    }

    @SystemApi
    public void registerPowerOffListener(Context context) throws CarNotConnectedException, IllegalStateException {
        if (null == context) {
            Log.e(TAG, "Exception in registerPowerOffListener: callback is null");
            return;
        }

        // Register and unregister both send only this package name, not the context itself.
        String packageName = context.getPackageName();
        Log.i(TAG, "registerPowerOffListener, packageName = " + packageName);
        try {
            mService.registerPowerOffListener(packageName);
        } catch (RemoteException err) {
            Log.e(TAG, "Exception in registerPowerOffListener", err);
            throw new CarNotConnectedException(err);
        }
    }

    @SystemApi
    public void unregisterPowerOffListener(Context context) throws CarNotConnectedException, IllegalStateException {
        if (null == context) {
            Log.e(TAG, "Exception in unregisterPowerOffListener: callback is null");
            return;
        }
        String packageName = context.getPackageName();
        try {
            mService.unregisterPowerOffListener(packageName);
        } catch (RemoteException err) {
            Log.e(TAG, "Exception in registerPowerOffListener", err);
            throw new CarNotConnectedException(err);
        }
    }

    @SystemApi
    public void setCarPowerListener(CarPowerStateListener listener) {
        synchronized (mLock) {
            // Either plain listener being set blocks this one. clearListener is the only way to
            // unset them, and it also drops the extended listener.
            if (null != mCarListener || null != mListenerWithCompletion) {
                throw new IllegalStateException("Listener must be cleared first");
            }
            mCarListener = listener;
            // With false, a newly made stub delivers to mCarListener. If a car stub already
            // exists, this flag is ignored.
            setServiceForListenerLocked(false);
        }
    }

    @SystemApi
    public void setListenerWithCompletion(CarPowerStateListenerWithCompletion listener) {
        synchronized (mLock) {
            // A conflict here only logs and returns, unlike setCarPowerListener, and the new
            // listener is not stored.
            if (null != mCarListener || null != mListenerWithCompletion) {
                Log.e(TAG, "Exception in setListener: callback is null");
                return;
            }
            mListenerWithCompletion = listener;
            setServiceForListenerLocked(true);
        }
    }

    /**
     * The caller holds mLock, so the register binder call runs under the lock. The anonymous stub
     * captures useCompletion at creation.
     */
    private void setServiceForListenerLocked(boolean useCompletion) {
        if (null == mListenerToCarService) {
            ICarPowerStateListener listenerToCarService = new ICarPowerStateListener.Stub() {
                @Override
                public void onStateChanged(int state, long expirationTimeMs) throws RemoteException {
                    // This is the flag captured when the stub was made, not the kind of listener
                    // set now.
                    if (useCompletion) {
                        CarPowerStateListenerWithCompletion listenerWithCompletion;
                        CompletableFuture<Void> future;
                        synchronized (mLock) {
                            // The future is swapped before the listener is read, so the callback
                            // gets the future for this very state. Any earlier pending future is
                            // cancelled here, which sends finish for it.
                            updateFutureLocked(state);
                            listenerWithCompletion = mListenerWithCompletion;
                            future = mFuture;
                        }
                        // Called outside mLock so that a slow listener does not hold up other
                        // threads waiting for the lock.
                        if (listenerWithCompletion != null) {
                            listenerWithCompletion.onStateChanged(state, future);
                        }
                    } else {
                        CarPowerStateListener listener;
                        synchronized (mLock) {
                            listener = mCarListener;
                        }
                        if (listener != null) {
                            listener.onStateChanged(state);
                        }
                    }
                }
            };
            try {
                if (useCompletion) {
                    mService.registerCarListenerWithCompletion(listenerToCarService);
                } else {
                    mService.registerCarListener(listenerToCarService);
                }
                // The stub is stored only after registration succeeds. On failure it stays null,
                // the listener just set is dropped, and the next call tries again.
                mListenerToCarService = listenerToCarService;
            } catch (RemoteException ex) {
                Log.e(TAG, "Could not connect: ", ex);
                // Both plain listener fields are cleared, whichever was just set, and the
                // unchecked exception leaves through the caller's synchronized block.
                mCarListener = null;
                mListenerWithCompletion = null;
                throw new CarNotConnectedException(ex);
            }
        }
    }

    @SystemApi
    public void setListener(FordCarPowerStateListener listener, Executor executor) throws CarNotConnectedException {
        // A null listener or executor is logged and ignored, with no registration and no
        // exception.
        if (null == listener || null == executor) {
            Log.e(TAG, "Exception in setListener: callback is null");
            return;
        }

        synchronized (mLock) {
            // The extended stub is registered once and kept until clearListener. It is stored only
            // after registerListener returns.
            if (null == mListenerToService) {
                IFordCarPowerStateListener listenerToService = new IFordCarPowerStateListener.Stub() {
                    @Override
                    public void onStateChanged(int state, int token) throws RemoteException {
                        handleEvent(state, token);
                    }
                    @Override
                    public void onPowerOff() {
                        handlePowerOff();
                    }
                    @Override
                    public void onPopChanged(int status, int positionflags) throws RemoteException {
                        handlePopEvent(status, positionflags);
                    }
                    @Override
                    public void onDtcStatusConfirmed(int condition, int status) throws RemoteException {
                        handleDtcStatusConfirm(condition, status);
                    }
                };
                try {
                    mService.registerListener(listenerToService);
                    mListenerToService = listenerToService;
                } catch (RemoteException ex) {
                    Log.e(TAG, "Could not connect: ", ex);
                    throw new CarNotConnectedException(ex);
                } catch (IllegalStateException ex) {
                    throw new CarNotConnectedException(ex);
                }
            }
            // This check runs after registration. A second call while a listener is set leaves the
            // existing stub registered and throws.
            if (null != mExecutor || null != mListener) {
                throw new IllegalStateException("Listener must be cleared first");
            }
            mExecutor = executor;
            mListener = listener;
        }
    }

    /**
     * All fields are reset under the lock, and the service is unregistered after the lock is
     * released, so a blocking binder call never holds mLock. Both stubs are unregistered here.
     */
    @SystemApi
    public void clearListener() {
        IFordCarPowerStateListener listenerToService;
        ICarPowerStateListener listenerToCarService;
        synchronized (mLock) {
            // A pending SHUTDOWN_PREPARE future is cancelled first, and its completion handler runs
            // at once on this thread, while the car stub it sends finish for is still set.
            cleanupFutureLocked();
            listenerToService = mListenerToService;
            listenerToCarService = mListenerToCarService;
            mListenerToService = null;
            mListenerToCarService = null;
            mListener = null;
            mCarListener = null;
            mExecutor = null;
            mListenerWithCompletion = null;
        }
        // The car stub is unregistered before the extended one. A failure is logged or passed to
        // handleExceptionFromCarService and does not stop the second unregister.
        if (null != listenerToCarService) {
            try {
                mService.unregisterCarListener(listenerToCarService);
            } catch (RemoteException ex) {
                Log.e(TAG, "Failed to unregister car listener", ex);
            } catch (IllegalStateException ex) {
                handleExceptionFromCarService(ex, null);
            }
        }
        if (null != listenerToService) {
            try {
                mService.unregisterListener(listenerToService);
            } catch (RemoteException ex) {
                Log.e(TAG, "Failed to unregister listener", ex);
            } catch (IllegalStateException ex) {
                handleExceptionFromCarService(ex, null);
            }
        } else {
            Log.w(TAG, "unregisterListener: listener was not registered");
        }
    }

    @GuardedBy("mLock")
    private void updateFutureLocked(int state) {
        // Each state event first ends any pending future, so at most one exists. Example: state 7
        // makes a future; when 2 arrives, that future is cancelled, its handler sends finish, and
        // the listener for 2 receives null.
        cleanupFutureLocked();
        if (state == CarPowerStateListener.SHUTDOWN_PREPARE) {
            mFuture = new CompletableFuture<Void>();
            // Runs on any completion, including cancel(false), and a cancellation is not logged as
            // an error. The stub is read under mLock at that moment, so finish names whatever car
            // stub is current then.
            mFuture.whenComplete((result, exception) -> {
                if (exception != null && !(exception instanceof CancellationException)) {
                    Log.e(TAG, "Exception occurred while waiting for future", exception);
                }
                ICarPowerStateListener listenerToCarService;
                synchronized (mLock) {
                    listenerToCarService = mListenerToCarService;
                }
                try {
                    mService.finish(listenerToCarService);
                } catch (RemoteException ex) {
                    Log.e(TAG, "Could not connect: ", ex);
                    // A throw here never reaches the thread that completed or cancelled the
                    // future. It only completes the stage returned by whenComplete exceptionally.
                    throw new CarNotConnectedException(ex);
                }
            });
        }
    }

    @GuardedBy("mLock")
    private void cleanupFutureLocked() {
        if (null != mFuture) {
            if (!mFuture.isDone()) {
                // cancel(false) completes the future with CancellationException, so its
                // whenComplete handler runs at once on this thread with mLock held. The lock is
                // reentrant, so the handler's own synchronized block does not block.
                mFuture.cancel(false);
            }
            mFuture = null;
        }
    }

    private void handlePowerOff() {
        Executor executor;
        synchronized (mLock) {
            executor = mExecutor;
        }
        if (null != executor) {
            executor.execute(() -> {
                handlePowerOffInternal();
            });
        } else {
            handlePowerOffInternal();
        }
    }

    private void handlePopEvent(int status, int positionflags) {
        Executor executor;
        synchronized (mLock) {
            executor = mExecutor;
        }
        if (null != executor) {
            executor.execute(() -> {
                handlePopEventInternal(status, positionflags);
            });
        } else {
            handlePopEventInternal(status, positionflags);
        }
    }

    private void handleDtcStatusConfirm(int condition, int status) {
        Executor executor;
        synchronized (mLock) {
            executor = mExecutor;
        }
        if (null != executor) {
            executor.execute(() -> {
                handleDtcStatusConfirmInternal(condition, status);
            });
        } else {
            handleDtcStatusConfirmInternal(condition, status);
        }
    }

    /**
     * Same pattern in all four handlers. The executor is copied under mLock and run outside it. If
     * it is null, the callback runs directly on the binder thread. The listener is read under mLock
     * when the callback runs, so one cleared in the meantime is not called.
     */
    private void handleEvent(int event, int param) {
        Executor executor;
        synchronized (mLock) {
            executor = mExecutor;
        }
        if (null != executor) {
            executor.execute(() -> {
                handleEventInternal(event, param);
            });
        } else {
            handleEventInternal(event, param);
        }
    }

    private void handlePopEventInternal(int status, int positionflags) {
        FordCarPowerStateListener listener;
        synchronized (mLock) {
            listener = mListener;
        }
        if (null != listener) {
            listener.onPopChanged(status,  positionflags);
        }
    }

    private void handlePowerOffInternal() {
        FordCarPowerStateListener listener;
        // Read again when the task runs, so a listener set between dispatch and run receives the
        // event instead of the one present at dispatch.
        synchronized (mLock) {
            listener = mListener;
        }
        if (null != listener) {
            listener.onPowerOff();
        }
    }

    private void handleDtcStatusConfirmInternal(int condition, int status) {
        FordCarPowerStateListener listener;
        synchronized (mLock) {
            listener = mListener;
        }
        if (null != listener) {
            listener.onDtcStatusConfirmed(condition,  status);
        }
    }

    private void handleEventInternal(int event, int param) {
        FordCarPowerStateListener listener;
        synchronized (mLock) {
            listener = mListener;
        }
        if (null != listener) {
            // Only the event reaches the listener; the param passed in from the stub's second int
            // is dropped here.
            listener.onStateChanged(event);
        }
    }

    @Override
    public void onCarDisconnected() {
        // The completion listener is always dropped, with its stub, which calls no other listener.
        // A full clear happens only when an extended stub is registered.
        IFordCarPowerStateListener listenerToService;
        synchronized (mLock) {
            listenerToService = mListenerToService;
            if (null != mListenerWithCompletion) {
                mListenerToCarService = null;
            }
            mListenerWithCompletion = null;
        }
        // When clearListener runs, it unregisters the car stub only if the block above did not
        // null it, which is the plain-listener case.
        if (null != listenerToService) {
            clearListener();
        }
    }
}
