/*
 * Wraps the PAN Binder service for connect and disconnect, holding the binding in a static field
 * shared by every instance. The constructor binds it through getPanService, which throws if the
 * service is not registered. Each method forwards its call and retries once on a fresh binding
 * after a RemoteException.
 */
package android.bluesoleil;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

/**
 * Public API to control IVTBluetooth PAN Service.
 */
public final class IVTBluetoothPan {
    private static final String TAG = "BluetoothPan";
    private static IIVTBluetoothPan sPanService;

    /**
     * Lazy, lock-guarded lookup. A missing service is a RuntimeException, so a new instance cannot
     * exist without a binding.
     */
    static IIVTBluetoothPan getPanService() {
        synchronized (IVTBluetoothPan.class) {
            if (sPanService == null) {
                IBinder b = ServiceManager.getService("android.intent.action.START_IVT_BLUETOOTH_PAN_SERVICE");
                if (b == null) {
                    throw new RuntimeException("Bluetooth pan service not available");
                }
                sPanService = IIVTBluetoothPan.Stub.asInterface(b);
            }
        }

        return sPanService;
    }

    public IVTBluetoothPan() {
        getPanService();
    }

    /**
     * Overwrites the shared binding without the class lock. If the service is gone it throws
     * RemoteException, which the caller logs like a failed retry.
     */
    private IIVTBluetoothPan reBindService() throws RemoteException {
        IBinder b = ServiceManager.getService(
                "android.intent.action.START_IVT_BLUETOOTH_PAN_SERVICE");
        if (b == null) {
            throw new RemoteException("Bluetooth pan service not available");
        }
        sPanService = IIVTBluetoothPan.Stub.asInterface(b);
        return sPanService;
    }

    public boolean BRDSDK_Connect(String deviceAddress) {
        // ret starts as false, but every path that reaches the final return has set it: either the
        // first call succeeded, or the retry did.
        boolean ret = false;
        boolean isRemote = false;
        if (sPanService == null) {
            return false;
        }

        try {
            ret = sPanService.connect(deviceAddress);
        } catch (RemoteException e) {
            isRemote = true;
        }
        
        if(isRemote) {
            try {
                // reBindService overwrites the static binding, so every instance uses the fresh
                // binder afterwards.
                ret = reBindService().connect(deviceAddress);
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }
        
        return ret;
    }

    public boolean BRDSDK_Disconnect() {
        boolean ret = false;
        boolean isRemote = false;
        if (sPanService == null) {
            return false;
        }
        try {
            ret = sPanService.disconnect();
        } catch (RemoteException e) {
            isRemote = true;
        }
        
        if(isRemote) {
            try {
                ret = reBindService().disconnect();
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }
        
        return ret;
    }
}
