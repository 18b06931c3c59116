package android.car.hardware.multidisplay;

import android.car.hardware.multidisplay.IFordCarMultiDisplayCallback;
import android.os.Bundle;

/** The car multi-display service that FordCarMultiDisplayManager talks to. */
interface IFordCarMultiDisplay {
    void registerListener(IFordCarMultiDisplayCallback callback);
    int registerAudio(int sourceType, String deviceID);
    void unregisterAudio(int displayID);
    void updateDistanceToDestination(int distanceToDestination, int unit);
    void updateRemainTimeToDestination(int day, int hour, int min);
    void setIntProperty(int property, int value);
    void setStringProperty(int property, String value);
    void sendMultimediaSrcStat(int displayId);
    void sendEvent(int propertyId, in Bundle data);
}
