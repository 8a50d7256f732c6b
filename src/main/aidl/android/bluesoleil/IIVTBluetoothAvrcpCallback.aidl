package android.bluesoleil;

interface IIVTBluetoothAvrcpCallback {
    void onSongStateChanged(int type, int value, String strvalue);
}
