package android.bluesoleil;

interface IIVTBluetoothFileTransferCallback {
}
