/*
 * Stand-in for the Bluetooth stack's PIM service (IIVTBluetoothPim): the phone's contacts, call
 * logs and messages, kept as plain lists and handed to the registered callback one record at a
 * time. The phone is reachable while the hands-free stand-in is connected to it.
 */
package android.bluesoleil.stubs;

import android.bluesoleil.IIVTBluetoothPim;
import android.bluesoleil.IIVTBluetoothPimCallback;
import android.bluesoleil.IVTPimData;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class PimService extends IIVTBluetoothPim.Stub {
    private final HfpService mPhone;
    /** The phone's records by type: contacts, call logs, messages. */
    private final List<List<IVTPimData>> mRecords = new ArrayList<List<IVTPimData>>();
    /** How many records of each type the callback has already been given. */
    private final int[] mSynced = new int[3];
    private IIVTBluetoothPimCallback mCallback;

    public PimService(HfpService phone) {
        mPhone = phone;
        for (int i = 0; i < mSynced.length; i++) {
            mRecords.add(new ArrayList<IVTPimData>());
        }
    }

    /** The host's part: a record that the phone holds. */
    public void add(IVTPimData record) {
        mRecords.get(record.getType() - 1).add(record);
    }

    public void pimRegisterCallback(IIVTBluetoothPimCallback callback) {
        mCallback = callback;
    }

    /** Gives the callback each record of the type, or only those it has not had yet. */
    private void sync(int type, boolean all) throws RemoteException {
        if (mCallback == null || !isMapConnected()) {
            return;
        }
        List<IVTPimData> records = mRecords.get(type - 1);
        for (int i = all ? 0 : mSynced[type - 1]; i < records.size(); i++) {
            IVTPimData record = records.get(i);
            if (type == IVTPimData.TYPE_CONTACT) {
                mCallback.onContactSync(record);
            } else if (type == IVTPimData.TYPE_CALL_LOG) {
                mCallback.onCalllogSync(record);
            } else {
                mCallback.onSmsSync(record);
            }
        }
        mSynced[type - 1] = records.size();
    }

    public void getContacts() throws RemoteException {
        sync(IVTPimData.TYPE_CONTACT, true);
    }

    public void getCallLogs() throws RemoteException {
        sync(IVTPimData.TYPE_CALL_LOG, true);
    }

    public void getSms() throws RemoteException {
        sync(IVTPimData.TYPE_SMS, true);
    }

    public void updateContacts() throws RemoteException {
        sync(IVTPimData.TYPE_CONTACT, false);
    }

    public void updateCallLogs() throws RemoteException {
        sync(IVTPimData.TYPE_CALL_LOG, false);
    }

    public void updateSms() throws RemoteException {
        sync(IVTPimData.TYPE_SMS, false);
    }

    /** The sent message joins the phone's outbox. */
    public void sendSMS(String body, String callerId) {
        if (!isMapConnected()) {
            return;
        }
        IVTPimData message = new IVTPimData(IVTPimData.TYPE_SMS);
        message.getSMS().setType(IVTPimData.SMS.TYPE_OUTBOX);
        message.getSMS().setReadState(IVTPimData.SMS.STATE_READ);
        message.getSMS().setSMSBody(body);
        message.getSMS().setSMSCallerID(callerId);
        add(message);
    }

    public boolean isMapConnected() {
        return mPhone.isConnected();
    }
}
