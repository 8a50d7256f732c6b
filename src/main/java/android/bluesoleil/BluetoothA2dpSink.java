/*
 * Client-side proxy for an A2DP sink service reached over Android binder IPC. The constructor
 * resolves and binds the system service. The anonymous ServiceConnection stores the typed
 * interface in mService when the binder arrives, clears it on disconnect, and forwards both events
 * to the optional ServiceListener. Each query or command checks mService first; when it is
 * unbound, or when the remote call throws RemoteException, the method logs and returns a fixed
 * fallback (null, false, STATE_DISCONNECTED or PRIORITY_OFF) instead of throwing. close() unbinds
 * once and is also run from finalize().
 */
package android.bluesoleil;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

public final class BluetoothA2dpSink {

    private static final String TAG = "BluetoothA2dpSink";
    /**
     * DBG is a compile-time constant, so every method logs on entry. When the proxy is unbound,
     * the methods that warn also dump a stack trace showing which caller used it before the
     * service arrived.
     */
    private static final boolean DBG = true;

    /**
     * These key and action strings are only declared here; nothing in this class sends or reads
     * them.
     */
    public static final String EXTRA_SINK_STATE =
        "android.bluetooth.a2dp.extra.SINK_STATE";

    public static final String EXTRA_PREVIOUS_SINK_STATE =
        "android.bluetooth.a2dp.extra.PREVIOUS_SINK_STATE";

    public static final String ACTION_SINK_STATE_CHANGED =
        "android.bluetooth.a2dpsink.action.SINK_STATE_CHANGED";

    /**
     * Values passed to setSinkPriority and returned by getSinkPriority; PRIORITY_OFF is also what
     * getSinkPriority returns when it cannot reach the service.
     */
    public static final int PRIORITY_AUTO_CONNECT = 1000;

    public static final int PRIORITY_ON = 100;

    public static final int PRIORITY_OFF = 0;

    public static final int PRIORITY_UNDEFINED = -1;

    /**
     * The STATE_ ints are what getSinkState returns and stateToString names. STATE_DISCONNECTED
     * doubles as the fallback when the state cannot be read, so a caller cannot tell an
     * unreachable service from a disconnected device.
     */
    public static final int STATE_DISCONNECTED  = 0;

    public static final int STATE_CONNECTING    = 1;

    public static final int STATE_CONNECTED     = 2;

    public static final int STATE_DISCONNECTING = 3;

    public static final int STATE_PLAYING       = 4;

    /**
     * An interface for notifying BluetoothA2dpSink IPC clients when they have been
     * connected to or disconnected from the service.
     */
    public interface ServiceListener {
        public void onServiceConnected();
        public void onServiceDisconnected();
    }

    private final ServiceListener mServiceListener;
    /**
     * Written only by the ServiceConnection callbacks and read without locking by every query;
     * null until the binder arrives and again after the service disconnects.
     */
    private IBluetoothA2dpSink mService;
    /**
     * Used both to bind and, in close(), to unbind, so it must stay valid for as long as the proxy
     * is open.
     */
    private final Context mContext;

    /**
     * Create a BluetoothA2dpSink proxy object.
     */
    public BluetoothA2dpSink(Context context, ServiceListener l) {
        mContext = context;
        mServiceListener = l;

        // Flags 0 means binding does not create the service. The bind result is only logged and
        // the constructor never throws. mService stays null until mConnection receives the binder.
        // The action names the service; it is bound as the system service that answers it.
        Intent intent = new Intent(IBluetoothA2dpSink.class.getName());
        intent.setComponent(intent.resolveSystemService(mContext.getPackageManager(), 0));
        if(intent.getComponent() == null || !mContext.bindService(intent, mConnection,
                                 0)) {
            Log.e(TAG,"Could not bind to Bluetooth a2dpsink Service");
        } else {
            Log.e(TAG,"bind to a2dp sink service");
        }
    }

    /**
     * Runs close() when the proxy is garbage collected, so a forgotten close() still releases the
     * binding; super.finalize() runs even if close() throws.
     */
    protected void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    /**
     * Close the connection to the backing service.
     * Multiple invocations of close() are ok.
     */
    public synchronized void close() {
        if (DBG) log("close()");
        // Nulling mConnection after unbinding is what makes repeated close() calls harmless, since
        // unbindService on a connection that is no longer registered throws
        // IllegalArgumentException; mService itself is left as it was.
        if (mConnection != null) {
            mContext.unbindService(mConnection);
            mConnection = null;
        }
    }

