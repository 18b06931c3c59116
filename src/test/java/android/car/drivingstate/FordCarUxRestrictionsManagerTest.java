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
    private final StandInCarService mCarService = new StandInCarService();
    private final Car mCar = new Car(RuntimeEnvironment.getApplication(), mCarService,
            new Handler(Looper.getMainLooper()));
    private final FordCarUxRestrictionsManager mRestrictions =
            (FordCarUxRestrictionsManager) mCar.getCarManager(StandInCarService.UX_RESTRICTIONS);

    @Test
    public void listenerHearsPauseAndNoLimitUntilUnregistered() {
        List<String> heard = new ArrayList<>();
        assertTrue(mRestrictions.registerListener(
                new FordCarUxRestrictionsManager.OnFordCarRestrictionsChangedListener() {
                    @Override
                    public void onPauseVideo() {
                        heard.add("pause");
                    }

                    @Override
                    public void onNoVideoLimit() {
                        heard.add("no limit");
                    }
                }));
        mCarService.restrictions.sendPauseVideo();
        mCarService.restrictions.sendNoVideoLimit();
        assertEquals(List.of("pause", "no limit"), heard);

        assertTrue(mRestrictions.unregisterListener());
        mCarService.restrictions.sendPauseVideo();
        mCarService.restrictions.sendNoVideoLimit();
        assertEquals(2, heard.size());
    }

    @Test
    public void failedRegistrationIsRetried() {
        List<String> heard = new ArrayList<>();
        FordCarUxRestrictionsManager.OnFordCarRestrictionsChangedListener listener =
                new FordCarUxRestrictionsManager.OnFordCarRestrictionsChangedListener() {
                    @Override
                    public void onPauseVideo() {
                        heard.add("pause");
                    }

                    @Override
                    public void onNoVideoLimit() {
                        heard.add("no limit");
                    }
                };
        mCarService.restrictions.failNextRegistration = true;
        assertFalse(mRestrictions.registerListener(listener));
        assertTrue(mRestrictions.registerListener(listener));
        mCarService.restrictions.sendPauseVideo();
        assertEquals(List.of("pause"), heard);
    }

    @Test
    public void nullListenerIsRefused() {
        assertFalse(mRestrictions.registerListener(null));
    }
}
