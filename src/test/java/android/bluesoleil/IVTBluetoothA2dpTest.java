package android.bluesoleil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class IVTBluetoothA2dpTest extends SdkFixture {

    @Test
    public void connectionChangesReachTheStatusCallback() {
        IVTBluetoothA2dp a2dp = new IVTBluetoothA2dp(app);
        List<Integer> events = new ArrayList<Integer>();
        // Registration returns true only when the service is available, as the last test shows.
        assertTrue(a2dp.BRDSDK_RegisterA2dpStatus(events::add));
        // An address not in range is refused and produces no event, so the list below holds
        // exactly one connect and one disconnect.
        assertFalse(a2dp.BRDSDK_Connect("00:00:00:00:00:99"));
        assertTrue(a2dp.BRDSDK_Connect(PHONE));
        assertTrue(a2dp.BRDSDK_IsConnected());
        assertEquals(Collections.singletonList(PHONE), a2dp.BRDSDK_GetConnectedDevices());
        assertTrue(a2dp.BRDSDK_Disconnect());
        assertFalse(a2dp.BRDSDK_IsConnected());
        assertEquals(Arrays.asList(IVTBluetoothDef.BRDSDK_CONNECTION_EVENT_CONNECTED,
                IVTBluetoothDef.BRDSDK_CONNECTION_EVENT_DISCONNECTED), events);
    }

    @Test
    public void avrcpPanelCommandsReachTheSongCallback() {
        IVTBluetoothA2dp a2dp = new IVTBluetoothA2dp(app);
        List<String> songs = new ArrayList<String>();
        a2dp.BRDSDK_RegisterAvrcpCallback((type, value, device) -> songs.add(type + "/" + value + "/" + device));
        // Panel commands are refused before any connection.
        assertFalse(a2dp.BRDSDK_AvrcpControl(IVTBluetoothDef.BTSDK_AVRCP_OPID_AVC_PANEL_PLAY));
        a2dp.BRDSDK_Connect(PHONE);
        assertTrue(a2dp.BRDSDK_AVRCP_IsConnected());
        assertTrue(a2dp.BRDSDK_AvrcpGetCapablilities());
        assertTrue(a2dp.BRDSDK_AvrcpControl(IVTBluetoothDef.BTSDK_AVRCP_OPID_AVC_PANEL_PLAY));
        assertTrue(a2dp.BRDSDK_AvrcpControl(IVTBluetoothDef.BTSDK_AVRCP_OPID_AVC_PANEL_PAUSE));
        assertTrue(a2dp.BRDSDK_AvrcpControl(IVTBluetoothDef.BTSDK_AVRCP_OPID_AVC_PANEL_VOLUME_UP));
        // The passthrough-response id is not a panel operation, so it is refused.
        assertFalse(a2dp.BRDSDK_AvrcpControl(IVTBluetoothDef.BTSDK_APP_EV_AVRCP_PASSTHROUGH_RSP));
        int changed = IVTBluetoothDef.BRDSDK_AVRCP_EVENT_PLAYBACK_STATUS_CHANGED;
        // Play and pause each produce one playback-status event; the accepted volume-up produces
        // none, so only two entries are expected.
        assertEquals(Arrays.asList(changed + "/" + IVTBluetoothDef.BTSDK_AVRCP_PLAYBACK_STATUS_PLAYING + "/" + PHONE,
                changed + "/" + IVTBluetoothDef.BTSDK_AVRCP_PLAYBACK_STATUS_PAUSED + "/" + PHONE), songs);
    }

    @Test
    public void audioRunsOnlyWhileASinkConnectionIsUp() {
        IVTBluetoothA2dp a2dp = new IVTBluetoothA2dp(app);
        // Audio needs a sink connection first.
        assertFalse(a2dp.BRDSDK_AudioEnable());
        assertTrue(a2dp.BRDSDK_ConnectA2dpSnk(PHONE));
        assertTrue(a2dp.BRDSDK_AudioEnable());
        assertTrue(a2dp.BRDSDK_AudioDisable());
        assertTrue(a2dp.BRDSDK_disconnectSnk());
        // A second sink disconnect finds nothing to drop.
        assertFalse(a2dp.BRDSDK_disconnectSnk());
        assertFalse(a2dp.BRDSDK_AudioEnable());
    }

    @Test
    public void aFailedCallIsRetriedOnceOnANewLookup() {
        // One failure of connect is absorbed by the single retry, so the call succeeds.
        registerFailing("A2DP_SERVICE", IIVTBluetoothA2dp.class, standIns.a2dp, "connect", 1);
        assertTrue(new IVTBluetoothA2dp(app).BRDSDK_Connect(PHONE));
        // Two failures exhaust the retry, so the null fallback comes back.
        registerFailing("A2DP_SERVICE", IIVTBluetoothA2dp.class, standIns.a2dp, "getConnectedDevices", 2);
        assertNull(new IVTBluetoothA2dp(app).BRDSDK_GetConnectedDevices());
    }

    @Test
    public void withoutTheServiceEveryCallFallsBack() {
        // Unlike IVTBluetoothBased, this wrapper can still be constructed without its service.
        ShadowServiceManager.setServiceAvailability(PREFIX + "A2DP_SERVICE", false);
        IVTBluetoothA2dp a2dp = new IVTBluetoothA2dp(app);
        assertFalse(a2dp.BRDSDK_Connect(PHONE));
        assertNull(a2dp.BRDSDK_GetConnectedDevices());
        assertFalse(a2dp.BRDSDK_RegisterA2dpStatus(value -> { }));
    }
}
