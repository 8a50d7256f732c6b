/*
 * Wraps a Binder service registered with ServiceManager under the name
 * "android.intent.action.START_IVT_BLUETOOTH_BASED_SERVICE" and exposes each of its remote calls
 * as a BRDSDK_ method. The constructor resolves the proxy once through getService, which throws if
 * the service is not registered, so every instance that exists holds a proxy in mService. Each
 * wrapper calls the cached proxy. On a RemoteException it looks the service up again with
 * reBindService and repeats the same call exactly once; if that also fails, it logs and returns a
 * fixed default instead of throwing. BRDSDK_GetRemoteDevice combines three remote queries into an
 * IVTBluetoothDevice.
 */
package android.bluesoleil;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public final class IVTBluetoothBased {
    private static final String TAG = "IVTBluetoothBased";
    /**
     * Proxy used by every wrapper method; getService sets it, and reBindService replaces it
     * whenever a retry is needed, so later calls go to the newest proxy.
     */
    private IIVTBluetoothBased mService=null;

    /**
     * Lazily resolves the proxy; later calls return the cached one without another lookup. The
     * lock is the class object, so lookups from separate instances are serialized too.
     */
    IIVTBluetoothBased getService(){
    	 synchronized (IVTBluetoothBased.class) {
    		 if (mService == null) {
    			 IBinder b = ServiceManager.getService("android.intent.action.START_IVT_BLUETOOTH_BASED_SERVICE");
    			 if (b == null) {
    				 Log.e(TAG, "failed to get service:android.intent.action.START_IVT_BLUETOOTH_BASED_SERVICE");
    				 // An unregistered service is fatal here: the exception is unchecked, so the
    				 // constructor fails and no instance is created.
    				 throw new RuntimeException("Bluetooth service not available");
    			 }

    			 mService = IIVTBluetoothBased.Stub.asInterface(b);
    		 }
    	 }
    	
    	 return mService;
     }
    
    public IVTBluetoothBased() {		
		// After this returns normally, mService is non-null, so the null checks in the wrappers
		// pass for any constructed object.
		getService();
	}

    // Looks the service up again after a remote call failed.
    private  IIVTBluetoothBased reBindService() throws RemoteException {
        IBinder b = ServiceManager.getService("android.intent.action.START_IVT_BLUETOOTH_BASED_SERVICE");
        if (b == null) {
            // Unlike getService, this throws a checked RemoteException, so the retry branch of
            // each wrapper catches it, logs it and falls back to its default.
            throw new RemoteException("Bluetooth service not available");
        }
        mService = IIVTBluetoothBased.Stub.asInterface(b);
        return mService;
    }
    
    /**
     * Pattern shared by every wrapper below: call once on the cached proxy; on RemoteException
     * rebind and call once more; if the second attempt also throws, log it and return a default.
     * Here false stands both for a remote refusal and for an unreachable service, so callers
     * cannot tell them apart.
     */
    public boolean BRDSDK_StartBluetooth() {
       if(mService != null){
    	   boolean isRemoteException = false;
    	   try {
				// Only RemoteException is caught; any other exception thrown by the proxy
				// propagates to the caller.
				return mService.StartBluetooth();
			} catch (RemoteException e) {
				isRemoteException = true;
			}
			if(isRemoteException){
				try {
					// reBindService stores the new proxy in mService, so later wrapper calls use
					// it even though this call succeeded on the retry.
					return reBindService().StartBluetooth();
				} catch (RemoteException e) {
					Log.e(TAG, "", e);
				}
			}
		return false;
       }
       return false;
    }

    public  boolean  BRDSDK_StopBluetooth() {
    	  if(mService != null){
    		  boolean isRemoteException = false;
		    	   try {
						return mService.StopBluetooth();
					} catch (RemoteException e) {
						isRemoteException = true;
					}
					if(isRemoteException){
						try {
							return reBindService().StopBluetooth();
						} catch (RemoteException e) {
							Log.e(TAG, "", e);
						}
					}
				return false;
    	   }
    	   return false;
      
    } 

    public boolean BRDSDK_StartDiscovery(){
    	if(mService != null){
    		boolean isRemoteException = false;
			    	   try {
							return mService.StartDiscovery();
						} catch (RemoteException e) {
							isRemoteException = true;
						}
						if(isRemoteException){
							try {
								return reBindService().StartDiscovery();
							} catch (RemoteException e) {
								Log.e(TAG, "", e);
							}
						}
					return false;
	    	   }
    	return false;
    }

    public boolean BRDSDK_StopDiscovery(){
    	if(mService != null){
    		boolean isRemoteException = false;
			    	   try {
							return mService.StopDiscovery();
						} catch (RemoteException e) {
							isRemoteException = true;
						}
						if(isRemoteException){
							try {
								return reBindService().StopDiscovery();
							} catch (RemoteException e) {
								Log.e(TAG, "", e);
							}
						}
					return false;
	    	   }
    	return false;
    }

    public  String BRDSDK_GetLocalName(){
    	if(mService != null){
    		boolean isRemoteException = false;
			    	   try {
							return mService.GetLocalName();
						} catch (RemoteException e) {
							isRemoteException = true;
						}
						if(isRemoteException){
							try {
								return reBindService().GetLocalName();
							} catch (RemoteException e) {
								Log.e(TAG, "", e);
							}
						}
					// When the service cannot be reached, the local name falls back to the literal
					// "Android" rather than null, unlike the other String getters here.
					return "Android";
	    	   }
    	return "Android";
    }

    public String BRDSDK_GetLocalDeviceAddress(){
    	if(mService != null){
    		boolean isRemoteException = false;
			    	   try {
							return mService.GetLocalDeviceAddress();
						} catch (RemoteException e) {
							isRemoteException = true;
						}
						if(isRemoteException){
							try {
								return reBindService().GetLocalDeviceAddress();
							} catch (RemoteException e) {
								Log.e(TAG, "", e);
							}
						}
					// null means the address could not be fetched from either proxy.
					return null;
	    	   }
    	return null;
    }

    public int BRDSDK_GetLocalDeviceClass() {
    	if(mService != null){
    		boolean isRemoteException = false;
			    	   try {
							return mService.GetLocalDeviceClass();
						} catch (RemoteException e) {
							isRemoteException = true;
						}
						if(isRemoteException){
							try {
								return reBindService().GetLocalDeviceClass();
							} catch (RemoteException e) {
								Log.e(TAG, "", e);
							}
						}
					// 0 is returned when the class could not be read, which is indistinguishable
					// from a class value of 0 reported by the service.
					return 0;
	    	   }
    	return 0;
    }

    public boolean BRDSDK_SetLocalName(String  pName) {
    	if(mService != null){
    		boolean isRemoteException = false;
			    	   try {
							return mService.SetLocalName(pName);
						} catch (RemoteException e) {
							isRemoteException = true;
						}
						if(isRemoteException){
							try {
								return reBindService().SetLocalName(pName);
							} catch (RemoteException e) {
								Log.e(TAG, "", e);
							}
						}
					return false;
	    	   }
    	return false;
    }

    public  boolean  BRDSDK_SetPinCode(String address, byte[] pinCode) {
    	String pinString;
    	try {
			// Decoding happens before the service check, so a null pinCode raises a
			// NullPointerException that the catch below handles, and the method returns false
			// without any remote call. Bytes that are not valid UTF-8 do not throw; the String
			// constructor replaces them.
			pinString = new String(pinCode, "UTF8");
		} catch (Exception uee) {
            Log.e(TAG, "UTF8 not supported?!?");
            return false;
        }
    	if(mService != null){
    		boolean isRemoteException = false;
			    	   try {
							// The service receives the PIN as the decoded String, not the original
							// bytes.
							return mService.SetPinCode(address,pinString);
						} catch (RemoteException e) {
							isRemoteException = true;
						}
						if(isRemoteException){
							try {
								return reBindService().SetPinCode(address,pinString);
							} catch (RemoteException e) {
								Log.e(TAG, "", e);
							}
						}
					return false;
	    	   }
    	return false;
    }

    public   boolean  BRDSDK_PairDevice(String address){
    	if(mService != null){
    		boolean isRemoteException = false;
			    	   try {
							return mService.PairDevice(address);
						} catch (RemoteException e) {
							isRemoteException = true;
						}
						if(isRemoteException){
							try {
								return reBindService().PairDevice(address);
							} catch (RemoteException e) {
								Log.e(TAG, "", e);
							}
						}
					return false;
	    	   }
    	return false;
    }

    public  boolean   BRDSDK_UnPairDevice(String address) {
    	if(mService != null){
    		boolean isRemoteException = false;
			    	   try {
							return mService.UnPairDevice(address);
						} catch (RemoteException e) {
							isRemoteException = true;
						}
						if(isRemoteException){
							try {
								return reBindService().UnPairDevice(address);
							} catch (RemoteException e) {
								Log.e(TAG, "", e);
							}
						}
					return false;
	    	   }
    	return false;
    } 

    public   boolean   BRDSDK_IsDevicePaired(String address){
    	if(mService != null){
    		 boolean isRemoteException = false;
			    	   try {
							return mService.IsDevicePaired(address);
						} catch (RemoteException e) {
							isRemoteException = true;
						}
						if(isRemoteException){
							try {
								return reBindService().IsDevicePaired(address);
							} catch (RemoteException e) {
								Log.e(TAG, "", e);
							}
						}
					return false;
	    	   }
    	return false;
    }

    public   String BRDSDK_GetRemoteDeviceName(String address) {
    	if(mService != null){
    		boolean isRemoteException = false;
			    	  try {
							return mService.GetRemoteDeviceName(address);
						} catch (RemoteException e) {
							isRemoteException = true;
						}
						if(isRemoteException){
							try {
							   return reBindService().GetRemoteDeviceName(address);
							} catch (RemoteException e) {
								Log.e(TAG, "", e);
							}
						}
					return null;
	    	   }
    	return null;
    }

    public   String[] BRDSDK_GetPairedDevices() {
    	if(mService != null){
    		boolean isRemoteException = false;
			    	   try {
							return mService.GetPairedDevices();
						} catch (RemoteException e) {
							isRemoteException = true;
						}
						if(isRemoteException){
							try {
								return reBindService().GetPairedDevices();
							} catch (RemoteException e) {
								Log.e(TAG, "", e);
							}
						}
					// null, not an empty array, means the service could not be reached, so callers
					// must check before iterating.
					return null;
	    	   }
    	return null;
    } 

    public   int BRDSDK_GetRemoteDeviceClass(String address) {
    	if(mService != null){
    		boolean isRemoteException = false;
			    	   try {
							return mService.GetRemoteDeviceClass(address);
						} catch (RemoteException e) {
							isRemoteException = true;
						}
						if(isRemoteException){
							try {
								return reBindService().GetRemoteDeviceClass(address);
							} catch (RemoteException e) {
								Log.e(TAG, "", e);
							}
						}
					return 0;
	    	   }
    	return 0;
    }

    public   int[] BRDSDK_SearchRemoteDeviceServices(String address) {
    	if(mService != null){
    		boolean isRemoteException = false;
			    	   try {
							return mService.SearchRemoteDeviceServices(address);
						} catch (RemoteException e) {
							isRemoteException = true;
						}
						if(isRemoteException){
							try {
								return reBindService().SearchRemoteDeviceServices(address);
							} catch (RemoteException e) {
								Log.e(TAG, "", e);
							}
						}
					return null;
	    	   }
    	return null;
    } 

    public  boolean  BRDSDK_SetDiscoverable(boolean enable) {
    	if(mService != null){
    		boolean isRemoteException = false;
			    	   try {
							return mService.SetDiscoverable(enable);
						} catch (RemoteException e) {
							isRemoteException = true;
						}
						if(isRemoteException){
							try {
								return reBindService().SetDiscoverable(enable);
							} catch (RemoteException e) {
								Log.e(TAG, "", e);
							}
						}
					return false;
	    	   }
    	return false;
    }

    public  boolean   BRDSDK_SetPairable(boolean enable){
    	if(mService != null){
    		boolean isRemoteException = false;
			    	   try {
							return mService.SetPairable(enable);
						} catch (RemoteException e) {
							isRemoteException = true;
						}
						if(isRemoteException){
							try {
								return reBindService().SetPairable(enable);
							} catch (RemoteException e) {
								Log.e(TAG, "", e);
							}
						}
					return false;
	    	   }
    	return false;
    } 

    public   boolean   BRDSDK_IsBluetoothOn(){
    	if(mService != null){
    		boolean isRemoteException = false;
			    	   try {
							return mService.IsBluetoothOn();
						} catch (RemoteException e) {
							isRemoteException = true;
						}
						if(isRemoteException){
							try {
								return reBindService().IsBluetoothOn();
							} catch (RemoteException e) {
								Log.e(TAG, "", e);
							}
						}
					return false;
	    	   }
    	return false;
    } 

    public  int  BRDSDK_GetBluetoothState(){
    	if(mService != null){
    		boolean isRemoteException = false;
			    	   try {
							return mService.GetBluetoothState();
						} catch (RemoteException e) {
							isRemoteException = true;
						}
						if(isRemoteException){
							try {
								return reBindService().GetBluetoothState();
							} catch (RemoteException e) {
								Log.e(TAG, "", e);
							}
						}
					// As with the class getters, 0 doubles as the failure value.
					return 0;
	    	   }
    	return 0;
    }
    
    public IVTBluetoothDevice BRDSDK_GetRemoteDevice(String address){
    	if(mService != null){
    		String name=null;
    		boolean paired = false;
    		int devClass =0;
    		boolean isRemoteException = false;
    			// All three queries share one try, so if the second one fails, the retry repeats
    			// the first one on the new proxy as well.
    			try{
    				 name = mService.GetRemoteDeviceNameFromCache(address);
    				 paired = mService.IsDevicePaired(address);
    				 Log.e(TAG,"BRDSDK_GetRemoteDevice address is " + address);
    				 devClass =mService.GetRemoteDeviceClass(address);
    			}catch (RemoteException rex) {
    				isRemoteException = true;
                }
    			if(isRemoteException){
    				try{
	   					// reBindService assigns mService, so the calls below reach the new proxy
	   					// through the field.
	   					reBindService();
	   					name = mService.GetRemoteDeviceNameFromCache(address);
	   					paired = mService.IsDevicePaired(address);
	   					Log.e(TAG,"BRDSDK_GetRemoteDevice address is" + address);
	   					devClass =mService.GetRemoteDeviceClass(address);
	   				}catch (RemoteException rex) {
	   					Log.e(TAG,"", rex);
	               }
    			}
    			// A device is returned even when both attempts failed. It is built from whatever
    			// values were read before the exception, and the remaining values keep their
    			// defaults of null, false and 0. Passing 0 rather than -1 means
    			// IVTBluetoothDevice.getDeviceClass will not query the service for the class
    			// later. The constructor throws IllegalArgumentException for a malformed address,
    			// and this method does not catch it.
    			return new IVTBluetoothDevice(address,name,paired,devClass);
    	}
    	return null;
    }

    /**
     * Forwards the three arguments unchanged to authorizationResponse and, like the other boolean
     * wrappers, reports false when neither attempt reaches the service.
     */
    public   boolean  BRDSDK_AuthorizationResponse(int accept_mask, String address, boolean bPersistent){
    	   if(mService != null){
    		   boolean isRemoteException = false;
			    	   try {
			    		  return mService.authorizationResponse(accept_mask,address,bPersistent);
						} catch (RemoteException e) {
							isRemoteException = true;
						}
						if(isRemoteException){
							try {
								return reBindService().authorizationResponse(accept_mask,address,bPersistent);
							} catch (RemoteException e) {
								Log.e(TAG, "", e);
							}
						}
					return false;
	    	   }
    	   return false;
    }
}
