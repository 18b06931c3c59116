/*
 * Exposes a fixed set of integer vehicle property IDs through a CarPropertyManager built from the
 * given binder, and fans property change and error events out to registered callbacks.
 * Registration creates one shared listener under mLock and subscribes it to property IDs; that
 * listener holds the manager weakly and calls handleOnChangeEvent or handleOnErrorEvent. Those
 * methods copy the callback set under mLock and invoke each callback outside the lock.
 * Unregistering the last callback unsubscribes and drops the shared listener, so the next
 * registration builds a new one. Reads and writes go straight to the property manager with area 0,
 * and writes are limited to the IDs in the default set.
 */
package android.car.hardware.enhancedmemory;

import android.annotation.SystemApi;
import android.car.Car;
import android.car.CarManagerBase;
import android.car.CarNotConnectedException;
import android.car.hardware.CarPropertyConfig;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.property.CarPropertyManager;
import android.car.hardware.property.ICarProperty;
import android.os.IBinder;
import android.util.ArraySet;
import android.util.Log;

import com.android.internal.annotations.GuardedBy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@SystemApi
public final class FordCarEnhancedMemoryManager extends CarManagerBase {
    private static final String TAG = "FordCarEnhancedMemoryManager";
    /**
     * Built in the constructor from the binder; every read, write and subscription in this class
     * goes through it.
     */
    private final CarPropertyManager mCarPropertyMgr;
    @GuardedBy("mLock")
    private final ArraySet<FordCarEnhancedMemoryEventCallback> mCallbacks;
    /**
     * Guards mCallbacks and mListenerToBase; the public register and unregister methods also hold
     * the manager's own monitor, so they take that monitor first and mLock second.
     */
    private final Object mLock;
    @GuardedBy("mLock")
    private CarPropertyEventListenerToBase mListenerToBase;
    /**
     * Raw property IDs handed unchanged to the property manager; each one also appears in
     * mEnhancedMemoryPropertyIds, so each is accepted by setProperty.
     */
    public static final int ID_ENMEM_PERSONAL_INDEX_RQ = 557850880;
    public static final int ID_ENMEM_INFO_PERS_STORE_RQ = 557850881;
    public static final int ID_ENMEM_INFO_PSNGR_PERS_STORE_RQ = 557850924;
    public static final int ID_ENMEM_INFO_RECALL_RQ = 557850882;
    public static final int ID_ENMEM_INFO_PSNGR_RECALL_RQ = 557850925;
    public static final int ID_ENMEM_PROFILE_OPT_IN_ST_1 = 557850883;
    public static final int ID_ENMEM_PROFILE_OPT_IN_ST_2 = 557850884;
    public static final int ID_ENMEM_PROFILE_OPT_IN_ST_3 = 557850885;
    public static final int ID_ENMEM_PROFILE_OPT_IN_ST_4 = 557850886;
    public static final int ID_ENMEM_FUNCTION_ST = 557850887;
    public static final int ID_ENMEM_BUTTON_PAIRING_ST = 557850888;
    public static final int ID_ENMEM_INFO_PERS_STORE_ST = 557850889;
    public static final int ID_ENMEM_PERSONAL_INDEX_ST = 557850890;
    public static final int ID_ENMEM_PERS_KEY_PAIRING_ST_1 = 557850914;
    public static final int ID_ENMEM_PERS_KEY_PAIRING_ST_2 = 557850915;
    public static final int ID_ENMEM_PERS_KEY_PAIRING_ST_3 = 557850916;
    public static final int ID_ENMEM_PERS_KEY_PAIRING_ST_4 = 557850917;
    public static final int ID_ENMEM_PERS_PHONE_PAIRING_ST_1 = 557850891;
    public static final int ID_ENMEM_PERS_PHONE_PAIRING_ST_2 = 557850892;
    public static final int ID_ENMEM_PERS_PHONE_PAIRING_ST_3 = 557850893;
    public static final int ID_ENMEM_PERS_PHONE_PAIRING_ST_4 = 557850894;
    public static final int ID_ENMEM_PAAK_CONNECTION_ST = 557850895;
    public static final int ID_ENMEM_ACT_PROFILE_ST = 557850896;
    public static final int ID_ENMEM_PROFILE_RECALL_COUNT_ST = 557850897;
    public static final int ID_ENMEM_FEATURE_RQ = 557850898;
    public static final int ID_ENMEM_KEY_PAIRING_RQ = 557850899;
    public static final int ID_ENMEM_KEY_PAIRING_ST = 557850900;
    public static final int ID_ENMEM_BUTTON_PAIRING_RQ = 557850901;
    public static final int ID_ENMEM_FEATURE_RQ_NULL = 557850902;
    public static final int ID_ENMEM_NFC_KEY_PAIRING_RQ = 557850923;
    public static final int ID_ENMEM_FACTORY_RESET_RQ = 557850926;
    public static final int ID_ENMEM_INFO_PSNGR_PERS_STORE_ST = 557850912;
    public static final int ID_ENMEM_INFO_PSNGR_RECALL_ST = 557850913;
    public static final int ID_ENMEM_MROR_AUTO_SAV_DRV_D_STAT = 557850905;
    public static final int ID_ENMEM_MROR_AUTO_SAV_PSNGR_D_STAT = 557850906;
    public static final int ID_ENMEM_SEAT_AUTO_SAV_DRV_D_STAT = 557850909;
    public static final int ID_ENMEM_SEAT_AUTO_SAV_PSNGR_D_ST = 557850918;
    public static final int ID_ENMEM_STMS_AUTO_SAV_DRV_D_STAT = 557850910;
    public static final int ID_ENMEM_STMS_AUTO_SAV_PSNGR_D_ST = 557850919;
    public static final int ID_ENMEM_PDL_AUTO_SAV_D_STAT = 557850907;
    public static final int ID_ENMEM_STE_AUTO_SAV_D_STAT = 557850908;
    public static final int ID_ENMEM_MEMORY_CMD = 557850920;
    public static final int ID_ENMEM_MEMORY_FEEBACK_RQST = 557850921;
    public static final int ID_ENMEM_MEM_SWTCH_PSNGR_FDBCK_B_RQ = 557850922;
    /**
     * Default IDs that this manager subscribes to, lists configs for and allows writes to;
     * setProperty's int argument is boxed for the contains check, which compares by value.
     */
    private final ArraySet<Integer> mEnhancedMemoryPropertyIds = new ArraySet<>(Arrays.asList(
            ID_ENMEM_PERSONAL_INDEX_ST,
            ID_ENMEM_KEY_PAIRING_RQ,
            ID_ENMEM_KEY_PAIRING_ST,
            ID_ENMEM_BUTTON_PAIRING_RQ,
            ID_ENMEM_PERSONAL_INDEX_RQ,
            ID_ENMEM_INFO_PERS_STORE_RQ,
            ID_ENMEM_INFO_RECALL_RQ,
            ID_ENMEM_PROFILE_OPT_IN_ST_1,
            ID_ENMEM_PROFILE_OPT_IN_ST_2,
            ID_ENMEM_PROFILE_OPT_IN_ST_3,
            ID_ENMEM_PROFILE_OPT_IN_ST_4,
            ID_ENMEM_FUNCTION_ST,
            ID_ENMEM_BUTTON_PAIRING_ST,
            ID_ENMEM_INFO_PERS_STORE_ST,
            ID_ENMEM_PERS_PHONE_PAIRING_ST_1,
            ID_ENMEM_PERS_PHONE_PAIRING_ST_2,
            ID_ENMEM_PERS_PHONE_PAIRING_ST_3,
            ID_ENMEM_PERS_PHONE_PAIRING_ST_4,
            ID_ENMEM_PAAK_CONNECTION_ST,
            ID_ENMEM_ACT_PROFILE_ST,
            ID_ENMEM_PROFILE_RECALL_COUNT_ST,
            ID_ENMEM_FEATURE_RQ,
            ID_ENMEM_FEATURE_RQ_NULL,
            ID_ENMEM_INFO_PSNGR_PERS_STORE_ST,
            ID_ENMEM_INFO_PSNGR_RECALL_ST,
            ID_ENMEM_PERS_KEY_PAIRING_ST_1,
            ID_ENMEM_PERS_KEY_PAIRING_ST_2,
            ID_ENMEM_PERS_KEY_PAIRING_ST_3,
            ID_ENMEM_PERS_KEY_PAIRING_ST_4,
            ID_ENMEM_MROR_AUTO_SAV_DRV_D_STAT,
            ID_ENMEM_MROR_AUTO_SAV_PSNGR_D_STAT,
            ID_ENMEM_SEAT_AUTO_SAV_DRV_D_STAT,
            ID_ENMEM_SEAT_AUTO_SAV_PSNGR_D_ST,
            ID_ENMEM_STMS_AUTO_SAV_DRV_D_STAT,
            ID_ENMEM_STMS_AUTO_SAV_PSNGR_D_ST,
            ID_ENMEM_PDL_AUTO_SAV_D_STAT,
            ID_ENMEM_STE_AUTO_SAV_D_STAT,
            ID_ENMEM_MEMORY_CMD,
            ID_ENMEM_MEMORY_FEEBACK_RQST,
            ID_ENMEM_MEM_SWTCH_PSNGR_FDBCK_B_RQ,
            ID_ENMEM_NFC_KEY_PAIRING_RQ,
            ID_ENMEM_INFO_PSNGR_PERS_STORE_RQ,
            ID_ENMEM_INFO_PSNGR_RECALL_RQ,
            ID_ENMEM_FACTORY_RESET_RQ));
    
