package android.car.drivingstate;

import android.car.Car;
import android.car.CarManagerBase;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Client-side manager that keeps at most one app listener and forwards restriction callbacks from
 * the car service to it.
 */
public final class FordCarUxRestrictionsManager extends CarManagerBase {
    private static final String TAG = "FordCarUxRManager";

    private static final boolean DBG = true;



    private final IFordCarRestrictionsManager mFordUxRService;

    // Listener provided by registering app
    private OnFordCarRestrictionsChangedListener mFordUxRListener;

    private FordCarUxRestrictionsChangeListenerToService mFordListenerToService;

    /**
     * Application registers this listener object using
     * {@link #registerListener(OnFordCarRestrictionsChangedListener)}
     * and is notified whenever there is a change in UX restrictions requested by the system.
     */
    public interface OnFordCarRestrictionsChangedListener {
        /**
         * Called when video playback has to be paused, or when video is no longer limited.
         */
        void onPauseVideo();
        void onNoVideoLimit();
    }

    /** @hide */
    public FordCarUxRestrictionsManager(Car car, IBinder service) {
        super(car);
        // asInterface returns the local object when the binder is in-process, otherwise a proxy
        // that makes remote calls.
        mFordUxRService = IFordCarRestrictionsManager.Stub.asInterface(service);
    }

    /** @hide */
    @Override
    public synchronized void onCarDisconnected() {
        // Drops the listener and its service-side stub, so registerListener must be called again
        // to get callbacks after the car reconnects.
        mFordListenerToService = null;
        mFordUxRListener = null;
    }

    /**
     * Registers {@link OnFordCarRestrictionsChangedListener} to listen for
     * restriction changes.
     */
    public synchronized boolean registerListener(OnFordCarRestrictionsChangedListener listener) {
        if (listener == null) {
            Log.v(TAG, "registerListener(): null listener");
            return false;
        }

        // A second registration keeps the first listener and still reports success; the new
        // listener is never called.
        if (mFordUxRListener != null) {
            Log.d(TAG, "Listener already registered listener");
            return true;
        }

        // The listener is stored before the remote call and cleared again if registration fails,
        // so a later registerListener call retries.
        mFordUxRListener = listener;
        try {
			// The stub is created once and reused, so the service always sees the same binder for
			// this manager.
			if (mFordListenerToService == null)
				mFordListenerToService = new FordCarUxRestrictionsChangeListenerToService(this);
            mFordUxRService.registerFordRestrictionsChangeListener(mFordListenerToService);
        } catch (RemoteException ex) {
            Log.e(TAG, "Could not register a listener" + ex);
            mFordUxRListener = null;
            handleRemoteExceptionFromCarService(ex);
            return false;
        }
        return true;
    }

    /**
     * Unregisters listener for this manager.
     */
    public synchronized boolean unregisterListener() {
        if (mFordUxRListener == null) {
            Log.d(TAG, "Listener was not previously registered");
            return false;
        }

        try {
            mFordUxRService.unregisterFordRestrictionsChangeListener(mFordListenerToService);
            // Fields are cleared only after the service accepts the unregister; on a
            // RemoteException the listener stays registered locally.
            mFordUxRListener = null;
			mFordListenerToService = null;
        } catch (RemoteException ex) {
            Log.e(TAG, "Could not unregister listener from Driving State Service " + ex);
            handleRemoteExceptionFromCarService(ex);
            return false;
        }
		return true;
    }
	
	/**
     * This class implements the internal {@link android.car.drivingstate.IFordCarChangeListener}
     * and forwards its calls to the manager, which it holds by weak reference.
     */
    private static class FordCarUxRestrictionsChangeListenerToService extends IFordCarChangeListener.Stub {
        /**
         * A weak reference keeps the service-held binder stub from keeping the manager alive;
         * callbacks that arrive after the manager is collected are dropped.
         */
        private final WeakReference<FordCarUxRestrictionsManager> mFordRestrictionsManager;

        public FordCarUxRestrictionsChangeListenerToService(FordCarUxRestrictionsManager manager) {
            mFordRestrictionsManager = new WeakReference<>(manager);
        }

		@Override
		public void onPausePlay() {
			FordCarUxRestrictionsManager manager = mFordRestrictionsManager.get();
			if (manager != null)
				manager.handleOnPausePlay();
		}
		@Override
		public void onNoVideoLimit() {
			FordCarUxRestrictionsManager manager = mFordRestrictionsManager.get();
			if (manager != null)
				manager.handleOnCancelLimitPlay();
		}

    }

	/**
	 * The listener is read under the lock and called outside it, so a slow callback cannot block
	 * register, unregister or disconnect.
	 */
	private void handleOnPausePlay() {
		OnFordCarRestrictionsChangedListener listener;
		synchronized (this) {
			listener = mFordUxRListener;
		}
		if (listener != null) {
			listener.onPauseVideo();
		}
	}
	
	private void handleOnCancelLimitPlay() {
		OnFordCarRestrictionsChangedListener listener;
		synchronized (this) {
			listener = mFordUxRListener;
		}
		if (listener != null) {
			listener.onNoVideoLimit();
		}
	}
}
