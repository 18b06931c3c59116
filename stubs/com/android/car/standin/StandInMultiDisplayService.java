/*
 * Stand-in for the car service's multi-display service: not the real car service, which these
 * machines lack. It hands out an id for each registered audio source, keeps the properties,
 * navigation values and events it is sent, and calls the registered callbacks back.
 */
package com.android.car.standin;

import android.car.hardware.multidisplay.IFordCarMultiDisplay;
import android.car.hardware.multidisplay.IFordCarMultiDisplayCallback;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInMultiDisplayService extends IFordCarMultiDisplay.Stub {
    /** Device id by the display id handed out for it. */
    public final Map<Integer, String> audioSources = new HashMap<>();
    public final Map<Integer, Integer> intProperties = new HashMap<>();
    public final Map<Integer, String> stringProperties = new HashMap<>();
    public final Map<Integer, Bundle> events = new HashMap<>();
    /** Distance and unit; day, hour and minute. */
    public int[] distanceToDestination;
    public int[] remainTimeToDestination;

    private final List<IFordCarMultiDisplayCallback> mListeners = new ArrayList<>();
    private int mLastId;

    /** The service asks the source registered as displayId for its media source. */
    public void requestMediaSource(int displayId) throws RemoteException {
        for (IFordCarMultiDisplayCallback listener : mListeners) {
            listener.onRequestAudioFocus(displayId);
        }
    }

    /** The vehicle answers a phone-as-a-key backup ignition request. */
    public void answerBackupIgnition(String data) throws RemoteException {
        for (IFordCarMultiDisplayCallback listener : mListeners) {
            listener.onBackupIgnitionRsp(data);
        }
    }

    @Override
    public void registerListener(IFordCarMultiDisplayCallback callback) {
        mListeners.add(callback);
    }

    @Override
    public int registerAudio(int sourceType, String deviceID) {
        audioSources.put(++mLastId, deviceID);
        return mLastId;
    }

    @Override
    public void unregisterAudio(int displayID) {
        audioSources.remove(displayID);
    }

    @Override
    public void updateDistanceToDestination(int distanceToDestination, int unit) {
        this.distanceToDestination = new int[] {distanceToDestination, unit};
    }

    @Override
    public void updateRemainTimeToDestination(int day, int hour, int min) {
        remainTimeToDestination = new int[] {day, hour, min};
    }

    @Override
    public void setIntProperty(int property, int value) {
        intProperties.put(property, value);
    }

    @Override
    public void setStringProperty(int property, String value) {
        stringProperties.put(property, value);
    }

    @Override
    public void sendMultimediaSrcStat(int displayId) {
    }

    @Override
    public void sendEvent(int propertyId, Bundle data) {
        events.put(propertyId, data);
    }
}
