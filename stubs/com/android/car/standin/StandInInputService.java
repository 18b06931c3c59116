/*
 * Stand-in for the car service's input service and the vehicle behind it: not the real car
 * service, which these machines lack. It keeps the capture callbacks it is given and sends the
 * vehicle's key events and diagnostics strings to them.
 */
package com.android.car.standin;

import android.car.input.IFordCarInput;
import android.car.input.IFordCarInputCallback;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInInputService extends IFordCarInput.Stub {
    private final Map<IBinder, IFordCarInputCallback> mCallbacks = new LinkedHashMap<>();

    /** A key event from the vehicle, sent to each capture callback. */
    public void sendKeyEvent(KeyEvent event) {
        for (IFordCarInputCallback callback : callbacks()) {
            try {
                callback.onKeyEvent(event);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A diagnostics string from the vehicle, sent to each capture callback. */
    public void sendDiagnostics(String event) {
        for (IFordCarInputCallback callback : callbacks()) {
            try {
                callback.sendDiagnosticsEvent(event);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private synchronized List<IFordCarInputCallback> callbacks() {
        return new ArrayList<>(mCallbacks.values());
    }

    @Override
    public synchronized void requestInputEventCapture(IFordCarInputCallback callback) {
        mCallbacks.put(callback.asBinder(), callback);
    }

    @Override
    public synchronized void releaseInputEventCapture(IFordCarInputCallback callback) {
        mCallbacks.remove(callback.asBinder());
    }
}
