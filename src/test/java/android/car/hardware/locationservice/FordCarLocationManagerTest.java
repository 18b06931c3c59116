package android.car.hardware.locationservice;

import static org.junit.Assert.assertEquals;

import android.car.Car;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.car.standin.StandInCarService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FordCarLocationManagerTest {
    @Test
    public void bundleReachesTheLocationService() {
        StandInCarService carService = new StandInCarService();
        Car car = new Car(RuntimeEnvironment.getApplication(), carService,
                new Handler(Looper.getMainLooper()));
        FordCarLocationManager location =
                (FordCarLocationManager) car.getCarManager(StandInCarService.LOCATION);
        Bundle bundle = new Bundle();
        bundle.putDouble("latitude", 42.3);
        // The manager is expected to pass the bundle on at once, since the assertions follow
        // without idling the main looper.
        location.handleLocationMessage(bundle);
        // Exactly one bundle must arrive, and it must keep its latitude.
        assertEquals(1, carService.location.received.size());
        assertEquals(42.3, carService.location.received.get(0).getDouble("latitude"), 0);
    }
}
