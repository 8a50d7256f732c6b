/*
 * Stand-in for the Bluetooth stack's PAN service (IIVTBluetoothPan): one network link to a device
 * in range, kept as plain state. No network is set up.
 */
package android.bluesoleil.stubs;

import android.bluesoleil.IIVTBluetoothPan;

public class PanService extends IIVTBluetoothPan.Stub {
    private final Link mLink;

    public PanService(BasedService based) {
        mLink = new Link(based);
    }

    public boolean connect(String address) {
        return mLink.connect(address);
    }

    public boolean disconnect() {
        return mLink.disconnect();
    }
}
