/*
 * Stand-in for the Bluetooth stack's base service (IIVTBluetoothBased): the local adapter and the
 * remote devices in range, kept as plain state. No radio is driven.
 */
package android.bluesoleil.stubs;

import android.bluesoleil.IIVTBluetoothBased;
import android.bluesoleil.IIVTBluetoothFileTransferCallback;
import android.bluesoleil.IVTBluetoothDef;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class BasedService extends IIVTBluetoothBased.Stub {

    /** A remote device in range, as the host's part describes it. */
    private static final class Device {
        final String name;
        final int devClass;
        final String pin;
        final int[] services;

        Device(String name, int devClass, String pin, int[] services) {
            this.name = name;
            this.devClass = devClass;
            this.pin = pin;
            this.services = services;
        }
    }

    private final Map<String, Device> mInRange = new HashMap<String, Device>();
    private final Map<String, String> mPins = new HashMap<String, String>();
    private final Set<String> mPaired = new LinkedHashSet<String>();
    private final String mAddress;
    private final int mClass;
    private String mName;
    private boolean mOn;
    private boolean mDiscoverable;
    private boolean mPairable;
    private boolean mDiscovering;
    private IIVTBluetoothFileTransferCallback mFtpCallback;
    private FileTransferService mFileTransfer;

    public BasedService(String address, String name, int devClass) {
        mAddress = address;
        mName = name;
        mClass = devClass;
    }

    /** The host's part: a remote device comes in range. */
    public void addDevice(String address, String name, int devClass, String pin, int... services) {
        mInRange.put(address, new Device(name, devClass, pin, services));
    }

    public boolean inRange(String address) {
        return mInRange.containsKey(address);
    }

    /** Remote-folder browsing reaches the FTP session through this service. */
    void setFileTransfer(FileTransferService fileTransfer) {
        mFileTransfer = fileTransfer;
    }

    public boolean StartBluetooth() {
        boolean changed = !mOn;
        mOn = true;
        return changed;
    }

    public boolean StopBluetooth() {
        boolean changed = mOn;
        mOn = false;
        mDiscovering = false;
        return changed;
    }

    public boolean IsBluetoothOn() {
        return mOn;
    }

    public int GetBluetoothState() {
        return mOn ? IVTBluetoothDef.BRDSDK_BLUETOOTH_STATE_ON : IVTBluetoothDef.BRDSDK_BLUETOOTH_STATE_OFF;
    }

    public String GetLocalName() {
        return mName;
    }

    public boolean SetLocalName(String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        mName = name;
        return true;
    }

    public String GetLocalDeviceAddress() {
        return mAddress;
    }

    public int GetLocalDeviceClass() {
        return mClass;
    }

    public boolean SetDiscoverable(boolean enable) {
        if (!mOn) {
            return false;
        }
        mDiscoverable = enable;
        return true;
    }

    public boolean SetPairable(boolean enable) {
        if (!mOn) {
            return false;
        }
        mPairable = enable;
        return true;
    }

    public boolean StartDiscovery() {
        if (!mOn) {
            return false;
        }
        mDiscovering = true;
        return true;
    }

    public boolean StopDiscovery() {
        boolean was = mDiscovering;
        mDiscovering = false;
        return was;
    }

    public boolean SetPinCode(String address, String pinCode) {
        if (!inRange(address)) {
            return false;
        }
        mPins.put(address, pinCode);
        return true;
    }

    public boolean PairDevice(String address) {
        Device device = mInRange.get(address);
        if (device == null || !device.pin.equals(mPins.get(address))) {
            return false;
        }
        mPaired.add(address);
        return true;
    }

    public boolean UnPairDevice(String address) {
        return mPaired.remove(address);
    }

    public boolean IsDevicePaired(String address) {
        return mPaired.contains(address);
    }

    public String[] GetPairedDevices() {
        return mPaired.toArray(new String[0]);
    }

    public boolean authorizationResponse(int acceptMask, String address, boolean persistent) {
        return inRange(address);
    }

    public String GetRemoteDeviceName(String address) {
        Device device = mInRange.get(address);
        return device == null ? null : device.name;
    }

    public String GetRemoteDeviceNameFromCache(String address) {
        return GetRemoteDeviceName(address);
    }

    public int GetRemoteDeviceClass(String address) {
        Device device = mInRange.get(address);
        return device == null ? 0 : device.devClass;
    }

    public int[] SearchRemoteDeviceServices(String address) {
        Device device = mInRange.get(address);
        return device == null ? null : device.services.clone();
    }

    public void ftpRegisterCallback(IIVTBluetoothFileTransferCallback callback) {
        mFtpCallback = callback;
    }

    /** The callback that the last file-transfer client registered. */
    public IIVTBluetoothFileTransferCallback getFtpCallback() {
        return mFtpCallback;
    }

    public boolean browseRemoteFolder(String remoteFolder, byte opType) {
        return mFileTransfer != null && mFileTransfer.browse(remoteFolder, opType);
    }
}
