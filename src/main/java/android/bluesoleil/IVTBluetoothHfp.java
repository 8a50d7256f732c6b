/*
 * Proxies call-control operations such as connect, dial, answer, DTMF, voice recognition and mute
 * to a Binder service that each instance looks up in its constructor. Unlike the file-transfer and
 * PAN wrappers, the binding is an instance field and construction never throws: a missing service
 * just leaves it null. Each method checks the binding, logs when DBG is on, and forwards the call.
 * On a RemoteException it rebinds through reBindService and tries once more, returning a default
 * value (false, null, an empty string or nothing) if that also fails.
 */
package android.bluesoleil;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.util.List;

/**
 * Public API to control the IVTBluetooth hfp.
 */
public final class IVTBluetoothHfp {
    private static final String TAG = "IVTBluetoothHfp";
    /**
     * A constant true, so every guarded log call runs, including the arguments it prints, such as
     * the device address and the dialled number.
     */
    private static final boolean DBG = true;

    private final Context mContext;
    /**
     * Per-instance binding. It is null when the service was absent at construction and is replaced
     * by reBindService after a failed call on this instance.
     */
    private IIVTBluetoothHfp mService;

    /**
     * Create a Bluetooth HFP proxy object.
     */
    public IVTBluetoothHfp(Context context) {
        mContext = context;
        IBinder b = ServiceManager.getService("android.intent.action.START_IVT_BLUETOOTH_HFP_SERVICE");
        // This is the only lookup made while mService is null. If it misses, the proxy stays
        // inert: every method returns its default on a null binding and never reaches
        // reBindService, which runs only after a call on a non-null binding has thrown.
        if (b != null) {
            mService = IIVTBluetoothHfp.Stub.asInterface(b);
        } else {
            Log.w(TAG, "Bluetooth HFP service not available!");
            mService = null;
        }
    }

    /**
     * Looks the service up again and replaces mService. If the service is gone it throws
     * RemoteException, which the caller logs like a failed retry.
     */
    private IIVTBluetoothHfp reBindService() throws RemoteException {
        IBinder b = ServiceManager.getService(
                "android.intent.action.START_IVT_BLUETOOTH_HFP_SERVICE");
        if (b == null) {
            throw new RemoteException("Bluetooth HFP service not available");
        }
        mService = IIVTBluetoothHfp.Stub.asInterface(b);
        return mService;
    }

