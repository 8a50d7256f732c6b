import android.app.Application;
import android.bluesoleil.IVTBluetoothBased;
import android.bluesoleil.IVTBluetoothDef;
import android.bluesoleil.IVTBluetoothDevice;
import android.bluesoleil.IVTBluetoothHfp;
import android.bluesoleil.IVTBluetoothPim;
import android.bluesoleil.IVTBluetoothSppSocket;
import android.bluesoleil.IVTPimData;
import android.bluesoleil.stubs.BasedService;
import android.bluesoleil.stubs.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The SDK as an app uses it. The host's part comes first: a phone in range and the stand-in
 * services, registered the way the system registers the stack's services.
 * Run it with: mvn -q test -Dtest=BluetoothExample
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothExample {
    /**
     * Addresses must be six uppercase hex pairs joined by colons, or the SDK throws
     * IllegalArgumentException.
     */
    private static final String PHONE = "00:1A:7D:DA:71:13";

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BasedService adapter = new BasedService("00:0D:18:A0:00:01", "Head unit", IVTBluetoothDef.BRDSDK_AV_CARAUDIO);
        // The phone's PIN is fixed here as "0000", so a later BRDSDK_PairDevice succeeds only if
        // BRDSDK_SetPinCode was given the same bytes.
        adapter.addDevice(PHONE, "Ann's phone", IVTBluetoothDef.BRDSDK_PHONECLS_SMARTPHONE, "0000",
                IVTBluetoothDef.BRDSDK_CLS_HANDSFREE_AG, IVTBluetoothDef.BRDSDK_CLS_SERIAL_PORT);
        StandIns standIns = new StandIns(adapter, Files.createTempDirectory("remote"), "+15550100", 2);
        IVTPimData contact = new IVTPimData(IVTPimData.TYPE_CONTACT);
        contact.getContact().setName("Bob");
        contact.getContact().addTelephone(IVTPimData.TYPE_CELL, "+15550142");
        // The contact is seeded before registration, so it is already in the store when
        // BRDSDK_GetContacts runs below.
        standIns.pim.add(contact);
        standIns.register(app);

        IVTBluetoothBased bluetooth = new IVTBluetoothBased();
        // Power must be on before visibility or discovery calls; while it is off they return
        // false.
        System.out.println("Bluetooth started: " + bluetooth.BRDSDK_StartBluetooth()
                + ", on: " + bluetooth.BRDSDK_IsBluetoothOn());
        bluetooth.BRDSDK_SetLocalName("My car");
        System.out.println("Adapter: " + bluetooth.BRDSDK_GetLocalName() + " at " + bluetooth.BRDSDK_GetLocalDeviceAddress());

        // The PIN matches the one given to addDevice above, so the pairing on the next line prints
        // true.
        bluetooth.BRDSDK_SetPinCode(PHONE, "0000".getBytes(StandardCharsets.UTF_8));
        System.out.println("Paired with " + PHONE + ": " + bluetooth.BRDSDK_PairDevice(PHONE));
        IVTBluetoothDevice phone = bluetooth.BRDSDK_GetRemoteDevice(PHONE);
        // getPaireStatus is read live from the service, so it reflects the pairing just made.
        System.out.println("Device: " + phone.getDeviceName() + ", class 0x" + Integer.toHexString(phone.getDeviceClass())
                + ", paired: " + phone.getPaireStatus());

        IVTBluetoothHfp handsFree = new IVTBluetoothHfp(app);
        // Connecting hands-free also brings up the message link that PIM sync waits on, so this
        // connect must stay ahead of BRDSDK_GetContacts.
        System.out.println("Hands-free connected: " + handsFree.BRDSDK_Connect(PHONE)
                + ", own number: " + handsFree.BRDSDK_GetSubscriberNumber());
        System.out.println("Dialled +15550199: " + handsFree.BRDSDK_Dial("+15550199")
                + ", hung up: " + handsFree.BRDSDK_CancelCall());

        IVTBluetoothPim pim = new IVTBluetoothPim(new IVTBluetoothPim.IVTBluetoothPimCallback() {
            public void onContactSync(IVTPimData record) {
                // Called once per synced contact; for the seeded record this prints Bob and
                // +15550142.
                System.out.println("Contact: " + record.getContact().getName() + " " + record.getContact().getCellNumber());
            }
            public void onCalllogSync(IVTPimData record) {
            }
            public void onSmsSync(IVTPimData record) {
            }
        });
        pim.BRDSDK_GetContacts();

        // The constructor claims a free serial port and throws IOException if none is left; read
        // and write need connect() first.
        IVTBluetoothSppSocket socket = new IVTBluetoothSppSocket(PHONE);
        socket.connect();
        byte[] sent = "AT+ECHO".getBytes(StandardCharsets.US_ASCII);
        socket.write(sent, 0, sent.length);
        byte[] received = new byte[32];
        int n = socket.read(received, 0, received.length);
        System.out.println("Serial port echoed: " + new String(received, 0, n, StandardCharsets.US_ASCII));
        // Closing releases the port so another socket can claim it.
        socket.close();
    }
}
