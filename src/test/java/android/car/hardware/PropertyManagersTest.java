package android.car.hardware;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.car.Car;
import android.car.hardware.adas.FordCarAdasManager;
import android.car.hardware.bms.FordCarBmsManager;
import android.car.hardware.cabin.FordCarCabinManager;
import android.car.hardware.comfortable.FordCarComfortableManager;
import android.car.hardware.config.FordCarConfigManager;
import android.car.hardware.enhancedmemory.FordCarEnhancedMemoryManager;
import android.car.hardware.hvac.FordCarHvacManager;
import android.car.hardware.lamp.FordCarLampManager;
import android.car.hardware.lock.FordCarLockManager;
import android.car.hardware.setting.FordCarSettingManager;
import android.os.Handler;
import android.os.Looper;

import com.android.car.standin.StandInCarService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

/** Each property manager, built by Car on the stand-in car service. */
@RunWith(RobolectricTestRunner.class)
public class PropertyManagersTest {
    /**
     * Zone 0 is the area id passed for every property that is not split by seat.
     */
    private static final int GLOBAL = 0;

    private final StandInCarService mCarService = new StandInCarService();
    private final Car mCar = new Car(RuntimeEnvironment.getApplication(), mCarService,
            new Handler(Looper.getMainLooper()));
    /**
     * This recorder is shared by the tests, and heard() drains only its changes.
     */
    private final Recorder mRecorder = new Recorder();

    /** One callback type for every property manager: they all hear the same two events. */
    private static class Recorder implements FordCarHvacManager.FordCarHvacEventCallback,
            FordCarLampManager.FordCarLampEventCallback,
            FordCarSensorManager.FordCarSensorEventCallback,
            FordCarAdasManager.FordCarAdasEventCallback, FordCarBmsManager.FordCarBmsEventCallback,
            FordCarCabinManager.FordCarCabinEventCallback,
            FordCarComfortableManager.FordCarComfortableEventCallback,
            FordCarConfigManager.FordCarConfigEventCallback,
            FordCarEnhancedMemoryManager.FordCarEnhancedMemoryEventCallback,
            FordCarLockManager.FordCarLockEventCallback,
            FordCarSettingManager.FordCarSettingEventCallback {
        /**
         * Change events, in the order they arrive.
         */
        final List<CarPropertyValue> mChanges = new ArrayList<>();
        /**
         * Each error is kept as id@zone, so it can be compared as a string.
         */
        final List<String> mErrors = new ArrayList<>();

        @Override
        public void onChangeEvent(CarPropertyValue value) {
            mChanges.add(value);
        }

        @Override
        public void onErrorEvent(int propertyId, int zone) {
            mErrors.add(propertyId + "@" + zone);
        }
    }

    /**
     * Because of erasure, the cast is only checked where the caller assigns the result, so a wrong
     * feature string fails there with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private <T> T manager(String feature) {
        return (T) mCar.getCarManager(feature);
    }

    /** The change events heard since the last call, once the Car's handler has run. */
    private List<CarPropertyValue> heard() {
        // Runs the messages posted to the main looper; without this, no change would have reached
        // mRecorder yet.
        shadowOf(Looper.getMainLooper()).idle();
        // Copying before clearing returns only the events heard since the last call.
        List<CarPropertyValue> heard = new ArrayList<>(mRecorder.mChanges);
        mRecorder.mChanges.clear();
        return heard;
    }

    /**
     * A value written is read back and heard once by each registered callback; after one of two
     * callbacks unregisters, the other still hears, and after both have (one of them twice), a
     * write is heard no more.
     */
    private void assertWrittenReadAndHeard(int propertyId, Consumer<Recorder> register,
            IntConsumer write, IntSupplier read, Consumer<Recorder> unregister) {
        // other is never drained by heard(), so its events are counted directly.
        Recorder other = new Recorder();
        register.accept(mRecorder);
        // Both recorders are registered before the first write; mRecorder hearing exactly one
        // event shows the write is delivered once to each callback, not once for each
        // registration.
        register.accept(other);
        // 7 differs from an unset value of 0, so the read-back proves the write was stored.
        write.accept(7);
        assertEquals(7, read.getAsInt());
        List<CarPropertyValue> heard = heard();
        assertEquals(1, heard.size());
        assertEquals(propertyId, heard.get(0).getPropertyId());
        assertEquals(7, heard.get(0).getValue());
        assertEquals(1, other.mChanges.size());
        // Once other is unregistered, the value 8 must still reach mRecorder exactly once.
        unregister.accept(other);
        write.accept(8);
        heard = heard();
        assertEquals(1, heard.size());
        assertEquals(8, heard.get(0).getValue());
        unregister.accept(mRecorder);
        // The second unregister targets a callback that is no longer registered and must not
        // throw.
        unregister.accept(mRecorder);
        // The value is still stored and read back as 9, but with no callback left nothing is
        // heard.
        write.accept(9);
        assertEquals(9, read.getAsInt());
        assertTrue(heard().isEmpty());
    }

