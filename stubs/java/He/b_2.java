/*
 * Stand-in name for kotlin.enums.EnumEntriesKt (kotlin-stdlib), used by enums for their entries;
 * hands on to the library.
 */
package He;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class b_2 {
    private b_2() {
    }

    /** EnumEntriesKt.enumEntries */
    public static <E extends Enum<E>> EnumEntries<E> a(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
