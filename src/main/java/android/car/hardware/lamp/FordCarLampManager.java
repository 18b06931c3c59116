/*
 * Wraps a CarPropertyManager built over the car property binder so clients can read, write and
 * subscribe to a fixed set of lamp property IDs. Clients register callbacks, and the manager
 * subscribes one shared listener with the property manager. Each change or error event that
 * listener receives is fanned out to a snapshot of the registered callbacks. The listener holds
 * the manager only weakly, so an active subscription does not by itself keep the manager
 * reachable. The callback set and the shared listener are guarded by mLock, and writes are dropped
 * unless the ID is in the lamp set.
 */
package android.car.hardware.lamp;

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
public final class FordCarLampManager
        extends CarManagerBase
{
    /**
     * Bridges property events to the manager. Each event is forwarded only while the manager is
     * still reachable; once it has been collected, events are dropped silently.
     */
    private static class CarPropertyEventListenerToBase
            implements CarPropertyManager.CarPropertyEventCallback
    {

        private final WeakReference<FordCarLampManager> mManager;

        public void onChangeEvent(CarPropertyValue value)
        {
            FordCarLampManager manager = mManager.get();
            if (manager != null)
                manager.handleOnChangeEvent(value);
        }

        public void onErrorEvent(int propertyId, int zone)
        {
            FordCarLampManager manager = mManager.get();
            if (manager != null)
                manager.handleOnErrorEvent(propertyId, zone);
        }

        CarPropertyEventListenerToBase(FordCarLampManager manager)
        {
            mManager = new WeakReference<>(manager);
        }
    }


    /**
     * Copies the callback set under mLock and calls the copies outside the lock. A callback can
     * therefore register or unregister during dispatch without deadlocking or disturbing the
     * iteration. A callback added mid-dispatch first hears the next event.
     */
    private void handleOnChangeEvent(CarPropertyValue value)
    {
        Collection<FordCarLampEventCallback> listeners;
        synchronized (mLock) {
            listeners = new ArraySet<>(mCallbacks);
        }
        if (!listeners.isEmpty())
        {

            FordCarLampEventCallback l;
            // The update clause runs after the body has assigned l, so each callback gets the
            // value exactly once, in ArraySet order.
            for (Iterator<FordCarLampEventCallback> iter = listeners.iterator(); iter.hasNext(); l.onChangeEvent(value))
                l = iter.next();

        }
        return;
    }

    /**
     * Uses the same snapshot-then-dispatch steps as change events, passing the property ID and
     * zone through unchanged.
     */
    private void handleOnErrorEvent(int propertyId, int zone)
    {
        Collection<FordCarLampEventCallback> listeners;
        synchronized (mLock) {
            listeners = new ArraySet<>(mCallbacks);
        }
        if (!listeners.isEmpty())
        {

            FordCarLampEventCallback l;
            for (Iterator<FordCarLampEventCallback> iter = listeners.iterator(); iter.hasNext(); l.onErrorEvent(propertyId, zone))
                l = iter.next();

        }
        return;
    }

    public FordCarLampManager(Car car, IBinder service)
    {
        super(car);
        mListenerToBase = null;
        mCallbacks = new ArraySet<>();
        // Holds all 42 ID constants declared below. This set drives the single-argument
        // registerCallback, unregisterCallback, getPropertyList and the filter in every setter.
        mLampPropertyIds = new ArraySet<>(Arrays.asList(new Integer[] {
                ID_LAMP_AUTO_HIGHBEAM_ON,
                ID_LAMP_AUTOMATIC_BEAM_MODE,
                ID_LAMP_DAYTIME_LIGHTS_ON,
                ID_LAMP_WELCOME_LIGHTS_ON,
                ID_LAMP_ADAPTIVE_HEADLAMPS_ON,
                ID_LAMP_ADAPTIVE_HEADLAMPS_SETTING,
                ID_LAMP_AUTO_LAMP_DELAY,
                ID_LAMP_AMBIENT_LIGHTING_COLOR,
                ID_LAMP_AMBIENT_LIGHTING_INTENSITY,
                ID_AMBL_IP_INTENSITY,
                ID_AMBL_IP_COLOR,
                ID_AMBL_IP_SWITCH,
                ID_AMBL_DOOR_INTENSITY,
                ID_AMBL_DOOR_COLOR,
                ID_AMBL_DOOR_SWITCH,
                ID_AMBL_FOOT_INTENSITY,
                ID_AMBL_FOOT_COLOR,
                ID_AMBL_FOOT_SWITCH,
                ID_AMBL_SWITCH,
                ID_AMBL_COLOR_MODE,
                ID_AMBL_DYNAMIC_COLOR,
                ID_AMBL_DRIVE_MODE,
                ID_AMBL_MUSIC_FRQ_LEVEL,
                ID_AMBL_MUSIC_RANGE_LEVEL,
                ID_AMBL_CUSTOMER_TYPE,
                ID_AMBL_STATIC_COLOR,
                ID_AMBL_STATIC_INTENSITY,
                ID_LAMP_REAR_LIGHTING_ANIMATION_ST,
                ID_LAMP_REAR_LIGHTING_ANIMATION_RQ,
                ID_LAMP_AUTO_HIGHBEAM_AHBC,
                ID_LAMP_AUTO_HIGHBEAM_GFHB,
                ID_LAMP_GLARE_FREE_LIGHTING_ON,
                ID_LAMP_AMBIENT_LIGHTING_INTENSITY_ST,
                ID_HEAD_LIGHT_HI_STAT,
                ID_HEAD_LAMP_LO_STAT,
                ID_PARK_LAMP_STATUS,
                ID_HEAD_LAMP_RQ,
                ID_LAMPS_STATUS,
                ID_FOG_LIGHTS_FRONT_ST,
                ID_FOG_LIGHTS_REAR_ST,
                ID_AUTO_HIGHBEAM_ST,
                ID_FOG_LIGHT_CONTROL_RQ
        }));
        // The binder is treated as the car property service; all reads, writes and subscriptions
        // here go through this CarPropertyManager.
        ICarProperty carPropertyService = android.car.hardware.property.ICarProperty.Stub.asInterface(service);
        mCarPropertyMgr = new CarPropertyManager(car, carPropertyService);
    }

    /**
     * Subscribes the shared listener to every lamp ID at rate 0.0; the listener is created only
     * when none is held yet, so all callbacks share one base listener.
     */
    public void registerCallback(FordCarLampEventCallback callback)
    {
        synchronized (mLock) {
        // Only a caller that finds no listener creates a new one.
        if (mListenerToBase == null)
            mListenerToBase = new CarPropertyEventListenerToBase(this);

        Iterator<Integer> iterator = mLampPropertyIds.iterator();
        while (iterator.hasNext()){
            mCarPropertyMgr.registerCallback(mListenerToBase, iterator.next(), 0.0F);
        }
        // ArraySet keeps one entry per callback, so registering the same callback twice still
        // yields one call per event, and a single unregister removes it.
        mCallbacks.add(callback);
        }
    }

    /**
     * Takes mLock, as the other register, unregister and dispatch methods do.
     */
    public synchronized void registerCallback(FordCarLampEventCallback callback, List<Integer> properties) throws CarNotConnectedException{
        // A null callback or an empty property list is logged and ignored, without creating a
        // listener or subscribing anything.
        if (callback == null) {
            Log.i(TAG, "registerCallback: callback is null");
            return;
        }

        if (properties == null || properties.size() == 0) {
            Log.i(TAG, "registerCallback: properties is null");
            return;
        }

        synchronized (mLock) {
        if (mListenerToBase == null) {
            mListenerToBase = new CarPropertyEventListenerToBase(this);
        }

        for(Iterator<Integer> iterator = properties.iterator(); iterator.hasNext();){
            int propertyId = iterator.next();
            // The listed IDs are not checked against the lamp set, and events for any of them
            // reach every registered callback, not only this one.
            mCarPropertyMgr.registerCallback(mListenerToBase, propertyId, 0.0F);
        }
        mCallbacks.add(callback);
        }
    }

    /**
     * Unsubscribes the shared listener from every lamp ID once no callbacks remain; while others
     * remain registered they keep getting lamp events.
     */
    public void unregisterCallback(FordCarLampEventCallback callback)
    {
        synchronized (mLock) {
        // The listener is torn down only when the last callback leaves.
        mCallbacks.remove(callback);
        if (mCallbacks.isEmpty() == true && mListenerToBase != null) {
            Iterator<Integer> iterator = mLampPropertyIds.iterator();
            while (iterator.hasNext()){
                // The per-ID unsubscribes cover the lamp set; the call after the loop removes the
                // listener from anything still left, such as IDs given to the list overload.
                mCarPropertyMgr.unregisterCallback(mListenerToBase, iterator.next());
            }
            mCarPropertyMgr.unregisterCallback(mListenerToBase);
            // Cleared so the next registerCallback builds a fresh listener and subscribes it
            // again.
            mListenerToBase = null;
        }
        }
    }

    public List<CarPropertyConfig> getPropertyList()
        throws CarNotConnectedException
    {
        // Requests configs only for the lamp IDs, not for every property the service exposes.
        return mCarPropertyMgr.getPropertyList(mLampPropertyIds);
    }

    public boolean getBooleanProperty(int propertyId, int area)
            throws CarNotConnectedException
    {
        // Reads pass any property ID straight through, unlike the setters, which filter by the
        // lamp set.
        return mCarPropertyMgr.getBooleanProperty(propertyId, area);
    }

    public float getFloatProperty(int propertyId, int area)
            throws CarNotConnectedException
    {
        return mCarPropertyMgr.getFloatProperty(propertyId, area);
    }

    public int getIntProperty(int propertyId, int area)
            throws CarNotConnectedException
    {
        return mCarPropertyMgr.getIntProperty(propertyId, area);
    }

    public void setBooleanProperty(int propertyId, int area, boolean val)
        throws CarNotConnectedException
    {
        // A write to an ID outside the lamp set returns silently, with no exception and no log.
        if (mLampPropertyIds.contains(propertyId))
            mCarPropertyMgr.setBooleanProperty(propertyId, area, val);
    }

    public void setFloatProperty(int propertyId, int area, float val)
        throws CarNotConnectedException
    {
        if (mLampPropertyIds.contains(propertyId))
            mCarPropertyMgr.setFloatProperty(propertyId, area, val);
    }

    public void setIntProperty(int propertyId, int area, int val)
        throws CarNotConnectedException
    {
        if (mLampPropertyIds.contains(propertyId))
            mCarPropertyMgr.setIntProperty(propertyId, area, val);
    }

    /**
     * Clears the callbacks but leaves mListenerToBase set, so a later registerCallback reuses the
     * existing listener rather than creating one.
     */
    public void onCarDisconnected()
    {
        synchronized (mLock) {
            mCallbacks.clear();
        }
        mCarPropertyMgr.onCarDisconnected();
    }

    private static final String TAG = "FordCarLampManager";


    private final CarPropertyManager mCarPropertyMgr;

    @GuardedBy("mLock")
    private FordCarLampManager.CarPropertyEventListenerToBase mListenerToBase;
    /**
     * The single lock for mCallbacks and mListenerToBase; dispatch holds it only while copying the
     * set.
     */
    private final Object mLock = new Object();

    @GuardedBy("mLock")
    private final ArraySet<FordCarLampEventCallback> mCallbacks;
    public static final int ID_LAMP_AUTO_HIGHBEAM_ON = 557847041;
    public static final int ID_LAMP_AUTOMATIC_BEAM_MODE = 557847042;
    public static final int ID_LAMP_DAYTIME_LIGHTS_ON = 557847043;
    public static final int ID_LAMP_WELCOME_LIGHTS_ON = 557847044;
    public static final int ID_LAMP_ADAPTIVE_HEADLAMPS_ON = 557847045;
    public static final int ID_LAMP_ADAPTIVE_HEADLAMPS_SETTING = 557847046;
    public static final int ID_LAMP_AUTO_LAMP_DELAY = 557847047;
    public static final int ID_LAMP_AMBIENT_LIGHTING_COLOR = 557847048;
    public static final int ID_LAMP_AMBIENT_LIGHTING_INTENSITY = 557847049;
    public static final int ID_AMBL_IP_INTENSITY = 557847050;
    public static final int ID_AMBL_IP_COLOR = 557847051;
    public static final int ID_AMBL_IP_SWITCH = 557847052;
    public static final int ID_AMBL_DOOR_INTENSITY = 557847053;
    public static final int ID_AMBL_DOOR_COLOR = 557847054;
    public static final int ID_AMBL_DOOR_SWITCH = 557847055;
    public static final int ID_AMBL_FOOT_INTENSITY = 557847056;
    public static final int ID_AMBL_FOOT_COLOR = 557847057;
    public static final int ID_AMBL_FOOT_SWITCH = 557847058;
    public static final int ID_AMBL_SWITCH = 557847059;
    public static final int ID_AMBL_COLOR_MODE = 557847060;
    public static final int ID_AMBL_DYNAMIC_COLOR = 557847061;
    public static final int ID_AMBL_DRIVE_MODE = 557847062;
    public static final int ID_AMBL_MUSIC_FRQ_LEVEL = 557847063;
    public static final int ID_AMBL_MUSIC_RANGE_LEVEL = 557847064;
    public static final int ID_AMBL_CUSTOMER_TYPE = 557847065;
    public static final int ID_AMBL_STATIC_COLOR = 557847066;
    public static final int ID_AMBL_STATIC_INTENSITY = 557847067;
    public static final int ID_LAMP_REAR_LIGHTING_ANIMATION_ST = 557847068;
    public static final int ID_LAMP_REAR_LIGHTING_ANIMATION_RQ = 557847069;
    public static final int ID_LAMP_AUTO_HIGHBEAM_AHBC = 557847070;
    public static final int ID_LAMP_AUTO_HIGHBEAM_GFHB = 557847071;
    public static final int ID_LAMP_GLARE_FREE_LIGHTING_ON = 557847072;
    public static final int ID_LAMP_AMBIENT_LIGHTING_INTENSITY_ST = 557847073;
    public static final int ID_HEAD_LIGHT_HI_STAT = 557847074;
    public static final int ID_HEAD_LAMP_LO_STAT = 557847075;
    public static final int ID_PARK_LAMP_STATUS = 557847076;
    public static final int ID_HEAD_LAMP_RQ = 557847077;
    public static final int ID_LAMPS_STATUS = 557847078;
    public static final int ID_FOG_LIGHTS_FRONT_ST = 557847080;
    public static final int ID_FOG_LIGHTS_REAR_ST = 557847081;
    public static final int ID_AUTO_HIGHBEAM_ST = 557847082;
    public static final int ID_FOG_LIGHT_CONTROL_RQ = 557847083;

    /**
     * Never modified after construction; set from the constructor's list.
     */
    private final ArraySet<Integer> mLampPropertyIds;

    /**
     * Source-retention marker with no members, so it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {
    };

    /**
     * Called from the dispatch methods outside mLock, once per event for each registered callback.
     */
    public static interface FordCarLampEventCallback{
        public abstract void onChangeEvent(CarPropertyValue value);
        public abstract void onErrorEvent(int propId, int zone);
    }
}
