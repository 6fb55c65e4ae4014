/*
 * Lists the two kinds of document attachment, each paired with a fixed integer that getValue
 * returns.
 */
package com.ixlevio.documents.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DocumentAttachmentType {
    IMAGE(0),
    PDF(1);

    /**
     * Built once from values() at class load, so getEntries always returns the same list, in
     * declaration order.
     */
    private static final EnumEntries<DocumentAttachmentType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    DocumentAttachmentType(int value) {
        this.value = value;
    }

    public static EnumEntries<DocumentAttachmentType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