    /**
     * The callback set starts empty and no listener exists until a callback registers, so no
     * property events arrive before then.
     */
    public FordCarEnhancedMemoryManager(Car car, IBinder service) {
        super(car);
        this.mCallbacks = new ArraySet();
        this.mLock = new Object();
        this.mListenerToBase = null;
        
        ICarProperty carPropertyService = ICarProperty.Stub.asInterface(service);
        this.mCarPropertyMgr = new CarPropertyManager(car, carPropertyService);
    }
    
    /**
     * Every call registers the shared listener for every ID in mEnhancedMemoryPropertyIds, even
     * when other callbacks are already present; the listener is created only when there is none
     * yet.
     */
    public synchronized void registerCallback(FordCarEnhancedMemoryEventCallback callback) throws CarNotConnectedException {
        synchronized (this.mLock) {
            // Reusing an existing listener means every callback shares one subscription path
            // through handleOnChangeEvent and handleOnErrorEvent.
            if (this.mListenerToBase == null) {
                this.mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            Iterator<Integer> iterator = this.mEnhancedMemoryPropertyIds.iterator();
            while (iterator.hasNext()) {
                int property = iterator.next();
                // If this throws partway, earlier IDs stay subscribed on the listener while the
                // callback below is never added.
                this.mCarPropertyMgr.registerCallback(this.mListenerToBase, property, 0.0F);
            }
            // Added only after all subscriptions succeed.
            this.mCallbacks.add(callback);
        }
    }
    
    /**
     * Like the overload above, this one takes mLock; the properties given need not be in
     * mEnhancedMemoryPropertyIds. A null callback or a null or empty list returns without
     * registering anything.
     */
    public synchronized void registerCallback(FordCarEnhancedMemoryEventCallback callback, List<Integer> properties) throws CarNotConnectedException {
        if (callback == null)
        {
            Log.i(TAG, "registerCallback: callback is null"); return;
        }
        if ((properties == null) || (properties.size() == 0))
        {
            Log.i(TAG, "registerCallback: properties is null"); return;
        }
        // The null and empty checks run before mLock is taken, so a rejected call never creates
        // the listener.
        synchronized (this.mLock) {
            if (this.mListenerToBase == null) {
                this.mListenerToBase = new CarPropertyEventListenerToBase(this);
            }
            Iterator<Integer> iterator = properties.iterator();
            while (iterator.hasNext()) {
                int property = iterator.next();
                // The rate argument is 0.0F here as in the other overload.
                this.mCarPropertyMgr.registerCallback(this.mListenerToBase, property, 0.0F);
            }
            this.mCallbacks.add(callback);
        }
    }
    
    /**
     * The listener is unregistered from every ID in mEnhancedMemoryPropertyIds only when the last
     * callback leaves, so the remaining callbacks keep receiving events for those IDs.
     */
    public synchronized void unregisterCallback(FordCarEnhancedMemoryEventCallback callback) throws CarNotConnectedException {
        synchronized (this.mLock) {
            // Removing a callback that was never added leaves the set unchanged; the cleanup below
            // then runs only if the set is empty and a listener exists.
            this.mCallbacks.remove(callback);
            if (this.mCallbacks.isEmpty() && this.mListenerToBase != null)
            {
                // Only the default IDs are unregistered one by one; IDs added through the list
                // overload are covered by the following call, which removes the listener from
                // every property it was registered for.
                Iterator<Integer> iterator = this.mEnhancedMemoryPropertyIds.iterator();
                while (iterator.hasNext()) {
                    int propertyId = iterator.next();
                    this.mCarPropertyMgr.unregisterCallback(this.mListenerToBase, propertyId);
                }
                this.mCarPropertyMgr.unregisterCallback(this.mListenerToBase);
                // Clearing the field makes the next registration create a fresh listener.
                this.mListenerToBase = null;
            }
        }
    }
    
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        // Returns configs for the default ID set only, not for extra IDs subscribed through the
        // list overload.
        return this.mCarPropertyMgr.getPropertyList(this.mEnhancedMemoryPropertyIds);
    }
    
