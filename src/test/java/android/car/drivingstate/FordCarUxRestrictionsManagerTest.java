package android.car.drivingstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.car.Car;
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
public class FordCarUxRestrictionsManagerTest {
    /**
     * JUnit creates a fresh instance for each test method, so every test gets its own service, Car
     * and manager, and neither the failure flag nor the heard list carries over between tests.
     */
    private final StandInCarService mCarService = new StandInCarService();
    private final Car mCar = new Car(RuntimeEnvironment.getApplication(), mCarService,
            new Handler(Looper.getMainLooper()));
    private final FordCarUxRestrictionsManager mRestrictions =
            (FordCarUxRestrictionsManager) mCar.getCarManager(StandInCarService.UX_RESTRICTIONS);

    private final List<String> mHeard = new ArrayList<>();
    /**
     * The listener only records; the order of the recorded words is what the assertions check.
     */
    private final FordCarUxRestrictionsManager.OnFordCarRestrictionsChangedListener mListener =
            new FordCarUxRestrictionsManager.OnFordCarRestrictionsChangedListener() {
                @Override
                public void onPauseVideo() {
                    mHeard.add("pause");
                }

                @Override
                public void onNoVideoLimit() {
                    mHeard.add("no limit");
                }
            };

    @Test
    public void listenerHearsPauseAndNoLimitUntilUnregistered() {
        // The assertion right after the two sends calls no looper idle, so these signals must
        // reach the listener before the send calls return.
        assertTrue(mRestrictions.registerListener(mListener));
        mCarService.restrictions.sendPauseVideo();
        mCarService.restrictions.sendNoVideoLimit();
        assertEquals(List.of("pause", "no limit"), mHeard);

        // unregisterListener takes no listener, so it drops the single listener; the size staying
        // 2 shows that later signals go nowhere.
        assertTrue(mRestrictions.unregisterListener());
        mCarService.restrictions.sendPauseVideo();
        mCarService.restrictions.sendNoVideoLimit();
        assertEquals(2, mHeard.size());
    }

    @Test
    public void failedRegistrationIsRetried() {
        // The flag fails only the next registration: the first call returns false, and the retry
        // with the same listener succeeds and hears signals.
        mCarService.restrictions.failNextRegistration = true;
        assertFalse(mRestrictions.registerListener(mListener));
        assertTrue(mRestrictions.registerListener(mListener));
        mCarService.restrictions.sendPauseVideo();
        assertEquals(List.of("pause"), mHeard);
    }

    @Test
    public void nullListenerIsRefused() {
        // A null listener is refused with a false return rather than an exception.
        assertFalse(mRestrictions.registerListener(null));
    }
}
