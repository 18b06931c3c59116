package android.car.hardware.multidisplay;

/** What the car multi-display service calls back on FordCarMultiDisplayManager. */
oneway interface IFordCarMultiDisplayCallback {
    void onRequestAudioFocus(int displayId);
    void onBackupIgnitionRsp(String data);
}