    public int getProperty(int propertyId) throws CarNotConnectedException {
        // Reads area 0 as an int; unlike setProperty, any ID is passed through without checking
        // the default set.
        return this.mCarPropertyMgr.getIntProperty(propertyId, 0);
    }
    
    public void setProperty(int propertyId, int val) throws CarNotConnectedException {
        // An ID outside the default set returns with no log and no exception; an accepted value is
        // written to area 0.
        if (this.mEnhancedMemoryPropertyIds.contains(propertyId)) {
            this.mCarPropertyMgr.setIntProperty(propertyId, 0, val);
        }
    }
    
    @Override
    public void onCarDisconnected()
    {
        // Only the callbacks are cleared; mListenerToBase is kept, so a later registration reuses
        // it and a later unregisterCallback finds the set empty and runs the full cleanup.
        synchronized (this.mLock)
        {
            this.mCallbacks.clear();
        }
        // Runs after mLock is released, so the property manager's disconnect handling happens
        // without this lock held.
        this.mCarPropertyMgr.onCarDisconnected();
    }
    
    // Forwards property events to the manager; holds it weakly so the listener does not keep it alive.
    private static class CarPropertyEventListenerToBase
            implements CarPropertyManager.CarPropertyEventCallback {
        private final WeakReference<FordCarEnhancedMemoryManager> mManager;
        
        public CarPropertyEventListenerToBase(FordCarEnhancedMemoryManager manager) {
            this.mManager = new WeakReference<>(manager);
        }
        
        @Override
        public void onChangeEvent(CarPropertyValue value) {
            // If the manager has already been collected, the event is dropped silently.
            FordCarEnhancedMemoryManager manager = this.mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }
        
        @Override
        public void onErrorEvent(int propertyId, int zone) {
            // Same weak lookup as onChangeEvent; errors for a collected manager are dropped.
            FordCarEnhancedMemoryManager manager = this.mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propertyId, zone);
            }
        }
    }
    
    private void handleOnChangeEvent(CarPropertyValue value) {
        Collection<FordCarEnhancedMemoryEventCallback> callbacks;
        synchronized (this.mLock) {
            // The copy lets callbacks run without mLock, so a callback that registers or
            // unregisters during delivery does not change the set being iterated.
            callbacks = new ArraySet(this.mCallbacks);
        }

        // An empty copy means no callback is registered and the event goes nowhere.
        if (!callbacks.isEmpty()) {
            for (FordCarEnhancedMemoryEventCallback l : callbacks) {
                // Every callback gets every event, whatever IDs it registered with; for example, a
                // callback registered for one ID through the list overload still sees events for
                // all default IDs once any callback has subscribed them.
                l.onChangeEvent(value);
            }
        }
    }
    
    private void handleOnErrorEvent(int propertyId, int zone) {
        Collection<FordCarEnhancedMemoryEventCallback> listeners;
        synchronized (this.mLock) {
            // Copied under mLock for the same reason as in handleOnChangeEvent, so error delivery
            // also runs outside the lock.
            listeners = new ArraySet(this.mCallbacks);
        }
        if (!listeners.isEmpty()) {
            Iterator<FordCarEnhancedMemoryEventCallback> it = listeners.iterator();
            while (it.hasNext()) {
                FordCarEnhancedMemoryEventCallback l = it.next();
                // Each callback receives the property ID and zone exactly as the property manager
                // reported them.
                l.onErrorEvent(propertyId, zone);
            }
        }
    }
    
    /**
     * Both methods are called outside mLock, so an implementation may register or unregister
     * callbacks from inside them.
     */
    public static interface FordCarEnhancedMemoryEventCallback {
        void onChangeEvent(CarPropertyValue value);
        
        void onErrorEvent(int propertyId, int zone);
    }
    
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {}
}
