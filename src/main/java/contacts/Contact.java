/*
 * A contact with a fixed id, a display name, and email and number lists, read and written by Gson
 * under the keys "name", "emails" and "numbers" and passed between Android components as a
 * Parcelable. equals and hashCode use only contactId, while compareTo orders by display name, so
 * two contacts can sort as equal and still be unequal, or the reverse. writeToParcel writes the
 * id, name, emails and numbers in that order, and the parcel constructor must read them back in
 * the same order.
 */
package contacts;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class Contact implements Parcelable, Comparable {
    public static final int MAX_CONTACT_FIELDS = 8;

    /**
     * Android finds this public static CREATOR by name to rebuild contacts from a parcel.
     */
    public static final ContactCreator CREATOR = new ContactCreator(null);
    private final long contactId;
    @SerializedName("name")
    public String displayName;
    @SerializedName("emails")
    private ArrayList<String> emails;

    @SerializedName("numbers")
    private ArrayList<String> numbers;

    public Contact(long contactId) {
        emails = new ArrayList<>();
        numbers = new ArrayList<>();
        this.contactId = contactId;
    }

    /**
     * Plain case-sensitive String comparison, so "Bob" sorts before "alice" because upper-case
     * letters have lower code points.
     */
    public int compareByName(Contact o) {
        Intrinsics.checkNotNullParameter(o, "o");
        return getDisplayName().compareTo(o.getDisplayName());
    }

    public final String getDisplayName() {
        String str = this.displayName;
        if (str != null) {
            return str;
        }
        // This throws, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("displayName");
        return null;
    }

    @Override
    public int compareTo(Object obj) {
        // A non-Contact argument throws ClassCastException.
        return compareByName((Contact) obj);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Requires the exact Contact class, then compares ids only. The name and lists play no
        // part.
        if (other == null || !Intrinsics.areEqual(Contact.class, other.getClass())) return false;
        Contact otherContact = (Contact) other;
        return contactId == otherContact.contactId;
    }

    /**
     * Returns the live list, so changes a caller makes alter this contact.
     */
    public final ArrayList getEmails() {
        return emails;
    }

    public final ArrayList getNumbers() {
        return numbers;
    }

    public final void setDisplayName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.displayName = str;
    }

    @Override
    public int hashCode() {
        long id = contactId;
        // Folds the high 32 bits of the id onto the low 32 bits. Id 1 hashes to 1, and id 2^32
        // also hashes to 1.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        String name = getDisplayName();
        ArrayList arrayList = this.numbers;
        ArrayList arrayList2 = this.emails;
        StringBuilder sb2 = new StringBuilder("{name = ");
        sb2.append(name);
        sb2.append(", numbers = ");
        sb2.append(arrayList);
        sb2.append(", emails= ");
        sb2.append(arrayList2);
        sb2.append("}");
        return sb2.toString();
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeLong(contactId);
        // The name must be set here, or parceling throws.
        parcel.writeString(getDisplayName());
        parcel.writeStringList(emails);
        parcel.writeStringList(numbers);
    }

    protected Contact(android.os.Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "in");
        // These placeholders are replaced by the lists read below.
        emails = new ArrayList();
        numbers = new ArrayList();
        contactId = parcel.readLong();
        String readString = parcel.readString();
        // A null name comes back as "" and null lists come back as empty lists, so a contact
        // restored from a parcel always has all three set.
        if (readString == null) readString = "";
        setDisplayName(readString);
        ArrayList arrayList = parcel.createStringArrayList();
        if (arrayList == null) arrayList = new ArrayList<>();
        emails = arrayList;
        ArrayList arrayList2 = parcel.createStringArrayList();
        if (arrayList2 == null) arrayList2 = new ArrayList<>();
        numbers = arrayList2;
    }

    public static final class ContactCreator implements android.os.Parcelable.Creator {
        /**
         * The marker argument is ignored. It only forwards to the private constructor.
         */
        public ContactCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private ContactCreator() {
        }

        @Override
        public Contact createFromParcel(android.os.Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Contact(parcel);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    }
}
