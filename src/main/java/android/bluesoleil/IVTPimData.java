/*
 * Holds one personal-information record, which is a contact, a call-log entry or an SMS, and moves
 * it across Android Parcels. The outer object stores an int type and at most one matching payload.
 * Its int constructor builds an empty payload that callers fill through setters and add methods,
 * and writeToParcel writes the type followed by that payload. Each nested class writes its fields
 * in a fixed order, and its Parcel constructor reads them back in that same order, so the two must
 * always change together. Optional members travel as a flag byte, 1 when present, followed by the
 * value. Codes 4 to 7 tag telephones, addresses and emails.
 */
package android.bluesoleil;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class IVTPimData implements Parcelable {

    /**
     * Code 255 matches none of the payload branches in the constructors or writeToParcel, and it
     * is the type every new Telephone starts with.
     */
    public static final int TYPE_UNKOWN = 255;

    /**
     * Record kind codes 1 to 3 decide which payload the constructors create and which one
     * writeToParcel writes.
     */
    public static final int TYPE_CONTACT = 1;

    public static final int TYPE_CALL_LOG = 2;

    public static final int TYPE_SMS = 3;
    
    /**
     * Codes 4 to 7 tag entries inside a contact. Address reuses 4 to 6 as its own constants, the
     * email and number lookups compare against these values directly, and getCellNumber is the
     * lookup that uses TYPE_CELL.
     */
    public static final int TYPE_HOME = 4;
    public static final int TYPE_WORK = 5;
    public static final int TYPE_OTHER = 6;
    public static final int TYPE_CELL = 7;
    
    // pim data type
    private final int type;

    /**
     * Set only when type is TYPE_CONTACT; mCalllog and mSMS follow the same rule for their own
     * codes.
     */
    private Contact  mContact;

    private CallLog  mCalllog;

    private SMS      mSMS;
    
    /**
     * Holds scalar strings, an optional name, organization and photo, and five optional lists, all
     * written in a fixed order. Each list field stays null until an add method, or a parcel with
     * that list's flag set, creates it.
     */
    public static final class Contact implements Parcelable {

        private String        id;

        private Name          name;

        private String        birthday;

        private String        anniversary;

        private String        group;

        private String        memo;

        private Organization  organization;

        private Photo         photo;

        private List<Telephone>  telephoneList;

        private List<Address>     addressList;

        private List<Email>       emailList;

        private List<Url>  urlList;

        private List<IM>      imList;

        /**
         * Four strings written and read in declaration order: name, department, role, title.
         */
        public static final class Organization implements Parcelable {
            private String   name;

            private String   department;

            private String   role;

            private String   title;

            public Organization(Parcel source) {
                name = source.readString();
                department = source.readString();
                role = source.readString();
                title = source.readString();
            }
            
            public Organization(){
                name = "";
                department = "";
                role = "";
                title = "";
            }
            
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Nulls are written as "", so after a round trip every field reads back as a
                // non-null string.
                String content = (name == null) ? "" : name;
                dest.writeString(content);
                content = (department==null)?"":department;
                dest.writeString(content);
                content = (role==null)?"":role;
                dest.writeString(content);
                content = (title==null)?"":title;
                dest.writeString(content);
            }

            public static final Parcelable.Creator<Organization> CREATOR = new Parcelable.Creator<Organization>() {

                @Override
                public Organization createFromParcel(Parcel source) {
                    return new Organization(source);
                }

                @Override
                public Organization[] newArray(int size) {
                    return new Organization[size];
                }
            };

        }

        /**
         * Carries an int type, a url string and an optional byte payload whose length is written
         * before the bytes.
         */
        public static final class Photo implements Parcelable {

            private int  type;
            
            private String url;

            private int dataSize;
            
            private byte[] data;
            
            /**
             * 0x80000 is 524288. Bytes are written and read only when dataSize is greater than 0
             * and strictly below this value, so a photo of exactly 524288 bytes crosses the parcel
             * with its size but without its bytes.
             */
            public static final int MAX_PHOTO_SIZE = 0x80000;

            public Photo(Parcel source) {
                type = source.readInt();
                url = source.readString();
                dataSize = source.readInt();
                // Uses the same bounds test as writeToParcel. When the size is out of range, no
                // array is read and data stays null; for example, dataSize 0 leaves data null, and
                // the next read begins right after the size.
                if (dataSize > 0 && dataSize < MAX_PHOTO_SIZE ){
                    data = new byte[dataSize];
                    // readByteArray fills the preallocated array, so the array that writeByteArray
                    // wrote must hold exactly dataSize elements.
                    source.readByteArray(data);
                }
            }
            
            public Photo(){
                type = 0;
                url = "";
                dataSize = 0;
                data = null;
            }
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(type);
                dest.writeString(url==null?"":url);
                // The size is written even when no bytes follow, because the reader decides from
                // this value alone whether an array comes next.
                dest.writeInt(dataSize);
                if (dataSize > 0 && dataSize < MAX_PHOTO_SIZE){
                    dest.writeByteArray(data);
                }   
            }
            
            public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {

                @Override
                public Photo createFromParcel(Parcel source) {
                    return new Photo(source);
                }

                @Override
                public Photo[] newArray(int size) {
                    return new Photo[size];
                }
            };
        }

        /**
         * Holds a type code, 0 by default and otherwise compared against 4 to 6, plus a free-text
         * address.
         */
        public static final class Address implements Parcelable {

            private int       type;

            /**
             * These constants alias the outer codes 4, 5 and 6, so the contact's address lookups
             * and the outer email lookups match on the same numbers.
             */
            public static final int TYPE_HOME = IVTPimData.TYPE_HOME;
            public static final int TYPE_WORK = IVTPimData.TYPE_WORK;
            public static final int TYPE_OTHER = IVTPimData.TYPE_OTHER;
            
            private String    address;

            public Address(Parcel source) {
                type = source.readInt();
                address = source.readString();
            }

            public Address(){
                type = 0;
                address = "";
            }
            public void setAddress(String arg) {
                address = arg;
            }

            /**
             * Null is reported as "", so getHomeAddress and the other address lookups never return
             * null.
             */
            public String getAddress() {
                return address==null?"":address;
            }

            public int getType() {
                return type;
            }

            public void setType(int arg) {
                type = arg;
            }
            
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The type is written before the text, in the order the Parcel constructor reads
                // them.
                dest.writeInt(type);
                dest.writeString(address == null ? "" : address);
            }
            
            public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {

                @Override
                public Address createFromParcel(Parcel source) {
                    return new Address(source);
                }

                @Override
                public Address[] newArray(int size) {
                    return new Address[size];
                }
            };
        }

        /**
         * Same shape as Address: an int type compared by the contact against the outer codes 4 to
         * 6, and the email text.
         */
        public static final class Email implements Parcelable {

            private int       type;

            private String    email;

            public Email(Parcel source) {
                type = source.readInt();
                email = source.readString();
            }

            public Email(){
                type = 0;
                email = "";
            }
            public void setEmail(String arg) {
                email = arg;
            }

            /**
             * Returns "" for a null address, so the email lookups can hand the result straight
             * back to callers.
             */
            public String getEmail() {
                return email==null?"":email;
            }

            public int getType() {
                return type;
            }

            public void setType(int arg) {
                type = arg;
            }
            
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(type);
                dest.writeString(email == null ? "" : email);
            }
            
            public static final Parcelable.Creator<Email> CREATOR = new Parcelable.Creator<Email>() {

                @Override
                public Email createFromParcel(Parcel source) {
                    return new Email(source);
                }

                @Override
                public Email[] newArray(int size) {
                    return new Email[size];
                }
            };
        }

        /**
         * The preferred flag travels as a byte ahead of the type and text.
         */
        public static final class Url implements Parcelable {

            private boolean isPreferred;
            
            private int       type;

            private String    url;

            public Url(Parcel source) {
                // Only byte value 1 reads as true; the writer emits only 1 or 0.
                isPreferred = source.readByte() == 1;
                type = source.readInt();
                url = source.readString();
            }
            
            public Url(){
                isPreferred = false;
                type = 0;
                url = "";
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte((byte) (isPreferred ? 1 : 0));
                dest.writeInt(type);
                dest.writeString(url == null ? "" : url);
            }
            
            public static final Parcelable.Creator<Url> CREATOR = new Parcelable.Creator<Url>() {

                @Override
                public Url createFromParcel(Parcel source) {
                    return new Url(source);
                }

                @Override
                public Url[] newArray(int size) {
                    return new Url[size];
                }
            };
        }
        

        /**
         * Same wire layout as Url, three fields in the same order; the IM text is kept in a field
         * named url.
         */
        public static final class IM implements Parcelable {

            private boolean isPreferred;
            
            private int       type;

            private String    url;

            public IM(Parcel source) {
                isPreferred = source.readByte() == 1;
                type = source.readInt();
                url = source.readString();
            }
            
            public  IM(){
                isPreferred = false;
                type = 0;
                url ="";
            }
            
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte((byte) (isPreferred ? 1 : 0));
                dest.writeInt(type);
                dest.writeString(url == null ? "" : url);
            }
            
            public static final Parcelable.Creator<IM> CREATOR = new Parcelable.Creator<IM>() {

                @Override
                public IM createFromParcel(Parcel source) {
                    return new IM(source);
                }

                @Override
                public IM[] newArray(int size) {
                    return new IM[size];
                }
            };
        }

        /**
         * Mirrors writeToParcel field for field. The order is id, a flagged name, four strings, a
         * flagged organization and photo, then five flagged lists in the order telephone, address,
         * email, url, IM. A flag of 0 leaves that member null, so a contact read back can have a
         * null name even though the private constructor always creates one.
         */
        public Contact(Parcel source) {
            id = source.readString();
            byte b = source.readByte();
            if (b == 1) {
                // readValue needs a class loader to resolve the Parcelable class name that
                // writeValue recorded ahead of the object's own fields.
                name = (Name) source.readValue(Name.class.getClassLoader());
            } 

            birthday = source.readString();
            anniversary = source.readString();
            group = source.readString();
            memo = source.readString();
            
            b = source.readByte();
            if (b == 1) {
                organization = (Organization) source.readValue(Organization.class.getClassLoader());
            }

            b = source.readByte();
            if (b == 1) {
                photo = (Photo) source.readValue(Photo.class.getClassLoader());
            }
            
            b = source.readByte();
            if ( b == 1 ){
               telephoneList = new ArrayList<Telephone>();
               // readList appends into the fresh list. A list written while empty arrives as an
               // empty, non-null list, unlike a null list, whose flag is 0.
               source.readList(telephoneList,Telephone.class.getClassLoader() );
            }

            b = source.readByte();
            if ( b == 1 ){
               addressList = new ArrayList<Address>();
               source.readList(addressList,Address.class.getClassLoader() );
            }

            b = source.readByte();
            if ( b == 1 ){
               emailList = new ArrayList<Email>();
               source.readList(emailList,Email.class.getClassLoader() );
            }

            b = source.readByte();
            if ( b == 1 ){
               urlList = new ArrayList<Url>();
               source.readList(urlList,Url.class.getClassLoader() );
            }

            b = source.readByte();
            if ( b == 1 ){
               imList = new ArrayList<IM>();
               source.readList(imList,IM.class.getClassLoader() );
            }
        }

        /**
         * Only reachable from the enclosing class, so new contacts come from
         * IVTPimData(TYPE_CONTACT). The name starts non-null and empty, and every list starts
         * null, so the list getters return null until something is added.
         */
        private Contact(){
            id = "";
            name = new Name();
            birthday = "";
            anniversary = "";
            group = "";
            memo = "";
            organization = null;
            photo = null;
            telephoneList = null;
            addressList = null;
            emailList = null;
            urlList = null;
            imList = null;
            
        }
        
        /**
         * Creates the Name on demand for contacts read with a 0 name flag; only the first-name
         * part is set.
         */
        public void setName(String arg) {
            if (name == null) {
                name = new Name();
            }
            name.setName(arg);
        }
        
        public String getName() {
            return ((name == null) ? "" : name.getName());
        }
        
        /**
         * Creates the list on first use and appends in call order, keeping duplicates. The
         * enclosing class may assign Telephone's private fields directly.
         */
        public void addTelephone(int argType, String argNum) {
            if (telephoneList == null) {
                telephoneList = new ArrayList<Telephone>();
            }
            Telephone entry = new Telephone();
            entry.type = argType ;
            entry.telephone = argNum;

            telephoneList.add( entry );
        }
        
        public void addAddress(int argType, String argAddress) {
            if (addressList == null) {
                addressList = new ArrayList<Address>();
            }
            Address entry = new Address();
            entry.setType( argType );
            entry.setAddress( argAddress );

            addressList.add( entry );
        }
        
        public void addEmail(int argType, String argEmail) {
            if (emailList == null) {
                emailList = new ArrayList<Email>();
            }
            Email entry = new Email();
            entry.setType( argType );
            entry.setEmail( argEmail );

            emailList.add(entry);
        }
        /**
         * Scans every entry and keeps overwriting, so the last work email wins. For example,
         * entries typed (5,"a"), (4,"b"), (5,"c") give "c". Returns "" when there is no list or no
         * match.
         */
        public String getWorkEmail(){
            String ret = "";
            if ( emailList == null ) {
                return ret;
            }
            int size = emailList.size();
            
            for( int i=0 ;i< size;i++ ){
                if ( emailList.get(i).getType() == TYPE_WORK ){
                    ret =  emailList.get(i).getEmail();
                }
            }
            return ret;
        }
        /**
         * Same last-match rule, with code 4.
         */
        public String getHomeEmail(){
            String ret = "";
            if ( emailList == null ) {
                return ret;
            }
            int size = emailList.size();
            
            for( int i=0 ;i< size;i++ ){
                if ( emailList.get(i).getType() == TYPE_HOME ){
                    ret =  emailList.get(i).getEmail();
                }
            }
            return ret;
        }
        /**
         * Same last-match rule, with code 6.
         */
        public String getOtherEmail(){
            String ret = "";
            if ( emailList == null ) {
                return ret;
            }
            int size = emailList.size();
            
            for( int i=0 ;i< size;i++ ){
                if ( emailList.get(i).getType() == TYPE_OTHER ){
                    ret =  emailList.get(i).getEmail();
                }
            }
            return ret;
        }
        /**
         * Addresses follow the email rule: the last entry typed 5 wins, and "" means no list or no
         * match.
         */
        public String getWorkAddress(){
            String ret = "";
            if ( addressList == null ) {
                return ret;
            }
            int size = addressList.size();
            
            for( int i=0 ;i< size;i++ ){
                if ( addressList.get(i).getType() == Contact.Address.TYPE_WORK ){
                    ret =  addressList.get(i).getAddress();
                }
            }
            return ret;
        }
        /**
         * Last entry typed 4 wins.
         */
        public String getHomeAddress(){
            String ret = "";
            if ( addressList == null ) {
                return ret;
            }
            int size = addressList.size();
            
            for( int i=0 ;i< size;i++ ){
                if ( addressList.get(i).getType() == Contact.Address.TYPE_HOME ){
                    ret =  addressList.get(i).getAddress();
                }
            }
            return ret;
        }
        /**
         * Last entry typed 6 wins.
         */
        public String getOtherAddress(){
            String ret = "";
            if ( addressList == null ) {
                return ret;
            }
            int size = addressList.size();
            
            for( int i=0 ;i< size;i++ ){
                if ( addressList.get(i).getType() == Contact.Address.TYPE_OTHER ){
                    ret =  addressList.get(i).getAddress();
                }
            }
            return ret;
        }
        /**
         * Unlike the email and address lookups, this collects every matching number, in list
         * order, into a new list. For example, types 5, 7, 5 with numbers x, y, z give [x, z].
         * With no telephone list, the result is an empty list rather than null.
         */
        public List<String> getWorkNumber(){ 
            List<String> retlist = new ArrayList<String>();
            if ( telephoneList == null ) {
                return retlist;
            }
            int size = telephoneList.size();
            
            for( int i=0 ;i< size;i++ ){
                if ( telephoneList.get(i).getType() == TYPE_WORK ){
                    retlist.add(telephoneList.get(i).getNumber());
                }
            }
            return retlist;
        }
        /**
         * Collects every number typed 7, in order.
         */
        public List<String> getCellNumber(){ 
            List<String> retlist = new ArrayList<String>();
            if ( telephoneList == null ) {
                return retlist;
            }
            int size = telephoneList.size();
            
            for( int i=0 ;i< size;i++ ){
                if ( telephoneList.get(i).getType() == TYPE_CELL ){
                    retlist.add(telephoneList.get(i).getNumber());
                }
            }
            return retlist;
        }
        
        /**
         * Collects every number typed 4, in order.
         */
        public List<String> getHomeNumber(){ 
            List<String> retlist = new ArrayList<String>();
            if ( telephoneList == null ) {
                return retlist;
            }
            int size = telephoneList.size();
            
            for( int i=0 ;i< size;i++ ){
                if ( telephoneList.get(i).getType() == TYPE_HOME ){
                    retlist.add(telephoneList.get(i).getNumber());
                }
            }
            return retlist;
        }
        
        /**
         * Returns the live field, which is null when nothing was added or read. A caller's edits
         * change what writeToParcel later sends.
         */
        public List<Email> getEmailList() {
            return emailList;
        }
        
        public List<Address> getAddressList() {
            return addressList;
        }
        
        public List<Telephone> getTelephoneList(){
            return telephoneList;
        }
        
        /**
         * Gives 0 for a null list, so callers need no null check just to count entries.
         */
        public int getTelephoneCount() {
            return ( telephoneList==null) ? 0 : telephoneList.size();
        }
        @Override
        public int describeContents() {
            return 0;
        }
        
        /**
         * The order here must match Contact(Parcel) exactly. A field added here needs a matching
         * read at the same position, or every later field is read from the wrong place.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null scalar strings are written as "", so only the flagged members can come back
            // null.
            String content = (id == null) ? "" : id;
            dest.writeString(content);
            
            if (name != null) {
                dest.writeByte((byte) 1);
                // writeValue records a type tag and the class name before Name's own fields, which
                // is what readValue in the constructor relies on.
                dest.writeValue(name);
            } else {
                dest.writeByte((byte) 0);
            }
            
            content = (birthday==null)?"":birthday;
            dest.writeString(content);
            
            content = (anniversary==null)?"":anniversary;
            dest.writeString(content);
            
            content = (group==null)?"":group;
            dest.writeString(content);
            
            content = (memo==null)?"":memo;
            dest.writeString(content);
            
            if (organization != null) {
                dest.writeByte((byte) 1);
                dest.writeValue(organization);
            } else {
                dest.writeByte((byte) 0);
            }   
            
            if (photo != null) {
                dest.writeByte((byte) 1);
                dest.writeValue(photo);
            } else {
                dest.writeByte((byte) 0);
            }
            
            if (telephoneList != null) {
                dest.writeByte((byte) 1);
                // writeList writes the element count, then each element through writeValue, so
                // each Telephone carries its class name as well.
                dest.writeList(telephoneList);
            } else {
                dest.writeByte((byte) 0);
            }
            if (addressList != null) {
                dest.writeByte((byte) 1);
                dest.writeList(addressList);
            } else {
                dest.writeByte((byte) 0);
            }
            
            if (emailList != null) {
                dest.writeByte((byte) 1);
                dest.writeList(emailList);
            } else {
                dest.writeByte((byte) 0);
            }
            
            if (urlList != null) {
                dest.writeByte((byte) 1);
                dest.writeList(urlList);
            } else {
                dest.writeByte((byte) 0);
            }

            if (imList != null) {
                dest.writeByte((byte) 1);
                dest.writeList(imList);
            } else {
                dest.writeByte((byte) 0);
            }
        }

        public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {

            @Override
            public Contact createFromParcel(Parcel source) {
                return new Contact(source);
            }

            @Override
            public Contact[] newArray(int size) {
                return new Contact[size];
            }
        };
    }
    
    /**
     * Holds a direction code, a name, one telephone and a time string; the name, telephone and
     * time each travel behind a flag byte.
     */
    public static final class CallLog implements Parcelable {

        /**
         * Direction codes; a new entry stays at UNKNOWN_CALL until setType is called.
         */
        public static final int UNKNOWN_CALL  = -1;

        public static final int INCOMING_CALL = 0;

        public static final int OUTGOING_CALL = 1;

        public static final int MISSED_CALL   = 2;

        private int             type;

        private Name            name;

        private Telephone       telephone;

        private String          time;

        /**
         * When the name or telephone flag is 0, the reader puts an empty object in its place
         * instead of null, so a call log read back always has both. A missing time stays null.
         */
        public CallLog(Parcel in) {
            type = in.readInt();
            byte b = in.readByte();
            if (b == 1) {
                name = (Name) in.readValue(Name.class.getClassLoader());
            } else {
                name = new Name();        
            }
            b = in.readByte();
            
            if (b == 1 ) {
                telephone = (Telephone) in.readValue(Telephone.class.getClassLoader());
            } else {
                telephone = new Telephone();
            }
            b = in.readByte();
            if ( b == 1 ){
                time = in.readString();
            }
        }
        
        /**
         * The name starts null while the telephone does not. setName creates the Name on its first
         * call, and a null name would be written with flag 0.
         */
        private CallLog() {
            type = UNKNOWN_CALL;
            name = null;
            telephone = new Telephone();
            time = null;
        }

        public void setType(int arg) {
            type = arg;
        }

        public int getType() {
            return type;
        }

        public void setTime(String arg) {
            time = arg;
        }

        /**
         * An absent time is reported as "00:00" rather than null.
         */
        public String getTime() {
            return (time==null)?"00:00":time;
        }
        
        public void setName(String arg) {
            if (name == null) {
                name = new Name();
            }
            name.setName(arg);
        }

        public String getName() {
            return ((name == null) ? "" : name.getName());
        }

        /**
         * Only the number is set; the telephone's type stays at its default of 255.
         */
        public void setTeleNumber(String arg) {
            if (telephone == null) {
                telephone = new Telephone();
            }
            telephone.setNumber(arg);
        }

        public String getTeleNumber() {
            return ((telephone == null) ? "" : telephone.getNumber());
        }
        
        @Override
        public int describeContents() {
            return 0;
        }
        
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The int type comes first, then three flag-guarded members, matching the reads in
            // CallLog(Parcel).
            dest.writeInt(type);
            
            if (name != null) {
                dest.writeByte((byte) 1);
                dest.writeValue(name);
            } else {
                dest.writeByte((byte) 0);
            }   
            if (telephone != null) {
                dest.writeByte((byte) 1);
                dest.writeValue(telephone);
            } else {
                dest.writeByte((byte) 0);
            }   
            if (time != null) {
                dest.writeByte((byte) 1);
                dest.writeString(time);
            } else {
                dest.writeByte((byte) 0);
            } 
        }

        public static final Parcelable.Creator<CallLog> CREATOR = new Parcelable.Creator<CallLog>() {

            @Override
            public CallLog createFromParcel(Parcel source) {
                return new CallLog(source);
            }

            @Override
            public CallLog[] newArray(int size) {
                return new CallLog[size];
            }
        };
    }
    
    /**
     * Holds a box type, a read state, three int counters and three optional strings. A new message
     * starts as an unread inbox entry, with index, position and box number at -1 until they are
     * set.
     */
    public static final class SMS implements Parcelable {

        /**
         * Box codes 0 to 2 go in the type field.
         */
        public static final int TYPE_INBOX  = 0;

        public static final int TYPE_OUTBOX = 1;
        
        public static final int TYPE_DRAFT  = 2;
        
        /**
         * Read-state codes 3 and 4 go in the separate state field, not in type.
         */
        public static final int STATE_UNREAD = 3;
        public static final int STATE_READ = 4;

        // SMS location type
        private int type;
        
        private int state; // state: unread or read
        
        private int index;
        
        private int position;
        
        private int boxnumber; // box number
        
        private String content; // sms

        private String time; // time of sms
        
        private String callerId;

        public SMS(Parcel in) {
            // Five ints come first, in the order writeToParcel writes them. Each of content, time
            // and callerId then follows as a flag byte and, when the flag is 1, a string.
            type = in.readInt();      
            state = in.readInt();
            index = in.readInt();
            position = in.readInt();
            boxnumber = in.readInt();
            
            byte b = in.readByte();
            if (b == 1) {
                content = in.readString();
            }
            b = in.readByte();
            if (b == 1) {
                time = in.readString();
            }
            b = in.readByte();
            if (b == 1) {
                callerId = in.readString();
            }
        }
        
        private SMS() {
            type = TYPE_INBOX;
            state = STATE_UNREAD; // initialized sms as unread state
            index = -1;
            position = -1;
            boxnumber = -1;
            time = null;
            content = null;
            callerId = null;
        }

        public void setType(int arg) {
            type = arg;
        }

        public int getType() {
            return type;
        }
        
        public void setReadState(int arg) {
            state = arg;
        }
        
        public int getReadState() {
            return state;
        }
        
        public void setIndex(int arg) {
            index = arg;
        }
        
        public int getIndex() {
            return index;
        }
        
        public void setPosition(int arg) {
            position = arg;
        }
        
        public int getPosition() {
            return position;
        }
        
        public void setBoxNumber(int arg) {
            boxnumber = arg;
        }
        
        public int getBoxNumber() {
            return boxnumber;
        }
        
        public void setTime(String arg) {
            time = arg;
        }

        /**
         * Matches CallLog: an absent time is reported as "00:00".
         */
        public String getTime() {
            return (time==null)?"00:00":time;
        }
        
        public void setSMSBody(String arg) {
            content = arg;
        }
        
        public String getSMSBody() {
            // The body and caller id getters turn null into "", while the fields themselves keep
            // null.
            return (content == null) ? "" : content;
        }
        
        public void setSMSCallerID(String arg){
            callerId = arg;
        }
        
        public String getSMSCallerID(){
            return (callerId == null) ? "" : callerId;
        }
        @Override
        public int describeContents() {
            return 0;
        }
        
        /**
         * The ints go first in constructor order, then the strings, each behind a flag, so a null
         * body, time or caller id comes back null rather than "".
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeInt(state);
            dest.writeInt(index);
            dest.writeInt(position);
            dest.writeInt(boxnumber);
            if (content != null) {
                dest.writeByte((byte) 1);
                dest.writeString(content);
            } else {
                dest.writeByte((byte) 0);
            }   
            if (time != null) {
                dest.writeByte((byte) 1);
                dest.writeString(time);
            } else {
                dest.writeByte((byte) 0);
            }
            
            if (callerId != null) {
                dest.writeByte((byte) 1);
                dest.writeString(callerId);
            } else {
                dest.writeByte((byte) 0);
            }
        }

        public static final Parcelable.Creator<SMS> CREATOR = new Parcelable.Creator<SMS>() {

            @Override
            public SMS createFromParcel(Parcel source) {
                return new SMS(source);
            }

            @Override
            public SMS[] newArray(int size) {
                return new SMS[size];
            }
        };
    }
    
    /**
     * Holds five name parts, but getName joins only first, middle and last, and setName writes
     * only the first part.
     */
    public static final class Name implements Parcelable {

        private String firstName;

        private String middleName;

        private String lastName;

        private String nickName;

        private String prefixName;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads the five strings in write order: first, middle, last, nick, prefix.
         */
        public Name(Parcel source) {
            firstName = source.readString();
            middleName = source.readString();
            lastName = source.readString();
            nickName = source.readString();
            prefixName = source.readString();
        }
        
        public Name(){
            firstName = "";
            middleName = "";
            lastName = "";
            nickName = "";
            prefixName = "";
        }
        
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each part is written as a string slot, in the same order the Parcel constructor
            // reads them.
            String content = (firstName == null)?"":firstName;
            dest.writeString(content);
            content = (middleName==null)?"":middleName;
            dest.writeString(content);
            content = (lastName==null)?"":lastName;
            dest.writeString(content);
            content = (nickName==null)?"":nickName;
            dest.writeString(nickName);
            content = (prefixName==null)?"":prefixName;
            dest.writeString(content);
        }

        /**
         * Only firstName changes; middle and last keep their values, so getName still appends
         * them. On a default Name, setName("Ann") makes getName return "Ann".
         */
        public void setName(String arg) {
            firstName = arg;
        }

        /**
         * Parts are joined with no separator and null parts are skipped. For example, first "Ann",
         * middle "" and last "Lee" give "AnnLee".
         */
        public String getName() {
            StringBuffer fullname = new StringBuffer();
            if (firstName != null) {
                fullname.append(firstName);
            }
            if (middleName != null) {
                fullname.append(middleName);
            }
            if (lastName != null) {
                fullname.append(lastName);
            }
            return fullname.toString();
        }

        public static final Parcelable.Creator<Name> CREATOR = new Parcelable.Creator<Name>() {

            @Override
            public Name createFromParcel(Parcel source) {
                return new Name(source);
            }

            @Override
            public Name[] newArray(int size) {
                return new Name[size];
            }
        };

    }

    /**
     * Holds an int type code and a number string; a new Telephone starts with type 255 and an
     * empty number.
     */
    public static final class Telephone  implements Parcelable{


        /**
         * Reads the type, then the number, matching the order in writeToParcel.
         */
        public Telephone( Parcel source ) {
            type = source.readInt();
            telephone = source.readString();
        }
        
        public Telephone(){
            type = TYPE_UNKOWN;
            telephone = "";
        }
        
        private int type;

        private String telephone;

        public void setNumber( String arg ) {
            telephone = arg;
        }

        /**
         * Null is reported as "", so getTeleNumber and the number lookups never return null from
         * here.
         */
        public String getNumber() {
            return ( telephone == null)?"":telephone;
        }

        public int getType() {
            return type;
        }

        public void setType( int arg ) {
            type = arg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel( Parcel dest, int flags ) {
            dest.writeInt(type);
            dest.writeString((telephone==null)?"":telephone);
        }
        
        public static final Parcelable.Creator<Telephone> CREATOR = new Parcelable.Creator<Telephone>() {

            @Override
            public Telephone createFromParcel( Parcel source ) {
                return new Telephone(source);
            }

            @Override
            public Telephone[] newArray( int size ) {
                return new Telephone[size];
            }
        };

    }
    
    /**
     * Creates the empty payload for codes 1 to 3 through the nested private constructors. Any
     * other code, such as 255, leaves all three payloads null, so every getter returns null.
     */
    public IVTPimData(int type) {
        this.type = type;
        if (type == TYPE_CONTACT) {
            mContact = new Contact();
        } else if (type == TYPE_CALL_LOG) {
            mCalllog = new CallLog();
        } else if (type == TYPE_SMS) {
        	mSMS = new SMS();
        }
    }

    /**
     * Reads the type, then the payload through readValue for codes 1 to 3; for any other code
     * nothing more is read.
     */
    public IVTPimData(Parcel in){
        type = in.readInt();
        if (type == TYPE_CONTACT) {
           mContact = (Contact)in.readValue(Contact.class.getClassLoader()) ;
        } else if (type == TYPE_CALL_LOG) {
            mCalllog = (CallLog)in.readValue(CallLog.class.getClassLoader());
        } else if (type == TYPE_SMS) {
        	mSMS = (SMS)in.readValue(SMS.class.getClassLoader());
        }
    }

    /**
     * Returns null unless this record was built or read with TYPE_CONTACT.
     */
    public Contact getContact() {
        return mContact;
    }

    public CallLog getCallLog() {
        return mCalllog;
    }
    
    public SMS getSMS() {
    	return mSMS;
    }
    
    /**
     * The code fixed at construction; it tells callers which of the three getters returns a
     * payload.
     */
    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the type code, then the matching payload through writeValue, so that readValue in the
     * Parcel constructor can resolve its class. For other codes, or a null payload, only the int
     * is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        if ( type == TYPE_CONTACT ) {
            if ( mContact != null ){
                dest.writeValue(mContact);
            } 
        } else if ( type == TYPE_CALL_LOG ) {
            if ( mCalllog != null ){
                dest.writeValue(mCalllog);
            } 
        } else if ( type == TYPE_SMS) {
        	if( mSMS != null ) {
        		dest.writeValue(mSMS);
        	}
        }
        
    }

    /**
     * Parcel readers call this to rebuild a record; it hands the parcel to the Parcel constructor,
     * which reads the type first.
     */
    public static final Parcelable.Creator<IVTPimData> CREATOR = new Parcelable.Creator<IVTPimData>() {

        @Override
        public IVTPimData createFromParcel( Parcel in ) {
            return new IVTPimData(in);
        }

        @Override
        public IVTPimData[] newArray( int size ) {
            return new IVTPimData[size];
        }
    };

}
