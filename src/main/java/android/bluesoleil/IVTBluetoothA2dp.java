/*
 * Wraps an A2DP/AVRCP service that is looked up by name through ServiceManager, exposing connect,
 * status, AVRCP and audio commands as BRDSDK_ methods. Each method calls mService once. On
 * RemoteException it looks the service up again through reBindService(), which replaces mService,
 * and repeats the call a single time, logging and returning false or null if that also fails. If
 * the constructor's lookup found nothing, mService stays null and every method returns its
 * fallback without any retry. Two inner binder stubs are registered with the service and forward
 * incoming events to whichever app callbacks were stored last.
 */
package android.bluesoleil;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.util.List;

public final class IVTBluetoothA2dp {

    private static final String TAG = "IVTBluetoothA2dp";
    private static final boolean DBG = true;

	/**
	 * Null only when the constructor lookup failed. reBindService runs only while this is non-null
	 * and never sets it back to null, so once set it stays set.
	 */
	private IIVTBluetoothA2dp mService;

    public IVTBluetoothA2dp(Context context) {
    	// ServiceManager.getService returns the binder registered under this name, or null when
    	// none is registered.
    	IBinder b =ServiceManager.getService("android.intent.action.START_IVT_BLUETOOTH_A2DP_SERVICE");
        if (b != null) {
            mService = IIVTBluetoothA2dp.Stub.asInterface(b);
        } else {
            Log.w(TAG, "Bluetooth A2DP service not available!");
            mService = null;
        }
    }

    /**
     * Replaces mService so later calls use the fresh binder. If the service is no longer
     * registered, this throws a RemoteException, which the caller logs like a failed retry.
     */
    private IIVTBluetoothA2dp reBindService() throws RemoteException {
    	IBinder b =ServiceManager.getService("android.intent.action.START_IVT_BLUETOOTH_A2DP_SERVICE");
        if (b != null) {
            mService = IIVTBluetoothA2dp.Stub.asInterface(b);
            return mService;
            
        }
        
        throw new RemoteException("Bluetooth A2DP service not available");
        
    }
    
    private static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * If the first connect throws, remoteException becomes true, the lookup is repeated, and
     * connect is sent once more to the new binder. Its result is returned, or false if the retry
     * also throws. The flag can only be true here, because a successful first call has already
     * returned.
     */
    public boolean BRDSDK_Connect(String deviceAddr){
    	boolean remoteException = false;
    	boolean ret = false;
    	if(mService !=null){
            if (DBG) log("BRDSDK_Connect(" + deviceAddr + ")");
        	try{
        		return mService.connect(deviceAddr);
           	}catch (RemoteException e) {
           		remoteException = true;
        	}
        	if(remoteException){
        		try {
					ret = reBindService().connect(deviceAddr);
				} catch (RemoteException ex) { 
	                Log.e(TAG, "", ex);
	            } 		
        	}
    	}
    	return ret;
    }
    public boolean BRDSDK_Disconnect(){
       	boolean ret = false;
       	boolean remoteException =false;
       	
     	if(mService !=null){
            if (DBG) log("BRDSDK_Disconnect()");
        	try {
        		return mService.disconnect();
        	}catch (RemoteException e) {
        		remoteException = true;
        	}

        	if(remoteException){
				try {
					ret = reBindService().disconnect();
				} catch (RemoteException ex) { 
	                Log.e(TAG, "", ex);
	            } 		
        	}

    	}
    	
    	return ret;
    }

    /**
     * A false result covers not connected, unbound, and two failed calls alike; callers cannot
     * tell these apart.
     */
    public boolean BRDSDK_IsConnected(){
       	boolean ret = false;
       	boolean remoteException =false;
       	
     	if(mService !=null){
        	try {
        		return mService.isConnected();
        	}catch (RemoteException e) {
        		remoteException = true;
        	}

        	if(remoteException){
				try {
					ret = reBindService().isConnected();
				} catch (RemoteException ex) { 
	                Log.e(TAG, "", ex);
	            } 		
        	}

    	}
    	
    	return ret;
    	
    }