    @Test
    public void hvacValueIsWrittenReadAndHeard() {
        FordCarHvacManager hvac = manager(StandInCarService.HVAC);
        int id = FordCarHvacManager.ID_AUTO_RECIRC_CONTROL_ON;
        // Each manager test passes its own id, zone 0, and the manager's register, set, get and
        // unregister methods.
        assertWrittenReadAndHeard(id, r -> hvac.registerCallback(r),
                v -> hvac.setIntProperty(id, GLOBAL, v), () -> hvac.getIntProperty(id, GLOBAL),
                r -> hvac.unregisterCallback(r));
    }

    @Test
    public void lampValueIsWrittenReadAndHeard() {
        FordCarLampManager lamp = manager(StandInCarService.LAMP);
        int id = FordCarLampManager.ID_LAMP_AUTO_HIGHBEAM_ON;
        assertWrittenReadAndHeard(id, r -> lamp.registerCallback(r),
                v -> lamp.setIntProperty(id, GLOBAL, v), () -> lamp.getIntProperty(id, GLOBAL),
                r -> lamp.unregisterCallback(r));
    }

    @Test
    public void sensorValueIsWrittenReadAndHeard() {
        FordCarSensorManager sensor = manager(StandInCarService.SENSOR);
        int id = FordCarSensorManager.ID_TIRE_PRESS_LF;
        assertWrittenReadAndHeard(id, r -> sensor.registerCallback(r),
                v -> sensor.setIntProperty(id, GLOBAL, v), () -> sensor.getIntProperty(id, GLOBAL),
                r -> sensor.unregisterCallback(r));
    }

    @Test
    public void adasValueIsWrittenReadAndHeard() {
        FordCarAdasManager adas = manager(StandInCarService.ADAS);
        int id = FordCarAdasManager.ID_AUTO_HOLD_ON;
        assertWrittenReadAndHeard(id, r -> adas.registerCallback(r),
                v -> adas.setIntProperty(id, GLOBAL, v), () -> adas.getIntProperty(id, GLOBAL),
                r -> adas.unregisterCallback(r));
    }

    @Test
    public void bmsValueIsWrittenReadAndHeard() {
        FordCarBmsManager bms = manager(StandInCarService.BMS);
        int id = FordCarBmsManager.ID_POWER_FLOW_BATTERY;
        assertWrittenReadAndHeard(id, r -> bms.registerCallback(r),
                v -> bms.setIntProperty(id, GLOBAL, v), () -> bms.getIntProperty(id, GLOBAL),
                r -> bms.unregisterCallback(r));
    }

    @Test
    public void cabinValueIsWrittenReadAndHeard() {
        FordCarCabinManager cabin = manager(StandInCarService.CABIN);
        int id = FordCarCabinManager.ID_WIPER_COURTESY_ON;
        assertWrittenReadAndHeard(id, r -> cabin.registerCallback(r),
                v -> cabin.setIntProperty(id, GLOBAL, v), () -> cabin.getIntProperty(id, GLOBAL),
                r -> cabin.unregisterCallback(r));
    }

    @Test
    public void comfortableValueIsWrittenReadAndHeard() {
        FordCarComfortableManager comfortable = manager(StandInCarService.COMFORTABLE);
        int id = FordCarComfortableManager.ID_SILENT_MODE;
        assertWrittenReadAndHeard(id, r -> comfortable.registerCallback(r),
                v -> comfortable.setIntProperty(id, GLOBAL, v),
                () -> comfortable.getIntProperty(id, GLOBAL),
                r -> comfortable.unregisterCallback(r));
    }

