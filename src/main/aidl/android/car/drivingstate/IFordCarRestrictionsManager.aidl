package android.car.drivingstate;

import android.car.drivingstate.IFordCarChangeListener;

/** The car service that tells FordCarUxRestrictionsManager when video has to pause. */
interface IFordCarRestrictionsManager {
    void registerFordRestrictionsChangeListener(IFordCarChangeListener listener);
    void unregisterFordRestrictionsChangeListener(IFordCarChangeListener listener);
}
