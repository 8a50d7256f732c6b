package android.bluesoleil;

interface IIVTBluetoothA2dpStatus {
    void onA2dpStateChanged(int value);
}
