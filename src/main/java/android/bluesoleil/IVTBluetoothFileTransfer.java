/*
 * Wraps two Binder services, one for file-transfer operations and one base service, behind
 * instance methods that forward each call and retry it once on a fresh lookup. Both bindings live
 * in static fields, so every instance shares them, and a rebind made through any instance is seen
 * by all. The constructor has to run first: it binds both services through the lazy getters, which
 * throw if either is not registered, and then registers the caller's callback on the base service.
 * Every BRDSDK method except folder browsing goes to the file-transfer service; browsing goes to
 * the base service.
 */
package android.bluesoleil;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

/**
 * Public API to control IVTBluetooth FTP Service.
 */
public final class IVTBluetoothFileTransfer {
    private static final String TAG = "BluetoothFileTransfer";
    /**
     * Shared by every instance and by package code that calls getFileTransferService. It stays
     * null until the first successful lookup and is afterwards replaced only by
     * reBindTransferService.
     */
    private static IIVTBluetoothFileTransfer sFileTransferService;
    /**
     * Base-service binding, set the same way as sFileTransferService and replaced only by
     * reBindBtService. It is used for callback registration and remote folder browsing.
     */
    private static IIVTBluetoothBased       sBtService;

    /**
     * Lazily binds the file-transfer service under the class lock, so concurrent first callers
     * store one binding. A missing service raises an unchecked exception instead of returning
     * null, which is why construction fails when the service is absent.
     */
    static IIVTBluetoothFileTransfer getFileTransferService() {
        synchronized (IVTBluetoothFileTransfer.class) {
            if (sFileTransferService == null) {
                IBinder b = ServiceManager.getService(
                        "android.intent.action.START_IVT_BLUETOOTH_FTP_SERVICE");
                // ServiceManager gives null when nothing is registered under this name. Throwing
                // here stops the caller before it can hold a null binding.
                if (b == null) {
                    throw new RuntimeException("Bluetooth ftp service not available");
                }
                sFileTransferService = IIVTBluetoothFileTransfer.Stub.asInterface(b);
            }
        }
        return sFileTransferService;
    }

    /**
     * Same lazy, lock-guarded pattern as getFileTransferService, applied to the base service.
     */
    static IIVTBluetoothBased getBtService() {
        synchronized (IVTBluetoothFileTransfer.class) {
            if (sBtService == null) {
                IBinder b = ServiceManager.getService(
                        "android.intent.action.START_IVT_BLUETOOTH_BASED_SERVICE");
                if (b == null) {
                    throw new RuntimeException("Bluetooth service not available");
                }
                sBtService = IIVTBluetoothBased.Stub.asInterface(b);
            }
        }
        return sBtService;
    }
    
    /**
     * Always looks the service up again and overwrites the shared binding, without taking the
     * class lock. If the service is no longer registered it throws RemoteException, which the
     * caller logs like a failed retry.
     */
    private IIVTBluetoothBased reBindBtService() throws RemoteException {
        IBinder b = ServiceManager.getService(
                "android.intent.action.START_IVT_BLUETOOTH_BASED_SERVICE");
        if (b == null) {
            throw new RemoteException("Bluetooth service not available");
        }
        sBtService = IIVTBluetoothBased.Stub.asInterface(b);
        return sBtService;
    }

    /**
     * FTP-service counterpart of reBindBtService. It overwrites the shared binding the same way
     * and throws the same RemoteException when the service is gone.
     */
    private IIVTBluetoothFileTransfer reBindTransferService() throws RemoteException {
        IBinder b = ServiceManager.getService(
                "android.intent.action.START_IVT_BLUETOOTH_FTP_SERVICE");
        if (b == null) {
            throw new RemoteException("Bluetooth ftp service not available");
        }
        sFileTransferService = IIVTBluetoothFileTransfer.Stub.asInterface(b);
        return sFileTransferService;
    }

    /**
     * Binds both services, so construction throws if either one is not registered, or if the
     * callback cannot be registered. The callback is registered on the base service, not on the
     * FTP service.
     */
    public IVTBluetoothFileTransfer(IIVTBluetoothFileTransferCallback callback) {
        boolean isRemoteException = false;
        // Both lookups run before anything else, so an instance only comes into being after both
        // services have been bound at least once.
        getFileTransferService();
        getBtService();
        if (sBtService == null) {
            return;
        }

        try {
            // The callback goes to the base service. A RemoteException is treated as a stale
            // binding and retried below with a fresh lookup.
            sBtService.ftpRegisterCallback(callback);
        } catch (RemoteException e) {
            isRemoteException = true;
        }

        // One retry on a fresh binding. A second failure throws, as a missing service does, since
        // no transfer event could reach the callback.
        if(isRemoteException) {
            try {
                reBindBtService().ftpRegisterCallback(callback);
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                throw new RuntimeException("Bluetooth ftp callback not registered", e);
            }
        }
    }

