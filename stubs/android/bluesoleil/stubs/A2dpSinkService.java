/*
 * Stand-in for the Bluetooth stack's A2DP sink service (IBluetoothA2dpSink): the source device
 * connected to this sink and each device's priority, kept as plain state. The sink plays while the
 * A2DP stand-in's audio is on.
 */
package android.bluesoleil.stubs;

import android.bluesoleil.BluetoothA2dpSink;
import android.bluesoleil.IBluetoothA2dpSink;
import android.bluetooth.BluetoothDevice;

import java.util.HashMap;
import java.util.Map;

public class A2dpSinkService extends IBluetoothA2dpSink.Stub {
    private final BasedService mBased;
    private final A2dpService mA2dp;
    private final Map<String, Integer> mPriorities = new HashMap<String, Integer>();
    private BluetoothDevice mCurrent;

    public A2dpSinkService(BasedService based, A2dpService a2dp) {
        mBased = based;
        mA2dp = a2dp;
    }

    private boolean isCurrent(BluetoothDevice device) {
        return mCurrent != null && device != null && mCurrent.getAddress().equals(device.getAddress());
    }

    public boolean connectSource(BluetoothDevice device) {
        if (mCurrent != null || device == null || !mBased.inRange(device.getAddress())) {
            return false;
        }
        mCurrent = device;
        return true;
    }

    public boolean disconnectSource(BluetoothDevice device) {
        if (!isCurrent(device)) {
            return false;
        }
        mCurrent = null;
        return true;
    }

    public BluetoothDevice getCurrentDevice() {
        return mCurrent;
    }

    public int getSinkState(BluetoothDevice device) {
        if (!isCurrent(device)) {
            return BluetoothA2dpSink.STATE_DISCONNECTED;
        }
        return mA2dp.isAudioOn() ? BluetoothA2dpSink.STATE_PLAYING : BluetoothA2dpSink.STATE_CONNECTED;
    }

    public boolean setSinkPriority(BluetoothDevice device, int priority) {
        if (device == null || !mBased.inRange(device.getAddress())) {
            return false;
        }
        mPriorities.put(device.getAddress(), priority);
        return true;
    }

    public int getSinkPriority(BluetoothDevice device) {
        Integer priority = device == null ? null : mPriorities.get(device.getAddress());
        return priority == null ? BluetoothA2dpSink.PRIORITY_UNDEFINED : priority;
    }

    public boolean isA2dpPlaying(BluetoothDevice device) {
        return getSinkState(device) == BluetoothA2dpSink.STATE_PLAYING;
    }
}
