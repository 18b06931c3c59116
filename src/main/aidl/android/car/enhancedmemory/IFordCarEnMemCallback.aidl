package android.car.enhancedmemory;

/** Events of the car enhanced-memory service to FordCarEnMemManager. */
oneway interface IFordCarEnMemCallback {
    void onActiveProfileChanged(int activeIndex);
    void onButtonPairingStatusChanged(int buttonPairingStatus);
    void remindTheDriverToChangeAccount(String userId);
    void onCreatePersonalProfile(int status);
    void onKeyPairingStatusChanged(int paakStatus, String name);
    void stopTheSaveProgressDisplay();
    void onProfileDeleted();
    void promptUserToSelectMemorySeatButton(int seat);
}
