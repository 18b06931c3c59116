package android.car.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.car.Car;
import android.os.Handler;
import android.os.Looper;

import com.android.car.standin.StandInCarService;
import com.android.car.standin.StandInExtendService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FordCarExtendManagerTest {
    private final StandInCarService mCarService = new StandInCarService();
    private final Car mCar = new Car(RuntimeEnvironment.getApplication(), mCarService,
            new Handler(Looper.getMainLooper()));
    private final FordCarExtendManager mExtend =
            (FordCarExtendManager) mCar.getCarManager(StandInCarService.EXTEND);

    @Test
    public void trunkSwitchChangesStateAndIsHeardUntilCleared() {
        List<String> heard = new ArrayList<>();
        mExtend.setListener((key, value) -> heard.add(key + "=" + value));
        // The trunk's starting state is not assumed: it is read first, and each setTrunkSwitch
        // must flip it.
        boolean before = mExtend.getTrunkSwitchState();
        mExtend.setTrunkSwitch();
        assertEquals(!before, mExtend.getTrunkSwitchState());
        // The listener gets the trunk key and the new state, joined here as key=value.
        assertEquals(List.of(FordCarExtendManager.TRUNK_SWITCH_KEY + "=" + !before), heard);

        // After clearListener, toggling still changes the state, but the listener hears nothing
        // more.
        mExtend.clearListener();
        mExtend.setTrunkSwitch();
        assertEquals(before, mExtend.getTrunkSwitchState());
        assertEquals(1, heard.size());
    }

    @Test
    public void splitGateAndSeatSettingsReachTheServiceForTheirSeat() {
        StandInExtendService service = mCarService.extend;
        mExtend.setSplitGateSwitch();
        assertEquals(1, service.splitGateRequests());

        // The boolean picks the seat: true acts on the driver's seat, false on the passenger's.
        // The passenger's seat is switched on and then off, and the fields no call touched stay 0.
        mExtend.setFunctionalSeatOn(true);
        mExtend.setFunctionalSeatOn(false);
        mExtend.setFunctionalSeatOff(false);
        mExtend.setFunctionalSeatIns(true, 2);
        mExtend.setFunctionalSeatMode(false, 3);
        assertTrue(service.driverSeat.on);
        assertFalse(service.passengerSeat.on);
        assertEquals(2, service.driverSeat.ins);
        assertEquals(0, service.passengerSeat.ins);
        assertEquals(3, service.passengerSeat.mode);
        assertEquals(0, service.driverSeat.mode);
    }

    @Test
    public void speedReadingIsHeardUntilUnregistered() {
        List<Float> speeds = new ArrayList<>();
        // The method reference appends each reported speed.
        mExtend.registerCarSpeedListener(speeds::add);
        mCarService.extend.sendSpeed(42.5f);
        assertEquals(List.of(42.5f), speeds);

        // unregisterCarSpeedListener takes no listener, and speeds sent after it are not
        // delivered.
        mExtend.unregisterCarSpeedListener();
        mCarService.extend.sendSpeed(50f);
        assertEquals(1, speeds.size());
    }
}
