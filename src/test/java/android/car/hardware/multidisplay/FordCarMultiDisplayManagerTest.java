package android.car.hardware.multidisplay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.car.Car;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.car.standin.StandInCarService;
import com.android.car.standin.StandInMultiDisplayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FordCarMultiDisplayManagerTest {
    private final StandInCarService mCarService = new StandInCarService();
    private final StandInMultiDisplayService mService = mCarService.multiDisplay;
    private final Car mCar = new Car(RuntimeEnvironment.getApplication(), mCarService,
            new Handler(Looper.getMainLooper()));
    private final FordCarMultiDisplayManager mManager =
            (FordCarMultiDisplayManager) mCar.getCarManager(StandInCarService.MULTI_DISPLAY);

    @Test
    public void registeredAudioSourceGetsMediaSourceRequestsUntilUnregistered() throws Exception {
        List<Integer> requests = new ArrayList<>();
        int id = mManager.registerAudio(FordCarMultiDisplayManager.SourceTypes.USB, "usb-1",
                requests::add);
        // Zero is the result for a refused registration, as the last assertion of this test shows,
        // so a granted one must return a nonzero id.
        assertNotEquals(0, id);
        assertEquals("usb-1", mService.audioSources.get(id));
        mService.requestMediaSource(id);
        assertEquals(List.of(id), requests);

        mManager.unregisterAudio(id);
        assertFalse(mService.audioSources.containsKey(id));
        // After unregistering, the same request must reach no callback, so the list still holds
        // only the first id.
        mService.requestMediaSource(id);
        assertEquals(List.of(id), requests);

        // An empty source name is refused with the zero id.
        assertEquals(0, mManager.registerAudio(FordCarMultiDisplayManager.SourceTypes.USB, "",
                requests::add));
    }

    @Test
    public void backupIgnitionAnswerReachesEachPhoneAsAKeyCallbackUntilUnregistered()
            throws Exception {
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        FordCarMultiDisplayManager.FordCarMultiDisplayPhoneAsAKeyCallback firstCallback =
                first::add;
        mManager.registerPhoneAsAKeyCallback(firstCallback);
        mManager.registerPhoneAsAKeyCallback(second::add);
        // Both callbacks hear the first answer. After the first one is unregistered, only the
        // second hears the next answer.
        mService.answerBackupIgnition("start");
        mManager.unregisterPhoneAsAKeyCallback(firstCallback);
        mService.answerBackupIgnition("stop");
        assertEquals(List.of("start"), first);
        assertEquals(List.of("start", "stop"), second);
    }

    @Test
    public void mediaAndNavigationUpdatesReachService() {
        mManager.updateMultiMediaRepeat(1);
        mManager.updateMultiMediaShuffle(2);
        mManager.updateNavError(3);
        mManager.updateRouteActive(4);
        mManager.updateDistanceToDestination(120, 1);
        mManager.updateRemainTimeToDestination(1, 2, 30);
        assertEquals(1, (int) mService.intProperties.get(
                FordCarMultiDisplayManager.FORD_TX_MULTIMEDIAREPEAT_D_STAT));
        assertEquals(2, (int) mService.intProperties.get(
                FordCarMultiDisplayManager.FORD_TX_MULTIMEDIASHUF_D_STAT));
        assertEquals(3, (int) mService.intProperties.get(
                FordCarMultiDisplayManager.NAV_ERROR_WAYPOINT_ST));
        assertEquals(4, (int) mService.intProperties.get(
                FordCarMultiDisplayManager.ROUTE_ACTIVE_ST));
        // The distance is expected as its two arguments in call order, and the remaining time as
        // its three.
        assertArrayEquals(new int[] {120, 1}, mService.distanceToDestination);
        assertArrayEquals(new int[] {1, 2, 30}, mService.remainTimeToDestination);
    }

    @Test
    public void sendEventForwardsOnlyListedIds() {
        Bundle data = new Bundle();
        data.putInt(FordCarMultiDisplayManager.Key.TRACK_NUMBER, 7);
        mManager.sendEvent(FordCarMultiDisplayManager.SIGNAL_MD_TRACK_NUMBER, data);
        mManager.sendEvent(12345, data);
        // The stored bundle must be the very instance that was sent.
        assertSame(data, mService.events.get(FordCarMultiDisplayManager.SIGNAL_MD_TRACK_NUMBER));
        assertEquals(1, mService.events.size());
    }
}
