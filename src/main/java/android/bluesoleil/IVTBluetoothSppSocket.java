package android.bluesoleil;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A connected or connecting Bluetooth SPP socket.
 *
 * <p>The socket is backed by a virtual serial port managed by the
 * Bluetooth SPP service.
 */
public final class IVTBluetoothSppSocket {
    private static final String TAG = "IVTBluetoothSppSocket";

    static final int EBADFD = 77;
    static final int EADDRINUSE = 98;


    /**
     * Remote device address, passed unchanged with every connect and close request.
     */
    private final String mAddress;
    /** the index of the virtual serial port connected to the Bluetooth device */
    private int mComIndex;
    private int mSocketData;
    /**
     * connect, read and write take the read lock and do not exclude each other; close takes the
     * write lock, so it runs alone.
     */
    private final ReentrantReadWriteLock mLock;
    private boolean mClosed;
    /** whether the Bluetooth socket has connected or not */
    private boolean mConnected;//read() and write() should not be invoked unless connected.

    private IIVTBluetoothSpp mService;

    /**
     * Wraps a port index that is already connected; no connect request is sent to the service.
     */
    public static IVTBluetoothSppSocket createSppSocket(String address, short comIndex) throws IOException {
    	return new IVTBluetoothSppSocket(address, comIndex);
    }

    /**
     * Create a socket for the device with the specified Bluetooth mac address.
     * @param remoteMacAddress Bluetooth mac address of the remote device.
     * @throws IOException if something goes wrong.
     */
    public IVTBluetoothSppSocket(String remoteMacAddress) throws IOException {
        // Asks the service for a free virtual serial port; a negative index means none is free.
        mAddress = remoteMacAddress;
        IBinder b = ServiceManager.getService("android.intent.action.START_IVT_BLUETOOTH_SPP_SERVICE");
        if (b == null) {
            throw new IOException("Bluetooth SPP service not available!");
        }
        mService = IIVTBluetoothSpp.Stub.asInterface(b);

        try {
            mComIndex = mService.getComPort(mAddress);
        } catch (RemoteException e) {
            Log.e(TAG, "Error occurs when invoking IVTBluetoothSppService's getComPort method", e);
            mComIndex = -1;
        }

        // A socket without a port holds no service, so close (from finalize) does nothing.
        if(mComIndex < 0) {
            mService = null;
        	throw new IOException("Bluetooth SPP: No available serial port!");
        }
        
        mClosed = false;
        mConnected = false;
        mLock = new ReentrantReadWriteLock();
    }
    
    private IIVTBluetoothSpp reBindService() throws RemoteException {
        IBinder b = ServiceManager.getService("android.intent.action.START_IVT_BLUETOOTH_SPP_SERVICE");
        if (b == null) {
            throw new RemoteException("Bluetooth SPP service not available!");
        }
        mService = IIVTBluetoothSpp.Stub.asInterface(b);
        return mService;
    }

    /**
     * Trusts the given index as is: there is no negative check and no getComPort call. The socket
     * starts as connected, so read and write work without calling connect.
     */
    private IVTBluetoothSppSocket(String remoteMacAddress, short comIndex) throws IOException {
        mAddress = remoteMacAddress;
        mComIndex = comIndex;
        IBinder b = ServiceManager.getService("android.intent.action.START_IVT_BLUETOOTH_SPP_SERVICE");
        if (b == null) {
            throw new IOException("Bluetooth SPP service not available!");
        }
        mService = IIVTBluetoothSpp.Stub.asInterface(b);

        mClosed = false;
        mConnected = true;
        mLock = new ReentrantReadWriteLock();
    }

    /**
     * Releases the port if the owner never called close. close returns at once once mClosed is
     * set, so closing twice is harmless.
     */
    @Override
    protected void finalize() throws Throwable {
        Log.d(TAG, "finalize()");
        try {
            close();
        } finally {
            super.finalize();
        }
    }
    
    /**
     * Attempt to connect to a remote device.
     *
     * <p>If this method returns without an exception then this socket
     * is now connected.
     *
     * @throws IOException on error, for example connection failure
     */
    public void connect() throws IOException {
        mLock.readLock().lock();
        int ret = 0;
        
        boolean isRemoteException = false;
        try {
            if (mClosed) throw new IOException("socket closed");
            try {
				ret = mService.connect(mAddress, mComIndex);
			} catch (RemoteException e) {
				isRemoteException = true;
			}
			if(isRemoteException){
				try {
					ret = reBindService().connect(mAddress, mComIndex);
				} catch (RemoteException e) {
					Log.e(TAG, "", e);
					throw new IOException("Bluetooth SPP: connect socket failed", e);
				}
			}
            
            mConnected = ret == 0;
        } finally {
            mLock.readLock().unlock();
        }
        // Thrown after the lock is released.
        if(ret != 0)
        	throw new IOException("Bluetooth SPP: connect socket failed, " + getError(ret));
    }

