/*
 * Stand-in for the car service's extend service and the vehicle behind it: not the real car
 * service, which these machines lack. It keeps the trunk switch state, the split-gate requests
 * and the functional seat settings per seat, and calls its listeners on a trunk switch change and
 * on a speed reading.
 */
package com.android.car.standin;

import android.car.hardware.IFordCarExtend;
import android.car.hardware.IFordCarExtendEventListener;
import android.car.hardware.IFordCarSpeedEventListener;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class StandInExtendService extends IFordCarExtend.Stub {
    /** The functional seat settings of one seat. */
    public static final class Seat {
        public boolean on;
        public int ins;
        public int mode;
    }

    public final Seat driverSeat = new Seat();
    public final Seat passengerSeat = new Seat();

    private boolean mTrunkSwitchOn;
    private int mSplitGateRequests;
    private final Map<IBinder, IFordCarExtendEventListener> mListeners = new LinkedHashMap<>();
    private final Map<IBinder, IFordCarSpeedEventListener> mSpeedListeners =
            new LinkedHashMap<>();

    public synchronized int splitGateRequests() {
        return mSplitGateRequests;
    }

    /** A speed reading from the vehicle, sent to each speed listener. */
    public void sendSpeed(float speed) {
        ArrayList<IFordCarSpeedEventListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(mSpeedListeners.values());
        }
        for (IFordCarSpeedEventListener listener : listeners) {
            try {
                listener.onCarSpeedChanged(speed);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private Seat seat(boolean isDriver) {
        return isDriver ? driverSeat : passengerSeat;
    }

    @Override
    public synchronized void registerListener(IFordCarExtendEventListener listener) {
        mListeners.put(listener.asBinder(), listener);
    }

    @Override
    public synchronized void unregisterListener(IFordCarExtendEventListener listener) {
        mListeners.remove(listener.asBinder());
    }

    @Override
    public void setPropertyOfTrunkSwitch() {
        boolean on;
        ArrayList<IFordCarExtendEventListener> listeners;
        synchronized (this) {
            mTrunkSwitchOn = !mTrunkSwitchOn;
            on = mTrunkSwitchOn;
            listeners = new ArrayList<>(mListeners.values());
        }
        for (IFordCarExtendEventListener listener : listeners) {
            try {
                listener.onTrunkSwitchStateChanged(on);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public synchronized boolean getTrunkSwitchState() {
        return mTrunkSwitchOn;
    }

    @Override
    public synchronized void setSplitGateSwitch() {
        mSplitGateRequests++;
    }

    @Override
    public synchronized void setFunctionalSeatOn(boolean isDriver) {
        seat(isDriver).on = true;
    }

    @Override
    public synchronized void setFunctionalSeatOff(boolean isDriver) {
        seat(isDriver).on = false;
    }

    @Override
    public synchronized void setFunctionalSeatIns(boolean isDriver, int level) {
        seat(isDriver).ins = level;
    }

    @Override
    public synchronized void setFunctionalSeatMode(boolean isDriver, int level) {
        seat(isDriver).mode = level;
    }

    @Override
    public synchronized void registerCarSpeedListener(IFordCarSpeedEventListener listener) {
        mSpeedListeners.put(listener.asBinder(), listener);
    }

    @Override
    public synchronized void unregisterCarSpeedListener(IFordCarSpeedEventListener listener) {
        mSpeedListeners.remove(listener.asBinder());
    }
}