    /**
     * Get the list of all connected devices.
     * @return connected device addresses, or null if unavailable
     */
    public List<String> BRDSDK_GetConnectedDevices(){
       	boolean remoteException =false;
       	
    	if(mService !=null){
        	try {
        		return mService.getConnectedDevices();
        	} catch (RemoteException e) {
        		remoteException = true;
        	}
        	
        	if(remoteException){
				try {
					return reBindService().getConnectedDevices();
				} catch (RemoteException ex) { 
	                Log.e(TAG, "", ex);
	            } 		
        	}
        	
    	}
 
    	return null;
    	
    }

    public boolean BRDSDK_AVRCP_IsConnected(){
       	boolean ret = false;
       	boolean remoteException =false;
       	
    	if(mService !=null){
        	try {
        		return mService.isAvrcpConnected();
        	} catch (RemoteException e) {
        		remoteException = true;
        	}

        	if(remoteException){
				try {
					ret = reBindService().isAvrcpConnected();
				} catch (RemoteException ex) { 
	                Log.e(TAG, "", ex);
	            } 		
       	}
        	
    	}
    		
    	return ret;
    }
    
    
    public boolean BRDSDK_AvrcpGetCapablilities(){
       	boolean ret = false;
       	boolean remoteException =false;
       	
    	if (mService != null) {
    		Log.d(TAG,"BRDSDK_AvrcpGetCapablilities");
            try {
            	return mService.avrcpGetCapablilities();
            	
    		} catch (RemoteException e) {
    			remoteException = true;
    		}

           	if(remoteException){
				try {
					ret = reBindService().avrcpGetCapablilities();
				} catch (RemoteException ex) { 
	                Log.e(TAG, "", ex);
	            } 		
           	}        	
        }
    	
    	return ret;
    }
    
    /**
     * cb is stored before the service check, so it replaces any earlier callback even if
     * registration fails, and a null cb silences events. The service only ever holds
     * mInnerCallback, which reads mCallback each time an event is delivered.
     */
    public boolean BRDSDK_RegisterAvrcpCallback(IVTBluetoothAvrcpCallback cb){
       	boolean ret = false;
       	boolean remoteException =false;
       	
       	mCallback = cb;
    	if (mService != null) {
            try {
            	return mService.registerAvrcpCallback(mInnerCallback);
            } catch (RemoteException e) {
            	remoteException = true;
            }

           	if(remoteException){
				try {
					ret = reBindService().registerAvrcpCallback(mInnerCallback);
				} catch (RemoteException ex) { 
	                Log.e(TAG, "", ex);
	            } 		
           	} 
        } else {
            Log.w(TAG, "Proxy not attached to service");
        }
    	return ret;
    }


    /**
     * Same pattern as the AVRCP registration: mStatusCallback is replaced first, the service
     * receives only mInnerStatusCallback, and an unbound proxy returns false without logging.
     */
    public boolean BRDSDK_RegisterA2dpStatus(IVTBluetoothA2dpStatusCallback cb){
       	boolean ret = false;
       	boolean remoteException =false;
       	
       	mStatusCallback = cb;
    	if (mService != null) {
            try {
            	return mService.A2dpStatusRegisterCallback(mInnerStatusCallback);
            } catch (RemoteException e) {
            	remoteException = true;
            }

           	if(remoteException){
				try {
					ret = reBindService().A2dpStatusRegisterCallback(mInnerStatusCallback);
				} catch (RemoteException ex) { 
	                Log.e(TAG, "", ex);
	            } 		
           	} 
        }
    	return ret;
    }
    
    public interface IVTBluetoothAvrcpCallback  {
	    public void onSongStateChanged(int type, int value, String strvalue);
	}

    /**
     * The service invokes this stub, and calls from another process run on a binder thread, not
     * the main thread. A null mStatusCallback drops the event silently.
     */
    private IIVTBluetoothA2dpStatus mInnerStatusCallback = new IIVTBluetoothA2dpStatus.Stub() {
    	public void onA2dpStateChanged(int value) throws RemoteException{
    		if(null != mStatusCallback){
    			mStatusCallback.onA2dpStateChanged(value);
    		}
    	}
         
    };
    
