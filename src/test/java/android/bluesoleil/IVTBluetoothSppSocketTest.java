package android.bluesoleil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class IVTBluetoothSppSocketTest extends SdkFixture {
    /**
     * Shared scratch buffer; each test fills only the slice it reads back.
     */
    private final byte[] buffer = new byte[16];

    private static void assertFails(String text, ThrowingRunnable call) {
        // The message is passed as the assertion text, so a failing check shows what was actually
        // thrown.
        IOException e = assertThrows(IOException.class, call);
        assertTrue(e.getMessage(), e.getMessage().contains(text));
    }

    @Test
    public void bytesWrittenComeBackOnRead() throws Exception {
        IVTBluetoothSppSocket socket = new IVTBluetoothSppSocket(PHONE);
        socket.connect();
        byte[] sent = "ping".getBytes(StandardCharsets.US_ASCII);
        assertEquals(4, socket.write(sent, 0, 4));
        // Ten bytes are allowed at offset 2, but only the four echoed ones come back, landing at
        // positions 2 to 5.
        assertEquals(4, socket.read(buffer, 2, 10));
        assertEquals("ping", new String(buffer, 2, 4, StandardCharsets.US_ASCII));
        socket.close();

        int port = standIns.spp.accept(PHONE);
        // The accepted port is wrapped directly, without connect, and can be used straight away.
        IVTBluetoothSppSocket accepted = IVTBluetoothSppSocket.createSppSocket(PHONE, (short) port);
        assertEquals(2, accepted.write(sent, 1, 2));
        assertEquals(2, accepted.read(buffer, 0, 16));
        // Offset 1 and length 2 of "ping" send "in", which is echoed back.
        assertEquals("in", new String(buffer, 0, 2, StandardCharsets.US_ASCII));
        accepted.close();
    }

    @Test
    public void aSocketNeedsAServiceAndAFreePort() throws Exception {
        new IVTBluetoothSppSocket(PHONE);
        // The first socket still holds its port, so no free port is left for the second.
        assertFails("No available serial port", () -> new IVTBluetoothSppSocket(PHONE));
        ShadowServiceManager.setServiceAvailability(PREFIX + "SPP_SERVICE", false);
        assertFails("SPP service not available", () -> new IVTBluetoothSppSocket(PHONE));
    }

    @Test
    public void readAndWriteNeedAnOpenConnectedSocket() throws Exception {
        IVTBluetoothSppSocket socket = new IVTBluetoothSppSocket(PHONE);
        assertFails("not connected", () -> socket.read(buffer, 0, 1));
        assertFails("not connected", () -> socket.write(buffer, 0, 1));
        socket.connect();
        // Nothing has been written, so read reports -1.
        assertEquals(-1, socket.read(buffer, 0, 1));
        socket.close();
        // A second close is allowed, but every later use reports "socket closed".
        socket.close();
        assertFails("socket closed", () -> socket.read(buffer, 0, 1));
        assertFails("socket closed", () -> socket.write(buffer, 0, 1));
        assertFails("socket closed", socket::connect);
    }

    @Test
    public void negativeCodesBecomeIOExceptionsWithTheirText() throws Exception {
        IVTBluetoothSppSocket far = new IVTBluetoothSppSocket("00:00:00:00:00:99");
        // The far address is not in range; the service's negative code is turned into this text.
        assertFails("Bad Bluetooth address", far::connect);
        IVTBluetoothSppSocket unopened = IVTBluetoothSppSocket.createSppSocket(PHONE, (short) 0);
        // Nothing was opened on this port, so the read reports the connection as closed.
        assertFails("Connection has been closed", () -> unopened.read(buffer, 0, 1));
        // Port 0 is held by the far device.
        assertFails("Bluetooth address doesn't match", unopened::close);
    }

    @Test
    public void aServiceThatFailsTwiceGivesAnIOException() throws Exception {
        registerFailing("SPP_SERVICE", IIVTBluetoothSpp.class, standIns.spp, "getComPort", 1);
        // Even a single failure of getComPort ends in the no-port message.
        assertFails("No available serial port", () -> new IVTBluetoothSppSocket(PHONE));
        registerFailing("SPP_SERVICE", IIVTBluetoothSpp.class, standIns.spp, "connect", 2);
        IVTBluetoothSppSocket socket = new IVTBluetoothSppSocket(PHONE);
        // Two failures exhaust the retry, so connect reports an IOException.
        assertFails("connect socket failed", socket::connect);
        // Closing still works after the failed connect.
        socket.close();
        registerFailing("SPP_SERVICE", IIVTBluetoothSpp.class, standIns.spp, "write", 2);
        IVTBluetoothSppSocket accepted = IVTBluetoothSppSocket.createSppSocket(PHONE, (short) standIns.spp.accept(PHONE));
        // Two failing writes on an accepted socket likewise end in an IOException.
        assertFails("write socket failed", () -> accepted.write(buffer, 0, 1));
    }
}
