/*
 * Forwards location bundles to the location service behind the given binder, logging each bundle
 * first. A RemoteException is turned into CarNotConnectedException. The manager keeps no client
 * state, so onCarDisconnected has nothing to release.
 */
package android.car.hardware.locationservice;

import android.annotation.SystemApi;
import android.car.Car;
import android.car.CarManagerBase;
import android.car.CarNotConnectedException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

@SystemApi
public final class FordCarLocationManager extends CarManagerBase
{
    private static final String TAG = "FordCarLocationManager";
    private final IFordCarLocationService mFordCarLocationService;
    public static final int ID_LOCATION_SERVICE = 560996902;
    public FordCarLocationManager(Car car, IBinder service)
    {
        super(car);
        mFordCarLocationService = IFordCarLocationService.Stub.asInterface(service);
    }

    public void onCarDisconnected()
    {
    }

    public void handleLocationMessage(Bundle bundle) throws CarNotConnectedException{
        try {
            Log.d(TAG, (new StringBuilder()).append("FordCarSettingManager : LocationService --> handleLocationMessage, the data of Bundle is : ").append(bundle).toString());
            mFordCarLocationService.handleLocationMessage(bundle);
        } catch (RemoteException err) {
            Log.e(TAG, "Exception in requestShutDown", err);
            // The remote failure is kept as the cause, so callers can still inspect the underlying
            // error.
            throw new CarNotConnectedException(err);
        }
    }
}
