/*
 * Tests IVTBluetoothBased, the wrapper over the base service. Adapter power gates visibility and
 * discovery, pairing depends on the device's PIN, and remote-device details come from the device
 * in range. A failed call is retried once on a new lookup. It also covers IVTBluetoothDevice: a
 * device class fetched only while unknown, pair status read live, and a parcel form that carries
 * only the address. Unlike the other wrappers, the constructor throws when the service is missing.
 */
package android.bluesoleil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.robolectric.shadows.ShadowServiceManager;

import java.nio.charset.StandardCharsets;

public class IVTBluetoothBasedTest extends SdkFixture {

    @Test
    public void adapterPowerTurnsOnAndOff() {
        IVTBluetoothBased bt = new IVTBluetoothBased();
        // The fixture's adapter starts powered off.
        assertEquals(IVTBluetoothDef.BRDSDK_BLUETOOTH_STATE_OFF, bt.BRDSDK_GetBluetoothState());
        assertTrue(bt.BRDSDK_StartBluetooth());
        assertTrue(bt.BRDSDK_IsBluetoothOn());
        assertEquals(IVTBluetoothDef.BRDSDK_BLUETOOTH_STATE_ON, bt.BRDSDK_GetBluetoothState());
        assertTrue(bt.BRDSDK_StopBluetooth());
        assertFalse(bt.BRDSDK_IsBluetoothOn());
    }

    @Test
    public void localAdapterKeepsItsNameAddressAndClass() {
        IVTBluetoothBased bt = new IVTBluetoothBased();
        assertEquals("Head unit", bt.BRDSDK_GetLocalName());
        assertTrue(bt.BRDSDK_SetLocalName("My car"));
        assertEquals("My car", bt.BRDSDK_GetLocalName());
        assertEquals(LOCAL, bt.BRDSDK_GetLocalDeviceAddress());
        assertEquals(IVTBluetoothDef.BRDSDK_AV_CARAUDIO, bt.BRDSDK_GetLocalDeviceClass());
    }

    @Test
    public void visibilityIsRefusedWhileOff() {
        IVTBluetoothBased bt = new IVTBluetoothBased();
        // Both visibility calls are refused until the adapter is on.
        assertFalse(bt.BRDSDK_SetDiscoverable(true));
        assertFalse(bt.BRDSDK_SetPairable(true));
        bt.BRDSDK_StartBluetooth();
        assertTrue(bt.BRDSDK_SetDiscoverable(true));
        assertTrue(bt.BRDSDK_SetPairable(true));
    }

    @Test
    public void discoveryRunsOnlyWhileOn() {
        IVTBluetoothBased bt = new IVTBluetoothBased();
        assertFalse(bt.BRDSDK_StartDiscovery());
        bt.BRDSDK_StartBluetooth();
        // Stopping discovery while none is running returns false.
        assertFalse(bt.BRDSDK_StopDiscovery());
        assertTrue(bt.BRDSDK_StartDiscovery());
        assertTrue(bt.BRDSDK_StopDiscovery());
    }

    @Test
    public void pairingNeedsTheDevicesPin() {
        IVTBluetoothBased bt = new IVTBluetoothBased();
        bt.BRDSDK_SetPinCode(PHONE, "0000".getBytes(StandardCharsets.UTF_8));
        // The fixture's phone expects "1234", so pairing with "0000" fails and leaves the device
        // unpaired.
        assertFalse(bt.BRDSDK_PairDevice(PHONE));
        assertTrue(bt.BRDSDK_SetPinCode(PHONE, "1234".getBytes(StandardCharsets.UTF_8)));
        assertTrue(bt.BRDSDK_PairDevice(PHONE));
        assertTrue(bt.BRDSDK_IsDevicePaired(PHONE));
        // Only the one phone is paired, so the list holds just its address.
        assertArrayEquals(new String[] {PHONE}, bt.BRDSDK_GetPairedDevices());
        assertTrue(bt.BRDSDK_AuthorizationResponse(1, PHONE, true));
        // An address that was never paired cannot be authorized.
        assertFalse(bt.BRDSDK_AuthorizationResponse(1, "00:00:00:00:00:99", true));
        assertTrue(bt.BRDSDK_UnPairDevice(PHONE));
        assertFalse(bt.BRDSDK_IsDevicePaired(PHONE));
    }

    @Test
    public void remoteDeviceIsReadFromTheDeviceInRange() {
        IVTBluetoothBased bt = new IVTBluetoothBased();
        assertEquals("Ann's phone", bt.BRDSDK_GetRemoteDeviceName(PHONE));
        assertEquals(IVTBluetoothDef.BRDSDK_PHONECLS_SMARTPHONE, bt.BRDSDK_GetRemoteDeviceClass(PHONE));
        // Services come from the fixture's phone: hands-free gateway and OBEX file transfer.
        assertArrayEquals(new int[] {IVTBluetoothDef.BRDSDK_CLS_HANDSFREE_AG, IVTBluetoothDef.BRDSDK_CLS_OBEX_FILE_TRANS},
                bt.BRDSDK_SearchRemoteDeviceServices(PHONE));
        // An address not in range gives a null name and class 0 rather than an exception.
        assertNull(bt.BRDSDK_GetRemoteDeviceName("00:00:00:00:00:99"));
        assertEquals(0, bt.BRDSDK_GetRemoteDeviceClass("00:00:00:00:00:99"));

        IVTBluetoothDevice device = bt.BRDSDK_GetRemoteDevice(PHONE);
        assertEquals(PHONE, device.getDeviceAddress());
        assertEquals("Ann's phone", device.getDeviceName());
        assertEquals(IVTBluetoothDef.BRDSDK_PHONECLS_SMARTPHONE, device.getDeviceClass());
        // The device object was made before pairing; its status changes to true once
        // BRDSDK_PairDevice succeeds, without fetching the device again.
        assertFalse(device.getPaireStatus());
        bt.BRDSDK_SetPinCode(PHONE, "1234".getBytes(StandardCharsets.UTF_8));
        bt.BRDSDK_PairDevice(PHONE);
        assertTrue(device.getPaireStatus());
        assertEquals("Ann's phone", device.updateDeviceName());
    }

