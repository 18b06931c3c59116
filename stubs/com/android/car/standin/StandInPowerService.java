/*
 * Stand-in for the car service's power service and the vehicle behind it: not the real car
 * service, which these machines lack. It keeps the vehicle's power state and boot reason and the
 * requests it is given, and sends the vehicle's changes to the registered listeners.
 */
package com.android.car.standin;

import android.car.hardware.power.ICarPowerStateListener;
import android.car.hardware.power.IFordCarPower;
import android.car.hardware.power.IFordCarPowerStateListener;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StandInPowerService extends IFordCarPower.Stub {
    /** What the vehicle holds. */
    public int bootReason;
    public int powerState;
    public boolean backlightOn = true;

    /** The requests received. */
    public int phoneState;
    public boolean shutDownRequested;
    public boolean loadShedShutDownNowRequested;
    public int loadShedShutdownTime;
    public int nextWakeupSeconds;
    public boolean resetRequested;
    public final Set<String> powerOffPackages = new LinkedHashSet<>();
    public final List<String> poweredOffPackages = new ArrayList<>();
    public final List<ICarPowerStateListener> finished = new ArrayList<>();

    private final Map<IBinder, IFordCarPowerStateListener> mListeners = new LinkedHashMap<>();
    private final Map<IBinder, ICarPowerStateListener> mCarListeners = new LinkedHashMap<>();

    /** Callback of one registered listener. */
    private interface Send<T> {
        void to(T listener) throws RemoteException;
    }

    private static <T> void send(Map<IBinder, T> listeners, Send<T> send) {
        List<T> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners.values());
        }
        for (T listener : copy) {
            try {
                send.to(listener);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The vehicle's power state changes, as the extended listeners see it. */
    public void changeState(int state, int token) {
        send(mListeners, l -> l.onStateChanged(state, token));
    }

    public void changePop(int status, int positionflags) {
        send(mListeners, l -> l.onPopChanged(status, positionflags));
    }

    public void confirmDtcStatus(int condition, int status) {
        send(mListeners, l -> l.onDtcStatusConfirmed(condition, status));
    }

    public void powerOff() {
        send(mListeners, l -> l.onPowerOff());
    }

    /** The vehicle's power state changes, as the car power listeners see it. */
    public void changeCarState(int state, long expirationTimeMs) {
        send(mCarListeners, l -> l.onStateChanged(state, expirationTimeMs));
    }

    @Override
    public int getBootReason() {
        return bootReason;
    }

    @Override
    public int getPowerState() {
        return powerState;
    }

    @Override
    public void syncPhoneState(int status) {
        phoneState = status;
    }

    @Override
    public void requestShutDown() {
        shutDownRequested = true;
    }

    @Override
    public void requestLoadShedShutDownNow() {
        loadShedShutDownNowRequested = true;
    }

    @Override
    public void requestStartLoadShed(int shutdownTime) {
        loadShedShutdownTime = shutdownTime;
    }

    @Override
    public void scheduleNextWakeupTime(int seconds) {
        nextWakeupSeconds = seconds;
    }

    @Override
    public void closeBacklight() {
        backlightOn = false;
    }

    @Override
    public void openBacklight() {
        backlightOn = true;
    }

    @Override
    public void indicatePowerOff(String packageName) {
        poweredOffPackages.add(packageName);
    }

    @Override
    public void requestReset() {
        resetRequested = true;
    }

    @Override
    public void registerPowerOffListener(String packageName) {
        powerOffPackages.add(packageName);
    }

    @Override
    public void unregisterPowerOffListener(String packageName) {
        powerOffPackages.remove(packageName);
    }

    @Override
    public void registerCarListener(ICarPowerStateListener listener) {
        synchronized (mCarListeners) {
            mCarListeners.put(listener.asBinder(), listener);
        }
    }

    @Override
    public void registerCarListenerWithCompletion(ICarPowerStateListener listener) {
        registerCarListener(listener);
    }

    @Override
    public void unregisterCarListener(ICarPowerStateListener listener) {
        synchronized (mCarListeners) {
            mCarListeners.remove(listener.asBinder());
        }
    }

    @Override
    public void registerListener(IFordCarPowerStateListener listener) {
        synchronized (mListeners) {
            mListeners.put(listener.asBinder(), listener);
        }
    }

    @Override
    public void unregisterListener(IFordCarPowerStateListener listener) {
        synchronized (mListeners) {
            mListeners.remove(listener.asBinder());
        }
    }

    @Override
    public void finish(ICarPowerStateListener listener) {
        finished.add(listener);
    }
}
