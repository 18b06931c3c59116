package android.car.input;

import android.car.input.IFordCarInputCallback;

/** The car input service that FordCarInputManager asks for the vehicle's key events. */
interface IFordCarInput {
    void requestInputEventCapture(IFordCarInputCallback callback);
    void releaseInputEventCapture(IFordCarInputCallback callback);
}
