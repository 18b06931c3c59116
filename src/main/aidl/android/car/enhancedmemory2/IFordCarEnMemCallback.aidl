package android.car.enhancedmemory2;

/** Events of the car enhanced-memory service (version 2) to its FordCarEnMemManager. */
oneway interface IFordCarEnMemCallback {
    void onActiveProfileChanged(int profileIndex);
    void onCreatePersonalProfile(int status);
    void onProfileChange(int status);
    void onProfileSave(int status);
    void onProfileRestored(int status);
    void onProfileUpdated(int status);
    void onKeyPairingStatusChanged(int status, String id);
    void onKeyfobPairingStatusChanged(int status);
    void onProfileDeleted(int status);
    void remindPedalAutoSave(int status);
    void remindSteeringAutoSave(int status);
    void remindDriverSeatAutoSave(int status);
    void remindDriverMcsAutoSave(int status);
    void remindMirrorAutoSaveDriver(int status);
    void paakConnectStatusChanged(int status);
}
