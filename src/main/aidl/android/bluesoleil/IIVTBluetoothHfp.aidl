package android.bluesoleil;

interface IIVTBluetoothHfp {
    boolean connect(String address);
    boolean disconnect();
    boolean isConnected();
    List<String> getConnectedDevices();
    boolean dial(String number);
    boolean answerCall();
    boolean cancelCall();
    boolean transfer();
    boolean transmitDTMF(char code);
    boolean handle3WayCalling(int op, int index);
    String getSubscriberNumber();
    boolean startVoiceRecognize();
    boolean stopVoiceRecognize();
    void muteMic();
    void unmuteMic();
}
