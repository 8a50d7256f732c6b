package android.bluesoleil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import org.junit.Test;

public class BluetoothA2dpSinkTest extends SdkFixture {
    /**
     * The sink takes platform BluetoothDevice objects, while the IVT wrappers take address
     * strings; both refer to the fixture's PHONE.
     */
    private final BluetoothDevice phone = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(PHONE);
    /**
     * Counts bindings. It only rises once the main looper runs the queued connection.
     */
    private int connections;

    private BluetoothA2dpSink bind() {
        return new BluetoothA2dpSink(app, new BluetoothA2dpSink.ServiceListener() {
            public void onServiceConnected() {
                connections++;
            }
            public void onServiceDisconnected() {
            }
        });
    }

    @Test
    public void theProxyBindsAndDrivesTheSink() {
        BluetoothA2dpSink sink = bind();
        // The binding is posted to the main looper; idling it runs the callback so connections
        // becomes 1 and calls stop falling back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, connections);
        assertTrue(sink.connectSource(phone));
        assertEquals(PHONE, sink.getCurrentDevice().getAddress());
        assertTrue(sink.isSinkConnected(phone));
        assertTrue(sink.setSinkPriority(phone, BluetoothA2dpSink.PRIORITY_ON));
        assertEquals(BluetoothA2dpSink.PRIORITY_ON, sink.getSinkPriority(phone));
        assertFalse(sink.isA2dpPlaying(phone));
        IVTBluetoothA2dp a2dp = new IVTBluetoothA2dp(app);
        // The connection and audio are set up through the other API, so the PLAYING state checked
        // next must come from shared state.
        a2dp.BRDSDK_ConnectA2dpSnk(PHONE);
        a2dp.BRDSDK_AudioEnable();
        assertEquals(BluetoothA2dpSink.STATE_PLAYING, sink.getSinkState(phone));
        assertTrue(sink.isA2dpPlaying(phone));
        assertTrue(sink.disconnectSource(phone));
        assertEquals(BluetoothA2dpSink.STATE_DISCONNECTED, sink.getSinkState(phone));
        sink.close();
        // A second close must be harmless.
        sink.close();
    }

    @Test
    public void beforeTheBindingArrivesCallsFallBack() {
        BluetoothA2dpSink sink = bind();
        // The looper is never idled here, so the binding has not arrived and each call below
        // returns its fallback.
        assertEquals(BluetoothA2dpSink.STATE_DISCONNECTED, sink.getSinkState(phone));
        assertFalse(sink.isSinkConnected(phone));
        assertFalse(sink.connectSource(phone));
        assertFalse(sink.isA2dpPlaying(phone));
        assertFalse(sink.setSinkPriority(phone, BluetoothA2dpSink.PRIORITY_ON));
        assertEquals(BluetoothA2dpSink.PRIORITY_OFF, sink.getSinkPriority(phone));
    }

    @Test
    public void stateToStringNamesEachState() {
        assertEquals("disconnected", BluetoothA2dpSink.stateToString(BluetoothA2dpSink.STATE_DISCONNECTED));
        assertEquals("connecting", BluetoothA2dpSink.stateToString(BluetoothA2dpSink.STATE_CONNECTING));
        assertEquals("connected", BluetoothA2dpSink.stateToString(BluetoothA2dpSink.STATE_CONNECTED));
        assertEquals("disconnecting", BluetoothA2dpSink.stateToString(BluetoothA2dpSink.STATE_DISCONNECTING));
        assertEquals("playing", BluetoothA2dpSink.stateToString(BluetoothA2dpSink.STATE_PLAYING));
        // Values with no name are shown as "<unknown state N>"; 7 gives "<unknown state 7>".
        assertEquals("<unknown state 7>", BluetoothA2dpSink.stateToString(7));
    }
}
