package android.car.enhancedmemory2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.car.Car;
import android.car.enhancedmemory.Account;
import android.car.enhancedmemory2.FordEnMemConstant.AccountStatus;
import android.car.enhancedmemory2.FordEnMemConstant.Module;
import android.car.enhancedmemory2.FordEnMemConstant.SystemSettings;
import android.os.Handler;
import android.os.Looper;

import com.android.car.standin.StandInCarService;
import com.android.car.standin.StandInEnMem2Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FordCarEnMemManagerTest {
    private final StandInCarService mCarService = new StandInCarService();
    private final FordCarEnMemManager mManager = (FordCarEnMemManager) new Car(
            RuntimeEnvironment.getApplication(), mCarService,
            new Handler(Looper.getMainLooper())).getCarManager(StandInCarService.EN_MEM2);
    /**
     * The fourth Account argument is 1 here and 0 for the second fixture.
     */
    private final Account mAnn = new Account("u1", "Ann", "ann.png", 1);
    /**
     * This fixture equals what autoCreatePersonalProfile builds for u2, which has no avatar and a
     * 0 in the last field, so the list comparison below can use it.
     */
    private final Account mBob = new Account("u2", "Bob", null, 0);

    @Test
    public void settingIsReadBackByModuleAndKey() {
        mManager.saveToEnMem(Module.SYSTEM_SETTINGS, SystemSettings.THEME, "dark");
        assertEquals("dark", mManager.getFromEnMem(Module.SYSTEM_SETTINGS, SystemSettings.THEME));
        assertNull(mManager.getFromEnMem(Module.VEHICLE_SETTINGS, SystemSettings.THEME));
    }

    @Test
    public void profilesAreCreatedSwitchedAndDeleted() {
        mManager.createPersonalProfile(mAnn);
        // autoCreatePersonalProfile takes the name first and the id second, the reverse of the
        // Account constructor. The profile it makes becomes the current account.
        mManager.autoCreatePersonalProfile("Bob", "u2");
        assertEquals(List.of(mAnn, mBob), mManager.getProfileList());
        assertEquals(mBob, mManager.getCurrentAccount());
        // The theme is saved while u2 is current and stored into u2's profile. Recalling u1's
        // profile then reads null, so the value stays with u2.
        mManager.saveToEnMem(Module.SYSTEM_SETTINGS, SystemSettings.THEME, "dark");
        mManager.savePersonalProfile(mBob);
        mManager.recallPersonalProfile(mAnn);
        assertNull(theme());
        Account anna = new Account("u1", "Anna", "anna.png", 1);
        // The current profile is u1's, and the update replaces that entry in place, keeping list
        // order: u1's profile stays before u2's.
        mManager.updateCurrentProfile(anna);
        assertEquals(List.of(anna, mBob), mManager.getProfileList());
        mManager.recallPersonalProfile(mBob);
        // Recalling u2 brings the saved theme back, and reSetPersonalProfile then clears it.
        assertEquals("dark", theme());
        mManager.reSetPersonalProfile(mBob);
        assertNull(theme());
        // Choosing guest leaves no current account; profiles are deleted by user id, not by index.
        mManager.selectChangeGuestProfile();
        assertNull(mManager.getCurrentAccount());
        mManager.selectDeleteProfile("u1");
        assertEquals(List.of(mBob), mManager.getProfileList());
    }

    @Test
    public void phoneAndKeyfobAssociationFollowsProfiles() {
        // u2's profile is created last and is current when both phone and keyfob are associated.
        mManager.createPersonalProfile(mAnn);
        mManager.createPersonalProfile(mBob);
        mManager.selectAssociatePhone();
        mManager.selectAssociateKeyfob();
        assertAssociation("u2", AccountStatus.IS_ASSOCIATED, AccountStatus.IS_ASSOCIATED);
        // With u1's profile recalled, the phone associate reports IS_NEW because u2 still owns it,
        // while u1's keyfob reads NOT_ASSOCIATED.
        mManager.recallPersonalProfile(mAnn);
        mManager.selectAssociatePhone();
        assertAssociation("u2", AccountStatus.IS_NEW, AccountStatus.NOT_ASSOCIATED);
        // The phone request is cancelled, and the keyfob associate then reports IS_NEW.
        mManager.cancelPhoneAssociation();
        mManager.selectAssociateKeyfob();
        assertAssociation("u2", AccountStatus.NOT_ASSOCIATED, AccountStatus.IS_NEW);
        mManager.cancelKeyfobAssociation();
        // overwritePhone still moves the phone to u1 after its request was cancelled, and the
        // keyfob status stays separate.
        mManager.overwritePhone();
        assertAssociation("u1", AccountStatus.IS_ASSOCIATED, AccountStatus.NOT_ASSOCIATED);
        // overwriteKeyfob's effect shows only in the next assertion: after the phone is
        // disassociated, the keyfob still reads IS_ASSOCIATED.
        mManager.overwriteKeyfob();
        mManager.selectDisassociatePhone();
        assertAssociation(null, AccountStatus.NOT_ASSOCIATED, AccountStatus.IS_ASSOCIATED);
        mManager.selectDisassociateKeyfob();
        assertAssociation(null, AccountStatus.NOT_ASSOCIATED, AccountStatus.NOT_ASSOCIATED);
    }

    @Test
    public void relaxModeAvatarAutoSaveAndRequestsAreKept() {
        mManager.setRelaxMode(true);
        mManager.saveAvatarPosition("3");
        assertTrue(mManager.getRelaxModeStatus());
        assertEquals("3", mManager.getAvatarPosition());
        mManager.setRelaxMode(false);
        assertFalse(mManager.getRelaxModeStatus());
        // Each auto-save item is sent 10 plus its index, so the five getters must read 10 to 14 in
        // the order autoSaveStates lists them.
        remindEachAutoSave();
        assertArrayEquals(new int[] {10, 11, 12, 13, 14}, autoSaveStates());
        // A single selectAutoSave(false) sets all five states to 0.
        mManager.selectAutoSave(false);
        assertArrayEquals(new int[] {0, 0, 0, 0, 0}, autoSaveStates());
        mManager.rqInfotainmentAccountRecall();
        mManager.rqInfotainmentRecall();
        mManager.saveSeatAndRearMirror();
        StandInEnMem2Service vehicle = mCarService.enMem2;
        assertTrue(vehicle.accountRecallRequested && vehicle.recallRequested
                && vehicle.seatAndMirrorSaved);
    }

    @Test
    public void callbacksHearServiceEventsUntilUnregistered() {
        Recorder recorder = new Recorder();
        mManager.registerActiveProfileChangeCallback(recorder);
        mManager.registerEnhancedMemoryChangeCallback(recorder);
        mManager.registerEnhancedMemorySignalCallback(recorder);
        causeEvents();
        int associated = AccountStatus.IS_ASSOCIATED;
        // The entries follow the order of the calls in causeEvents. The last five come from
        // remindEachAutoSave, each carrying 10 plus its item index.
        assertEquals(List.of("created 0", "change 0", "active 0", "save 0", "restored 0",
                "updated 0", "phone " + associated + " u1", "paak " + associated,
                "keyfob " + associated, "deleted 0",
                "pedal 10", "steering 11", "seat 12", "mcs 13", "mirror 14"), recorder.mHeard);

        // Clearing the list before the second run means only events from that run are counted.
        recorder.mHeard.clear();
        mManager.unregisterActiveProfileChangeCallback(recorder);
        mManager.unregisterEnhancedMemoryChangeCallback(recorder);
        mManager.unregisterEnhancedMemorySignalCallback(recorder);
        // causeEvents runs again on the leftover state, including a second creation of u1's
        // profile; with every callback unregistered, nothing may be heard.
        causeEvents();
        assertEquals(List.of(), recorder.mHeard);
    }

    /**
     * The calls run in a fixed order: u1's profile is created first and deleted last. The
     * auto-save reminders are sent after the deletion.
     */
    private void causeEvents() {
        mManager.createPersonalProfile(mAnn);
        mManager.savePersonalProfile(mAnn);
        mManager.reSetPersonalProfile(mAnn);
        mManager.updateCurrentProfile(mAnn);
        mManager.selectAssociatePhone();
        mManager.selectAssociateKeyfob();
        mManager.selectDeleteProfile("u1");
        remindEachAutoSave();
    }

    private void remindEachAutoSave() {
        // The loop runs over every item index from PEDAL to MIRROR_DRIVER. Each item's status is
        // 10 plus its index, so every reminder has its own value and a mismatch between item and
        // getter or callback shows up.
        for (int item = StandInEnMem2Service.PEDAL; item <= StandInEnMem2Service.MIRROR_DRIVER;
                item++) {
            mCarService.enMem2.remindAutoSave(item, 10 + item);
        }
    }

    private String theme() {
        return mManager.getFromEnMem(Module.SYSTEM_SETTINGS, SystemSettings.THEME);
    }

    /**
     * The getters are listed in the same order as the item indices sent by remindEachAutoSave.
     */
    private int[] autoSaveStates() {
        return new int[] {mManager.getPedalAutoSaveState(), mManager.getSteeringAutoSaveState(),
                mManager.getDriverSeatAutoSaveState(), mManager.getDriverMcsAutoSaveState(),
                mManager.getMirrorAutoSaveDriverState()};
    }

    /**
     * The phone owner and status are checked together with the keyfob status, so one line pins
     * down all three.
     */
    private void assertAssociation(String phoneOwner, int phoneStatus, int keyfobStatus) {
        assertEquals(phoneOwner, mManager.getPhoneIsAssociatedStatus());
        assertEquals(phoneStatus, mManager.getPaakConnectionStatus());
        assertEquals(keyfobStatus, mManager.getKeyfobIsAssociatedStatus());
    }

    /**
     * Every callback appends a word and its status, so the whole event sequence can be compared
     * with one equality check.
     */
    private static class Recorder implements FordCarEnMemManager.IOnProfileActive,
            FordCarEnMemManager.IChangeEnhancedMemory, FordCarEnMemManager.ISignalChange {
        final List<String> mHeard = new ArrayList<>();

        @Override
        public void onProfileActive(int index) {
            mHeard.add("active " + index);
        }

        @Override
        public void onCreatePersonalProfile(int status) {
            mHeard.add("created " + status);
        }

        @Override
        public void onProfileChange(int status) {
            mHeard.add("change " + status);
        }

        @Override
        public void onProfileSave(int status) {
            mHeard.add("save " + status);
        }

        @Override
        public void onProfileRestored(int status) {
            mHeard.add("restored " + status);
        }

        @Override
        public void onProfileUpdated(int status) {
            mHeard.add("updated " + status);
        }

        @Override
        public void onKeyfobPairingStatusChanged(int status) {
            mHeard.add("keyfob " + status);
        }

        @Override
        public void onKeyPairingStatusChanged(int status, String id) {
            mHeard.add("phone " + status + " " + id);
        }

        @Override
        public void onProfileDeleted(int status) {
            mHeard.add("deleted " + status);
        }

        @Override
        public void paakConnectStatusChanged(int status) {
            mHeard.add("paak " + status);
        }

        @Override
        public void remindPedalAutoSave(int status) {
            mHeard.add("pedal " + status);
        }

        @Override
        public void remindSteeringAutoSave(int status) {
            mHeard.add("steering " + status);
        }

        @Override
        public void remindDriverSeatAutoSave(int status) {
            mHeard.add("seat " + status);
        }

        @Override
        public void remindDriverMcsAutoSave(int status) {
            mHeard.add("mcs " + status);
        }

        @Override
        public void remindMirrorAutoSaveDriver(int status) {
            mHeard.add("mirror " + status);
        }
    }
}
