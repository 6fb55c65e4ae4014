/*
 * Names the two upload kinds, images and PDFs, with fixed int values 0 and 1; getEntries returns a
 * list built once from values().
 */
package app.attachments;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UploadFileType {
    IMAGE(0),
    PDF(1);
    
    private final int value;
    private static final EnumEntries<UploadFileType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    UploadFileType(int i) {
        this.value = i;
    }

    public static EnumEntries<UploadFileType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