    private IVTBluetoothA2dpStatusCallback mStatusCallback;
    public interface IVTBluetoothA2dpStatusCallback {
	    public void onA2dpStateChanged(int value);
	}

    
    /**
     * Forwards each song-state event unchanged to the current mCallback, which is read at delivery
     * time, so a later BRDSDK_RegisterAvrcpCallback redirects events without re-registering with
     * the service.
     */
    private IIVTBluetoothAvrcpCallback mInnerCallback = new IIVTBluetoothAvrcpCallback.Stub(){
    	public void onSongStateChanged(int type, int value, String strvalue) throws RemoteException {
    		if (null != mCallback) {
    			mCallback.onSongStateChanged(type, value, strvalue);
    		}
    	}    	
    };
    private IVTBluetoothAvrcpCallback mCallback;

    /**
     * commandID is passed through unchanged; its meaning is defined by the service.
     */
    public boolean BRDSDK_AvrcpControl(int commandID){
       	boolean ret = false;
       	boolean remoteException =false;
       	
    	Log.d(TAG,"BRDSDK_AvrcpControl");
    	if (mService != null) {
            try {
            	return mService.avrcpCtlCmd(commandID);
            } catch (RemoteException e) {
            	remoteException = true;
            }
           	if(remoteException){
				try {
					ret = reBindService().avrcpCtlCmd(commandID);
				} catch (RemoteException ex) { 
	                Log.e(TAG, "", ex);
	            } 		
           	} 
        	
        } else {
             Log.w(TAG, "Proxy not attached to service");
        }
    	return ret;
    }

    /**
     * A2DP Sink feature connect to device
     * @param address remote device address
     * @return true / false
     */
    public boolean BRDSDK_ConnectA2dpSnk(String address){
       	boolean ret = false;
       	boolean remoteException =false;
       	
    	Log.d(TAG,"BRDSDK_ConnectA2dpSnk");
    	if (mService != null) {
            try {
            	return mService.connectSnk(address);
            } catch (RemoteException e) {
            	remoteException = true;
            }
           	if(remoteException){
				try {
					ret = reBindService().connectSnk(address);
				} catch (RemoteException ex) { 
	                Log.e(TAG, "", ex);
	            } 		
           	} 
        } else {
            Log.w(TAG, "Proxy not attached to service");
        }
    	return ret;
    }
    
    /**
     * A2DP Sink feature disconnect from device
     * @return true / false
     */
    public boolean BRDSDK_disconnectSnk(){
       	boolean ret = false;
       	boolean remoteException =false;
       	
    	Log.d(TAG,"BRDSDK_disconnectSnk");
    	if (mService != null) {
            try {
    			return mService.disconnectSnk();
    		} catch (RemoteException e) {
    			remoteException = true;
    		}

           	if(remoteException){
				try {
					ret = reBindService().disconnectSnk();
				} catch (RemoteException ex) { 
	                Log.e(TAG, "", ex);
	            } 		
           	}
        	
        } else {
            Log.w(TAG, "Proxy not attached to service");
        }
    	return ret;
    }
    
    /**
     * The enable and disable calls keep no audio state locally; each one only forwards the request
     * and reports the service's boolean, or false after a failed retry.
     */
    public boolean BRDSDK_AudioEnable(){
       	boolean ret = false;
       	boolean remoteException =false;
       	
    	Log.d(TAG,"BRDSDK_AudioEnable");
    	if (mService != null) {
            try {
            	return mService.enableAudio();
		} catch (RemoteException e) {
			remoteException = true;
		}

       	if(remoteException){
			try {
				ret = reBindService().enableAudio();
			} catch (RemoteException ex) { 
                Log.e(TAG, "", ex);
            } 		
       	} 
        } else {
            Log.w(TAG, "Proxy not attached to service");
        }
    	return ret;
    	
    }

    public boolean BRDSDK_AudioDisable(){
       	boolean ret = false;
       	boolean remoteException =false;
    	
       	Log.d(TAG,"BRDSDK_AudioDisable");
    	if (mService != null) {
            try {
            	return mService.disableAudio();
		} catch (RemoteException e) {
			remoteException = true;
		}

       	if(remoteException){
			try {
				ret = reBindService().disableAudio();
			} catch (RemoteException ex) { 
                Log.e(TAG, "", ex);
            } 		
       	} 
        } else {
            Log.w(TAG, "Proxy not attached to service");
        }
    	return ret;
    	
    }

}
