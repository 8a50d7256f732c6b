/*
 * Holds one remote device's address together with a name, a paired flag and a class, and answers
 * some queries by calling the same Binder service as IVTBluetoothBased. The constructor checks the
 * address format and tolerates a missing service by leaving mService null. The query methods use
 * the proxy with the same rebind-and-retry-once pattern. Only the address survives parceling, so a
 * device read from a Parcel starts with no name and class 0.
 */
package android.bluesoleil;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public final class IVTBluetoothDevice implements Parcelable {
	private static final String TAG = "IVTBluetoothDevice";

	private String mAddress;
	private String mDeviceName;
	private boolean mPaired;
	/**
	 * -1 marks a class that has not been fetched yet; getDeviceClass queries the service only
	 * while the field holds this value.
	 */
	private int mDeviceClass=-1; 
	/**
	 * 17 is six two-digit hex pairs plus five colon separators.
	 */
	private final static int ADDRESS_LENGTH = 17;
	private IIVTBluetoothBased mService;

    IVTBluetoothDevice(String address,String name,boolean paired,int devClass) {
    	IBinder b = ServiceManager.getService("android.intent.action.START_IVT_BLUETOOTH_BASED_SERVICE");
    	if(b != null){
    		 mService = IIVTBluetoothBased.Stub.asInterface(b);
    	}else{
    		Log.w(TAG, "Bluetooth service not available!");
        	mService = null;
    	}
       
    	if(!checkBluetoothAddress(address)){
    		throw new IllegalArgumentException(address + " is not a valid Bluetooth address");
    	}
    	mAddress = address;
    	mDeviceName =name;
    	mPaired = paired;
    	mDeviceClass = devClass;
        
    }

    // Looks the service up again after a remote call failed.
    private  IIVTBluetoothBased reBindService() throws RemoteException {
        IBinder b = ServiceManager.getService("android.intent.action.START_IVT_BLUETOOTH_BASED_SERVICE");
        if (b == null) {
            throw new RemoteException("Bluetooth service not available");
        }
        mService = IIVTBluetoothBased.Stub.asInterface(b);
        return mService;
    }
    
    public String getDeviceAddress(){
    	return mAddress;
    }
    
    /**
     * When the first call succeeds, the fetched name replaces mDeviceName, which getDeviceName
     * returns from then on.
     */
    public String updateDeviceName(){
    	boolean isRemoteException = false;
    	try{
    		mDeviceName =mService.GetRemoteDeviceName(mAddress);
    		return mDeviceName;
    	}catch (RemoteException rex) {
    		isRemoteException = true;
        }
    	    if(isRemoteException){
    		try{
    			mDeviceName =reBindService().GetRemoteDeviceName(mAddress);
    		}catch (RemoteException rex) {
    			Log.e(TAG,"", rex);
    		}
    	}
	    	
        return null;
    }
    
    /**
     * Falls back to the address when no name is known, for example after the device was read from
     * a Parcel.
     */
    public String getDeviceName(){
    	if(mDeviceName == null){
    		  return mAddress;
    	}
        return mDeviceName;
    }
    
    /**
     * Asks the service on every call rather than returning the paired flag stored at construction.
     */
    public boolean getPaireStatus(){
    	  boolean isRemoteException = false;
    	  try{
     		 return mService.IsDevicePaired(mAddress);  
     	  }catch (RemoteException exception) {
     		 isRemoteException =true;
     	  }
     	  if(isRemoteException){
     		  try{
     			  return reBindService().IsDevicePaired(mAddress); 
     		  }catch (RemoteException rex) {
         			Log.e(TAG,"", rex);
         	  }
     	  }
        return false;
    }
    
    public int getDeviceClass(){
    	boolean isRemoteException = false;
    	if(mDeviceClass == -1){
    		try{
    			mDeviceClass =mService.GetRemoteDeviceClass(mAddress);
    			return mDeviceClass;
    		}catch (RemoteException rex) {
    			isRemoteException=true;
    	     }
    		if(isRemoteException){
    			try{
    			return reBindService().GetRemoteDeviceClass(mAddress);
    			}catch(RemoteException rex){
    				Log.e(TAG,"",rex);
    			}
    		}
    	}
        return mDeviceClass;
    }
    
    private boolean checkBluetoothAddress(String address) {
    	
        if (address == null || address.length() != ADDRESS_LENGTH) {
            return false;
        }
        for (int i = 0; i < ADDRESS_LENGTH; i++) {
            char c = address.charAt(i);
            // Indices where i % 3 == 2 (2, 5, 8, 11, 14) must be colons, and all other indices
            // must be hex digits; lowercase 'a' to 'f' are rejected.
            switch (i % 3) {
            case 0:
            case 1:
                if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'F')) {
                    // hex character, OK
                    break;
                }
                return false;
            case 2:
                if (c == ':') {
                    break;  // OK
                }
                return false;
            }
        }
        return true;
    }
 
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IVTBluetoothDevice> CREATOR = new Parcelable.Creator<IVTBluetoothDevice>() {
        public IVTBluetoothDevice createFromParcel(Parcel in) {
            // Only the address is read back, so the name is null, paired is false and the class is
            // 0. Because 0 is not -1, getDeviceClass returns 0 without asking the service. The
            // constructor also repeats the service lookup in the receiving process.
            return new IVTBluetoothDevice(in.readString(),null,false,0);
        }
        public IVTBluetoothDevice[] newArray(int size) {
            return new IVTBluetoothDevice[size];
        }
    };

    public void writeToParcel(Parcel out, int flags) {
        // Writes only the address, which is the single string createFromParcel reads back.
        out.writeString(mAddress);
    }
}
