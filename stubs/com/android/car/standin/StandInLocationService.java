/*
 * Stand-in for the car service's location service: not the real car service, which these
 * machines lack. It keeps the bundles it is handed.
 */
package com.android.car.standin;

import android.car.hardware.locationservice.IFordCarLocationService;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class StandInLocationService extends IFordCarLocationService.Stub {
    public final List<Bundle> received = new ArrayList<>();

    @Override
    public void handleLocationMessage(Bundle bundle) {
        received.add(bundle);
    }
}
