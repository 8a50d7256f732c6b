package android.bluesoleil;

import android.bluetooth.BluetoothDevice;

interface IBluetoothA2dpSink {
    boolean connectSource(in BluetoothDevice device);
    boolean disconnectSource(in BluetoothDevice device);
    BluetoothDevice getCurrentDevice();
    int getSinkState(in BluetoothDevice device);
    boolean setSinkPriority(in BluetoothDevice device, int priority);
    int getSinkPriority(in BluetoothDevice device);
    boolean isA2dpPlaying(in BluetoothDevice device);
}
