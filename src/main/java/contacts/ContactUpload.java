/*
 * Wraps a list of Contact objects, read and written by Gson under "contacts" and parceled as a
 * typed list. Reading rebuilds each element through Contact.CREATOR. The no-argument constructor
 * leaves the list null until setContacts is called.
 */
package contacts;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ContactUpload implements Parcelable {
    public static final int MAX_LIST_SIZE = 8;

    public static final ContactUploadCreator CREATOR = new ContactUploadCreator(null);
    @SerializedName("contacts")
    private List<Contact> contacts;

    /**
     * Returns the held list itself, not a copy.
     */
    public final List getContacts() {
        return contacts;
    }

    public final void setContacts(List list) {
        this.contacts = list;
    }

    protected ContactUpload(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "in");
        // Pairs with writeTypedList in writeToParcel. Each element is rebuilt by Contact's parcel
        // constructor.
        this.contacts = parcel.createTypedArrayList(Contact.CREATOR);
    }

    public ContactUpload() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Uses Contact.toString for each element, so printing throws if any contact has no display
        // name.
        return "ContactUploadObj{contactList=" + this.contacts + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Each contact is written through its own writeToParcel, so every display name must be
        // set. A null list is written as null and read back as null.
        parcel.writeTypedList(this.contacts);
    }

    public static final class ContactUploadCreator implements android.os.Parcelable.Creator {
        public ContactUploadCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private ContactUploadCreator() {
        }

        @Override
        public ContactUpload createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ContactUpload(parcel);
        }

        @Override
        public ContactUpload[] newArray(int size) {
            return new ContactUpload[size];
        }
    }
}
