/*
 * Lists the contact request kinds, each pairing a numeric code from 0 to 3, in declaration order,
 * with a display string; the Companion maps a code back to its string.
 */
package app.dashboard.feature;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.NoSuchElementException;

public enum RequestKind {

    REQUEST_KIND_PHONE(0, "Phone"),
    REQUEST_KIND_EMAIL(1, "Email"),
    REQUEST_KIND_MOBILE_DEEP_LINK(2, "Deeplink"),
    REQUEST_KIND_WHATSAPP_LINK(3, "Whatsapp");

    /**
     * Kotlin enum entries, built once from values() and returned by getEntries.
     */
    private static final EnumEntries<RequestKind> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final RequestKind.Companion Companion = new RequestKind.Companion(null);

    private final int enumValue;

    private final String stringValue;

    RequestKind(int enumValue, String stringValue) {
        this.enumValue = enumValue;
        this.stringValue = stringValue;
    }

    public static EnumEntries<RequestKind> getEntries() {
        return ENTRIES;
    }

    public final int getEnumValue() {
        return enumValue;
    }

    public final String getStringValue() {
        return stringValue;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans the kinds in order and returns the string of the first one whose code equals num,
         * so 2 gives "Deeplink"; a null num or an unknown code such as 7 matches nothing, and the
         * method throws NoSuchElementException.
         */
        public final String fromEnumValue(Integer num) {
            for (RequestKind contactMode : RequestKind.values()) {
                if (num != null && contactMode.getEnumValue() == num.intValue()) {
                    return contactMode.getStringValue();
                }
            }

            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
