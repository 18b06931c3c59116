package android.car.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.car.Car;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.android.car.standin.StandInCarService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FordCarInputManagerTest {
    private final StandInCarService mCarService = new StandInCarService();
    private final Car mCar = new Car(RuntimeEnvironment.getApplication(), mCarService,
            new Handler(Looper.getMainLooper()));
    private final FordCarInputManager mInput =
            (FordCarInputManager) mCar.getCarManager(StandInCarService.INPUT);

    @Test
    public void capturedKeyEventArrivesOnHandlerUntilReleased() {
        List<KeyEvent> events = new ArrayList<>();
        FordCarInputManager.CarInputCaptureCallback callback = events::add;
        // Capture is keyed by the callback instance, so the same reference is kept for the later
        // release.
        mInput.requestInputEventCapture(callback);
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN,
                FordCarInputManager.Swc.SWC_EVENT_VOLUME_UP);
        mCarService.input.sendKeyEvent(key);
        // Key events are posted rather than delivered on the sending thread, so nothing is in the
        // list until the main looper runs.
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(key), events);

        // After the release, a sent and idled key event must not reach the callback.
        mInput.releaseInputEventCapture(callback);
        mCarService.input.sendKeyEvent(key);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
    }

    @Test
    public void diagnosticsStringReachesDiagnosticsCallback() {
        List<String> diagnostics = new ArrayList<>();
        mInput.requestDiagnosticsCallback(diagnostics::add);
        mInput.requestInputEventCapture(event -> { });
        // Unlike key events, the diagnostics string is expected without idling the main looper.
        mCarService.input.sendDiagnostics("swc stuck");
        assertEquals(List.of("swc stuck"), diagnostics);
    }
}
