package android.car.enhancedmemory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.car.Car;
import android.car.enhancedmemory.FordEnMemConstant.AccountStatus;
import android.car.enhancedmemory.FordEnMemConstant.Module;
import android.car.enhancedmemory.FordEnMemConstant.SystemSettings;
import android.car.enhancedmemory.FordEnMemConstant.VehicleSettings;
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
public class FordCarEnMemManagerTest {
    private final StandInCarService mCarService = new StandInCarService();
    private final Car mCar = new Car(RuntimeEnvironment.getApplication(), mCarService,
            new Handler(Looper.getMainLooper()));
    private final FordCarEnMemManager mManager =
            (FordCarEnMemManager) mCar.getCarManager(StandInCarService.EN_MEM);

    @Test
    public void settingIsReadBackByModuleAndKey() {
        mManager.saveToEnMem(Module.VEHICLE_SETTINGS, VehicleSettings.AL_SWITCH, "on");
        mManager.saveToEnMem(Module.SYSTEM_SETTINGS, SystemSettings.THEME, "dark");
        assertEquals("on", mManager.getFromEnMem(Module.VEHICLE_SETTINGS,
                VehicleSettings.AL_SWITCH));
        assertEquals("dark", mManager.getFromEnMem(Module.SYSTEM_SETTINGS, SystemSettings.THEME));
        assertNull(mManager.getFromEnMem(Module.VEHICLE_SETTINGS, SystemSettings.THEME));
    }

    @Test
    public void profilesAreCreatedListedAndDeleted() {
        mManager.createPersonalProfile();
        mManager.createPersonalProfile();
        assertEquals(2, mManager.getProfileList().size());
        assertEquals(2, mManager.getCurrentAccount().getButtonStatus());
        mManager.selectDeleteProfile(0);
        assertEquals(List.of(new Account(null, null, null, 2)), mManager.getProfileList());
        assertEquals(2, mManager.getCurrentAccount().getButtonStatus());
    }

    @Test
    public void accountsAreAssociatedWithProfilesAndSeatButtons() {
        mManager.createPersonalProfile();
        assertTrue(mManager.isProfileWithoutAccount());
        assertFalse(mManager.onAccountChanged("u1", "Ann", "ann.png"));
        assertFalse(mManager.isAccountAssociateProfile());
        mManager.createPersonalProfile();
        assertEquals("Ann", mManager.getCurrentAccount().getName());
        assertFalse(mManager.isProfileWithoutAccount());
        assertTrue(mManager.isAccountAssociateProfile());
        assertTrue(mManager.onAccountChangedNew("u1", "Ann", "ann.png"));
        assertEquals(List.of("3"), mManager.getSeatButtonList());
        mManager.selectDeleteAccount("u1");
        assertFalse(mManager.isAccountAssociateProfile());
        assertEquals(List.of("2", "3"), mManager.getSeatButtonList());
    }

    @Test
    public void phoneIsAssociatedOverwrittenAndDisassociated() {
        mManager.onAccountChanged("u1", "Ann", null);
        mManager.createPersonalProfile();
        mManager.onAccountChanged("u2", "Bob", null);
        mManager.createPersonalProfile();
        mManager.selectAssociatePhone();
        assertPhone("u2", AccountStatus.IS_ASSOCIATED);
        mManager.onAccountChanged("u1", "Ann", null);
        mManager.selectAssociatePhone();
        assertPhone("u2", AccountStatus.IS_NEW);
        mManager.cancelPhoneAssociation();
        assertPhone("u2", AccountStatus.NOT_ASSOCIATED);
        mManager.selectAssociatePhone();
        mManager.overwritePhone();
        assertPhone("u1", AccountStatus.IS_ASSOCIATED);
        mManager.selectDisassociatePhone();
        assertPhone(null, AccountStatus.NOT_ASSOCIATED);
    }

    @Test
    public void relaxModeIsSetAndRead() {
        mManager.setRelaxMode(true);
        assertTrue(mManager.getRelaxModeStatus());
        mManager.setRelaxMode(false);
        assertFalse(mManager.getRelaxModeStatus());
    }

    @Test
    public void callbacksHearServiceEventsUntilUnregistered() {
        List<String> heard = new ArrayList<>();
        FordCarEnMemManager.IOnProfileActive active = index -> heard.add("active " + index);
        FordCarEnMemManager.IChangeAccount account = userId -> heard.add("remind " + userId);
        FordCarEnMemManager.IChangeEnhancedMemory memory =
                new FordCarEnMemManager.IChangeEnhancedMemory() {
                    @Override
                    public void onButtonPairingStatusChanged(int buttonPairingStatus) {
                    }

                    @Override
                    public void onCreatePersonalProfile(int status) {
                        heard.add("created " + status);
                    }

                    @Override
                    public void onKeyPairingStatusChanged(int paakStatus, String name) {
                        heard.add("paired " + paakStatus + " " + name);
                    }

                    @Override
                    public void stopTheSaveProgressDisplay() {
                    }

                    @Override
                    public void onProfileDeleted() {
                        heard.add("deleted");
                    }

                    @Override
                    public void promptUserToSelectMemorySeatButton(int seat) {
                    }
                };
        mManager.registerActiveProfileChangeCallback(active);
        mManager.registerAccountChangeCallback(account);
        mManager.registerEnhancedMemoryChangeCallback(memory);
        causeEvents();
        assertEquals(List.of("created 0", "active 0", "remind u1",
                "paired " + AccountStatus.IS_ASSOCIATED + " u1", "deleted"), heard);

        heard.clear();
        mManager.unregisterActiveProfileChangeCallback(active);
        mManager.unregisterAccountChangeCallback(account);
        mManager.unregisterEnhancedMemoryChangeCallback(memory);
        causeEvents();
        assertEquals(List.of(), heard);
    }

    private void causeEvents() {
        mManager.onAccountChanged("u1", "Ann", null);
        mManager.createPersonalProfile();
        mManager.remindTheDriverToChangeAccount();
        mManager.selectAssociatePhone();
        mManager.selectDeleteProfile(0);
    }

    private void assertPhone(String owner, int status) {
        assertEquals(owner, mManager.getPhoneIsAssociatedStatus());
        assertEquals(status, mManager.getPaakConnectionStatus());
    }
}
