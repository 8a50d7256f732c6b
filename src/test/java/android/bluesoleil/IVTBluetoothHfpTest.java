package android.bluesoleil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.Collections;

public class IVTBluetoothHfpTest extends SdkFixture {

    @Test
    public void handsFreeConnectsToAPhoneInRange() {
        IVTBluetoothHfp hfp = new IVTBluetoothHfp(app);
        // An address not in range is refused.
        assertFalse(hfp.BRDSDK_Connect("00:00:00:00:00:99"));
        assertTrue(hfp.BRDSDK_Connect(PHONE));
        assertTrue(hfp.BRDSDK_IsConnected());
        assertEquals(Collections.singletonList(PHONE), hfp.BRDSDK_GetConnectedDevices());
        assertTrue(hfp.BRDSDK_Disconnect());
        assertFalse(hfp.BRDSDK_IsConnected());
    }

    @Test
    public void callsAreDialledAnsweredAndControlledDuringTheCall() {
        IVTBluetoothHfp hfp = new IVTBluetoothHfp(app);
        hfp.BRDSDK_Connect(PHONE);
        assertEquals("+15550100", hfp.BRDSDK_GetSubscriberNumber());
        // With no call up, tones are refused.
        assertFalse(hfp.BRDSDK_TransmitDTMF('5'));
        assertTrue(hfp.BRDSDK_Dial("+15550199"));
        assertTrue(hfp.BRDSDK_TransmitDTMF('#'));
        // 'X' is not a DTMF character, so it is refused even during a call.
        assertFalse(hfp.BRDSDK_TransmitDTMF('X'));
        assertTrue(hfp.BRDSDK_Transfer());
        assertTrue(hfp.BRDSDK_Handle3WayCalling(IVTBluetoothDef.BRDSDK_HFP_3WAYCALLING_HOLD_ALL_ACTIVE_ACCEPT_OTHER, 1));
        // 9 is not a known three-way action.
        assertFalse(hfp.BRDSDK_Handle3WayCalling(9, 1));
        assertTrue(hfp.BRDSDK_CancelCall());
        assertFalse(hfp.BRDSDK_AnswerCall());
        standIns.hfp.ring("+15550142");
        assertTrue(hfp.BRDSDK_AnswerCall());
        assertTrue(hfp.BRDSDK_Handle3WayCalling(IVTBluetoothDef.BRDSDK_HFP_3WAYCALLING_RELEASE_ALL, 0));
        // Release-all already ended the call, so there is nothing left to cancel.
        assertFalse(hfp.BRDSDK_CancelCall());
    }

    @Test
    public void voiceRecognitionAndMicrophoneFollowTheirCalls() {
        IVTBluetoothHfp hfp = new IVTBluetoothHfp(app);
        assertFalse(hfp.BRDSDK_StartVoiceRecognize());
        hfp.BRDSDK_Connect(PHONE);
        assertTrue(hfp.BRDSDK_StartVoiceRecognize());
        assertTrue(hfp.BRDSDK_StopVoiceRecognize());
        // Recognition is already stopped, so stopping again fails.
        assertFalse(hfp.BRDSDK_StopVoiceRecognize());
        hfp.BRDSDK_MuteMic();
        assertTrue(standIns.hfp.isMicMuted());
        hfp.BRDSDK_UnmuteMic();
        assertFalse(standIns.hfp.isMicMuted());
    }

    @Test
    public void withoutTheServiceEveryCallFallsBack() {
        ShadowServiceManager.setServiceAvailability(PREFIX + "HFP_SERVICE", false);
        IVTBluetoothHfp hfp = new IVTBluetoothHfp(app);
        assertFalse(hfp.BRDSDK_Connect(PHONE));
        assertNull(hfp.BRDSDK_GetConnectedDevices());
        assertFalse(hfp.BRDSDK_StartVoiceRecognize());
        assertFalse(hfp.BRDSDK_StopVoiceRecognize());
        assertEquals("", hfp.BRDSDK_GetSubscriberNumber());
        hfp.BRDSDK_MuteMic();
        assertFalse(standIns.hfp.isMicMuted());
    }
}
