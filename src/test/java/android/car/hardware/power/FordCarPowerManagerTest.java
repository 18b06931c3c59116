package android.car.hardware.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.car.Car;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.car.standin.StandInCarService;
import com.android.car.standin.StandInPowerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

@RunWith(RobolectricTestRunner.class)
public class FordCarPowerManagerTest {
    private final Context mContext = RuntimeEnvironment.getApplication();
    private final StandInCarService mCarService = new StandInCarService();
    private final StandInPowerService mVehicle = mCarService.power;
    private final FordCarPowerManager mPower = (FordCarPowerManager) new Car(mContext,
            mCarService, new Handler(Looper.getMainLooper()))
            .getCarManager(StandInCarService.POWER);

    @Test
    public void bootReasonAndPowerStateComeFromTheVehicle() {
        mVehicle.bootReason = FordCarPowerManager.BOOT_REASON_DOOR_OPEN;
        mVehicle.powerState = FordCarPowerManager.POWER_STATE_LOADSHED;
        assertEquals(FordCarPowerManager.BOOT_REASON_DOOR_OPEN, mPower.getBootReason());
        assertEquals(FordCarPowerManager.POWER_STATE_LOADSHED, mPower.getPowerState());
    }

    @Test
    public void requestsReachTheServiceWithTheirValues() {
        mPower.syncPhoneState(FordCarPowerManager.FordCarPowerStateListener.PWR_PHONE_POPDOWM);
        mPower.requestShutDown();
        mPower.requestLoadShedShutDownNow();
        mPower.requestStartLoadShed(30);
        mPower.scheduleNextWakeupTime(600);
        mPower.requestReset();
        assertEquals(FordCarPowerManager.FordCarPowerStateListener.PWR_PHONE_POPDOWM,
                mVehicle.phoneState);
        assertTrue(mVehicle.shutDownRequested);
        assertTrue(mVehicle.loadShedShutDownNowRequested);
        assertEquals(30, mVehicle.loadShedShutdownTime);
        assertEquals(600, mVehicle.nextWakeupSeconds);
        assertTrue(mVehicle.resetRequested);
        mPower.closeBacklight();
        assertFalse(mVehicle.backlightOn);
        mPower.openBacklight();
        assertTrue(mVehicle.backlightOn);
    }

    @Test
    public void powerOffHandshakeCarriesThePackage() {
        String pkg = mContext.getPackageName();
        mPower.registerPowerOffListener(mContext);
        assertEquals(List.of(pkg), new ArrayList<>(mVehicle.powerOffPackages));
        mPower.indicatePowerOff(mContext);
        assertEquals(List.of(pkg), mVehicle.poweredOffPackages);
        mPower.unregisterPowerOffListener(mContext);
        assertTrue(mVehicle.powerOffPackages.isEmpty());
    }

    @Test
    public void listenerHearsEventsOnItsExecutorUntilCleared() {
        List<String> heard = new ArrayList<>();
        List<Runnable> queued = new ArrayList<>();
        // The executor here is a list that only collects runnables, so the test decides when
        // listener calls run.
        mPower.setListener(new FordCarPowerManager.FordCarPowerStateListener() {
            @Override
            public void onStateChanged(int state) {
                heard.add("state " + state);
            }

            @Override
            public void onPopChanged(int status, int positionflags) {
                heard.add("pop " + status + " " + positionflags);
            }

            @Override
            public void onPowerOff() {
                heard.add("off");
            }

            @Override
            public void onDtcStatusConfirmed(int condition, int status) {
                heard.add("dtc " + condition + " " + status);
            }
        }, queued::add);
        // Events only queue runnables, so nothing is heard until the queue is run.
        sendAllEvents();
        assertTrue(heard.isEmpty());
        queued.forEach(Runnable::run);
        // Listener calls come in the order the events were sent, each carrying the values
        // sendAllEvents passed.
        assertEquals(List.of("state 2", "pop 0 5", "dtc 1 2", "off"), heard);

        queued.clear();
        sendAllEvents();
        // The listener is cleared after this batch was queued and before it runs. The size check
        // below expects those runnables to add nothing, and later events to queue nothing at all.
        mPower.clearListener();
        queued.forEach(Runnable::run);
        queued.clear();
        sendAllEvents();
        assertTrue(queued.isEmpty());
        assertEquals(4, heard.size());
    }

    /**
     * Sends one event of each of the four kinds, in the order the expected strings above list
     * them.
     */
    private void sendAllEvents() {
        mVehicle.changeState(FordCarPowerManager.FordCarPowerStateListener.SUSPEND_ENTER, 0);
        mVehicle.changePop(FordCarPowerManager.FordCarPowerStateListener.PWR_PHONE_POPUP, 5);
        mVehicle.confirmDtcStatus(FordCarPowerManager.FordCarPowerStateListener.CONDT_MATCH,
                FordCarPowerManager.FordCarPowerStateListener.STATUS_ERROR_REMOVE);
        mVehicle.powerOff();
    }

    @Test
    public void carPowerListenerHearsStatesAndIsSetOnlyOnceUntilCleared() {
        List<Integer> states = new ArrayList<>();
        mPower.setCarPowerListener(states::add);
        mVehicle.changeCarState(FordCarPowerManager.CarPowerStateListener.ON, 0);
        assertEquals(List.of(FordCarPowerManager.CarPowerStateListener.ON), states);
        // A second car power listener is refused while one is set.
        assertThrows(IllegalStateException.class, () -> mPower.setCarPowerListener(states::add));

        // Clearing allows a new car power listener to be set, and that listener then hears the
        // next state.
        mPower.clearListener();
        mPower.setCarPowerListener(states::add);
        mVehicle.changeCarState(FordCarPowerManager.CarPowerStateListener.ON, 0);
        assertEquals(2, states.size());
    }

    @Test
    public void completingOrClearingShutdownPrepareFutureSendsFinish() {
        List<CompletableFuture<Void>> futures = new ArrayList<>();
        mPower.setListenerWithCompletion((state, future) -> futures.add(future));
        // A shutdown-prepare state, with its 5000 argument, hands the listener a future. No finish
        // is sent until that future is completed.
        mVehicle.changeCarState(FordCarPowerManager.CarPowerStateListener.SHUTDOWN_PREPARE, 5000);
        assertEquals(1, futures.size());
        assertNotNull(futures.get(0));
        assertTrue(mVehicle.finished.isEmpty());
        futures.get(0).complete(null);
        assertEquals(1, mVehicle.finished.size());
        assertNotNull(mVehicle.finished.get(0));

        mVehicle.changeCarState(FordCarPowerManager.CarPowerStateListener.SHUTDOWN_PREPARE, 5000);
        // The second future is never completed. Clearing the listener is expected to send its
        // finish instead, bringing the count to two.
        mPower.clearListener();
        assertEquals(2, mVehicle.finished.size());
        assertNotNull(mVehicle.finished.get(1));
    }
}
