/*
 * Checks the parameter table that R7GenericDevice builds from its name and firmware version
 * string. The tests cover which attribute ids map to which parameters, how the parameters are
 * grouped, and which groups and value labels appear for a given version or when a GPRS board is
 * attached. Each device is built through device(), which sets up ConnectComms first because the
 * device takes its instance. Parameter identifiers are compared as ordinals of
 * R7GenericDeviceParameter.
 */
package uk.vallaren.connect.device

import android.bluetooth.BluetoothGattCharacteristic
import java.util.UUID
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.vallaren.connect.ConnectComms
import uk.vallaren.connect.device.r7generic.R7GenericDeviceParameter
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueCellularFrequency
import uk.vallaren.connect.device.r7generic.R7GenericDeviceValueDistressFrequency

@RunWith(RobolectricTestRunner::class)
class R7GenericDeviceTest {

    /**
     * The version string decides which parameters exist: GF 02.08.00 has the airborne ones, while
     * YB3 03.09.13 has neither those nor hover alerts.
     */
    private fun device(version: String): R7GenericDevice {
        runCatching { ConnectComms.init(RuntimeEnvironment.getApplication()) }
        return R7GenericDevice(ConnectComms.getConnectComms(), "RockAIR 1", version)
    }

    /**
     * Searches one level down, covering the top-level groups and their direct subgroups. single
     * throws unless exactly one group has the name, so a misspelt or duplicated name fails the
     * test.
     */
    private fun R7GenericDevice.group(name: String) =
        parameterGroups().flatMap { listOf(it) + it.groups }.single { it.name == name }

    @Test
    fun airborneParametersAreIndexedByAttributeIdAndGrouped() {
        val device = device("GF 02.08.00")

        // parameterForAttributeId gives null for an unmapped id, so a missing mapping shows up as
        // null against the expected ordinal instead of throwing.
        fun id(attribute: Int) = device.parameterForAttributeId(attribute)?.identifier
        assertEquals(R7GenericDeviceParameter.R7GenericDeviceParameterAscentDescentAlertMode.ordinal, id(256))
        assertEquals(R7GenericDeviceParameter.R7GenericDeviceParameterGpsDynamicPlatformModel.ordinal, id(261))
        assertEquals(R7GenericDeviceParameter.R7GenericDeviceParameterDebugLogging.ordinal, id(262))
        assertEquals(R7GenericDeviceParameter.R7GenericDeviceParameterHoverAlertStatus.ordinal, id(265))
        assertEquals(R7GenericDeviceParameter.R7GenericDeviceParameterAirborneVStall.ordinal, id(267))
        // Low ids are not indexed, and the GPRS ones need an attached GPRS board.
        assertNull(device.parameterForAttributeId(100))
        assertNull(device.parameterForAttributeId(225))

        // The top-level groups must come in this order. Subgroup names carry their parent as a
        // prefix, as in Alerts > Airbourne.
        assertEquals(listOf("Tracking", "Alerts", "Mailbox", "External Data", "Settings", "Logging"), device.parameterGroups().map { it.name })
        val hover = device.parameterForAttributeId(265)
        assertTrue(hover in device.parameters())
        assertTrue(hover in device.group("Alerts > Airbourne").parameters)
        assertTrue(device.parameterForAttributeId(261) in device.group("Settings > GPS").parameters)
        // Id 263 isn't among the ids checked above, but it must still resolve to a parameter, and
        // that parameter must sit in Tracking > Advanced.
        assertTrue(device.parameterForAttributeId(263) in device.group("Tracking > Advanced").parameters)
    }

    @Test
    fun deviceWithoutHoverResumeHasNoAirborneOrAdvancedTrackingGroup() {
        val device = device("YB3 03.09.13")

        // Index 1 is Alerts. Without hover resume it has no Airbourne subgroup, only these four in
        // this order.
        assertEquals(listOf("Alerts > Collision", "Alerts > Geofence", "Alerts > Power Loss", "Alerts > Temperature"),
            device.parameterGroups()[1].groups.map { it.name })
        assertTrue(device.parameterGroups()[0].groups.none { it.name == "Tracking > Advanced" })
        assertNull(device.parameterForAttributeId(265))
    }

    @Test
    fun ninetyMinuteDistressAndCellularRatesAreShownAsNinetyMinutes() {
        runCatching { ConnectComms.init(RuntimeEnvironment.getApplication()) }
        val comms = ConnectComms.getConnectComms()
        // A GPRS board attached: the sensor characteristic's bit 0.
        ConnectComms.setCommsCharacteristicOf(comms, BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0).apply { value = byteArrayOf(1) })
        // The board is read only while the device is built. Clearing the characteristic in finally
        // leaves the GPRS options in place, as the label checks below show.
        val device = try { device("GF 02.08.00") } finally { ConnectComms.setCommsCharacteristicOf(comms, null) }

        // Reads the private valueOptions map by reflection, keyed by option ordinal. An absent
        // option yields the text null, so the assertion fails with a readable value instead of
        // throwing.
        fun label(parameter: R7GenericDeviceParameter, option: Int) =
            (DeviceParameter::class.java.getDeclaredField("valueOptions").apply { isAccessible = true }
                .get(device.parameterForIdentifier(parameter.ordinal)) as Map<*, *>)[option].toString()
        assertEquals("90 min", label(R7GenericDeviceParameter.R7GenericDeviceParameterDistressFrequency,
            R7GenericDeviceValueDistressFrequency.R7GenericDeviceValueDistressFrequency90min.ordinal))
        assertEquals("90 min", label(R7GenericDeviceParameter.R7GenericDeviceParameterCellularFrequency,
            R7GenericDeviceValueCellularFrequency.R7GenericDeviceValueCellularFrequency90min.ordinal))
    }
}
