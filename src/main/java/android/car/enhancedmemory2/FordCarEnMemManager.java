/*
 * Client-side wrapper that sends profile, key fob, phone association, auto-save and key/value
 * storage requests to a binder service, and passes the service's events on to app listeners. The
 * constructor turns the binder into a service interface and registers one callback stub. Each
 * request method then makes a single remote call and turns a RemoteException into
 * CarNotConnectedException. Events come back through the nested stub, which holds the manager
 * weakly and calls private dispatch methods. These feed a lock-guarded set of profile-active
 * callbacks, one enhanced-memory listener and one signal listener, and onCarDisconnected empties
 * all three.
 */
package android.car.enhancedmemory2;

import android.annotation.SystemApi;
import android.car.Car;
import android.car.CarManagerBase;
import android.car.CarNotConnectedException;
import android.car.enhancedmemory.Account;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.ArraySet;
import android.util.Log;

import com.android.internal.annotations.GuardedBy;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

/**
 * Each instance owns its own callback stub and listener slots, so listeners registered on one
 * manager never see events delivered to another.
 */
@SystemApi
public class FordCarEnMemManager extends CarManagerBase {

    /**
     * The constructor compares an IllegalStateException's message against this exact text. Only a
     * full match is reported as CarNotConnectedException.
     */
    public static final String CAR_NOT_CONNECTED_EXCEPTION_MSG = "CarNotConnected";

    /**
     * Set once in the constructor and never reassigned. Every request and query method goes
     * through this proxy.
     */
    private final IFordCarEnMem mService;
    /**
     * A single slot rather than a list: registering a second listener replaces the first, which
     * then stops receiving events.
     */
    private IChangeEnhancedMemory mEnhancedMemoryListener;
    /**
     * Also a single slot, filled by registerEnhancedMemorySignalCallback and read by the remind
     * dispatch methods.
     */
    private ISignalChange mSignalChangeListener;

    /**
     * Guards only the profile-active callback set. The two single-listener fields are assigned and
     * read without it.
     */
    private final Object                                                             mLock             = new Object();
    /**
     * Being a set, adding the same callback twice keeps one entry, so it is notified once per
     * event and a single unregister removes it.
     */
    @GuardedBy("mLock") private final ArraySet<IOnProfileActive> mOnProfileActiveChangeCallbacks  = new ArraySet<>();

    public FordCarEnMemManager(Car car, IBinder service) throws CarNotConnectedException {
        super(car);
        mService = IFordCarEnMem.Stub.asInterface(service);
        try {
            // The callback is registered before any app listener can exist. Events arriving in
            // that window reach dispatchers that find a null listener or an empty set, and they
            // are dropped.
            mService.registerListener(new IFordCarEnMemCallbackImpl(this));
        } catch (IllegalStateException exception) {
            // Any other IllegalStateException is rethrown unchanged at the next line, so callers
            // can still see unrelated state errors.
            if (CAR_NOT_CONNECTED_EXCEPTION_MSG.equals(exception.getMessage())) {
                throw new CarNotConnectedException();
            }
            throw exception;
        } catch (RemoteException exception) {
            // The RemoteException is kept as the cause, so the failing binder call can still be
            // traced from the wrapped exception.
            throw new CarNotConnectedException(exception);
        }
    }

