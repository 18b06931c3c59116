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
import android.car.enhancedmemory2.FordEnMemConstant.VehicleSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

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
    private final Car mCar = new Car(RuntimeEnvironment.getApplication(), mCarService,
            new Handler(Looper.getMainLooper()));
    private final FordCarEnMemManager mManager =
            (FordCarEnMemManager) mCar.getCarManager(StandInCarService.EN_MEM2);
    private final Account mAnn = new Account("u1", "Ann", "ann.png", 1);
    private final Account mBob = new Account("u2", "Bob", null, 0);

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
    public void profilesAreCreatedSavedRecalledResetUpdatedAndDeleted() {
        mManager.createPersonalProfile(mAnn);
        mManager.autoCreatePersonalProfile("Bob", "u2");
        assertEquals(List.of(mAnn, mBob), mManager.getProfileList());
        assertEquals(mBob, mManager.getCurrentAccount());
        mManager.saveToEnMem(Module.SYSTEM_SETTINGS, SystemSettings.THEME, "dark");
        mManager.savePersonalProfile(mBob);
        mManager.recallPersonalProfile(mAnn);
        assertEquals(mAnn, mManager.getCurrentAccount());
        assertNull(mManager.getFromEnMem(Module.SYSTEM_SETTINGS, SystemSettings.THEME));
        Account anna = new Account("u1", "Anna", "anna.png", 1);
        mManager.updateCurrentProfile(anna);
        assertEquals(List.of(anna, mBob), mManager.getProfileList());
        mManager.recallPersonalProfile(mBob);
        assertEquals("dark", mManager.getFromEnMem(Module.SYSTEM_SETTINGS, SystemSettings.THEME));
        mManager.reSetPersonalProfile(mBob);
        assertNull(mManager.getFromEnMem(Module.SYSTEM_SETTINGS, SystemSettings.THEME));
        mManager.selectChangeGuestProfile();
        assertNull(mManager.getCurrentAccount());
        mManager.selectDeleteProfile("u1");
        assertEquals(List.of(mBob), mManager.getProfileList());
    }

    @Test
    public void phoneAndKeyfobAreAssociatedOverwrittenAndDisassociated() {
        mManager.createPersonalProfile(mAnn);
        mManager.createPersonalProfile(mBob);
        mManager.selectAssociatePhone();
        mManager.selectAssociateKeyfob();
        assertAssociation("u2", AccountStatus.IS_ASSOCIATED);
        mManager.recallPersonalProfile(mAnn);
        mManager.selectAssociatePhone();
        mManager.selectAssociateKeyfob();
        assertAssociation("u2", AccountStatus.IS_NEW);
        mManager.cancelPhoneAssociation();
        mManager.cancelKeyfobAssociation();
        assertAssociation("u2", AccountStatus.NOT_ASSOCIATED);
        mManager.selectAssociatePhone();
        mManager.selectAssociateKeyfob();
        mManager.overwritePhone();
        mManager.overwriteKeyfob();
        assertAssociation("u1", AccountStatus.IS_ASSOCIATED);
        mManager.selectDisassociatePhone();
        mManager.selectDisassociateKeyfob();
        assertAssociation(null, AccountStatus.NOT_ASSOCIATED);
    }

    @Test
    public void relaxModeAndAvatarPositionAreKept() {
        mManager.setRelaxMode(true);
        mManager.saveAvatarPosition("3");
        assertTrue(mManager.getRelaxModeStatus());
        assertEquals("3", mManager.getAvatarPosition());
        mManager.setRelaxMode(false);
        assertFalse(mManager.getRelaxModeStatus());
    }

    @Test
    public void autoSaveStatesFollowTheSelectionAndTheVehicle() throws RemoteException {
        mManager.selectAutoSave(true);
        assertArrayEquals(new int[] {1, 1, 1, 1, 1}, autoSaveStates());
        for (int item = StandInEnMem2Service.PEDAL; item <= StandInEnMem2Service.MIRROR_DRIVER;
                item++) {
            mCarService.enMem2.remindAutoSave(item, 10 + item);
        }
        assertArrayEquals(new int[] {10, 11, 12, 13, 14}, autoSaveStates());
        mManager.selectAutoSave(false);
        assertArrayEquals(new int[] {0, 0, 0, 0, 0}, autoSaveStates());
    }

    @Test
    public void callbacksHearServiceEventsUntilUnregistered() throws RemoteException {
        List<String> heard = new ArrayList<>();
        FordCarEnMemManager.IOnProfileActive active = index -> heard.add("active " + index);
        FordCarEnMemManager.IChangeEnhancedMemory memory =
                new FordCarEnMemManager.IChangeEnhancedMemory() {
                    public void onCreatePersonalProfile(int status) {
                        heard.add("created " + status);
                    }

                    public void onProfileChange(int status) {
                        heard.add("change " + status);
                    }

                    public void onProfileSave(int status) {
                        heard.add("save " + status);
                    }

                    public void onProfileRestored(int status) {
                        heard.add("restored " + status);
                    }

                    public void onProfileUpdated(int status) {
                        heard.add("updated " + status);
                    }

                    public void onKeyfobPairingStatusChanged(int status) {
                        heard.add("keyfob " + status);
                    }

                    public void onKeyPairingStatusChanged(int status, String id) {
                        heard.add("phone " + status + " " + id);
                    }

                    public void onProfileDeleted(int status) {
                        heard.add("deleted " + status);
                    }

                    public void paakConnectStatusChanged(int status) {
                    }
                };
        FordCarEnMemManager.ISignalChange signal = new FordCarEnMemManager.ISignalChange() {
            public void remindPedalAutoSave(int status) {
                heard.add("pedal " + status);
            }

            public void remindSteeringAutoSave(int status) {
                heard.add("steering " + status);
            }

            public void remindDriverSeatAutoSave(int status) {
                heard.add("seat " + status);
            }

            public void remindDriverMcsAutoSave(int status) {
                heard.add("mcs " + status);
            }

            public void remindMirrorAutoSaveDriver(int status) {
                heard.add("mirror " + status);
            }
        };
        mManager.registerActiveProfileChangeCallback(active);
        mManager.registerEnhancedMemoryChangeCallback(memory);
        mManager.registerEnhancedMemorySignalCallback(signal);
        causeEvents();
        int associated = AccountStatus.IS_ASSOCIATED;
        assertEquals(List.of("created 0", "change 0", "active 0", "save 0", "restored 0",
                "updated 0", "phone " + associated + " u1", "keyfob " + associated, "deleted 0",
                "pedal 10", "steering 11", "seat 12", "mcs 13", "mirror 14"), heard);

        heard.clear();
        mManager.unregisterActiveProfileChangeCallback(active);
        mManager.unregisterEnhancedMemoryChangeCallback(memory);
        mManager.unregisterEnhancedMemorySignalCallback(signal);
        causeEvents();
        assertEquals(List.of(), heard);
    }

    private void causeEvents() throws RemoteException {
        mManager.createPersonalProfile(mAnn);
        mManager.savePersonalProfile(mAnn);
        mManager.reSetPersonalProfile(mAnn);
        mManager.updateCurrentProfile(mAnn);
        mManager.selectAssociatePhone();
        mManager.selectAssociateKeyfob();
        mManager.selectDeleteProfile("u1");
        for (int item = StandInEnMem2Service.PEDAL; item <= StandInEnMem2Service.MIRROR_DRIVER;
                item++) {
            mCarService.enMem2.remindAutoSave(item, 10 + item);
        }
    }

    private int[] autoSaveStates() {
        return new int[] {mManager.getPedalAutoSaveState(), mManager.getSteeringAutoSaveState(),
                mManager.getDriverSeatAutoSaveState(), mManager.getDriverMcsAutoSaveState(),
                mManager.getMirrorAutoSaveDriverState()};
    }

    private void assertAssociation(String phoneOwner, int status) {
        assertEquals(phoneOwner, mManager.getPhoneIsAssociatedStatus());
        assertEquals(status, mManager.getPaakConnectionStatus());
        assertEquals(status, mManager.getKeyfobIsAssociatedStatus());
    }
}