    /**
     * These callbacks arrive on the main thread. mService is assigned before the listener is told,
     * so a listener can issue calls from inside onServiceConnected.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            if (DBG) Log.d(TAG, "Proxy object connected");
            mService = IBluetoothA2dpSink.Stub.asInterface(service);
            if (mServiceListener != null) {
                mServiceListener.onServiceConnected();
            }
        }
        // The binding stays registered after this callback, so a later onServiceConnected can
        // refill mService without binding again.
        public void onServiceDisconnected(ComponentName className) {
            if (DBG) Log.d(TAG, "Proxy object disconnected");
            mService = null;
            if (mServiceListener != null) {
                mServiceListener.onServiceDisconnected();
            }
        }
    };


    /**
     * Returns null both when unbound and when the remote call throws.
     */
    public BluetoothDevice getCurrentDevice() {
        if (DBG) log("getCurrentDevice()");
        if (mService != null) {
            try {
                return mService.getCurrentDevice();
            } catch (RemoteException e) {Log.e(TAG, e.toString());}
        } else {
            Log.w(TAG, "Proxy not attached to service");
            if (DBG) Log.d(TAG, Log.getStackTraceString(new Throwable()));
        }
        return null;
    }

    /**
     * Check if the given device is connected.
     * A device is considered connected if its state is
     * {@link #STATE_CONNECTED} or {@link #STATE_PLAYING}.
     *
     * @param device a remote Bluetooth device
     * @return true if the device is connected to the a2dpsink transport
     */
    public boolean isSinkConnected(BluetoothDevice device) {
        // Delegates to getSinkState, so an unbound proxy, a null device or a remote failure all
        // read as not connected; for example, state 4 (playing) yields true and state 1
        // (connecting) yields false.
        if (DBG) log("isSinkConnected(" + device + ")");
        int state = getSinkState(device);
        return state == STATE_CONNECTED || state == STATE_PLAYING;
    }

    public int getSinkState(BluetoothDevice device) {
        if (DBG) log("getSinkState(" + device + ")");
        // A null device skips the remote call and returns STATE_DISCONNECTED. The else-if logs the
        // unbound warning only when mService itself is null, so a null device alone is silent.
        if (mService != null && device != null) {
            try {
                return mService.getSinkState(device);
            } catch (RemoteException e) {Log.e(TAG, e.toString());}
        } else if (mService == null){
            Log.w(TAG, "Proxy not attached to service");
            if (DBG) Log.d(TAG, Log.getStackTraceString(new Throwable()));
        }
        return STATE_DISCONNECTED;
    }

    /**
     * Set priority of the source.
     *
     * @param device a remote BluetoothDevice
     * @param priority priority of the source
     */
    public boolean setSinkPriority(BluetoothDevice device, int priority) {
        if (DBG) log("setSinkPriority(" + device + ", " + priority + ")");
        // Unlike the other calls, the priority pair returns early when unbound without logging a
        // warning.
        if (mService == null) return false;
        try {
            return mService.setSinkPriority(device, priority);
        } catch (RemoteException e) {
            Log.e(TAG, "", e);
        }
        return false;
    }

    public int getSinkPriority(BluetoothDevice device) {
        if (DBG) log("getSinkPriority(" + device + ")");
        if (mService == null) return PRIORITY_OFF;
        try {
            return mService.getSinkPriority(device);
        } catch (RemoteException e) {
            Log.e(TAG, "", e);
        }
        return PRIORITY_OFF;
    }

    public boolean connectSource(BluetoothDevice device) {
        if (DBG) log("connectSource(" + device + ")");
        if (mService != null) {
            try {
                return mService.connectSource(device);
            } catch (RemoteException e) {Log.e(TAG, e.toString());}
        } else {
            Log.w(TAG, "Proxy not attached to service");
            if (DBG) Log.d(TAG, Log.getStackTraceString(new Throwable()));
        }
        return false;
    }

    /**
     * Returns true whenever the remote call does not throw, whatever the service did; it returns
     * false only when unbound or on RemoteException.
     */
    public boolean disconnectSource(BluetoothDevice device) {
        if (DBG) log("disconnectSource(" + device + ")");
        if (mService != null) {
            try {
                mService.disconnectSource(device);
                return true;
            } catch (RemoteException e) {Log.e(TAG, e.toString());}
        } else {
            Log.w(TAG, "Proxy not attached to service");
            if (DBG) Log.d(TAG, Log.getStackTraceString(new Throwable()));
        }
        return false;
    }

    /**
     * Check if A2DP profile is streaming music.
     *
     * @param device BluetoothDevice
     * @return true if the device is playing
     */
    public boolean isA2dpPlaying(BluetoothDevice device) {
        if (DBG) log("isA2dpPlaying(" + device + ")");
        if (mService != null) {
            try {
                return mService.isA2dpPlaying(device);
            } catch (RemoteException e) {Log.e(TAG, e.toString());}
        } else {
            Log.w(TAG, "Proxy not attached to service");
            if (DBG) Log.d(TAG, Log.getStackTraceString(new Throwable()));
        }
        return false;
    }

    /**
     * Unknown values keep the raw number in the text, so 7 gives "<unknown state 7>".
     */
    public static String stateToString(int state) {
        switch (state) {
        case STATE_DISCONNECTED:
            return "disconnected";
        case STATE_CONNECTING:
            return "connecting";
        case STATE_CONNECTED:
            return "connected";
        case STATE_DISCONNECTING:
            return "disconnecting";
        case STATE_PLAYING:
            return "playing";
        default:
            return "<unknown state " + state + ">";
        }
    }
    private static void log(String msg) {
        Log.d(TAG, msg);
    }
}
