package android.car.hardware.locationservice;

import android.os.Bundle;

/** The car location service that FordCarLocationManager hands location bundles to. */
interface IFordCarLocationService {
    void handleLocationMessage(in Bundle bundle);
}
