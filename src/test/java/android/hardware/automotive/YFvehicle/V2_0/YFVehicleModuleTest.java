/*
 * Tests the module-code text helpers: single codes become their names or hex, and bitfields become
 * the names they match plus any leftover bits in hex.
 */
package android.hardware.automotive.YFvehicle.V2_0;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class YFVehicleModuleTest {
    @Test
    public void toStringNamesListedCodesAndGivesHexForOthers() {
        assertEquals("LAMP", YFVehicleModule.toString(YFVehicleModule.LAMP));
        assertEquals("NONE", YFVehicleModule.toString(0));
        assertEquals("0x10000", YFVehicleModule.toString(0x10000));
    }

    @Test
    public void dumpBitfieldListsEveryMatchedCodeAndTheRest() {
        assertEquals("NONE | SENSOR | HAVC | SETTINGS", YFVehicleModule.dumpBitfield(0x3000));
        // Bits that match no name are printed as a hex remainder after the names.
        assertEquals("NONE | SENSOR | 0x1", YFVehicleModule.dumpBitfield(0x1001));
    }
}