    /**
     * Like every request method below, this makes one remote call. A RemoteException is logged
     * under the tag and rethrown as CarNotConnectedException with the original as cause, so
     * callers only handle the checked car exception.
     */
    public void rqInfotainmentAccountRecall()
            throws CarNotConnectedException {
        try {
            mService.rqInfotainmentAccountRecall();
        } catch (RemoteException e) {
            Log.e("CAR.L", "rqInfotainmentAccountRecall", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * A plain pass-through with the same RemoteException-to-CarNotConnectedException mapping as
     * the account recall request above.
     */
    public void rqInfotainmentRecall()
            throws CarNotConnectedException {
        try {
            mService.rqInfotainmentRecall();
        } catch (RemoteException e) {
            Log.e("CAR.L", "rqInfotainmentRecall", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * The storage key joins the two ints with an underscore, so module 3 and key 12 become "3_12".
     * A minus sign is never an underscore, so module -1 with key 2 gives "-1_2", and no two
     * different pairs can collide. The value is also written to the debug log.
     */
    public void saveToEnMem(int module, int key, String value) throws CarNotConnectedException{
        Log.d("CAR.L", "saveToEnMem" + ":module|" + module + ",key|" + key + ",value|" + value);
        try {
            mService.saveToEnMem(module + "_" + key, value);
        }catch (RemoteException e){
            Log.e("CAR.L", "save freq band failed", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Uses the same key format as saveToEnMem, so saveToEnMem(3, 12, v) followed by
     * getFromEnMem(3, 12) addresses the same entry "3_12". The string is returned exactly as the
     * service gives it.
     */
    public String getFromEnMem(int module, int key) throws CarNotConnectedException{
        Log.d("CAR.L", "getFromEnMem" + ":module|" + module + ",key|" + key);
        try {
            return mService.getFromEnMem(module + "_" + key);
        }catch (RemoteException e){
            Log.e("CAR.L", "getFromEnMem", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Returns the Account object produced by the service call, with no caching here. Every call is
     * a new remote round trip.
     */
    public Account getCurrentAccount() throws CarNotConnectedException {
        try {
            return mService.getCurrentAccount();
        } catch (RemoteException e) {
            Log.e("CAR.L", "getCurrentAccount", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * The status comes back as a String, unlike the int statuses of the key fob and connection
     * queries.
     */
    public String getPhoneIsAssociatedStatus() throws CarNotConnectedException {
        try {
            return mService.getPhoneIsAssociatedStatus();
        } catch (RemoteException e) {
            Log.e("CAR.L", "getPhoneIsAssociatedStatus", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Returns the service's int status unchanged. No interpretation of the value is done here.
     */
    public int getKeyfobIsAssociatedStatus() throws CarNotConnectedException {
        try {
            return mService.getKeyfobIsAssociatedStatus();
        } catch (RemoteException e) {
            Log.e("CAR.L", "getKeyfobIsAssociatedStatus", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * This and the three key fob methods after it are one-way requests. Any outcome arrives later
     * through onKeyfobPairingStatusChanged or onKeyPairingStatusChanged on the enhanced-memory
     * listener.
     */
    public void selectDisassociateKeyfob() throws CarNotConnectedException {
        try {
            mService.selectDisassociateKeyfob();
        } catch (RemoteException e) {
            Log.e("CAR.L", "selectDisassociateKeyfob", e);
            throw new CarNotConnectedException(e);
        }
    }

    public void overwriteKeyfob() throws CarNotConnectedException {
        try {
            mService.overwriteKeyfob();
        } catch (RemoteException e) {
            Log.e("CAR.L", "overwriteKeyfob", e);
            throw new CarNotConnectedException(e);
        }
    }

    public void cancelKeyfobAssociation() throws CarNotConnectedException {
        try {
            mService.cancelKeyfobAssociation();
        } catch (RemoteException e) {
            Log.e("CAR.L", "cancelKeyfobAssociation", e);
            throw new CarNotConnectedException(e);
        }
    }

    public void selectAssociateKeyfob() throws CarNotConnectedException {
        try {
            mService.selectAssociateKeyfob();
        } catch (RemoteException e) {
            Log.e("CAR.L", "selectAssociateKeyfob", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Creation results are reported through onCreatePersonalProfile on the enhanced-memory
     * listener, not through a return value.
     */
    public void createPersonalProfile(Account account) throws CarNotConnectedException {
        try {
            mService.createPersonalProfile(account);
        } catch (RemoteException e) {
            Log.e("CAR.L", "createProfile", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Name and id are forwarded as given, with no checks on this side for null or empty strings.
     */
    public void autoCreatePersonalProfile(String name, String id) throws CarNotConnectedException {
        try {
            mService.autoCreatePersonalProfile(name, id);
        } catch (RemoteException e) {
            Log.e("CAR.L", "autoCreatePersonalProfile", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * The outcome is reported asynchronously through onProfileUpdated, if a listener is
     * registered.
     */
    public void updateCurrentProfile(Account account) throws CarNotConnectedException {
        try {
            mService.updateCurrentProfile(account);
        } catch (RemoteException e) {
            Log.e("CAR.L", "updateCurrentProfile", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * A recall result comes back through onProfileRestored or onProfileChange, and the active
     * index through onActiveProfileChanged. Which one is decided by the service.
     */
    public void recallPersonalProfile(Account account) throws CarNotConnectedException {
        try {
            mService.recallPersonalProfile(account);
        } catch (RemoteException e) {
            Log.e("CAR.L", "recallPersonalProfile", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * The account object is forwarded untouched. Any reset result is up to the service's
     * callbacks.
     */
    public void reSetPersonalProfile(Account account) throws CarNotConnectedException {
        try {
            mService.reSetPersonalProfile(account);
        } catch (RemoteException e) {
            Log.e("CAR.L", "reSetPersonalProfile", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * The save outcome can arrive through onProfileSave on the enhanced-memory listener.
     */
    public void savePersonalProfile(Account account) throws CarNotConnectedException {
        try {
            mService.savePersonalProfile(account);
        } catch (RemoteException e) {
            Log.e("CAR.L", "reSetPersonalProfile", e);
            throw new CarNotConnectedException(e);
        }
    }


    /**
     * Takes no account argument, so which guest profile is selected is decided entirely on the
     * service side.
     */
    public void selectChangeGuestProfile() throws CarNotConnectedException {
        try {
            mService.selectChangeGuestProfile();
        } catch (RemoteException e) {
            Log.e("CAR.L", "selectChangeGuestProfile", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Returns the service's int unchanged. Later changes are pushed through
     * paakConnectStatusChanged.
     */
    public int getPaakConnectionStatus() throws CarNotConnectedException {
        try {
            return mService.getPaakConnectionStatus();
        } catch (RemoteException e) {
            Log.e("CAR.L", "getPaakConnectionStatus", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * This and the next three phone methods mirror the key fob methods: one-way requests whose
     * results come back as callbacks.
     */
    public void selectAssociatePhone() throws CarNotConnectedException {
        try {
            mService.selectAssociatePhone();
        } catch (RemoteException e) {
            Log.e("CAR.L", "requestPaak", e);
            throw new CarNotConnectedException(e);
        }
    }

    public void cancelPhoneAssociation() throws CarNotConnectedException {
        try {
            mService.cancelPhoneAssociation();
        } catch (RemoteException e) {
            Log.e("CAR.L", "cancelPhoneAssociation", e);
            throw new CarNotConnectedException(e);
        }
    }

    public void overwritePhone() throws CarNotConnectedException {
        try {
            mService.overwritePhone();
        } catch (RemoteException e) {
            Log.e("CAR.L", "overwritePhone", e);
            throw new CarNotConnectedException(e);
        }
    }

    public void selectDisassociatePhone() throws CarNotConnectedException {
        try {
            mService.selectDisassociatePhone();
        } catch (RemoteException e) {
            Log.e("CAR.L", "requestPaak", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Returns the list as delivered by the binder call, and each call fetches it again.
     */
    public List<Account> getProfileList() throws CarNotConnectedException {
        try {
            return mService.getProfileList();
        } catch (RemoteException e) {
            Log.e("CAR.L", "getProfileList", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Profiles are deleted by their user id string. The result is reported through
     * onProfileDeleted.
     */
    public void selectDeleteProfile(String userId) throws CarNotConnectedException {
        try {
            mService.selectDeleteProfile(userId);
        } catch (RemoteException e) {
            Log.e("CAR.L", "deleteProfile", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Sends the auto-save on/off flag as given. The per-part auto-save states are read with the
     * get...AutoSaveState methods below.
     */
    public void selectAutoSave(boolean state) throws CarNotConnectedException {
        try {
            mService.selectAutoSave(state);
        } catch (RemoteException e) {
            Log.e("CAR.L", "deleteProfile", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Takes no arguments, so what is captured is whatever the service reads at the moment of the
     * call.
     */
    public void saveSeatAndRearMirror() throws CarNotConnectedException {
        try {
            mService.saveSeatAndRearMirror();
        } catch (RemoteException e) {
            Log.e("CAR.L", "saveSeatAndRearMirror", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Paired with getRelaxModeStatus. No local copy of the flag is kept, so reads always go to the
     * service.
     */
    public void setRelaxMode(boolean status) throws CarNotConnectedException {
        try {
            mService.setRelaxMode(status);
        } catch (RemoteException e) {
            Log.e("CAR.L", "setRelaxModeStatus", e);
            throw new CarNotConnectedException(e);
        }
    }

    public boolean getRelaxModeStatus() throws CarNotConnectedException {
        try {
            return mService.getRelaxModeStatus();
        } catch (RemoteException e) {
            Log.e("CAR.L", "getRelaxModeStatus", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * Stored as a String, and returned in the same form by getAvatarPosition.
     */
    public void saveAvatarPosition(String index) throws CarNotConnectedException {
        try {
            mService.saveAvatarPosition(index);
        } catch (RemoteException e) {
            Log.e("CAR.L", "saveAvatarPosition", e);
            throw new CarNotConnectedException(e);
        }
    }

    public String getAvatarPosition() throws CarNotConnectedException {
        try {
            return mService.getAvatarPosition();
        } catch (RemoteException e) {
            Log.e("CAR.L", "getAvatarPosition", e);
            throw new CarNotConnectedException(e);
        }
    }
    /**
     * This and the next four getters return the current auto-save state as an int. Changes are
     * pushed separately through the matching remind method of ISignalChange.
     */
    public int getMirrorAutoSaveDriverState() throws CarNotConnectedException {
        try {
            return mService.getMirrorAutoSaveDriverState();
        } catch (RemoteException e) {
            Log.e("CAR.L", "getMirrorAutoSaveDriverState", e);
            throw new CarNotConnectedException(e);
        }
    }

    public int getPedalAutoSaveState() throws CarNotConnectedException {
        try {
            return mService.getPedalAutoSaveState();
        } catch (RemoteException e) {
            Log.e("CAR.L", "getPedalAutoSaveState", e);
            throw new CarNotConnectedException(e);
        }
    }

    public int getSteeringAutoSaveState() throws CarNotConnectedException {
        try {
            return mService.getSteeringAutoSaveState();
        } catch (RemoteException e) {
            Log.e("CAR.L", "getSteeringAutoSaveState", e);
            throw new CarNotConnectedException(e);
        }
    }

    public int getDriverSeatAutoSaveState() throws CarNotConnectedException {
        try {
            return mService.getDriverSeatAutoSaveState();
        } catch (RemoteException e) {
            Log.e("CAR.L", "getDriverSeatAutoSaveState", e);
            throw new CarNotConnectedException(e);
        }
    }

    public int getDriverMcsAutoSaveState() throws CarNotConnectedException {
        try {
            return mService.getDriverMcsAutoSaveState();
        } catch (RemoteException e) {
            Log.e("CAR.L", "getDriverMcsAutoSaveState", e);
            throw new CarNotConnectedException(e);
        }
    }

    /**
     * The only event type that allows several listeners at once. All callbacks in the set receive
     * each active-profile index.
     */
    public interface IOnProfileActive {
        public void onProfileActive(int index);
    }

    /**
     * Implemented by the single listener held in mEnhancedMemoryListener. Each method receives the
     * int status from the service unchanged.
     */
    public interface IChangeEnhancedMemory {
        public void onCreatePersonalProfile(int status);
        public void onProfileChange(int status);
        public void onProfileSave(int status);
        public void onProfileRestored(int status);
        public void onProfileUpdated(int status);
        public void onKeyfobPairingStatusChanged(int status);
        /**
         * Unlike the other methods here, this one also carries an id string from the service along
         * with the status.
         */
        public void onKeyPairingStatusChanged(int status, String id);
        public void onProfileDeleted(int status);
        public void paakConnectStatusChanged(int status);
    }

    /**
     * Implemented by the single listener in mSignalChangeListener. Each method matches one
     * get...AutoSaveState query above.
     */
    public interface ISignalChange {
        public void remindPedalAutoSave(int status);
        public void remindSteeringAutoSave(int status);
        public void remindDriverSeatAutoSave(int status);
        public void remindDriverMcsAutoSave(int status);
        public void remindMirrorAutoSaveDriver(int status);
    }

    /**
     * A null callback is logged and ignored. Otherwise it is added under the lock, so a concurrent
     * dispatch either sees it or not, never a half-updated set.
     */
    public void registerActiveProfileChangeCallback(IOnProfileActive callback) {
        Log.d("CAR.L","register Active Profile Change Callback");
        if (callback == null) {
            Log.i("CAR.L", "registerCallback: callback is null");
            return;
        }
        synchronized (mLock) {
            mOnProfileActiveChangeCallbacks.add(callback);
            Log.d("CAR.L", "" + mOnProfileActiveChangeCallbacks.size());
        }
        Log.d("CAR.L","mProfileCallback" + mOnProfileActiveChangeCallbacks.size());
    }

    /**
     * Overwrites any earlier listener without notifying it. A null argument is ignored, so it
     * cannot be used to clear the slot.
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
     * Same replace-on-register behavior as the enhanced-memory listener. Use the matching
     * unregister method to clear the slot.
     */
    public void registerEnhancedMemorySignalCallback(ISignalChange callback) {
        if (callback == null) {
            Log.i("CAR.L", "registerEnhancedMemorySignalCallback: callback is null");
            return;
        }
        mSignalChangeListener = callback;
    }

    /**
     * Clears the listener only when it is the callback passed. A null argument leaves it in place.
     */
    public void unregisterEnhancedMemorySignalCallback(ISignalChange callback) {
        Log.d("CAR.L","unregister Active Profile Change Callback");
        if (callback == null) {
            Log.i("CAR.L", "unregisterCallback: callback is null");
            return;
        }
        // Compares references, not equals, so only the very object that was registered clears the
        // slot.
        if (mSignalChangeListener == callback) {
            mSignalChangeListener = null;
        }
    }

    /**
     * Removing a callback that was never added leaves the set unchanged.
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
     * Clears the listener only when it is the callback passed.
     */
    public void unregisterEnhancedMemoryChangeCallback(IChangeEnhancedMemory callback) {
        // With a null argument, a set listener does not match, and an empty slot stays null, so
        // nothing changes either way.
        if (mEnhancedMemoryListener == callback) {
            mEnhancedMemoryListener = null;
        }
    }

    /**
     * After this runs, every dispatch method finds an empty set or null listener and drops
     * incoming events until something registers again.
     */
    @Override
    public void onCarDisconnected() {
        synchronized (mLock) {
            mOnProfileActiveChangeCallbacks.clear();
        }
        mEnhancedMemoryListener = null;
        mSignalChangeListener = null;
    }

    /**
     * Runs on whatever thread delivered the binder call. Callbacks that register or unregister
     * during the loop change the live set, not the copy being iterated.
     */
    private void handleOnChangeEvent(int profileIndex) {
        Collection<IOnProfileActive> listeners;
        Log.d("CAR.L","profile Changed!");
        // Copy under the lock so callbacks run without holding it
        synchronized (mLock) {
            listeners = new ArraySet<IOnProfileActive>(mOnProfileActiveChangeCallbacks);
        }
        // The emptiness check only skips the size log. An empty copy would simply run the loop
        // zero times.
        if (!listeners.isEmpty()) {
            Log.d("CAR.L", listeners.size() + "");
            for (IOnProfileActive l : listeners) {
                l.onProfileActive(profileIndex);
            }
        }
    }

    /**
     * Each private dispatch method below follows this pattern: read the listener field once into a
     * local, then call it only if non-null, so the check and the call use the same reference.
     */
    private void onCreatePersonalProfile(int status){
        Log.d("CAR.L","onCreatePersonalProfile!");
        // Reading the field once means a concurrent unregister between the check and the call
        // cannot turn the call into a null dereference.
        IChangeEnhancedMemory listener = mEnhancedMemoryListener;
        if(null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.onCreatePersonalProfile(status);
        }
    }

    private void onProfileChange(int status){
        Log.d("CAR.L","onProfileChange!");
        IChangeEnhancedMemory listener = mEnhancedMemoryListener;
        if(null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.onProfileChange(status);
        }
    }

    private void onProfileSave(int status){
        Log.d("CAR.L","onProfileSave!");
        IChangeEnhancedMemory listener = mEnhancedMemoryListener;
        if(null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.onProfileSave(status);
        }
    }

    private void onProfileRestored(int status){
        Log.d("CAR.L","onProfileRestored!");
        IChangeEnhancedMemory listener = mEnhancedMemoryListener;
        if(null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.onProfileRestored(status);
        }
    }

    private void onProfileUpdated(int status){
        Log.d("CAR.L","onProfileUpdated!");
        IChangeEnhancedMemory listener = mEnhancedMemoryListener;
        if(null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.onProfileUpdated(status);
        }
    }

    /**
     * The id string is forwarded to the listener unchanged, together with the status.
     */
    private void onKeyPairingStatusChanged(int status, String id){
        Log.d("CAR.L","onKeyPairingStatusChanged!");
        IChangeEnhancedMemory listener = mEnhancedMemoryListener;
        if(null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.onKeyPairingStatusChanged(status, id);
        }
    }

    private void onKeyfobPairingStatusChanged(int status){
        Log.d("CAR.L","onKeyfobPairingStatusChanged!");
        IChangeEnhancedMemory listener = mEnhancedMemoryListener;
        if(null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.onKeyfobPairingStatusChanged(status);
        }
    }

    private void onProfileDeleted(int status){
        Log.d("CAR.L","onProfileDeleted!");
        IChangeEnhancedMemory listener = mEnhancedMemoryListener;
        if(null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.onProfileDeleted(status);
        }
    }

    /**
     * The remind dispatch methods target mSignalChangeListener, not the enhanced-memory listener.
     * Without a registered ISignalChange these events are dropped.
     */
    private void remindPedalAutoSave(int status){
        Log.d("CAR.L","remindPedalAutoSave!");
        ISignalChange listener = mSignalChangeListener;
        if(null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.remindPedalAutoSave(status);
        }
    }

    private void remindSteeringAutoSave(int status){
        Log.d("CAR.L","remindSteeringAutoSave!");
        ISignalChange listener = mSignalChangeListener;
        if(null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.remindSteeringAutoSave(status);
        }
    }

    private void remindDriverSeatAutoSave(int status){
        Log.d("CAR.L","remindDriverSeatAutoSave!");
        ISignalChange listener = mSignalChangeListener;
        if(null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.remindDriverSeatAutoSave(status);
        }
    }

    private void remindDriverMcsAutoSave(int status){
        Log.d("CAR.L","remindDriverMcsAutoSave!");
        ISignalChange listener = mSignalChangeListener;
        if(null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.remindDriverMcsAutoSave(status);
        }
    }

    private void remindMirrorAutoSaveDriver(int status){
        Log.d("CAR.L","remindMirrorAutoSaveDriver!");
        ISignalChange listener = mSignalChangeListener;
        if(null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.remindMirrorAutoSaveDriver(status);
        }
    }

    /**
     * Unlike the other dispatch methods, nothing is logged on entry. The listener is only logged
     * once it is found non-null.
     */
    private void paakConnectStatusChanged(int status){
        IChangeEnhancedMemory listener = mEnhancedMemoryListener;
        if(null != listener) {
            Log.d("CAR.L", listener.toString());
            listener.paakConnectStatusChanged(status);
        }
    }

    /**
     * A static nested class holding a WeakReference, so the stub does not keep the manager alive.
     * Once the manager is collected, every incoming event finds null and is silently dropped.
     */
    private static class IFordCarEnMemCallbackImpl extends IFordCarEnMemCallback.Stub {
        private final WeakReference<FordCarEnMemManager> mManager;

        private IFordCarEnMemCallbackImpl(FordCarEnMemManager manager) {
            mManager = new WeakReference<>(manager);
        }

        @Override
        public void onActiveProfileChanged(int profileIndex) {
            // get() returns null once the manager has been garbage-collected, so each method
            // checks before dispatching.
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(profileIndex);
            }
        }

        @Override
        public void onCreatePersonalProfile(int status) {
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.onCreatePersonalProfile(status);
            }
        }

        @Override
        public void onProfileChange(int status) {
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.onProfileChange(status);
            }
        }

        @Override
        public void onProfileSave(int status){
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.onProfileSave(status);
            }
        }

        @Override
        public void onProfileRestored(int status){
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.onProfileRestored(status);
            }
        }

        @Override
        public void onProfileUpdated(int status){
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.onProfileUpdated(status);
            }
        }

        @Override
        public void onKeyPairingStatusChanged(int status, String id){
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.onKeyPairingStatusChanged(status, id);
            }
        }

        @Override
        public void onKeyfobPairingStatusChanged(int status){
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.onKeyfobPairingStatusChanged(status);
            }
        }

        @Override
        public void onProfileDeleted(int status){
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.onProfileDeleted(status);
            }
        }

        @Override
        public void remindPedalAutoSave(int status){
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.remindPedalAutoSave(status);
            }
        }

        @Override
        public void remindSteeringAutoSave(int status){
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.remindSteeringAutoSave(status);
            }
        }

        @Override
        public void remindDriverSeatAutoSave(int status){
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.remindDriverSeatAutoSave(status);
            }
        }

        @Override
        public void remindDriverMcsAutoSave(int status){
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.remindDriverMcsAutoSave(status);
            }
        }

        @Override
        public void remindMirrorAutoSaveDriver(int status){
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.remindMirrorAutoSaveDriver(status);
            }
        }

        @Override
        public void paakConnectStatusChanged(int status){
            FordCarEnMemManager manager = mManager.get();
            if (manager != null) {
                manager.paakConnectStatusChanged(status);
            }
        }

    }
}
