/*
 * Stand-in for the Bluetooth stack's SPP service (IIVTBluetoothSpp): a fixed number of virtual COM
 * ports, each held by one remote address. The remote device echoes: bytes written to an open port
 * come back on read. Errors are the negative codes that IVTBluetoothSppSocket names.
 */
package android.bluesoleil.stubs;

import android.bluesoleil.IIVTBluetoothSpp;

import java.util.ArrayDeque;

public class SppService extends IIVTBluetoothSpp.Stub {
    private static final int BAD_ADDRESS = -2;
    private static final int ADDRESS_MISMATCH = -3;
    private static final int NO_PORT = -4;
    private static final int INVALID_PARAMETER = -7;
    private static final int CLOSED = -8;

    private static final class Port {
        String owner;
        boolean open;
        final ArrayDeque<Byte> echo = new ArrayDeque<Byte>();
    }

    private final BasedService mBased;
    private final Port[] mPorts;

    public SppService(BasedService based, int ports) {
        mBased = based;
        mPorts = new Port[ports];
        for (int i = 0; i < ports; i++) {
            mPorts[i] = new Port();
        }
    }

    /** The host's part: a device in range opens a connection to us; returns its port. */
    public int accept(String address) {
        int port = getComPort(address);
        if (port >= 0 && connect(address, port) != 0) {
            mPorts[port].owner = null;
            return BAD_ADDRESS;
        }
        return port;
    }

    private Port port(int comIndex) {
        return comIndex >= 0 && comIndex < mPorts.length ? mPorts[comIndex] : null;
    }

    public int getComPort(String address) {
        for (int i = 0; i < mPorts.length; i++) {
            if (mPorts[i].owner == null) {
                mPorts[i].owner = address;
                return i;
            }
        }
        return NO_PORT;
    }

    public int connect(String address, int comIndex) {
        Port port = port(comIndex);
        if (port == null) {
            return INVALID_PARAMETER;
        }
        if (!mBased.inRange(address)) {
            return BAD_ADDRESS;
        }
        if (!address.equals(port.owner)) {
            return ADDRESS_MISMATCH;
        }
        port.open = true;
        return 0;
    }

    public int close(String address, int comIndex) {
        Port port = port(comIndex);
        if (port == null) {
            return INVALID_PARAMETER;
        }
        if (address == null || !address.equals(port.owner)) {
            return ADDRESS_MISMATCH;
        }
        port.owner = null;
        port.open = false;
        port.echo.clear();
        return 0;
    }

    /** The checks that read and write share: 0 when the port is open and the range fits the buffer. */
    private int check(Port port, byte[] buffer, int offset, int length) {
        if (port == null || buffer == null || offset < 0 || length < 0 || offset + length > buffer.length) {
            return INVALID_PARAMETER;
        }
        return port.open ? 0 : CLOSED;
    }

    public int read(int comIndex, byte[] buffer, int offset, int length) {
        Port port = port(comIndex);
        int error = check(port, buffer, offset, length);
        if (error != 0) {
            return error;
        }
        if (port.echo.isEmpty()) {
            return -1;
        }
        int n = 0;
        while (n < length && !port.echo.isEmpty()) {
            buffer[offset + n++] = port.echo.poll();
        }
        return n;
    }

    public int write(int comIndex, byte[] buffer, int offset, int length) {
        Port port = port(comIndex);
        int error = check(port, buffer, offset, length);
        if (error != 0) {
            return error;
        }
        for (int i = 0; i < length; i++) {
            port.echo.add(buffer[offset + i]);
        }
        return length;
    }
}
