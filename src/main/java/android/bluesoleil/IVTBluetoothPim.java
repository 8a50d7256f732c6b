package android.bluesoleil;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

/**
 * Public API for controlling the bluetooth PIM Service
 *
 * This class provides interface to listen the events of
 * Phone Book Access Profile(PBAP) and Message Access
 * Profile(MAP), making getting contacts, calllogs and sms
 * database possible.
 *
 */
public class IVTBluetoothPim {
    /**
     * Tag shared by every log call in this class.
     */
    public static final String TAG = "IVTBluetoothPim";
    public static final boolean DBG = false;

    /**
     * This interface should be used to receive events of
     * Phone Book Access Profile(PBAP) and Message Access
     * Profile(MAP).
     */
    public interface IVTBluetoothPimCallback {
        /**
         * delivers contact sync data.
         * @param contact contain phone items
         */
        public void onContactSync(IVTPimData contact);
        /**
          *delivers call log sync data.
          *@param calllog contain phone items.
          */
        public void onCalllogSync(IVTPimData calllog);

        /**
          *delivers sms sync data.
          *@param sms contain sms object items.
          */
        public void onSmsSync(IVTPimData sms);
    }

    /**
     * Binder stub that the service calls back into. It forwards each event to mCallback, so it
     * must be registered only after mCallback is set.
     */
    private IIVTBluetoothPimCallback mPimCallback;

    private IVTBluetoothPimCallback mCallback;

    /**
     * One proxy shared by all instances. reBindService replaces it for every instance, not just
     * the caller.
     */
    private static IIVTBluetoothPim sPimService;

    /**
     * Fetches the service lazily, once per process, under the class lock. Throws RuntimeException
     * rather than returning null when the service is not registered, so any constructed instance
     * leaves sPimService non-null.
     */
    static IIVTBluetoothPim getPimService() {
        synchronized (IVTBluetoothPim.class) {
            if (sPimService == null) {
                IBinder b = ServiceManager.getService("android.intent.action.START_IVT_BLUETOOTH_PIM_SERVICE");
                if (b == null) {
                    throw new RuntimeException("Bluetooth pim service not available");
                }
                sPimService = IIVTBluetoothPim.Stub.asInterface(b);
            }
        }
        return sPimService;
    }

    /**
     * Looks the service up again after a RemoteException, usually because the previous binder
     * died. Unlike getPimService it takes no lock. A missing service surfaces here as
     * RemoteException, which the caller logs like a failed retry.
     */
    private IIVTBluetoothPim reBindService() throws RemoteException {
        IBinder b = ServiceManager.getService("android.intent.action.START_IVT_BLUETOOTH_PIM_SERVICE");
        if (b == null) {
            throw new RemoteException("Bluetooth pim service not available");
        }
        sPimService = IIVTBluetoothPim.Stub.asInterface(b);
        return sPimService;
    }

    /**
     * Create a bluetooth PIM client instance.
     * register the call back
     * @param callback used to receive events of Phone Book Access Profile(PBAP)
     *        and Message Access Profile(MAP).
     */
    public IVTBluetoothPim(IVTBluetoothPimCallback callback) {
        // Called for its side effect: it fills sPimService or throws before any callback is
        // created.
        getPimService();

        // Incoming events run on a binder thread. If the constructor was given a null callback,
        // the null check drops every event.
        mPimCallback = new IIVTBluetoothPimCallback.Stub() {
            public void onContactSync(IVTPimData contact)
                    throws RemoteException {
                if (null != mCallback)
                    mCallback.onContactSync(contact);
            }

            public void onCalllogSync(IVTPimData calllog)
                    throws RemoteException {
                if (null != mCallback)
                    mCallback.onCalllogSync(calllog);
            }

            public void onSmsSync(IVTPimData sms)
                    throws RemoteException {
                if (null != mCallback)
                    mCallback.onSmsSync(sms);
            }
        };
        // Assigned before registration below, so no event that arrives right after registering is
        // lost.
        mCallback = callback;
        // Every remote call in this class follows this pattern: one attempt, then one retry on a
        // freshly bound proxy. A second RemoteException is only logged, except here: without a
        // registration no event arrives, so the constructor throws.
        boolean isRemoteException = false;
        try {
            sPimService.pimRegisterCallback(mPimCallback);
        } catch (RemoteException e) {
            isRemoteException = true;
        }
        if(isRemoteException){
            try {
                reBindService().pimRegisterCallback(mPimCallback);
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                throw new RuntimeException("Bluetooth pim callback not registered", e);
            }
        }
    }

