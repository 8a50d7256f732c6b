package android.bluesoleil;

import android.bluesoleil.IIVTBluetoothFileTransferCallback;

interface IIVTBluetoothBased {
    boolean StartBluetooth();
    boolean StopBluetooth();
    boolean IsBluetoothOn();
    int GetBluetoothState();
    String GetLocalName();
    boolean SetLocalName(String name);
    String GetLocalDeviceAddress();
    int GetLocalDeviceClass();
    boolean SetDiscoverable(boolean enable);
    boolean SetPairable(boolean enable);
    boolean StartDiscovery();
    boolean StopDiscovery();
    boolean SetPinCode(String address, String pinCode);
    boolean PairDevice(String address);
    boolean UnPairDevice(String address);
    boolean IsDevicePaired(String address);
    String[] GetPairedDevices();
    boolean authorizationResponse(int acceptMask, String address, boolean persistent);
    String GetRemoteDeviceName(String address);
    String GetRemoteDeviceNameFromCache(String address);
    int GetRemoteDeviceClass(String address);
    int[] SearchRemoteDeviceServices(String address);
    void ftpRegisterCallback(IIVTBluetoothFileTransferCallback callback);
    boolean browseRemoteFolder(String remoteFolder, byte opType);
}
