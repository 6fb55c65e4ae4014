/*
 * Lists the three sources SourceDialog reports to its listener (camera, gallery and file), plus a
 * cached list of entries.
 */
package picker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PickerAction {
    OPEN_DEFAULT_CAMERA,
    OPEN_DEFAULT_GALLERY,
    OPEN_DEFAULT_FILE;

    private static final EnumEntries<PickerAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PickerAction> getEntries() {
        return $ENTRIES;
    }
}