    /**
     * Typical method: a null guard, a debug log, the call, then one retry on a fresh binding. A
     * second RemoteException is logged and the method returns false.
     */
    public boolean BRDSDK_Connect(String deviceAddress) {
        boolean isRemoteException = false;

        if (mService == null) {
            return false;
        }

        if (DBG) {
            log("BRDSDK_Connect(" + deviceAddress + ")");
        }

        try {
            return mService.connect(deviceAddress);
        } catch (RemoteException e) {
            isRemoteException = true;
        }

        if(isRemoteException) {
            try {
                // The rebind replaces only this instance's mService, so other IVTBluetoothHfp
                // objects keep their own binding.
                return reBindService().connect(deviceAddress);
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }

        return false;
    }

    public boolean BRDSDK_Disconnect() {
        boolean isRemoteException = false;

        if (mService == null) {
            return false;
        }

        if (DBG) {
            log("BRDSDK_Disconnect()");
        }

        try {
            return mService.disconnect();
        } catch (RemoteException e) {
            isRemoteException = true;
        }
        
        if(isRemoteException) {
            try {
                return reBindService().disconnect();
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }
        
        return false;
    }

    /**
     * A status query, so unlike the action methods it is not logged, even with DBG on.
     */
    public boolean BRDSDK_IsConnected() {
        boolean isRemoteException = false;

        if (mService == null) {
            return false;
        }

        try {
            return mService.isConnected();
        } catch (RemoteException e) {
            isRemoteException = true;
        }
        if(isRemoteException) {
            try {
                return reBindService().isConnected();
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }
        
        return false;
    }

    /**
     * Returns the service's list as delivered. Null means the service is unbound or the retry
     * failed, and this method, like BRDSDK_IsConnected, is not logged.
     */
    public List<String> BRDSDK_GetConnectedDevices() {
        boolean isRemoteException = false;

        if (mService == null) {
            return null;
        }

        try {
            return mService.getConnectedDevices();
        } catch (RemoteException e) {
            isRemoteException = true;
        }
        
        if(isRemoteException) {
            try {
                return reBindService().getConnectedDevices();
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return null;
            }
        }
        return null;
    }

    public boolean BRDSDK_Dial(String number) {
        boolean isRemoteException = false;

        if (mService == null) {
            return false;
        }

        if (DBG) {
            log("BRDSDK_Dial(" + number + ")");
        }

        try {
            return mService.dial(number);
        } catch (RemoteException e) {
            isRemoteException = true;
        }
        
        if(isRemoteException) {
            try {
                return reBindService().dial(number);
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }
        
        return false;
    }
    
    public boolean BRDSDK_AnswerCall() {
        boolean isRemoteException = false;

        if (mService == null) {
            return false;
        }

        if (DBG) {
            log("BRDSDK_AnswerCall()");
        }

        try {
            return mService.answerCall();
        } catch (RemoteException e) {
            isRemoteException = true;
        }
        
        if(isRemoteException) {
            try {
                return reBindService().answerCall();
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }
        
        return false;
    }
    
    public boolean BRDSDK_CancelCall() {
        boolean isRemoteException = false;

        if (mService == null) {
            return false;
        }

        if (DBG) {
            log("BRDSDK_CancelCall()");
        }

        try {
            return mService.cancelCall();
        } catch (RemoteException e) {
            isRemoteException = true;
        }
        
        if(isRemoteException) {
            try {
                return reBindService().cancelCall();
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }
        
        return false;
    }
    
    public boolean BRDSDK_Transfer() {
        boolean isRemoteException = false;

        if (mService == null) {
            return false;
        }

        if (DBG) {
            log("BRDSDK_Transfer()");
        }

        try {
            return mService.transfer();
        } catch (RemoteException e) {
            isRemoteException = true;
        }
        
        if(isRemoteException) {
            try {
                return reBindService().transfer();
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }
        
        return false;
    }

    public boolean BRDSDK_TransmitDTMF(char code) {
        boolean isRemoteException = false;

        if (mService == null) {
            return false;
        }

        if (DBG) {
            // The char is concatenated as its character, so the log shows the key sent, not a
            // numeric code.
            log("BRDSDK_TransmitDTMF(" + code + ")");
        }

        try {
            return mService.transmitDTMF(code);
        } catch (RemoteException e) {
            isRemoteException = true;
        }
        
        if(isRemoteException) {
            try {
                return reBindService().transmitDTMF(code);
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }
        
        return false;
    }

    public boolean BRDSDK_StartVoiceRecognize() {
        boolean isRemoteException = false;

        if (mService == null) {
            return false;
        }

        if (DBG) {
            log("BRDSDK_StartVoiceRecognize");
        }

        try {
            return mService.startVoiceRecognize();
        } catch (RemoteException e) {
            isRemoteException = true;
        }
        
        if(isRemoteException) {
            try {
                return reBindService().startVoiceRecognize();
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }
        
        return false;
    }
    
    public boolean BRDSDK_StopVoiceRecognize() {
        boolean isRemoteException = false;

        if (mService == null) {
            return false;
        }

        if (DBG) {
            log("BRDSDK_StopVoiceRecognize");
        }

        try {
            return mService.stopVoiceRecognize();
        } catch (RemoteException e) {
            isRemoteException = true;
        }

        if(isRemoteException) {
            try {
                return reBindService().stopVoiceRecognize();
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }
        return false;
    }
    
    /**
     * Unlike the list getter, every failure path here returns an empty string instead of null, so
     * callers get a non-null String back from every path.
     */
    public String BRDSDK_GetSubscriberNumber() {
        boolean isRemoteException = false;

        if (mService == null) {
            return "";
        }

        if (DBG) {
            log("BRDSDK_GetSubscriberNumber");
        }

        try {
            return mService.getSubscriberNumber();
        } catch (RemoteException e) {
            isRemoteException = true;
        }

        if(isRemoteException) {
            try {
                return reBindService().getSubscriberNumber();
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return "";
            }
        }
        return "";
    }
    
    public boolean BRDSDK_Handle3WayCalling(int op, int index) {
        boolean isRemoteException = false;

        if (mService == null) {
            return false;
        }

        if (DBG) {
            // The log names the method only; op and index are forwarded to the service untouched
            // and do not appear in it.
            log("BRDSDK_Handle3WayCalling");
        }

        try {
            return mService.handle3WayCalling(op, index);
        } catch (RemoteException e) {
            isRemoteException = true;
        }
        
        if(isRemoteException) {
            try {
                return reBindService().handle3WayCalling(op, index);
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }
        
        return false;
    }

    /**
     * Returns nothing, so a failed retry is visible only in the error log; the caller gets no
     * signal.
     */
    public void BRDSDK_MuteMic() {
        boolean isRemoteException = false;

        if (mService == null) {
            return;
        }

        if (DBG) {
            log("BRDSDK_MuteMic");
        }

        try {
            mService.muteMic();
        } catch (RemoteException e) {
            isRemoteException = true;
        }
        
        if(isRemoteException) {
            try {
                reBindService().muteMic();
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
            }
        }
    }


    /**
     * Counterpart of BRDSDK_MuteMic, with the same silent handling of a failed retry.
     */
    public void BRDSDK_UnmuteMic() {
        boolean isRemoteException = false;

        if (mService == null) {
            return;
        }

        if (DBG) {
            log("BRDSDK_UnmuteMic");
        }

        try {
            mService.unmuteMic();
        } catch (RemoteException e) {
            isRemoteException = true;
        }
        
        if(isRemoteException) {
            try {
                reBindService().unmuteMic();
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
            }
        }
    }

    /**
     * Debug output under this class's TAG; the callers are the DBG-guarded lines.
     */
    private static void log(String msg) {
        Log.d(TAG, msg);
    }
}
