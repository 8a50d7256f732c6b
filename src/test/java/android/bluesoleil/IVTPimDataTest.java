/*
 * Robolectric tests that check IVTPimData and its nested Contact, CallLog and SMS keep their
 * fields when written to an android.os.Parcel and read back through their CREATOR objects.
 * roundTrip writes, rewinds and reads a whole IVTPimData, and also checks that the reader used
 * every byte the writer produced. fullContact instead builds a Contact parcel by hand, so one test
 * can read it and demand a byte-identical rewrite. The other tests pin the defaults for absent
 * strings, the empty result for an unknown type, and which entry each typed Contact getter
 * returns.
 */
package android.bluesoleil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.bluesoleil.IVTPimData.CallLog;
import android.bluesoleil.IVTPimData.Contact;
import android.bluesoleil.IVTPimData.SMS;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IVTPimDataTest {

    /**
     * Writes data, reads a copy back from the same parcel and returns it; the parcel is recycled,
     * so callers only ever hold the copy.
     */
    private static IVTPimData roundTrip(IVTPimData data) {
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // writeToParcel leaves the position at the end, so without this rewind createFromParcel
        // would start reading after the written data.
        parcel.setDataPosition(0);
        IVTPimData copy = IVTPimData.CREATOR.createFromParcel(parcel);
        // Equal size and position means the reader took exactly the fields the writer put in; a
        // field that is written but never read leaves the position short of the size and fails
        // here.
        assertEquals("all that was written is read", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return copy;
    }

    @Test
    public void contactCallLogAndSmsKeepTheirFieldsThroughAParcel() {
        // The calls below use getContact straight after construction, so constructing with
        // TYPE_CONTACT must already create the payload; the call-log and SMS cases rely on the
        // same for their types.
        IVTPimData contact = new IVTPimData(IVTPimData.TYPE_CONTACT);
        contact.getContact().setName("Ann");
        contact.getContact().addTelephone(IVTPimData.TYPE_CELL, "+15550101");
        contact.getContact().addEmail(IVTPimData.TYPE_WORK, "ann@example.com");
        contact.getContact().addAddress(IVTPimData.TYPE_HOME, "1 Main St");
        Contact c = roundTrip(contact).getContact();
        assertEquals("Ann", c.getName());
        assertEquals(IVTPimData.TYPE_CELL, c.getTelephoneList().get(0).getType());
        assertEquals("+15550101", c.getTelephoneList().get(0).getNumber());
        assertEquals("ann@example.com", c.getEmailList().get(0).getEmail());
        assertEquals(IVTPimData.TYPE_HOME, c.getAddressList().get(0).getType());
        assertEquals("1 Main St", c.getAddressList().get(0).getAddress());

        IVTPimData call = new IVTPimData(IVTPimData.TYPE_CALL_LOG);
        call.getCallLog().setType(CallLog.MISSED_CALL);
        call.getCallLog().setName("Bob");
        call.getCallLog().setTeleNumber("+15550142");
        call.getCallLog().setTime("12:30");
        CallLog l = roundTrip(call).getCallLog();
        assertEquals(CallLog.MISSED_CALL, l.getType());
        assertEquals("Bob", l.getName());
        assertEquals("+15550142", l.getTeleNumber());
        assertEquals("12:30", l.getTime());

        IVTPimData sms = new IVTPimData(IVTPimData.TYPE_SMS);
        sms.getSMS().setType(SMS.TYPE_OUTBOX);
        sms.getSMS().setReadState(SMS.STATE_READ);
        // Index, position and box number get the distinct values 3, 4 and 5, so a reader that
        // swapped any two of these int fields fails an assertion.
        sms.getSMS().setIndex(3);
        sms.getSMS().setPosition(4);
        sms.getSMS().setBoxNumber(5);
        sms.getSMS().setTime("09:15");
        sms.getSMS().setSMSBody("Hi");
        sms.getSMS().setSMSCallerID("+15550142");
        SMS s = roundTrip(sms).getSMS();
        assertEquals(SMS.TYPE_OUTBOX, s.getType());
        assertEquals(SMS.STATE_READ, s.getReadState());
        assertEquals(3, s.getIndex());
        assertEquals(4, s.getPosition());
        assertEquals(5, s.getBoxNumber());
        assertEquals("09:15", s.getTime());
        assertEquals("Hi", s.getSMSBody());
        assertEquals("+15550142", s.getSMSCallerID());
    }

    /** A contact parcel with every optional part: an empty address list, no email list. */
    private static Parcel fullContact(int photoSize, byte[] photoData) {
        // Contact.Photo is built from its own parcel: an int, the file name, the size and, only
        // when photoData is given, the bytes.
        Parcel photoParcel = Parcel.obtain();
        photoParcel.writeInt(1);
        photoParcel.writeString("photo.jpg");
        photoParcel.writeInt(photoSize);
        if (photoData != null) {
            photoParcel.writeByteArray(photoData);
        }
        photoParcel.setDataPosition(0);
        IVTPimData.Telephone phone = new IVTPimData.Telephone();
        phone.setType(IVTPimData.TYPE_CELL);
        phone.setNumber("+15550101");
        List<Object> telephones = new ArrayList<Object>();
        telephones.add(phone);
        List<Object> urls = new ArrayList<Object>();
        urls.add(new Contact.Url());
        List<Object> ims = new ArrayList<Object>();
        ims.add(new Contact.IM());

        // Each optional part is preceded by a byte: 1 with the value after it, or 0 with nothing
        // after it. Contact.CREATOR must read this layout and writeToParcel must reproduce it.
        Parcel p = Parcel.obtain();
        p.writeString("42");
        p.writeByte((byte) 1);
        p.writeValue(new IVTPimData.Name());
        p.writeString("1990-01-01");
        p.writeString("2015-06-01");
        p.writeString("family");
        p.writeString("memo");
        p.writeByte((byte) 1);
        p.writeValue(new Contact.Organization());
        p.writeByte((byte) 1);
        p.writeValue(new Contact.Photo(photoParcel));
        p.writeByte((byte) 1);
        p.writeList(telephones);
        p.writeByte((byte) 1);
        // Flag 1 with an empty list, expected to read back as an empty address list rather than
        // null.
        p.writeList(new ArrayList<Object>());
        // Flag 0 with no list after it, so the email list is absent and reads back as null.
        p.writeByte((byte) 0);
        p.writeByte((byte) 1);
        p.writeList(urls);
        p.writeByte((byte) 1);
        p.writeList(ims);
        p.setDataPosition(0);
        photoParcel.recycle();
        return p;
    }

    @Test
    public void aContactWithEveryPartIsWrittenBackAsItWasRead() {
        // Two photo cases: three bytes of data, and the size MAX_PHOTO_SIZE with no byte array at
        // all. The second passes only if Photo reads and writes no bytes at that size.
        Parcel[] parcels = {fullContact(3, new byte[] {1, 2, 3}), fullContact(Contact.Photo.MAX_PHOTO_SIZE, null)};
        for (Parcel in : parcels) {
            Contact c = Contact.CREATOR.createFromParcel(in);
            assertEquals(in.dataSize(), in.dataPosition());
            assertEquals(List.of("+15550101"), c.getCellNumber());
            assertTrue(c.getAddressList().isEmpty());
            assertNull(c.getEmailList());
            Parcel out = Parcel.obtain();
            c.writeToParcel(out, 0);
            // marshall gives the raw bytes, so this holds only if writeToParcel emits the same
            // fields, flags and order that were read, including the 0 flag for the absent email
            // list.
            assertArrayEquals(in.marshall(), out.marshall());
            out.recycle();
            in.recycle();
        }
    }

    @Test
    public void aCallLogWithoutNameNumberOrTimeReadsAsEmpty() {
        Parcel p = Parcel.obtain();
        // A call-log parcel here is its type as an int followed by three 0 flags, one for each
        // optional string, with no string after any of them.
        p.writeInt(CallLog.INCOMING_CALL);
        p.writeByte((byte) 0);
        p.writeByte((byte) 0);
        p.writeByte((byte) 0);
        p.setDataPosition(0);
        CallLog l = CallLog.CREATOR.createFromParcel(p);
        assertEquals("", l.getName());
        assertEquals("", l.getTeleNumber());
        // An absent time reads as "00:00", not the empty string that the name and number give.
        assertEquals("00:00", l.getTime());
        p.recycle();
    }

    @Test
    public void anSmsWithoutItsStringsKeepsThemUnset() {
        // A freshly built SMS has no strings set. After the round trip they read as the defaults
        // below, with the read state unread and the index -1.
        SMS s = roundTrip(new IVTPimData(IVTPimData.TYPE_SMS)).getSMS();
        assertEquals(SMS.STATE_UNREAD, s.getReadState());
        assertEquals(-1, s.getIndex());
        assertEquals("", s.getSMSBody());
        assertEquals("00:00", s.getTime());
        assertEquals("", s.getSMSCallerID());
    }

    @Test
    public void anUnknownTypeCarriesNoPayload() {
        // With this unknown type only the type value survives, and no payload is carried, so each
        // payload getter returns null.
        IVTPimData copy = roundTrip(new IVTPimData(9));
        assertEquals(9, copy.getType());
        assertNull(copy.getContact());
        assertNull(copy.getCallLog());
        assertNull(copy.getSMS());
    }

    @Test
    public void contactGettersPickTheLastEmailAndAddressAndEveryNumber() {
        Contact c = new IVTPimData(IVTPimData.TYPE_CONTACT).getContact();
        c.addEmail(IVTPimData.TYPE_WORK, "old@work");
        c.addEmail(IVTPimData.TYPE_WORK, "new@work");
        c.addEmail(IVTPimData.TYPE_HOME, "ann@home");
        c.addAddress(IVTPimData.TYPE_OTHER, "1 Old Rd");
        c.addAddress(IVTPimData.TYPE_OTHER, "2 New Rd");
        c.addTelephone(IVTPimData.TYPE_HOME, "111");
        c.addTelephone(IVTPimData.TYPE_HOME, "222");
        c.addTelephone(IVTPimData.TYPE_UNKOWN, "333");
        // getWorkEmail gives "new@work", the later of the two work entries. getOtherEmail gives ""
        // because no email has TYPE_OTHER; addresses below follow the same rule.
        assertEquals("new@work", c.getWorkEmail());
        assertEquals("ann@home", c.getHomeEmail());
        assertEquals("", c.getOtherEmail());
        assertEquals("2 New Rd", c.getOtherAddress());
        assertEquals("", c.getWorkAddress());
        // Number getters return every number of the type in the order added, and an empty list,
        // not null, when none match.
        assertEquals(List.of("111", "222"), c.getHomeNumber());
        assertTrue(c.getCellNumber().isEmpty());
        assertTrue(c.getWorkNumber().isEmpty());
        // The TYPE_UNKOWN number is in no typed list but is still counted: 2 home numbers plus 1
        // gives 3.
        assertEquals(3, c.getTelephoneCount());
    }
}
