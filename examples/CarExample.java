import static org.robolectric.Shadows.shadowOf;

import android.car.Car;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.hvac.FordCarHvacManager;
import android.os.Handler;
import android.os.Looper;

import com.android.car.standin.StandInCarService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An app's use of FordCarHvacManager, run under Robolectric on the stand-in car service:
 * mvn -B test -Dtest=CarExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class CarExample {
    @Test
    public void run() {
        // The host's part: the car service (here the stand-in) and a Car connected to it.
        Car car = new Car(RuntimeEnvironment.getApplication(), new StandInCarService(),
                new Handler(Looper.getMainLooper()));

        FordCarHvacManager hvac = (FordCarHvacManager) car.getCarManager(StandInCarService.HVAC);
        // The callbacks run on the Car's handler, which uses the main looper, so nothing prints
        // until the looper idles at the end.
        hvac.registerCallback(new FordCarHvacManager.FordCarHvacEventCallback() {
            @Override
            public void onChangeEvent(CarPropertyValue value) {
                System.out.println("Event: " + value);
            }

            @Override
            public void onErrorEvent(int propertyId, int zone) {
                System.out.println("Error: property " + propertyId + " in zone " + zone);
            }
        });

        // The driver's zone keeps its value apart from the passenger's, so the read below returns
        // 2 at once, while the change event still waits for the looper.
        hvac.setIntProperty(FordCarHvacManager.ID_AUTO_LEVEL, FordCarHvacManager.HVAC_DRV, 2);
        System.out.println("Driver's auto level read back: " + hvac.getIntProperty(
                FordCarHvacManager.ID_AUTO_LEVEL, FordCarHvacManager.HVAC_DRV));

        // The event was posted to the Car's handler; let it run.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
