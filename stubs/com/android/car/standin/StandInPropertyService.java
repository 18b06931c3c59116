/*
 * Stand-in for the car service's property service and the vehicle behind it: not the real car
 * service, which these machines lack. It keeps the values it is given by (id, area) and sends
 * each change to the listeners registered for that id.
 */
package com.android.car.standin;

import android.car.VehicleAreaType;
import android.car.hardware.CarPropertyConfig;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.property.CarPropertyEvent;
import android.car.hardware.property.ICarProperty;
import android.car.hardware.property.ICarPropertyEventListener;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Pair;

import com.android.car.internal.property.AsyncPropertyServiceRequestList;
import com.android.car.internal.property.CarPropertyConfigList;
import com.android.car.internal.property.CarSubscription;
import com.android.car.internal.property.GetPropertyConfigListResult;
import com.android.car.internal.property.IAsyncPropertyResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInPropertyService extends ICarProperty.Stub {
    /** Value class by the type bits (id & 0x00ff0000) of a property id. */
    private static final Map<Integer, Class<?>> TYPES = Map.of(
            0x00100000, String.class, 0x00200000, Boolean.class, 0x00400000, Integer.class,
            0x00410000, Integer[].class, 0x00500000, Long.class, 0x00510000, Long[].class,
            0x00600000, Float.class, 0x00610000, Float[].class, 0x00700000, byte[].class,
            0x00e00000, Object[].class);

    /**
     * The stand-in vehicle's areas by the area bits (id & 0x0f000000) of a property id: the car
     * library's area type and the area ids that the vehicle has of it.
     */
    private static final Map<Integer, Pair<Integer, int[]>> AREAS = Map.of(
            0x01000000, Pair.create(VehicleAreaType.VEHICLE_AREA_TYPE_GLOBAL, new int[] {0}),
            0x03000000, Pair.create(VehicleAreaType.VEHICLE_AREA_TYPE_WINDOW,
                    new int[] {0x1, 0x2, 0x10, 0x40, 0x100, 0x400}),
            0x04000000, Pair.create(VehicleAreaType.VEHICLE_AREA_TYPE_MIRROR,
                    new int[] {0x1, 0x2, 0x4}),
            0x05000000, Pair.create(VehicleAreaType.VEHICLE_AREA_TYPE_SEAT,
                    new int[] {0x1, 0x4, 0x10, 0x20, 0x40, 0x100, 0x400}),
            0x06000000, Pair.create(VehicleAreaType.VEHICLE_AREA_TYPE_DOOR,
                    new int[] {0x1, 0x4, 0x10, 0x40, 0x10000000, 0x20000000}),
            0x07000000, Pair.create(VehicleAreaType.VEHICLE_AREA_TYPE_WHEEL,
                    new int[] {0x1, 0x2, 0x4, 0x8}));

    private final Map<Pair<Integer, Integer>, CarPropertyValue<?>> mValues = new HashMap<>();
    private final Map<Integer, Map<IBinder, ICarPropertyEventListener>> mListeners =
            new HashMap<>();

    /** The value held for (id, area), or null. */
    public synchronized CarPropertyValue<?> value(int propertyId, int areaId) {
        return mValues.get(Pair.create(propertyId, areaId));
    }

    /** A change made on the vehicle's side: kept, and sent to the id's listeners. */
    public void changeFromVehicle(int propertyId, int areaId, Object value) {
        CarPropertyValue<Object> stored = new CarPropertyValue<>(propertyId, areaId,
                CarPropertyValue.STATUS_AVAILABLE, SystemClock.elapsedRealtimeNanos(), value);
        synchronized (this) {
            mValues.put(Pair.create(propertyId, areaId), stored);
        }
        send(propertyId, new CarPropertyEvent(CarPropertyEvent.PROPERTY_EVENT_PROPERTY_CHANGE,
                stored));
    }

    /** An error the vehicle reports for (id, area), sent to the id's listeners. */
    public void sendError(int propertyId, int areaId, int errorCode) {
        send(propertyId, CarPropertyEvent.createErrorEventWithErrorCode(propertyId, areaId,
                errorCode));
    }

    private void send(int propertyId, CarPropertyEvent event) {
        List<ICarPropertyEventListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(
                    mListeners.getOrDefault(propertyId, Collections.emptyMap()).values());
        }
        for (ICarPropertyEventListener listener : listeners) {
            try {
                listener.onEvent(List.of(event));
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public synchronized void registerListener(List<CarSubscription> subscriptions,
            ICarPropertyEventListener listener) {
        for (CarSubscription subscription : subscriptions) {
            mListeners.computeIfAbsent(subscription.propertyId, id -> new LinkedHashMap<>())
                    .put(listener.asBinder(), listener);
        }
    }

    @Override
    public synchronized void unregisterListener(int propertyId,
            ICarPropertyEventListener listener) {
        Map<IBinder, ICarPropertyEventListener> listeners = mListeners.get(propertyId);
        if (listeners != null) {
            listeners.remove(listener.asBinder());
        }
    }

    /**
     * Always empty here, unlike the car service, which lists the config of each property the
     * vehicle supports.
     */
    @Override
    public CarPropertyConfigList getPropertyList() {
        return new CarPropertyConfigList(new ArrayList<>());
    }

    @Override
    public CarPropertyValue getProperty(int propertyId, int areaId) {
        return value(propertyId, areaId);
    }

    /**
     * Stores the value and at once sends it out as a change from the vehicle, ignoring the
     * listener argument, whereas the car service passes the set on to the vehicle and sends a
     * change event only when the vehicle reports one.
     */
    @Override
    public void setProperty(CarPropertyValue value, ICarPropertyEventListener listener) {
        changeFromVehicle(value.getPropertyId(), value.getAreaId(), value.getValue());
    }

    @Override
    public String getReadPermission(int propertyId) {
        return null;
    }

    @Override
    public String getWritePermission(int propertyId) {
        return null;
    }

    /**
     * Builds a read-write, on-change config for any id from its type and area bits and reports no
     * id as unsupported, whereas the car service returns the configs the vehicle declares.
     */
    @Override
    public GetPropertyConfigListResult getPropertyConfigList(int[] propertyIds) {
        List<CarPropertyConfig> configs = new ArrayList<>();
        for (int propertyId : propertyIds) {
            Pair<Integer, int[]> areas = AREAS.get(propertyId & 0x0f000000);
            configs.add(CarPropertyConfig.newBuilder(TYPES.get(propertyId & 0x00ff0000),
                            propertyId, areas.first)
                    .addAreas(areas.second)
                    .setAccess(CarPropertyConfig.VEHICLE_PROPERTY_ACCESS_READ_WRITE)
                    .setChangeMode(CarPropertyConfig.VEHICLE_PROPERTY_CHANGE_MODE_ONCHANGE)
                    .build());
        }
        GetPropertyConfigListResult result = new GetPropertyConfigListResult();
        result.carPropertyConfigList = new CarPropertyConfigList(configs);
        result.unsupportedPropIds = new int[0];
        result.missingPermissionPropIds = new int[0];
        return result;
    }

    /**
     * Empty, so the callback is never called, unlike the car service, which answers each request
     * through it.
     */
    @Override
    public void getPropertiesAsync(AsyncPropertyServiceRequestList requests,
            IAsyncPropertyResultCallback callback, long timeoutInMs) {
    }

    @Override
    public void cancelRequests(int[] serviceRequestIds) {
    }

    /**
     * Empty like the async get: no result ever reaches the callback.
     */
    @Override
    public void setPropertiesAsync(AsyncPropertyServiceRequestList requests,
            IAsyncPropertyResultCallback callback, long timeoutInMs) {
    }

    @Override
    public int[] getSupportedNoReadPermPropIds(int[] propertyIds) {
        return new int[0];
    }

    @Override
    public boolean isSupportedAndHasWritePermissionOnly(int propertyId) {
        return false;
    }
}