    /**
     * Forwards to the file-transfer service and returns its answer. On RemoteException it rebinds
     * and calls once more. If that also fails it logs and returns false, so false covers both a
     * refusal by the service and an unreachable service. The other file-transfer methods below
     * follow this same shape.
     */
    public boolean BRDSDK_Connect(String deviceAddress) {
        boolean isRemoteException = false;
        // This check returns false without trying a rebind. It holds only if the static binding
        // was never set, since construction throws when a lookup fails.
        if (sFileTransferService == null) {
            return false;
        }

        try {
            return sFileTransferService.connect(deviceAddress);
        } catch (RemoteException e) {
            // The first exception is dropped without logging. Only a failure of the retry reaches
            // the log.
            isRemoteException = true;
        }

        if(isRemoteException) {
            try {
                // reBindTransferService overwrites the static binding, so the fresh binder also
                // serves later calls from every other instance, not just this retry.
                return reBindTransferService().connect(deviceAddress);
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }

        // This line is reached only after the first call threw, and the retry block always
        // returns, so this is there to give every path a return value.
        return false;
    }

    public boolean BRDSDK_Disconnect() {
        boolean isRemoteException = false;
        if (sFileTransferService == null) {
            return false;
        }
        try {
            return sFileTransferService.disconnect();
        } catch (RemoteException e) {
            isRemoteException = true;
        }

        if(isRemoteException) {
            try {
                return reBindTransferService().disconnect();
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }

        return false;
    }

    /**
     * Both the device address and the file path are passed to the service unchanged; nothing is
     * checked on this side.
     */
    public boolean BRDSDK_DirectSend(String deviceAddress, String file) {
        boolean isRemoteException = false;
        if (sFileTransferService == null) {
            return false;
        }
        try {
            return sFileTransferService.directSend(deviceAddress, file);
        } catch (RemoteException e) {
            isRemoteException = true;
        }

        if(isRemoteException) {
            try {
                return reBindTransferService().directSend(deviceAddress, file);
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }

        return false;
    }

    public boolean BRDSDK_SetLocalSharedFolder(String sharedFolder) {
        boolean isRemoteException = false;
        if (sFileTransferService == null) {
            return false;
        }
        try {
            return sFileTransferService.setLocalSharedFolder(sharedFolder);
        } catch (RemoteException e) {
            isRemoteException = true;
        }

        if(isRemoteException) {
            try {
                return reBindTransferService().setLocalSharedFolder(sharedFolder);
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }

        return false;
    }

    /**
     * The one operation routed to the base service. Its guard, its call and its retry therefore
     * all use sBtService and reBindBtService instead of the file-transfer binding. opType is
     * forwarded as given.
     */
    public boolean BRDSDK_BrowseRemoteFolder(String remFolder, byte opType) {
        boolean isRemoteException = false;
        // Logged before the null check, so the entry shows up even when the call returns false at
        // once.
        Log.d(TAG, "Enter BrowseRemoteFolder");

        if (sBtService == null) {
            return false;
        }
        try {
            return sBtService.browseRemoteFolder(remFolder, opType);
        } catch (RemoteException e) {
            isRemoteException = true;
        }
        
        if(isRemoteException) {
            try {
                return reBindBtService().browseRemoteFolder(remFolder, opType);
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }

        return false;
    }

    public boolean BRDSDK_BackUpRemoteFolder() {
        boolean isRemoteException = false;
        if (sFileTransferService == null) {
            return false;
        }
        // Unlike the browse method, this entry log comes after the null check, so it appears only
        // when a call is actually attempted.
        Log.d(TAG, "Enter UpRemoteFolder");
        try {
            return sFileTransferService.backUpRemoteFolder();
        } catch (RemoteException e) {
            isRemoteException = true;
        }

        if(isRemoteException) {
            try {
                return reBindTransferService().backUpRemoteFolder();
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }

        return false;
    }

    /**
     * Null stands for an unbound service or a failed retry, and it looks the same as a null path
     * reported by the service itself.
     */
    public String BRDSDK_GetRemotePath() {
        boolean isRemoteException = false;
        if (sFileTransferService == null) {
            return null;
        }
        try {
            return sFileTransferService.getRemotePath();
        } catch (RemoteException e) {
            isRemoteException = true;
        }

        if(isRemoteException) {
            try {
                return reBindTransferService().getRemotePath();
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return null;
            }
        }

        return null;
    }

    /**
     * Sets the current remote folder through the service; BRDSDK_GetRemotePath reads it back
     * through the same binding.
     */
    public boolean BRDSDK_SetRemotePath(String folder) {
        boolean isRemoteException = false;
        if (sFileTransferService == null) {
            return false;
        }
        try {
            return sFileTransferService.setRemotePath(folder);
        } catch (RemoteException e) {
            isRemoteException = true;
        }
        
        if(isRemoteException) {
            try {
                return reBindTransferService().setRemotePath(folder);
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }
        
        return false;
    }

    public boolean BRDSDK_CreateRemoteFolder(String remFolder) {
        boolean isRemoteException = false;
        if (sFileTransferService == null) {
            return false;
        }
        try {
            return sFileTransferService.createRemoteFolder(remFolder);
        } catch (RemoteException e) {
            isRemoteException = true;
        }
        
        if(isRemoteException) {
            try {
                return reBindTransferService().createRemoteFolder(remFolder);
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }

        return false;
    }

    public boolean BRDSDK_DeleteRemoteFolder(String remFolder) {
        boolean isRemoteException = false;
        if (sFileTransferService == null) {
            return false;
        }
        try {
            return sFileTransferService.deleteRemoteFolder(remFolder);
        } catch (RemoteException e) {
            isRemoteException = true;
        }

        if(isRemoteException) {
            try {
                return reBindTransferService().deleteRemoteFolder(remFolder);
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }

        return false;
    }

    /**
     * Same shape as the folder deletion above, with a single remote file path forwarded unchanged.
     */
    public boolean BRDSDK_DeleteRemoteFile(String remFile) {
        boolean isRemoteException = false;
        if (sFileTransferService == null) {
            return false;
        }
        try {
            return sFileTransferService.deleteRemoteFile(remFile);
        } catch (RemoteException e) {
            isRemoteException = true;
        }

        if(isRemoteException) {
            try {
                return reBindTransferService().deleteRemoteFile(remFile);
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }

        return false;
    }

    /**
     * Takes no arguments; whatever transfer the service is running is what it is asked to cancel.
     */
    public boolean BRDSDK_CancelTransfer() {
        boolean isRemoteException = false;
        if (sFileTransferService == null) {
            return false;
        }
        try {
            return sFileTransferService.cancelTransfer();
        } catch (RemoteException e) {
            isRemoteException = true;
        }

        if(isRemoteException) {
            try {
                return reBindTransferService().cancelTransfer();
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }

        return false;
    }

    /**
     * The local source comes first and the remote target second. The download methods take the
     * same two kinds of path in the opposite order.
     */
    public boolean BRDSDK_UploadFolder(String locFolder, String remFolder) {
        boolean isRemoteException = false;
        if (sFileTransferService == null) {
            return false;
        }
        try {
            return sFileTransferService.uploadFolder(locFolder, remFolder);
        } catch (RemoteException e) {
            isRemoteException = true;
        }

        if(isRemoteException) {
            try {
                return reBindTransferService().uploadFolder(locFolder, remFolder);
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }

        return false;
    }

    public boolean BRDSDK_UploadFile(String locFile, String remFile) {
        boolean isRemoteException = false;
        if (sFileTransferService == null) {
            return false;
        }
        try {
            return sFileTransferService.uploadFile(locFile, remFile);
        } catch (RemoteException e) {
            isRemoteException = true;
        }

        if(isRemoteException) {
            try {
                return reBindTransferService().uploadFile(locFile, remFile);
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }

        return false;
    }

    /**
     * The remote source comes first and the local target second, the mirror of
     * BRDSDK_UploadFolder.
     */
    public boolean BRDSDK_DownloadFolder(String remFolder, String locFolder) {
        boolean isRemoteException = false;
        if (sFileTransferService == null) {
            return false;
        }
        try {
            return sFileTransferService.downloadFolder(remFolder, locFolder);
        } catch (RemoteException e) {
            isRemoteException = true;
        }

        if(isRemoteException) {
            try {
                return reBindTransferService().downloadFolder(remFolder, locFolder);
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }

        return false;
    }

    /**
     * Single-file counterpart of BRDSDK_DownloadFolder, with the same remote-then-local argument
     * order and the same retry and false-on-failure handling.
     */
    public boolean BRDSDK_DownloadFile(String remFile, String locFile) {
        boolean isRemoteException = false;
        if (sFileTransferService == null) {
            return false;
        }
        try {
            return sFileTransferService.downloadFile(remFile, locFile);
        } catch (RemoteException e) {
            isRemoteException = true;
        }

        if(isRemoteException) {
            try {
                return reBindTransferService().downloadFile(remFile, locFile);
            } catch (RemoteException e) {
                Log.e(TAG, "", e);
                return false;
            }
        }

        return false;
    }

}
