/*
 * Client-side manager that turns calls on a car service binder into enhanced-memory operations and
 * delivers the service's events back to app listeners. The operations cover profiles and accounts,
 * phone and key association, seat memory, relax mode and a string store addressed by module and
 * key. Each public request forwards to the binder interface; on a RemoteException it logs and
 * throws CarNotConnectedException. The constructor registers a callback stub that holds the
 * manager only weakly, and that stub's events reach private dispatch methods, which forward them
 * to the registered listeners. Profile-activation listeners sit in a lock-guarded set that can
 * hold many, the account and enhanced-memory listeners are single slots replaced on each register,
 * and onCarDisconnected empties all three.
 */
package android.car.enhancedmemory;

import android.annotation.SystemApi;
import android.car.Car;
import android.car.CarManagerBase;
import android.car.CarNotConnectedException;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.ArraySet;
import android.util.Log;

import com.android.internal.annotations.GuardedBy;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

/**
 * FordCarEnMemManager
 */
@SystemApi
public class FordCarEnMemManager extends CarManagerBase{

    /**
     * Binder interface obtained once in the constructor; every request and the callback
     * registration go through it.
     */
    private final IFordCarEnMem mService;

    /**
     * Message of an IllegalStateException that the constructor treats as a lost connection rather
     * than as a real state error.
     */
    public static final String CAR_NOT_CONNECTED_EXCEPTION_MSG = "CarNotConnected";

    /**
     * Guards only the profile-activation callback set; the two single-listener fields are read and
     * written without it.
     */
    private final Object mLock = new Object();

    /**
     * Constructor
     *
     * @param car Car instance.
     * @param service to be attached.
     * @throws CarNotConnectedException if the connection to the car service has been lost.
     */
    public FordCarEnMemManager(Car car, IBinder service) throws CarNotConnectedException {
        super(car);
        // asInterface wraps the raw binder in the typed interface, so every later call goes
        // through the generated binder interface.
        mService = IFordCarEnMem.Stub.asInterface(service);
        try {
            // The stub is registered before any listener can exist, so an event that arrives this
            // early finds empty listener slots and is dropped.
            mService.registerListener(new IFordCarEnMemCallbackImpl(this));
        } catch (IllegalStateException e) {
            // Only this exact message maps to CarNotConnectedException; any other
            // IllegalStateException is rethrown unchanged so that unrelated errors still surface.
            if (CAR_NOT_CONNECTED_EXCEPTION_MSG.equals(e.getMessage())) {
                throw new CarNotConnectedException();
            } else {
                throw e;
            }
        } catch (RemoteException e) {
            // A binder failure during registration aborts construction, so no manager without a
            // registered callback is ever returned.
            throw new CarNotConnectedException(e);
        }

    }

    /**
     * Listeners for profile activation; ArraySet keeps one entry per instance, so a listener added
     * twice is still notified once per event.
     */
    @GuardedBy("mLock")
    private final ArraySet<IOnProfileActive>
            mOnProfileActiveChangeCallbacks = new ArraySet<>();
    /**
     * Single account listener; a new registration replaces the previous one instead of adding to
     * it.
     */
    private IChangeAccount mAccountListener;
    /**
     * Single enhanced-memory listener, replaced on each registration and cleared on disconnect or
     * by a matching unregister.
     */
    private IChangeEnhancedMemory mEnhancedMemoryListener;

