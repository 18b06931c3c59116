package android.car.hardware;

import android.car.hardware.IFordCarExtendEventListener;
import android.car.hardware.IFordCarSpeedEventListener;

/** The car service for the trunk switch, split gate, functional seats and car speed. */
interface IFordCarExtend {
    void registerListener(IFordCarExtendEventListener listener);
    void unregisterListener(IFordCarExtendEventListener listener);
    void setPropertyOfTrunkSwitch();
    boolean getTrunkSwitchState();
    void setSplitGateSwitch();
    void setFunctionalSeatOn(boolean isDriver);
    void setFunctionalSeatOff(boolean isDriver);
    void setFunctionalSeatIns(boolean isDriver, int level);
    void setFunctionalSeatMode(boolean isDriver, int level);
    void registerCarSpeedListener(IFordCarSpeedEventListener listener);
    void unregisterCarSpeedListener(IFordCarSpeedEventListener listener);
}