    /**
     * Get the phone contacts from the connected device.
     *
     * Results will be delivered to callback method
     * [{@link IVTBluetoothPimCallback#onContactSync}]
     */
    public void BRDSDK_GetContacts() {
        // The request only starts the transfer; data arrives later through onContactSync.
        if (sPimService != null) {
            boolean isRemoteException = false;
            try {
                sPimService.getContacts();
            } catch (RemoteException e) {
                isRemoteException = true;
            }
            if(isRemoteException){
                try {
                    reBindService().getContacts();
                } catch (RemoteException e) {
                    Log.e(TAG, "", e);
                }
            }
        } else {
            Log.w(TAG, "Proxy not attached to service");
        }
    }

    /**
     * Get the phone calllog from the connected device
     *
     * Results will be delivered to callback method
     * [{@link IVTBluetoothPimCallback#onCalllogSync}]
     */
    public void BRDSDK_GetCallLogs() {
        if (sPimService != null) {
            boolean isRemoteException = false;
            try {
                sPimService.getCallLogs();
            } catch (RemoteException e) {
                isRemoteException = true;
            }
            if(isRemoteException){
                try {
                    reBindService().getCallLogs();
                } catch (RemoteException e) {
                    Log.e(TAG, "", e);
                }
            }
        } else {
            Log.w(TAG, "Proxy not attached to service");
        }
    }

    /**
     * Get sms from the connected device
     *
     * Results will be delivered to callback method
     * [{@link IVTBluetoothPimCallback#onSmsSync}]
     */
    public void BRDSDK_GetSms() {
        if (sPimService != null) {
            boolean isRemoteException = false;
            try {
                sPimService.getSms();
            } catch (RemoteException e) {
                isRemoteException = true;
            }
            if(isRemoteException){
                try {
                    reBindService().getSms();
                } catch (RemoteException e) {
                    Log.e(TAG, "", e);
                }
            }
        } else {
            Log.w(TAG, "Proxy not attached to service");
        }
    }

    /**
     * Update the local sms data.
     *
     */
    public void BRDSDK_UpdateSms() {
        if (sPimService != null) {
            boolean isRemoteException = false;
            try {
                sPimService.updateSms();
            } catch (RemoteException e) {
                isRemoteException = true;
            }
            if(isRemoteException){
                try {
                    reBindService().updateSms();
                } catch (RemoteException e) {
                    Log.e(TAG, "", e);
                }
            }
        } else {
            Log.w(TAG, "Proxy not attached to service");
        }
    }

    /**
     * Update the local contacts data
     *
     */
    public void BRDSDK_UpdateContacts() {
        if (sPimService != null) {
            boolean isRemoteException = false;
            try {
                sPimService.updateContacts();
            } catch (RemoteException e) {
                isRemoteException = true;
            }
            if(isRemoteException){
                try {
                    reBindService().updateContacts();
                } catch (RemoteException e) {
                    Log.e(TAG, "", e);
                }
            }
        } else {
            Log.w(TAG, "Proxy not attached to service");
        }
    }

    /**
     * Update the local calllogs data
     *
     */
    public void BRDSDK_UpdateCallLogs() {
        if (sPimService != null) {
            boolean isRemoteException = false;
            try {
                sPimService.updateCallLogs();
            } catch (RemoteException e) {
                isRemoteException = true;
            }
            if(isRemoteException){
                try {
                    reBindService().updateCallLogs();
                } catch (RemoteException e) {
                    Log.e(TAG, "", e);
                }
            }
        } else {
            Log.w(TAG, "Proxy not attached to service");
        }
    }

    /**
     * Send SMS
     *
     *@param body message body
     *@param callerId caller ID of the message receiver
     */
    public void BRDSDK_SendSMS(String body, String callerId) {
        if (sPimService != null) {
            boolean isRemoteException = false;
            try {
                // Fire-and-forget: no result or delivery status comes back to the caller.
                sPimService.sendSMS(body, callerId);
            } catch (RemoteException e) {
                isRemoteException = true;
            }
            if(isRemoteException){
                try {
                    reBindService().sendSMS(body, callerId);
                } catch (RemoteException e) {
                    Log.e(TAG, "", e);
                }
            }
        } else {
            Log.w(TAG, "Proxy not attached to service");
        }
    }

    /**
     * Tests if Message Access Client is connected.
     *
     * @return True if connected  False if not connected
     * or there was an error in communicating with the service.
     */
    public boolean BRDSDK_isMapConnected() {
        // Both the MAP-disconnected case and two failed remote calls end in false, so the caller
        // cannot tell them apart.
        if (sPimService != null) {
            boolean isRemoteException = false;
            try {
                return sPimService.isMapConnected();
            } catch (RemoteException e) {
                isRemoteException = true;
            }
            if(isRemoteException){
                try {
                    return reBindService().isMapConnected();
                } catch (RemoteException e) {
                    Log.e(TAG, "", e);
                }
            }
        } else {
            Log.w(TAG, "Proxy not attached to service");
        }
		return false;
	}
}
