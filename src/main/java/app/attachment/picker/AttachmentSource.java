/*
 * Four constants naming the places attachments may come from, plus a cached EnumEntries list of
 * them.
 */
package app.attachment.picker;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum AttachmentSource {
    CAMERAONLY, GALERYONLY, CAMERAGALLERY, CAMERAFILE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
