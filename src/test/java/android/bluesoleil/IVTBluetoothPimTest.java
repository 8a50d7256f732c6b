/*
 * Checks that PIM sync hands each phone record to the callback method for its type, one call per
 * record. Records are delivered only while the message link is up, and an HFP connection brings
 * that link up. Update calls deliver only records added since the last sync, while get calls
 * deliver everything held.
 */
package android.bluesoleil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class IVTBluetoothPimTest extends SdkFixture {
    private final List<String> synced = new ArrayList<String>();

    private IVTPimData contact(String name) {
        IVTPimData data = new IVTPimData(IVTPimData.TYPE_CONTACT);
        data.getContact().setName(name);
        return data;
    }

    @Test
    public void phoneRecordsReachTheCallbackOneAtATime() {
        IVTBluetoothPim pim = new IVTBluetoothPim(new IVTBluetoothPim.IVTBluetoothPimCallback() {
            public void onContactSync(IVTPimData contact) {
                synced.add("contact " + contact.getContact().getName());
            }
            public void onCalllogSync(IVTPimData calllog) {
                synced.add("call " + calllog.getCallLog().getTeleNumber());
            }
            public void onSmsSync(IVTPimData sms) {
                synced.add("sms " + sms.getSMS().getType() + " " + sms.getSMS().getSMSBody());
            }
        });
        standIns.pim.add(contact("Bob"));
        IVTPimData call = new IVTPimData(IVTPimData.TYPE_CALL_LOG);
        call.getCallLog().setTeleNumber("+15550142");
        standIns.pim.add(call);
        // The message link is down, so nothing is delivered and the request is not kept for later.
        pim.BRDSDK_GetContacts();
        assertFalse(pim.BRDSDK_isMapConnected());
        assertTrue(synced.isEmpty());

        new IVTBluetoothHfp(app).BRDSDK_Connect(PHONE);
        assertTrue(pim.BRDSDK_isMapConnected());
        // Bob is delivered once, here, after the HFP connect; the earlier request left no trace.
        pim.BRDSDK_GetContacts();
        pim.BRDSDK_GetCallLogs();
        standIns.pim.add(contact("Eve"));
        // Only Eve, added after the last contact sync, is delivered.
        pim.BRDSDK_UpdateContacts();
        pim.BRDSDK_UpdateCallLogs();
        pim.BRDSDK_SendSMS("On my way", "+15550142");
        pim.BRDSDK_UpdateSms();
        // The sent message comes back from both the update and the full get, so it appears twice
        // in the list with type 1.
        pim.BRDSDK_GetSms();
        assertEquals(List.of("contact Bob", "call +15550142", "contact Eve",
                "sms 1 On my way", "sms 1 On my way"), synced);
    }
}