    @Test
    public void aFailedCallIsRetriedOnceOnANewLookup() {
        registerFailing("BASED_SERVICE", IIVTBluetoothBased.class, standIns.based, "StartBluetooth", 1);
        assertTrue(new IVTBluetoothBased().BRDSDK_StartBluetooth());
        registerFailing("BASED_SERVICE", IIVTBluetoothBased.class, standIns.based, "SetLocalName", 2);
        IVTBluetoothBased bt = new IVTBluetoothBased();
        // Two failures exhaust the retry, so the call reports false and the name stays "Head
        // unit".
        assertFalse(bt.BRDSDK_SetLocalName("My car"));
        assertEquals("Head unit", bt.BRDSDK_GetLocalName());
        // The service died and is not registered again yet when the retry looks it up.
        registerFailing("BASED_SERVICE", IIVTBluetoothBased.class, standIns.based, "IsBluetoothOn", 1);
        bt = new IVTBluetoothBased();
        ShadowServiceManager.setServiceAvailability(PREFIX + "BASED_SERVICE", false);
        // The retry finds no service, so the call falls back to false instead of throwing.
        assertFalse(bt.BRDSDK_IsBluetoothOn());
    }

    @Test
    public void getRemoteDeviceRepeatsAllThreeCallsAfterAFailure() {
        registerFailing("BASED_SERVICE", IIVTBluetoothBased.class, standIns.based, "GetRemoteDeviceClass", 1);
        // A single failure of the class lookup makes BRDSDK_GetRemoteDevice repeat all three
        // calls, so both name and class come back correct.
        IVTBluetoothDevice device = new IVTBluetoothBased().BRDSDK_GetRemoteDevice(PHONE);
        assertEquals("Ann's phone", device.getDeviceName());
        assertEquals(IVTBluetoothDef.BRDSDK_PHONECLS_SMARTPHONE, device.getDeviceClass());

        registerFailing("BASED_SERVICE", IIVTBluetoothBased.class, standIns.based, "GetRemoteDeviceClass", 2);
        device = new IVTBluetoothBased().BRDSDK_GetRemoteDevice(PHONE);
        assertEquals("Ann's phone", device.getDeviceName());
        // With two failures, the repeated lookup still gets the name, but the class falls back to
        // 0.
        assertEquals(0, device.getDeviceClass());
    }

    @Test
    public void withoutTheServiceTheConstructorThrows() {
        ShadowServiceManager.setServiceAvailability(PREFIX + "BASED_SERVICE", false);
        // Without the base service the wrapper cannot be built at all, unlike the HFP and A2DP
        // wrappers.
        assertThrows(RuntimeException.class, IVTBluetoothBased::new);
    }

    @Test
    public void deviceAddressMustBeSixUppercaseHexPairs() {
        IVTBluetoothBased bt = new IVTBluetoothBased();
        // A lowercase address, one with five pairs, and one with dashes are each rejected.
        for (String bad : new String[] {"00:1a:7d:da:71:13", "00:1A:7D:DA:71", "00-1A-7D-DA-71-13"}) {
            assertThrows(IllegalArgumentException.class, () -> bt.BRDSDK_GetRemoteDevice(bad));
        }
    }

    @Test
    public void deviceClassIsAskedOnlyWhileUnknown() {
        // A class of -1 marks it as unknown, so getDeviceClass asks the service and gets the
        // smartphone class; any other value is returned as given.
        assertEquals(IVTBluetoothDef.BRDSDK_PHONECLS_SMARTPHONE, new IVTBluetoothDevice(PHONE, null, false, -1).getDeviceClass());
        assertEquals(0x100, new IVTBluetoothDevice(PHONE, null, false, 0x100).getDeviceClass());
    }

    @Test
    public void aParcelCarriesTheAddressAlone() {
        Parcel parcel = Parcel.obtain();
        new IVTBluetoothBased().BRDSDK_GetRemoteDevice(PHONE).writeToParcel(parcel, 0);
        // The write left the position at the end, so it is rewound before reading.
        parcel.setDataPosition(0);
        IVTBluetoothDevice copy = IVTBluetoothDevice.CREATOR.createFromParcel(parcel);
        assertEquals(PHONE, copy.getDeviceAddress());
        // Only the address crosses the parcel, so the copy's name is the address itself and its
        // class is 0.
        assertEquals(PHONE, copy.getDeviceName());
        assertEquals(0, copy.getDeviceClass());
        parcel.recycle();
    }
}
