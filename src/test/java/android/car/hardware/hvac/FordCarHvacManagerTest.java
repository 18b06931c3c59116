package android.car.hardware.hvac;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.car.Car;
import android.car.hardware.CarPropertyValue;
import android.os.Handler;
import android.os.Looper;

import com.android.car.standin.StandInCarService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FordCarHvacManagerTest {
    private final StandInCarService mCarService = new StandInCarService();
    private final Car mCar = new Car(RuntimeEnvironment.getApplication(), mCarService,
            new Handler(Looper.getMainLooper()));

    @Test
    public void seatValueIsWrittenReadAndHeard() {
        FordCarHvacManager hvac = (FordCarHvacManager) mCar.getCarManager(StandInCarService.HVAC);
        List<CarPropertyValue> events = new ArrayList<>();
        FordCarHvacManager.FordCarHvacEventCallback callback =
                new FordCarHvacManager.FordCarHvacEventCallback() {
                    @Override
                    public void onChangeEvent(CarPropertyValue value) {
                        events.add(value);
                    }

                    @Override
                    public void onErrorEvent(int propertyId, int zone) {
                    }
                };
        hvac.registerCallback(callback);
        hvac.setIntProperty(FordCarHvacManager.ID_AUTO_LEVEL, FordCarHvacManager.HVAC_PSG, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, hvac.getIntProperty(FordCarHvacManager.ID_AUTO_LEVEL,
                FordCarHvacManager.HVAC_PSG));
        assertEquals(1, events.size());
        assertEquals(FordCarHvacManager.HVAC_PSG, events.get(0).getAreaId());
    }
}
