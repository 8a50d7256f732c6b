package android.bluesoleil;

import android.bluesoleil.IIVTBluetoothA2dpStatus;
import android.bluesoleil.IIVTBluetoothAvrcpCallback;

interface IIVTBluetoothA2dp {
    boolean connect(String address);
    boolean disconnect();
    boolean isConnected();
    List<String> getConnectedDevices();
    boolean A2dpStatusRegisterCallback(IIVTBluetoothA2dpStatus callback);
    boolean isAvrcpConnected();
    boolean avrcpGetCapablilities();
    boolean avrcpCtlCmd(int commandId);
    boolean registerAvrcpCallback(IIVTBluetoothAvrcpCallback callback);
    boolean connectSnk(String address);
    boolean disconnectSnk();
    boolean enableAudio();
    boolean disableAudio();
}
