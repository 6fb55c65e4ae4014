/*
 * Value holder that pairs an Attachment2 with a String tag; equality, hashing and the text form
 * are all built from these two fields. Either field may be null: equals compares them with
 * Intrinsics.areEqual, which handles null, and hashCode counts a null field as 0.
 */
package ordersummary;

import kotlin.jvm.internal.Intrinsics;

import app.attachments.Attachment2;

public final class KycDocumentAttachment {
    private Attachment2 attachment;

    private String tag;

    public KycDocumentAttachment(Attachment2 attachment, String tag) {
        this.attachment = attachment;
        this.tag = tag;
    }

    public final Attachment2 getAttachment() {
        return this.attachment;
    }

    public final String getTag() {
        return this.tag;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Objects of any other type are unequal, and so is null, because instanceof is false for
        // null.
        if (!(object instanceof ordersummary.KycDocumentAttachment)) return false;
        ordersummary.KycDocumentAttachment that = (ordersummary.KycDocumentAttachment) object;
        if (!Intrinsics.areEqual(this.attachment, that.attachment)) return false;
        if (!Intrinsics.areEqual(this.tag, that.tag)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        Attachment2 attachment = this.attachment;
        // For example, a null attachment with tag "x" gives 0 * 31 + "x".hashCode() = 0 + 120 =
        // 120. If both fields are null, the hash is 0.
        int result = (attachment == null ? 0 : attachment.hashCode()) * 31;
        String tag = this.tag;
        return result + (tag != null ? tag.hashCode() : 0);
    }

    @Override
    public String toString() {
        Attachment2 attachment = this.attachment;
        String tag = this.tag;
        // String concatenation prints a null field as "null".
        return "KycDocumentAttachment(attachment=" + attachment + ", tag=" + tag + ")";
    }
}
