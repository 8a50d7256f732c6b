/*
 * Checks that PAN connects only to a device in range and only once, and that disconnect succeeds
 * only while a connection is up.
 */
package android.bluesoleil;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IVTBluetoothPanTest extends SdkFixture {

    @Test
    public void panConnectsToADeviceInRange() {
        IVTBluetoothPan pan = new IVTBluetoothPan();
        assertFalse(pan.BRDSDK_Disconnect());
        assertFalse(pan.BRDSDK_Connect("00:00:00:00:00:99"));
        assertTrue(pan.BRDSDK_Connect(PHONE));
        assertFalse(pan.BRDSDK_Connect(PHONE));
        assertTrue(pan.BRDSDK_Disconnect());
    }
}
