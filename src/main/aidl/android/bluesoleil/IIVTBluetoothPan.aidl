package android.bluesoleil;

interface IIVTBluetoothPan {
    boolean connect(String address);
    boolean disconnect();
}
