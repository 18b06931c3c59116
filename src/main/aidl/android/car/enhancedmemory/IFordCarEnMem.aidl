package android.car.enhancedmemory;

import android.car.enhancedmemory.Account;
import android.car.enhancedmemory.IFordCarEnMemCallback;

/** The car enhanced-memory service (profiles and personal settings) of FordCarEnMemManager. */
interface IFordCarEnMem {
    void registerListener(IFordCarEnMemCallback callback);
    void rqInfotainmentAccountRecall();
    void rqInfotainmentRecall();
    void cancelButtonParing();
    void saveToEnMem(String key, String value);
    String getFromEnMem(String key);
    boolean onAccountChanged(String userId, String name, String avatar);
    boolean onAccountChangedNew(String userId, String name, String avatar);
    boolean isAccountAssociateProfile();
    Account getCurrentAccount();
    String getPhoneIsAssociatedStatus();
    void createPersonalProfile();
    int getPaakConnectionStatus();
    void selectAssociatePhone();
    void cancelPhoneAssociation();
    void overwritePhone();
    void selectDisassociatePhone();
    List<Account> getProfileList();
    void remindTheDriverToChangeAccount();
    List<String> getSeatButtonList();
    void selectDeleteProfile(int index);
    void selectDeleteAccount(String userId);
    void saveSeatAndRearMirror();
    boolean isProfileWithoutAccount();
    void setRelaxMode(boolean status);
    boolean getRelaxModeStatus();
}
