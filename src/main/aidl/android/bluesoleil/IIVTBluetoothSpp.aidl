package android.bluesoleil;

interface IIVTBluetoothSpp {
    int getComPort(String address);
    int connect(String address, int comIndex);
    int close(String address, int comIndex);
    int read(int comIndex, out byte[] buffer, int offset, int length);
    int write(int comIndex, in byte[] buffer, int offset, int length);
}
