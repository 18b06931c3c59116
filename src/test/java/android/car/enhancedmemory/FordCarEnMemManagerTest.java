package android.car.enhancedmemory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.car.Car;
import android.car.enhancedmemory.FordEnMemConstant.AccountStatus;
import android.car.enhancedmemory.FordEnMemConstant.Module;
import android.car.enhancedmemory.FordEnMemConstant.VehicleSettings;
import android.os.Handler;
import android.os.Looper;

import com.android.car.standin.StandInCarService;
import com.android.car.standin.StandInEnMemService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FordCarEnMemManagerTest {
    private final StandInCarService mCarService = new StandInCarService();
    /**
     * Only the manager is kept; the Car that builds it is not held in a field.
     */
    private final FordCarEnMemManager mManager = (FordCarEnMemManager) new Car(
            RuntimeEnvironment.getApplication(), mCarService,
            new Handler(Looper.getMainLooper())).getCarManager(StandInCarService.EN_MEM);

    @Test
    public void settingIsReadBackByModuleAndKey() {
        mManager.saveToEnMem(Module.VEHICLE_SETTINGS, VehicleSettings.AL_SWITCH, "on");
        assertEquals("on", mManager.getFromEnMem(Module.VEHICLE_SETTINGS,
                VehicleSettings.AL_SWITCH));
        // Values are keyed by module and key together, so the same key under another module reads
        // null.
        assertNull(mManager.getFromEnMem(Module.SYSTEM_SETTINGS, VehicleSettings.AL_SWITCH));
    }

    @Test
    public void profilesAreCreatedListedAndDeleted() {
        // Two profiles are created without any account, and then index 0 is deleted. The one
        // profile left has null account fields and button status 2, and it is also what
        // getCurrentAccount returns.
        mManager.createPersonalProfile();
        mManager.createPersonalProfile();
        mManager.selectDeleteProfile(0);
        assertEquals(List.of(new Account(null, null, null, 2)), mManager.getProfileList());
        assertEquals(2, mManager.getCurrentAccount().getButtonStatus());
    }

    @Test
    public void accountsHoldProfilesAndSeatButtons() {
        mManager.createPersonalProfile();
        // With no current account, the profile just made counts as one without an account.
        assertTrue(mManager.isProfileWithoutAccount());
        // onAccountChanged returns false for u1 because u1 has no profile yet, and
        // isAccountAssociateProfile agrees until the next createPersonalProfile ties one to u1.
        assertFalse(mManager.onAccountChanged("u1", "Ann", "ann.png"));
        assertFalse(mManager.isAccountAssociateProfile());
        mManager.createPersonalProfile();
        assertFalse(mManager.isProfileWithoutAccount());
        assertTrue(mManager.isAccountAssociateProfile());
        // onAccountChangedNew returns true now that u1 owns a profile.
        assertTrue(mManager.onAccountChangedNew("u1", "Ann", "ann.png"));
        assertEquals(List.of("3"), mManager.getSeatButtonList());
        mManager.selectDeleteAccount("u1");
        // After u1's account is deleted, the list grows from 3 to 2 and 3, so the button held by
        // u1's profile is given back to the list.
        assertEquals(List.of("2", "3"), mManager.getSeatButtonList());
    }

    @Test
    public void phoneIsAssociatedOverwrittenAndDisassociated() {
        // u1 and u2 each get a profile, which leaves u2 current. Associating gives u2 the phone.
        // Associating again while u1 is current reports IS_NEW with u2 still the owner. Cancelling
        // keeps u2 as owner with NOT_ASSOCIATED. Overwriting moves the phone to u1, and
        // disassociating clears the owner to null.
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
        mManager.overwritePhone();
        assertPhone("u1", AccountStatus.IS_ASSOCIATED);
        mManager.selectDisassociatePhone();
        assertPhone(null, AccountStatus.NOT_ASSOCIATED);
    }

    @Test
    public void relaxModeIsSetAndReadAndRecallsAreRequested() {
        mManager.setRelaxMode(true);
        assertTrue(mManager.getRelaxModeStatus());
        mManager.setRelaxMode(false);
        assertFalse(mManager.getRelaxModeStatus());
        mManager.rqInfotainmentAccountRecall();
        mManager.rqInfotainmentRecall();
        assertTrue(mCarService.enMem.accountRecallRequested && mCarService.enMem.recallRequested);
    }

    @Test
    public void callbacksHearServiceEventsUntilUnregistered() {
        Recorder recorder = new Recorder();
        // The same recorder is registered under all three interfaces, so every event lands in one
        // ordered list.
        mManager.registerActiveProfileChangeCallback(recorder);
        mManager.registerAccountChangeCallback(recorder);
        mManager.registerEnhancedMemoryChangeCallback(recorder);
        causeEvents();
        // The expected list follows the order of causeEvents. The prompt entry is not started by
        // the manager: the service's promptSeatButton(2) produces it.
        assertEquals(List.of("created 0", "active 0", "remind u1",
                "paired " + AccountStatus.IS_ASSOCIATED + " u1",
                "button " + AccountStatus.IS_ASSOCIATED, "save stopped", "prompt 2", "deleted"),
                recorder.mHeard);
        StandInEnMemService vehicle = mCarService.enMem;
        // Cancelling button pairing and saving seat and mirror must reach the service, and these
        // flags record that they did.
        assertTrue(vehicle.buttonPairingCancelled && vehicle.seatAndMirrorSaved);

        // The list is cleared first so that only events from the second run are counted.
        recorder.mHeard.clear();
        mManager.unregisterActiveProfileChangeCallback(recorder);
        mManager.unregisterAccountChangeCallback(recorder);
        mManager.unregisterEnhancedMemoryChangeCallback(recorder);
        // causeEvents runs again on the state left by the first run. With all three callbacks
        // unregistered, none of its events may be heard.
        causeEvents();
        assertEquals(List.of(), recorder.mHeard);
    }

    /**
     * The order matters: an account must be current before a profile is created, and that profile
     * must exist before the phone is associated or profile 0 is deleted.
     */
    private void causeEvents() {
        mManager.onAccountChanged("u1", "Ann", null);
        mManager.createPersonalProfile();
        mManager.remindTheDriverToChangeAccount();
        mManager.selectAssociatePhone();
        mManager.cancelButtonParing();
        mManager.saveSeatAndRearMirror();
        mCarService.enMem.promptSeatButton(2);
        mManager.selectDeleteProfile(0);
    }

    /**
     * The owner is the user id that getPhoneIsAssociatedStatus returns, and the status comes from
     * getPaakConnectionStatus.
     */
    private void assertPhone(String owner, int status) {
        assertEquals(owner, mManager.getPhoneIsAssociatedStatus());
        assertEquals(status, mManager.getPaakConnectionStatus());
    }

    /**
     * Each callback appends a word and its arguments, so the tests can compare a whole event
     * sequence with one equality check.
     */
    private static class Recorder implements FordCarEnMemManager.IOnProfileActive,
            FordCarEnMemManager.IChangeAccount, FordCarEnMemManager.IChangeEnhancedMemory {
        final List<String> mHeard = new ArrayList<>();

        @Override
        public void onProfileActive(int index) {
            mHeard.add("active " + index);
        }

        @Override
        public void remindTheDriverToChangeAccount(String userId) {
            mHeard.add("remind " + userId);
        }

        @Override
        public void onButtonPairingStatusChanged(int buttonPairingStatus) {
            mHeard.add("button " + buttonPairingStatus);
        }

        @Override
        public void onCreatePersonalProfile(int status) {
            mHeard.add("created " + status);
        }

        @Override
        public void onKeyPairingStatusChanged(int paakStatus, String name) {
            mHeard.add("paired " + paakStatus + " " + name);
        }

        @Override
        public void stopTheSaveProgressDisplay() {
            mHeard.add("save stopped");
        }

        @Override
        public void onProfileDeleted() {
            mHeard.add("deleted");
        }

        @Override
        public void promptUserToSelectMemorySeatButton(int seat) {
            mHeard.add("prompt " + seat);
        }
    }
}
