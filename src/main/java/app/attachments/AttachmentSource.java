/*
 * Enumerates four attachment source choices and exposes them through an entries list built once
 * from values() at class load.
 */
package app.attachments;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AttachmentSource {
    CAMERA_ONLY,
    GALLERY_ONLY,
    CAMERA_GALLERY,
    CAMERA_FILE;

    private static final EnumEntries<AttachmentSource> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AttachmentSource> getEntries() {
        return $ENTRIES;
    }
}
