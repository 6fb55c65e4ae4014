/*
 * Holds one attachment's nullable fields and moves them across Android Parcels. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds instances through that constructor, so the two field lists must change together.
 * Equality and hashing cover all six fields, including the mutable localPath.
 */
package app.attachments

import android.os.Parcel
import android.os.Parcelable

class Attachment2(
    val url: String? = null,
    val name: String? = null,
    val type: Int? = null,
    var localPath: String? = null,
    val thumbnail: String? = null,
    val size: Long? = null
) : Parcelable {

    /**
     * Reads in write order; the two numeric fields use readValue so a written null comes back as
     * null rather than 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(name)
        // writeValue keeps null distinct from a number, matching readValue in the parcel
        // constructor.
        parcel.writeValue(type)
        parcel.writeString(localPath)
        parcel.writeString(thumbnail)
        parcel.writeValue(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because localPath is a var in this comparison, changing it after an instance is put in a
     * hash-based collection changes its hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Attachment2
        if (url != other.url) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (localPath != other.localPath) return false
        if (thumbnail != other.thumbnail) return false
        if (size != other.size) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        // A null type and a type of 0 add the same value here; equals still tells them apart.
        result = 31 * result + (type ?: 0)
        result = 31 * result + (localPath?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Attachment2> {
            override fun createFromParcel(parcel: Parcel) = Attachment2(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Attachment2>(size)
        }
    }
}
