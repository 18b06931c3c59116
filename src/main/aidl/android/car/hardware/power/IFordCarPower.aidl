package android.car.hardware.power;

/** The car power service that FordCarPowerManager calls. */
interface IFordCarPower {
    int getBootReason();
    int getPowerState();
    void syncPhoneState(int status);
    void requestShutDown();
    void requestLoadShedShutDownNow();
    void requestStartLoadShed(int shutdownTime);
    void scheduleNextWakeupTime(int seconds);
    void closeBacklight();
    void openBacklight();
    void indicatePowerOff(String packageName);
    void requestReset();
    void registerPowerOffListener(String packageName);
    void unregisterPowerOffListener(String packageName);
    void registerCarListener(ICarPowerStateListener listener);
    void registerCarListenerWithCompletion(ICarPowerStateListener listener);
    void registerListener(IFordCarPowerStateListener listener);
    void unregisterListener(IFordCarPowerStateListener listener);
    void finish(ICarPowerStateListener listener);
    void unregisterCarListener(ICarPowerStateListener listener);
}