    @Test
    public void lockValueIsWrittenReadAndHeard() {
        FordCarLockManager lock = manager(StandInCarService.LOCK);
        int id = FordCarLockManager.ID_LOCK_AUTO_LOCK_ON;
        assertWrittenReadAndHeard(id, r -> lock.registerCallback(r),
                v -> lock.setIntProperty(id, GLOBAL, v), () -> lock.getIntProperty(id, GLOBAL),
                r -> lock.unregisterCallback(r));
    }

    @Test
    public void settingValueIsWrittenReadAndHeard() {
        FordCarSettingManager setting = manager(StandInCarService.SETTING);
        int id = FordCarSettingManager.ID_MASTER_RESET_ST;
        assertWrittenReadAndHeard(id, r -> setting.registerCallback(r),
                v -> setting.setIntProperty(id, GLOBAL, v),
                () -> setting.getIntProperty(id, GLOBAL),
                r -> setting.unregisterCallback(r));
    }

    @Test
    public void enhancedMemoryValueIsWrittenReadAndHeard() {
        FordCarEnhancedMemoryManager enhancedMemory = manager(StandInCarService.ENHANCED_MEMORY);
        int id = FordCarEnhancedMemoryManager.ID_ENMEM_INFO_PERS_STORE_RQ;
        // This manager's setter and getter take no zone.
        assertWrittenReadAndHeard(id, r -> enhancedMemory.registerCallback(r),
                v -> enhancedMemory.setProperty(id, v), () -> enhancedMemory.getProperty(id),
                r -> enhancedMemory.unregisterCallback(r));
    }

    @Test
    public void configValueChangedOnTheVehicleIsReadAndHeard() {
        FordCarConfigManager config = manager(StandInCarService.CONFIG);
        int id = FordCarConfigManager.ID_DID_MODEL_YEAR;
        // The config manager is only read here, so each write goes through the service's
        // changeFromVehicle, which stores the value and raises the change event.
        assertWrittenReadAndHeard(id, r -> config.registerCallback(r),
                v -> mCarService.property.changeFromVehicle(id, GLOBAL, v),
                () -> config.getConfigValue(id), r -> config.unregisterCallback(r));
    }

    @Test
    public void settersIgnoreIdsOutsideTheManagersList() {
        FordCarLampManager lamp = manager(StandInCarService.LAMP);
        // Between ID_LAMPS_STATUS and ID_FOG_LIGHTS_FRONT_ST, and not in the lamp list.
        int notALampId = 557847079;
        // An id outside the lamp list is dropped, so the service store holds nothing for it.
        lamp.setIntProperty(notALampId, GLOBAL, 1);
        assertNull(mCarService.property.value(notALampId, GLOBAL));
    }

