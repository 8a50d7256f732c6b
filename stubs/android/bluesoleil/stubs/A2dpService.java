/*
 * Stand-in for the Bluetooth stack's A2DP and AVRCP service (IIVTBluetoothA2dp): a connection to a
 * device in range, a sink connection, the audio switch and the play state, kept as plain state.
 * No audio is streamed.
 */
package android.bluesoleil.stubs;

import android.bluesoleil.IIVTBluetoothA2dp;
import android.bluesoleil.IIVTBluetoothA2dpStatus;
import android.bluesoleil.IIVTBluetoothAvrcpCallback;
import android.bluesoleil.IVTBluetoothDef;
import android.os.RemoteException;

import java.util.List;

public class A2dpService extends IIVTBluetoothA2dp.Stub {
    private final Link mSource;
    private final Link mSink;
    private boolean mAudio;
    private IIVTBluetoothA2dpStatus mStatusCallback;
    private IIVTBluetoothAvrcpCallback mAvrcpCallback;

    public A2dpService(BasedService based) {
        mSource = new Link(based);
        mSink = new Link(based);
    }

    public boolean connect(String address) throws RemoteException {
        if (!mSource.connect(address)) {
            return false;
        }
        notifyState(IVTBluetoothDef.BRDSDK_CONNECTION_EVENT_CONNECTED);
        return true;
    }

    public boolean disconnect() throws RemoteException {
        if (!mSource.disconnect()) {
            return false;
        }
        mAudio &= mSink.isUp();
        notifyState(IVTBluetoothDef.BRDSDK_CONNECTION_EVENT_DISCONNECTED);
        return true;
    }

    private void notifyState(int event) throws RemoteException {
        if (mStatusCallback != null) {
            mStatusCallback.onA2dpStateChanged(event);
        }
    }

    public boolean isConnected() {
        return mSource.isUp();
    }

    public List<String> getConnectedDevices() {
        return mSource.devices();
    }

    public boolean A2dpStatusRegisterCallback(IIVTBluetoothA2dpStatus callback) {
        mStatusCallback = callback;
        return callback != null;
    }

    /** AVRCP rides on the A2DP connection. */
    public boolean isAvrcpConnected() {
        return mSource.isUp();
    }

    public boolean avrcpGetCapablilities() {
        return mSource.isUp();
    }

    public boolean avrcpCtlCmd(int commandId) throws RemoteException {
        if (!mSource.isUp() || commandId < IVTBluetoothDef.BTSDK_AVRCP_OPID_AVC_PANEL_POWER
                || commandId > IVTBluetoothDef.BTSDK_AVRCP_OPID_AVC_PANEL_BACKWARD) {
            return false;
        }
        if (commandId == IVTBluetoothDef.BTSDK_AVRCP_OPID_AVC_PANEL_PLAY) {
            notifyPlayback(IVTBluetoothDef.BTSDK_AVRCP_PLAYBACK_STATUS_PLAYING);
        } else if (commandId == IVTBluetoothDef.BTSDK_AVRCP_OPID_AVC_PANEL_PAUSE
                || commandId == IVTBluetoothDef.BTSDK_AVRCP_OPID_AVC_PANEL_STOP) {
            notifyPlayback(IVTBluetoothDef.BTSDK_AVRCP_PLAYBACK_STATUS_PAUSED);
        }
        return true;
    }

    private void notifyPlayback(int status) throws RemoteException {
        if (mAvrcpCallback != null) {
            mAvrcpCallback.onSongStateChanged(
                    IVTBluetoothDef.BRDSDK_AVRCP_EVENT_PLAYBACK_STATUS_CHANGED, status, mSource.address);
        }
    }

    public boolean registerAvrcpCallback(IIVTBluetoothAvrcpCallback callback) {
        mAvrcpCallback = callback;
        return callback != null;
    }

    public boolean connectSnk(String address) {
        return mSink.connect(address);
    }

    public boolean disconnectSnk() {
        if (!mSink.disconnect()) {
            return false;
        }
        mAudio &= mSource.isUp();
        return true;
    }

    public boolean enableAudio() {
        if (!mSource.isUp() && !mSink.isUp()) {
            return false;
        }
        mAudio = true;
        return true;
    }

    public boolean disableAudio() {
        boolean was = mAudio;
        mAudio = false;
        return was;
    }

    public boolean isAudioOn() {
        return mAudio;
    }
}
