/*
 * Stand-in for the car service: not the real car service, which these machines lack. It answers
 * android.car.Car with a service binder and a manager class for each feature name, so that
 * Car.getCarManager(name) builds the project's managers on the stand-in services.
 */
package com.android.car.standin;

import android.car.Car;
import android.car.ICar;
import android.car.ICarResultReceiver;
import android.car.drivingstate.FordCarUxRestrictionsManager;
import android.car.hardware.FordCarExtendManager;
import android.car.hardware.FordCarSensorManager;
import android.car.hardware.adas.FordCarAdasManager;
import android.car.hardware.bms.FordCarBmsManager;
import android.car.hardware.cabin.FordCarCabinManager;
import android.car.hardware.comfortable.FordCarComfortableManager;
import android.car.hardware.config.FordCarConfigManager;
import android.car.hardware.enhancedmemory.FordCarEnhancedMemoryManager;
import android.car.hardware.hvac.FordCarHvacManager;
import android.car.hardware.lamp.FordCarLampManager;
import android.car.hardware.locationservice.FordCarLocationManager;
import android.car.hardware.lock.FordCarLockManager;
import android.car.hardware.multidisplay.FordCarMultiDisplayManager;
import android.car.hardware.power.FordCarPowerManager;
import android.car.hardware.setting.FordCarSettingManager;
import android.car.input.FordCarInputManager;
import android.car.media.FordCarAudioManager;
import android.os.IBinder;

import com.android.car.internal.ICarServiceHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInCarService extends ICar.Stub {
    public static final String HVAC = "ford_hvac";
    public static final String LAMP = "ford_lamp";
    public static final String SENSOR = "ford_sensor";
    public static final String ADAS = "ford_adas";
    public static final String BMS = "ford_bms";
    public static final String CABIN = "ford_cabin";
    public static final String COMFORTABLE = "ford_comfortable";
    public static final String CONFIG = "ford_config";
    public static final String ENHANCED_MEMORY = "ford_enhanced_memory";
    public static final String LOCK = "ford_lock";
    public static final String SETTING = "ford_setting";
    public static final String LOCATION = "ford_location";
    public static final String MULTI_DISPLAY = "ford_multi_display";
    public static final String POWER = "ford_power";
    public static final String INPUT = "ford_input";
    public static final String EXTEND = "ford_extend";
    public static final String UX_RESTRICTIONS = "ford_ux_restrictions";
    public static final String AUDIO = "ford_audio";
    public static final String EN_MEM = "ford_en_mem";
    public static final String EN_MEM2 = "ford_en_mem2";

    /** The one property service that every property manager talks to. */
    public final StandInPropertyService property = new StandInPropertyService();
    public final StandInLocationService location = new StandInLocationService();
    public final StandInMultiDisplayService multiDisplay = new StandInMultiDisplayService();
    public final StandInPowerService power = new StandInPowerService();
    public final StandInInputService input = new StandInInputService();
    public final StandInExtendService extend = new StandInExtendService();
    public final StandInRestrictionsService restrictions = new StandInRestrictionsService();
    public final StandInAudioService audio = new StandInAudioService();
    public final StandInEnMemService enMem = new StandInEnMemService();
    public final StandInEnMem2Service enMem2 = new StandInEnMem2Service();

    private final Map<String, IBinder> mServices = new LinkedHashMap<>();
    private final Map<String, String> mManagerClasses = new LinkedHashMap<>();

    public StandInCarService() {
        register(HVAC, property, FordCarHvacManager.class);
        register(LAMP, property, FordCarLampManager.class);
        register(SENSOR, property, FordCarSensorManager.class);
        register(ADAS, property, FordCarAdasManager.class);
        register(BMS, property, FordCarBmsManager.class);
        register(CABIN, property, FordCarCabinManager.class);
        register(COMFORTABLE, property, FordCarComfortableManager.class);
        register(CONFIG, property, FordCarConfigManager.class);
        register(ENHANCED_MEMORY, property, FordCarEnhancedMemoryManager.class);
        register(LOCK, property, FordCarLockManager.class);
        register(SETTING, property, FordCarSettingManager.class);
        register(LOCATION, location, FordCarLocationManager.class);
        register(MULTI_DISPLAY, multiDisplay, FordCarMultiDisplayManager.class);
        register(POWER, power, FordCarPowerManager.class);
        register(INPUT, input, FordCarInputManager.class);
        register(EXTEND, extend, FordCarExtendManager.class);
        register(UX_RESTRICTIONS, restrictions, FordCarUxRestrictionsManager.class);
        register(AUDIO, audio, FordCarAudioManager.class);
        register(EN_MEM, enMem, android.car.enhancedmemory.FordCarEnMemManager.class);
        register(EN_MEM2, enMem2, android.car.enhancedmemory2.FordCarEnMemManager.class);
    }

    /** Serves a feature: Car builds managerClass through its (Car, IBinder) constructor. */
    public void register(String feature, IBinder service, Class<?> managerClass) {
        mServices.put(feature, service);
        mManagerClasses.put(feature, managerClass.getName());
    }

    /**
     * Empty here, so the helper is not kept and the receiver is never called back, unlike the
     * platform's car service, which holds on to the helper it is given.
     */
    @Override
    public void setSystemServerConnections(ICarServiceHelper helper,
            ICarResultReceiver receiver) {
    }

    @Override
    public IBinder getCarService(String feature) {
        return mServices.get(feature);
    }

    @Override
    public int getCarConnectionType() {
        return Car.CONNECTION_TYPE_EMBEDDED;
    }

    @Override
    public boolean isFeatureEnabled(String feature) {
        return mServices.containsKey(feature);
    }

    /**
     * Gives FEATURE_REQUEST_NOT_EXISTING for every name, even a registered feature, and changes
     * nothing, unlike the platform's car service, which checks the caller's permission and can
     * enable an optional feature.
     */
    @Override
    public int enableFeature(String feature) {
        return Car.FEATURE_REQUEST_NOT_EXISTING;
    }

    /**
     * Gives the same fixed answer as enableFeature, so no feature is ever disabled here.
     */
    @Override
    public int disableFeature(String feature) {
        return Car.FEATURE_REQUEST_NOT_EXISTING;
    }

    @Override
    public List<String> getAllEnabledFeatures() {
        return new ArrayList<>(mServices.keySet());
    }

    /**
     * Always empty here, because enableFeature and disableFeature never queue a change.
     */
    @Override
    public List<String> getAllPendingDisabledFeatures() {
        return new ArrayList<>();
    }

    @Override
    public List<String> getAllPendingEnabledFeatures() {
        return new ArrayList<>();
    }

    @Override
    public String getCarManagerClassForFeature(String feature) {
        return mManagerClasses.get(feature);
    }
}