    @Test
    public void propertyListAnswersForTheManagersIdsOnly() throws Exception {
        // Collects the ids that the lamp manager reports as properties.
        Set<Integer> listed = new HashSet<>();
        for (CarPropertyConfig<?> config
                : ((FordCarLampManager) manager(StandInCarService.LAMP)).getPropertyList()) {
            listed.add(config.getPropertyId());
        }
        Set<Integer> declared = new HashSet<>();
        // getFields returns public fields, inherited ones included. Each static field named ID_ is
        // read as an int and counted as a declared id.
        for (Field field : FordCarLampManager.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getName().startsWith("ID_")) {
                declared.add(field.getInt(null));
            }
        }
        // The two sets must match exactly: every declared id is listed, and nothing else is.
        assertEquals(declared, listed);
    }

    @Test
    public void typedAccessorsCarTheirValueTypes() {
        FordCarSettingManager setting = manager(StandInCarService.SETTING);
        // An unset long reads as 0. 1L << 40 is 1099511627776, past the int range, so the round
        // trip shows the value is not cut to an int.
        assertEquals(0, setting.getLongProperty(FordCarSettingManager.ID_DELETE_MID, GLOBAL));
        setting.setLongProperty(FordCarSettingManager.ID_DELETE_MID, GLOBAL, 1L << 40);
        assertEquals(1L << 40, setting.getLongProperty(FordCarSettingManager.ID_DELETE_MID, GLOBAL));
        // Bytes changed on the vehicle side are read back through the zone-less global accessor.
        mCarService.property.changeFromVehicle(FordCarSettingManager.ID_PAAK_ESN_ST, GLOBAL,
                new byte[] {1, 2});
        assertArrayEquals(new byte[] {1, 2},
                setting.getGlobalBytesProperty(FordCarSettingManager.ID_PAAK_ESN_ST));

        FordCarHvacManager hvac = manager(StandInCarService.HVAC);
        hvac.setByteArrayProperty(FordCarHvacManager.ID_EMR_ALL_AIM_RQ, GLOBAL, new byte[] {3});
        assertArrayEquals(new byte[] {3},
                hvac.getBytesProperty(FordCarHvacManager.ID_EMR_ALL_AIM_RQ, GLOBAL));
        // Seat areas: the driver's and the passenger's values stand apart.
        hvac.setIntProperty(FordCarHvacManager.ID_AUTO_LEVEL, FordCarHvacManager.HVAC_DRV, 1);
        // The same id is written in two seat zones, and each read returns only its own zone's
        // value.
        hvac.setIntProperty(FordCarHvacManager.ID_AUTO_LEVEL, FordCarHvacManager.HVAC_PSG, 2);
        assertEquals(1, hvac.getIntProperty(FordCarHvacManager.ID_AUTO_LEVEL,
                FordCarHvacManager.HVAC_DRV));
        assertEquals(2, hvac.getIntProperty(FordCarHvacManager.ID_AUTO_LEVEL,
                FordCarHvacManager.HVAC_PSG));

        FordCarLockManager lock = manager(StandInCarService.LOCK);
        lock.setByteArrayProperty(FordCarLockManager.ID_KEYPAD_ASSOC_PASSWORD_RQ, GLOBAL,
                new byte[] {4, 5});
        // This lock request is checked in the service store instead of through a manager getter.
        assertArrayEquals(new byte[] {4, 5}, (byte[]) mCarService.property.value(
                FordCarLockManager.ID_KEYPAD_ASSOC_PASSWORD_RQ, GLOBAL).getValue());

        FordCarSensorManager sensor = manager(StandInCarService.SENSOR);
        sensor.setFloatProperty(FordCarSensorManager.ID_TRIP_INDICATED_KM_1, GLOBAL, 12.5f);
        // A delta of 0 works because 12.5 is exact in binary.
        assertEquals(12.5f, sensor.getFloatProperty(FordCarSensorManager.ID_TRIP_INDICATED_KM_1,
                GLOBAL), 0f);
        mCarService.property.changeFromVehicle(FordCarSensorManager.ID_STEERING_PINION_1, GLOBAL,
                new byte[] {6});
        assertArrayEquals(new byte[] {6},
                sensor.getGlobalBytesProperty(FordCarSensorManager.ID_STEERING_PINION_1));

        FordCarAdasManager adas = manager(StandInCarService.ADAS);
        adas.setFloatProperty(FordCarAdasManager.ID_APA_SLOT_X_L1, GLOBAL, 0.25f);
        assertEquals(0.25f, adas.getFloatProperty(FordCarAdasManager.ID_APA_SLOT_X_L1, GLOBAL),
                0f);
        // The global byte accessors need no zone; they use the same store as zone 0.
        adas.setGlobalBytesProperty(FordCarAdasManager.ID_TRAFFIC_LIGHT_DATA_1, new byte[] {7});
        assertArrayEquals(new byte[] {7},
                adas.getGlobalBytesProperty(FordCarAdasManager.ID_TRAFFIC_LIGHT_DATA_1));
    }

    @Test
    public void errorEventReachesTheSensorCallback() {
        FordCarSensorManager sensor = manager(StandInCarService.SENSOR);
        sensor.registerCallback(mRecorder);
        // The error is posted to the handler like a change, so the looper must be idled before
        // mErrors is checked. Only the id and zone are recorded.
        mCarService.property.sendError(FordCarSensorManager.ID_TIRE_PRESS_LF, GLOBAL, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(FordCarSensorManager.ID_TIRE_PRESS_LF + "@" + GLOBAL),
                mRecorder.mErrors);
    }

    @Test
    public void enhancedMemoryPersonalIndexIsSentAndSubscribed() {
        FordCarEnhancedMemoryManager enhancedMemory = manager(StandInCarService.ENHANCED_MEMORY);
        int id = FordCarEnhancedMemoryManager.ID_ENMEM_PERSONAL_INDEX_RQ;
        enhancedMemory.registerCallback(mRecorder);
        // The index is stored at zone 0. With the callback registered, the write is also heard,
        // and the first heard event carries this id.
        enhancedMemory.setProperty(id, 2);
        assertEquals(2, mCarService.property.value(id, GLOBAL).getValue());
        assertEquals(id, heard().get(0).getPropertyId());
    }
}
