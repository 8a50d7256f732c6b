package android.bluesoleil;

import android.bluesoleil.IVTPimData;

interface IIVTBluetoothPimCallback {
    void onContactSync(in IVTPimData contact);
    void onCalllogSync(in IVTPimData calllog);
    void onSmsSync(in IVTPimData sms);
}
