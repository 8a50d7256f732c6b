package android.bluesoleil;

import android.bluesoleil.IIVTBluetoothPimCallback;

interface IIVTBluetoothPim {
    void pimRegisterCallback(IIVTBluetoothPimCallback callback);
    void getContacts();
    void getCallLogs();
    void getSms();
    void updateContacts();
    void updateCallLogs();
    void updateSms();
    void sendSMS(String body, String callerId);
    boolean isMapConnected();
}
