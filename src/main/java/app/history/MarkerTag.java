/*
 * Immutable pair of a tag name and a marker number, either of which may be null. It has
 * value-based equals, hashCode and toString, so two tags with the same fields are equal and hash
 * alike.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;

public final class MarkerTag {
    private final Integer markerNo;
    private final String tagName;

    public final Integer getMarkerNo() {
        return this.markerNo;
    }

    public final String getTagName() {
        return this.tagName;
    }

    public MarkerTag(String tagName, Integer markerNo) {
        this.tagName = tagName;
        this.markerNo = markerNo;
    }

    @Override
    public String toString() {
        return "MarkerTag(tagName=" + this.tagName + ", markerNo=" + this.markerNo + ")";
    }

    @Override
    public int hashCode() {
        String name = this.tagName;
        // Null fields hash as 0; for example tagName null and markerNo 5 give 0 * 31 + 5 = 5.
        int result = (name != null ? name.hashCode() : 0) * 31;
        Integer number = this.markerNo;
        return result + (number != null ? number.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // A null or non-MarkerTag argument is never equal. Both fields are compared with
            // Intrinsics.areEqual.
            if (other instanceof MarkerTag) {
                MarkerTag tag = (MarkerTag) other;
                if (Intrinsics.areEqual(this.tagName, tag.tagName) && Intrinsics.areEqual(this.markerNo, tag.markerNo)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
