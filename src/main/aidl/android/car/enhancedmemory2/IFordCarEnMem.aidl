package android.car.enhancedmemory2;

import android.car.enhancedmemory.Account;

/** The car enhanced-memory service (version 2) of enhancedmemory2's FordCarEnMemManager. */
interface IFordCarEnMem {
    // Full name: aidl 10 would take the simple name for enhancedmemory's callback of that name.
    void registerListener(android.car.enhancedmemory2.IFordCarEnMemCallback callback);
    void rqInfotainmentAccountRecall();
    void rqInfotainmentRecall();
    void saveToEnMem(String key, String value);
    String getFromEnMem(String key);
    Account getCurrentAccount();
    String getPhoneIsAssociatedStatus();
    int getKeyfobIsAssociatedStatus();
    void selectDisassociateKeyfob();
    void overwriteKeyfob();
    void cancelKeyfobAssociation();
    void selectAssociateKeyfob();
    void createPersonalProfile(in Account account);
    void autoCreatePersonalProfile(String name, String id);
    void updateCurrentProfile(in Account account);
    void recallPersonalProfile(in Account account);
    void reSetPersonalProfile(in Account account);
    void savePersonalProfile(in Account account);
    void selectChangeGuestProfile();
    int getPaakConnectionStatus();
    void selectAssociatePhone();
    void cancelPhoneAssociation();
    void overwritePhone();
    void selectDisassociatePhone();
    List<Account> getProfileList();
    void selectDeleteProfile(String userId);
    void selectAutoSave(boolean state);
    void saveSeatAndRearMirror();
    void setRelaxMode(boolean status);
    boolean getRelaxModeStatus();
    void saveAvatarPosition(String index);
    String getAvatarPosition();
    int getMirrorAutoSaveDriverState();
    int getPedalAutoSaveState();
    int getSteeringAutoSaveState();
    int getDriverSeatAutoSaveState();
    int getDriverMcsAutoSaveState();
}