    /**
     * Request InfoTainment Account Recall
     *
     * @throws CarNotConnectedException
     */
    public void rqInfotainmentAccountRecall ()
            throws CarNotConnectedException {
        // Like every request method below, a RemoteException is logged and rethrown as
        // CarNotConnectedException with the original as cause, so callers handle one exception
        // type when the service is gone.
        try {
            mService.rqInfotainmentAccountRecall();
        } catch (RemoteException e) {
            Log.e("CAR.L", "rqInfotainmentAccountRecall", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Request InfoTainment Recall
     *
     * @throws CarNotConnectedException
     */
    public void rqInfotainmentRecall() throws CarNotConnectedException {
        try {
            mService.rqInfotainmentRecall();
        } catch (RemoteException e) {
            Log.e("CAR.L","rqInfotainmentRecall",e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Cancel the button pairing
     *
     * @throws CarNotConnectedException
     */
    public void cancelButtonParing() throws CarNotConnectedException {
        try {
            mService.cancelButtonParing();
        } catch (RemoteException e) {
            Log.e("CAR.L","rqInfotainmentRecall",e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Store module setting value
     *
     * @param module setting module id
     * @param key setting property id
     * @param value setting value
     *
     */
    public void saveToEnMem(int module, int key, String value) throws CarNotConnectedException {
        Log.d("CAR.L","saveToEnMem:module|" + module +
                ",key|" + key + ",value|" + value);
        try {
            // Module and key are joined into one string key, so saveToEnMem(3, 201, "1") stores
            // under "3_201". The same property number in different modules stays separate: module
            // 10 with key 0 gives "10_0", and module 3 with key 100 gives "3_100".
            mService.saveToEnMem(module + "_" + key, value);
        } catch (RemoteException e) {
            Log.e("CAR.L", "save freq band failed", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Get module setting value
     *
     * @param module setting module id
     * @param key setting property id
     *
     */
    public String getFromEnMem(int module, int key) throws CarNotConnectedException {
        Log.d("CAR.L","getFromEnMem:module|" + module + ",key|" + key);
        try {
            // Builds the same "module_key" string as saveToEnMem, so the two must keep one format
            // for a saved value to be found again.
            return mService.getFromEnMem(module + "_" + key);
        } catch (RemoteException e) {
            Log.e("CAR.L", "getFromEnMem", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Account changed
     */
    public boolean onAccountChanged(String userId, String name, String avatar)
            throws CarNotConnectedException {
        try {
            // The boolean comes straight from the service; this class adds no meaning to it.
            return mService.onAccountChanged(userId, name, avatar);

        } catch (RemoteException e) {
            Log.e("CAR.L", "onAccountServiceCreated", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Account changed
     */
    public boolean onAccountChangedNew(String userId, String name, String avatar)
            throws CarNotConnectedException {
        try {
            // Same arguments and error handling as onAccountChanged, but it calls a separate
            // service method.
            return mService.onAccountChangedNew(userId, name, avatar);
        } catch (RemoteException e) {
            Log.e("CAR.L", "onAccountServiceCreated", e);
            throw new CarNotConnectedException(e);
        }
    }

     /**
     * get account associate profile status
     *
     * @return if account have associated
     */
    public boolean isAccountAssociateProfile()
        throws CarNotConnectedException {
        try {
            return mService.isAccountAssociateProfile();
        } catch (RemoteException e) {
            Log.e("CAR.L", "isAccountAssociateProfile", e);
            throw new CarNotConnectedException(e);
        }
    }

     /**
     * get current active account
     */
    public Account getCurrentAccount()
            throws CarNotConnectedException {
        try {
            return mService.getCurrentAccount();
        } catch (RemoteException e) {
            Log.e("CAR.L", "getCurrentAccount", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * get phone association status
     */
    public String getPhoneIsAssociatedStatus()
        throws CarNotConnectedException {
        try {
            return mService.getPhoneIsAssociatedStatus();
        } catch (RemoteException e) {
            Log.e("CAR.L", "getCurrentAccount", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Create Personal Profile
     *
     */
    public void createPersonalProfile()
            throws CarNotConnectedException {
        try {
            mService.createPersonalProfile();
        } catch (RemoteException e) {
            Log.e("CAR.L", "createProfile", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Get Connected Key pairing information
     */
    public int getPaakConnectionStatus () throws CarNotConnectedException {
        try {
            // Returns the raw status integer from the service; this class defines no names for its
            // values.
            return mService.getPaakConnectionStatus();
        } catch (RemoteException e) {
            Log.e("CAR.L", "getPaakConnectionStatus", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Associate Phone to Account
     *
     */
    public void selectAssociatePhone()
            throws CarNotConnectedException {
        try {
            mService.selectAssociatePhone();
        } catch (RemoteException e) {
            Log.e("CAR.L", "requestPaak", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Cancel Phone Association
     *
     */
    public void cancelPhoneAssociation()
            throws CarNotConnectedException {
        try {
            mService.cancelPhoneAssociation();
        } catch (RemoteException e) {
            Log.e("CAR.L", "cancelPhoneAssociation", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Overwrite the associated Phone
     *
     */
    public void overwritePhone() throws CarNotConnectedException {
        try {
            mService.overwritePhone();
        } catch (RemoteException e) {
            Log.e("CAR.L", "overwritePhone", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Disassociate Phone from Account
     *
     */
    public void selectDisassociatePhone()
            throws CarNotConnectedException {
        try {
            mService.selectDisassociatePhone();
        } catch (RemoteException e) {
            Log.e("CAR.L", "requestPaak", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Get all relative profile
     *
     */
    public List<Account> getProfileList()
            throws CarNotConnectedException {
        try {
            return mService.getProfileList();

        } catch (RemoteException e) {
            Log.e("CAR.L", "getProfileList", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Warning the driver to change user
     */
    public void remindTheDriverToChangeAccount()
            throws CarNotConnectedException {
        try {
            // Public request sent to the service, distinct from the private overload of the same
            // name that handles the incoming event carrying a user id.
            mService.remindTheDriverToChangeAccount();
        } catch (RemoteException e) {
            Log.e("CAR.L", "remindTheDriverToChangeAccount", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Warning the driver to change user
     */
    private void remindTheDriverToChangeAccount(String userId){
        // Reached only from the callback stub: it delivers a service event to the account listener
        // instead of sending a request.
        Log.d("CAR.L", "remindTheDriverToChangeAccount!");
        // Reads the field once so the null check and the call use the same reference even if the
        // listener is cleared in between.
        IChangeAccount listener = mAccountListener;
        if (null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.remindTheDriverToChangeAccount(userId);
        } else {
            // With no account listener the event is logged as an error and lost; it is not kept
            // for a later registration.
            Log.e("CAR.L", "Account Service is not associated!");
        }
    }

    /**
     * Get all seat buttons
     */
    public List<String> getSeatButtonList()
            throws CarNotConnectedException {
        try {
            return mService.getSeatButtonList();
        } catch (RemoteException e) {
            Log.e("CAR.L", "getSeatButtonList", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Delete a Profile by index
     *
     */
    public void selectDeleteProfile(int index)
            throws CarNotConnectedException {
        try {
            // The index is passed through unchecked; any range rule is left to the service.
            mService.selectDeleteProfile(index);
        } catch (RemoteException e) {
            Log.e("CAR.L", "deleteProfile", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Delete the Profile of an account
     *
     */
    public void selectDeleteAccount(String userId)
            throws CarNotConnectedException {
        try {
            mService.selectDeleteAccount(userId);
        } catch (RemoteException e) {
            Log.e("CAR.L", "deleteProfile", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Save seat and rear mirror
     */
    public void saveSeatAndRearMirror() throws CarNotConnectedException{
        try {
            mService.saveSeatAndRearMirror();
        } catch (RemoteException e) {
            Log.e("CAR.L", "saveSeatAndRearMirror", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * isProfileWithoutAccount
     */
    public boolean isProfileWithoutAccount() throws CarNotConnectedException{
        try {
            return mService.isProfileWithoutAccount();
        } catch (RemoteException e) {
            Log.e("CAR.L", "isProfileWithoutAccount", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Set Relax Mode Status
     *
     */
    public void setRelaxMode(boolean status)
            throws CarNotConnectedException {
        try {
            // Only forwards the flag; getRelaxModeStatus asks the service again and holds no
            // cached copy.
            mService.setRelaxMode(status);
        } catch (RemoteException e) {
            Log.e("CAR.L", "setRelaxModeStatus", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Get Relax Mode Status
     *
     */
    public boolean getRelaxModeStatus()
            throws CarNotConnectedException {
        try {
            return mService.getRelaxModeStatus();

        } catch (RemoteException e) {
            Log.e("CAR.L", "getRelaxModeStatus", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * A null callback is logged and ignored; registering the same instance twice keeps a single
     * entry.
     */
    public void registerActiveProfileChangeCallback(IOnProfileActive callback) {
        Log.d("CAR.L","register Active Profile Change Callback");
        if (callback == null) {
            Log.i("CAR.L", "registerCallback: callback is null");
            return;
        }
        synchronized (mLock) {
            mOnProfileActiveChangeCallbacks.add(callback);
            Log.d("CAR.L",mOnProfileActiveChangeCallbacks.size()+"");
        }
        Log.d("CAR.L","mProfileCallback"+mOnProfileActiveChangeCallbacks.size());
    }

    /**
     * Replaces any earlier account listener. A null argument leaves the current listener in place,
     * so clearing it takes unregisterAccountChangeCallback or a disconnect.
     */
    public void registerAccountChangeCallback(IChangeAccount callback) {
        Log.d("CAR.L","register Account Change Callback");
        if (callback == null) {
            Log.i("CAR.L", "registerCallback: callback is null");
            return;
        }
        mAccountListener = callback;
    }

    /**
     * Same single-slot rule as the account listener: the last non-null registration wins.
     */
    public void registerEnhancedMemoryChangeCallback(IChangeEnhancedMemory callback) {
        Log.d("CAR.L","register EnhancedMemory Change Callback");
        if (callback == null) {
            Log.i("CAR.L", "registerCallback: callback is null");
            return;
        }
        mEnhancedMemoryListener = callback;
    }

    /**
     * Removing an instance that was never added changes nothing.
     */
    public void unregisterActiveProfileChangeCallback(IOnProfileActive callback) {
        Log.d("CAR.L","unregister Active Profile Change Callback");
        if (callback == null) {
            Log.i("CAR.L", "unregisterCallback: callback is null");
            return;
        }
        synchronized (mLock) {
            mOnProfileActiveChangeCallbacks.remove(callback);
        }
    }

    /**
     * An unregister from a listener that has since been replaced leaves the newer listener
     * installed.
     */
    public void unregisterAccountChangeCallback(IChangeAccount callback) {
        // Clears the listener only when it is the callback passed.
        if (mAccountListener == callback) {
            mAccountListener = null;
        }
    }

    /**
     * Same reference check as the account listener, so a replaced listener cannot remove its
     * successor.
     */
    public void unregisterEnhancedMemoryChangeCallback(IChangeEnhancedMemory callback) {
        // Clears the listener only when it is the callback passed.
        if (mEnhancedMemoryListener == callback) {
            mEnhancedMemoryListener = null;
        }
    }

    /**
     * Called with the profile index the service reports, on the thread that delivers the incoming
     * binder call.
     */
    public interface IOnProfileActive {
        void onProfileActive(int index);
    }

    /**
     * Receives the user id taken from the service event, unchanged.
     */
    public interface IChangeAccount {
        void remindTheDriverToChangeAccount(String userId);
    }

    /**
     * Each method matches one event of the service callback, and a private dispatch method passes
     * the event on with its arguments unchanged.
     */
    public interface IChangeEnhancedMemory {
        void onButtonPairingStatusChanged(int buttonPairingStatus);
        void onCreatePersonalProfile(int status);
        void onKeyPairingStatusChanged(int paakStatus, String name);
        void stopTheSaveProgressDisplay();
        void onProfileDeleted();
        void promptUserToSelectMemorySeatButton(int seat);

    }

    /**
     * Receives service callbacks and forwards them to the manager, if it is still alive.
     */
    private static class IFordCarEnMemCallbackImpl extends IFordCarEnMemCallback.Stub {
        /**
         * Weak so that the registration held by the service does not keep the manager alive; once
         * the manager is collected, each event is dropped.
         */
        private final WeakReference<FordCarEnMemManager> mManager;

        private IFordCarEnMemCallbackImpl(FordCarEnMemManager manager) {
            mManager = new WeakReference<FordCarEnMemManager>(manager);
        }

        @Override
        public void onActiveProfileChanged(int activeIndex){
            // Every event method below follows this pattern: get the manager from the weak
            // reference and do nothing if it is gone.
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(activeIndex);
            }
        }

        @Override
        public void onButtonPairingStatusChanged(int buttonPairingStatus){
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.onButtonPairingStatusChanged(buttonPairingStatus);
            }
        }

        @Override
        public void remindTheDriverToChangeAccount(String userId){
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.remindTheDriverToChangeAccount(userId);
            }
        }

        @Override
        public void onCreatePersonalProfile(int status){
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.onCreatePersonalProfile(status);
            }
        }

        @Override
        public void onKeyPairingStatusChanged(int paakStatus, String name){
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.onKeyPairingStatusChanged(paakStatus, name);
            }
        }

        @Override
        public void stopTheSaveProgressDisplay(){
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.stopTheSaveProgressDisplay();
            }
        }

        @Override
        public void onProfileDeleted(){
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.onProfileDeleted();
            }
        }

        @Override
        public void promptUserToSelectMemorySeatButton(int seat){
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.promptUserToSelectMemorySeatButton(seat);
            }
        }
    }

    private void handleOnChangeEvent(int profileIndex) {
        Log.d("CAR.L","profile Changed!");
        Collection<IOnProfileActive> copiedListeners;

        synchronized (mLock) {
            // Snapshot taken under the lock and iterated outside it, so a listener may register or
            // unregister from inside onProfileActive without a concurrent-modification error, and
            // no app code runs while the lock is held.
            copiedListeners = new ArraySet<>(mOnProfileActiveChangeCallbacks);
        }

        if (!copiedListeners.isEmpty()) {
            Log.d("CAR.L",copiedListeners.size() + "");
            for (IOnProfileActive l : copiedListeners) {
                // Listeners run one after another in this thread; one that throws ends the loop,
                // and the rest miss this event.
                l.onProfileActive(profileIndex);
            }
        }
    }

    private void onButtonPairingStatusChanged(int buttonPairingStatus){
        Log.d("CAR.L", "onButtonPairingStatusChanged!");
        // Same single read of the field as the account path, but with no listener the event is
        // dropped without an error log.
        IChangeEnhancedMemory listener = mEnhancedMemoryListener;
        if (null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.onButtonPairingStatusChanged(buttonPairingStatus);
        }
    }

    private void onCreatePersonalProfile(int status){
        Log.d("CAR.L", "onCreatePersonalProfile!");
        IChangeEnhancedMemory listener = mEnhancedMemoryListener;
        if (null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.onCreatePersonalProfile(status);
        }
    }

    /**
     * Key Pairing Status Changed
     */
    private void onKeyPairingStatusChanged(int paakStatus, String name){
        Log.d("CAR.L", "onKeyPairingStatusChanged!");
        // The name string from the service is passed on as received, including null.
        IChangeEnhancedMemory listener = mEnhancedMemoryListener;
        if (null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.onKeyPairingStatusChanged(paakStatus, name);
        }
    }

    private void stopTheSaveProgressDisplay(){
        Log.d("CAR.L", "stopTheSaveProgressDisplay!");
        IChangeEnhancedMemory listener = mEnhancedMemoryListener;
        if (null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.stopTheSaveProgressDisplay();
        }
    }

    private void onProfileDeleted(){
        Log.d("CAR.L", "onProfileDeleted!");
        IChangeEnhancedMemory listener = mEnhancedMemoryListener;
        if (null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.onProfileDeleted();
        }
    }

    private void promptUserToSelectMemorySeatButton(int seat){
        Log.d("CAR.L", "onProfileDeleted!");
        IChangeEnhancedMemory listener = mEnhancedMemoryListener;
        if (null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.promptUserToSelectMemorySeatButton(seat);
        }
    }

    /**
     * Runs when the car service connection is lost: the profile set is emptied under its lock and
     * both single listeners are cleared, so no app listener is called or held by the manager
     * afterwards.
     */
    @Override
    public void onCarDisconnected() {
        synchronized (mLock) {
            mOnProfileActiveChangeCallbacks.clear();
        }
        mAccountListener = null;
        mEnhancedMemoryListener = null;
    }
}