    /**
     * Immediately close this socket, and release all associated resources.
     */
    public void close() throws IOException {
    	Log.d(TAG, "close()");
        // mService is null only when a constructor threw, for example when finalize runs on such
        // an object.
        if(mService != null) {
        	boolean isRemoteException = false;
            mLock.writeLock().lock();
            int ret = 0;
            try {
                // A second close makes no remote call and cannot throw.
                if (mClosed) return;
                try {
					ret = mService.close(mAddress, mComIndex);
				} catch (RemoteException e) {
					isRemoteException = true;
				}
				if(isRemoteException){
					try {
						ret = reBindService().close(mAddress, mComIndex);
					} catch (RemoteException e) {
						Log.e(TAG, "", e);
						throw new IOException("Bluetooth SPP: close socket failed", e);
					}
				}
                // The socket counts as closed even if the service reported an error, so a failed
                // close cannot be retried.
                mClosed = true;
                mConnected = false;
            } finally {
                mLock.writeLock().unlock();
            }
            
            if(ret != 0){
            	throw new IOException("Bluetooth SPP: close socket failed, " + getError(ret));
            }
        }
    }

    /**
     *  Read data from the Bluetooth socket into a byte buffer.
     *
     *  @param b byte array
     *  @param offset the start offset in the byte array
     *  @param length number of bytes
     *  @return the number of bytes read
     *  @throws IOException No data, or error.
     *
     */
    public int read(byte[] b, int offset, int length) throws IOException {
    	// -1 means nothing was read; it is also returned when mService is null.
    	int bytesRead = -1;
    	
    	if(mService != null) {
            mLock.readLock().lock();
            try {
                if (mClosed) throw new IOException("socket closed");
                if (!mConnected) throw new IOException("socket has not connected yet");

                boolean isRemoteException = false;
                try {
					bytesRead = mService.read(mComIndex, b, offset, length);
				} catch (RemoteException e) {
					isRemoteException = true;
				}
				if(isRemoteException){
					try {
						bytesRead = reBindService().read(mComIndex, b, offset, length);
					} catch (RemoteException e) {
						Log.e(TAG, "", e);
						throw new IOException("Bluetooth SPP: read socket failed", e);
					}
				}
            } finally {
                mLock.readLock().unlock();
            }
            
            // Only codes below -1 are errors. For example, -8 gives "Connection has been closed",
            // while -1 is returned as it is.
            if(bytesRead < -1) {
            	throw new IOException("Bluetooth SPP: read socket failed, " + getError(bytesRead));
            }
    	}
    	
    	return bytesRead;
    }

    /**
     *  Write data to the Bluetooth socket from a byte buffer.
     *  @param b byte array
     *  @param offset the start offset in the byte array
     *  @param length number of bytes
     *  @return the number of bytes written out
     *  @throws IOException on error, for example if the socket is closed.
     */
    public int write(byte[] b, int offset, int length) throws IOException {
    	// Same conventions as read: -1 passes through and only values below -1 throw.
    	int bytesWritten = -1;
    	
    	if(mService != null) {
            mLock.readLock().lock();
            try {
                if (mClosed) throw new IOException("socket closed");
                if (!mConnected) throw new IOException("socket has not connected yet");

                boolean isRemoteException = false;
                try {
					bytesWritten = mService.write(mComIndex, b, offset, length);
				} catch (RemoteException e) {
					isRemoteException = true;
				}
				if(isRemoteException){
					try {
						bytesWritten = reBindService().write(mComIndex, b, offset, length);
					} catch (RemoteException e) {
						Log.e(TAG, "", e);
						throw new IOException("Bluetooth SPP: write socket failed", e);
					}
				}
            } finally {
                mLock.readLock().unlock();
            }
            
            if(bytesWritten < -1) {
            	throw new IOException("Bluetooth SPP: write socket failed, " + getError(bytesWritten));
            }
    	}
    	
    	return bytesWritten;
    }
    
    /**
     * Service errors arrive as negative numbers and are negated first. For example, -5 maps to
     * "Open virtual serial device failed", and -300 maps to "Stack error(12c)".
     */
    private static String getError(int errno){
    	int error = -errno;
    	
		switch(error){
			case  2: { return "Bad Bluetooth address"; }
			case  3: { return "Bluetooth address doesn't match"; }
			case  4: { return "There is not available virtual serial device"; }
			case  5: { return "Open virtual serial device failed"; }
			case  6: { return "Close virtual serial device failed"; }
			case  7: { return "Invalid parameter"; }
			case  8: { return "Connection has been closed"; }
			default: { return "Stack error(" + Integer.toHexString(error) + ")"; }
		}
    }
}
