/*
 * Stand-in for the car service's UX restrictions service: not the real car service, which these
 * machines lack. It keeps its listeners and sends them the pause and no-limit notices.
 */
package com.android.car.standin;

import android.car.drivingstate.IFordCarChangeListener;
import android.car.drivingstate.IFordCarRestrictionsManager;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInRestrictionsService extends IFordCarRestrictionsManager.Stub {
    private final Map<IBinder, IFordCarChangeListener> mListeners = new LinkedHashMap<>();
    /** When set, the next registration fails with a RemoteException, as a lost service would. */
    public boolean failNextRegistration;

    /** Video has to pause: sent to each listener. */
    public void sendPauseVideo() {
        for (IFordCarChangeListener listener : listeners()) {
            try {
                listener.onPausePlay();
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Video is no longer limited: sent to each listener. */
    public void sendNoVideoLimit() {
        for (IFordCarChangeListener listener : listeners()) {
            try {
                listener.onNoVideoLimit();
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private synchronized List<IFordCarChangeListener> listeners() {
        return new ArrayList<>(mListeners.values());
    }

    @Override
    public synchronized void registerFordRestrictionsChangeListener(
            IFordCarChangeListener listener) throws RemoteException {
        if (failNextRegistration) {
            failNextRegistration = false;
            throw new RemoteException("registration failed");
        }
        mListeners.put(listener.asBinder(), listener);
    }

    @Override
    public synchronized void unregisterFordRestrictionsChangeListener(
            IFordCarChangeListener listener) {
        mListeners.remove(listener.asBinder());
    }
}
