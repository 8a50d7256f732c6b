/*
 * Stand-in for the Bluetooth stack's hands-free service (IIVTBluetoothHfp): the link to a phone in
 * range and that phone's call, kept as plain state. No call is placed and no audio is routed.
 */
package android.bluesoleil.stubs;

import android.bluesoleil.IIVTBluetoothHfp;
import android.bluesoleil.IVTBluetoothDef;

import java.util.List;

public class HfpService extends IIVTBluetoothHfp.Stub {
    private static final String DTMF_CODES = "0123456789*#ABCD";

    private final Link mLink;
    private final String mOwnNumber;
    /** The number of the phone's call, or null when there is none. */
    private String mCall;
    private boolean mRinging;
    private boolean mVoiceRecognition;
    private boolean mMicMuted;

    /** ownNumber is the phone's own number, as its network gives it. */
    public HfpService(BasedService based, String ownNumber) {
        mLink = new Link(based);
        mOwnNumber = ownNumber;
    }

    /** The host's part: a call comes in on the phone. */
    public void ring(String number) {
        mCall = number;
        mRinging = true;
    }

    public boolean isMicMuted() {
        return mMicMuted;
    }

    public boolean connect(String address) {
        return mLink.connect(address);
    }

    public boolean disconnect() {
        mVoiceRecognition = false;
        return mLink.disconnect();
    }

    public boolean isConnected() {
        return mLink.isUp();
    }

    public List<String> getConnectedDevices() {
        return mLink.devices();
    }

    private boolean inCall() {
        return mLink.isUp() && mCall != null && !mRinging;
    }

    public boolean dial(String number) {
        if (!mLink.isUp() || mCall != null || number == null || number.isEmpty()) {
            return false;
        }
        mCall = number;
        return true;
    }

    public boolean answerCall() {
        if (!mLink.isUp() || !mRinging) {
            return false;
        }
        mRinging = false;
        return true;
    }

    public boolean cancelCall() {
        if (!mLink.isUp() || mCall == null) {
            return false;
        }
        mCall = null;
        mRinging = false;
        return true;
    }

    /** Moving the call's audio between phone and hands-free unit needs a call; no audio is routed here. */
    public boolean transfer() {
        return inCall();
    }

    public boolean transmitDTMF(char code) {
        return inCall() && DTMF_CODES.indexOf(code) >= 0;
    }

    public boolean handle3WayCalling(int op, int index) {
        if (!inCall() || op < IVTBluetoothDef.BRDSDK_HFP_3WAYCALLING_RELEASE_ALL
                || op > IVTBluetoothDef.BRDSDK_HFP_3WAYCALLING_ADD_HELD_CALL_TO_CONVERSATION) {
            return false;
        }
        if (op == IVTBluetoothDef.BRDSDK_HFP_3WAYCALLING_RELEASE_ALL) {
            mCall = null;
        }
        return true;
    }

    public String getSubscriberNumber() {
        return mLink.isUp() ? mOwnNumber : "";
    }

    public boolean startVoiceRecognize() {
        if (!mLink.isUp() || mVoiceRecognition) {
            return false;
        }
        mVoiceRecognition = true;
        return true;
    }

    public boolean stopVoiceRecognize() {
        boolean was = mVoiceRecognition;
        mVoiceRecognition = false;
        return was;
    }

    public void muteMic() {
        mMicMuted = true;
    }

    public void unmuteMic() {
        mMicMuted = false;
    }
}
