/*
 * Stand-in name for kotlin.text.StringsKt (kotlin-stdlib). The project's Java calls the
 * "default arguments" forms (trailing mask and marker); each member here fills the defaults the
 * mask names and hands on to the library. Only the members called in src/main/java.
 */
package Ye;

import kotlin.text.StringsKt;

public final class n_2 {
    private n_2() {
    }

    /** StringsKt.isBlank */
    public static boolean f0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** StringsKt.contains(other, ignoreCase) with defaults */
    public static boolean T(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /** StringsKt.startsWith(prefix, startIndex, ignoreCase) with defaults */
    public static boolean M(String text, String prefix, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** StringsKt.indexOf(string, startIndex, ignoreCase) with defaults */
    public static int c0(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.indexOf(text, string, (mask & 2) == 0 ? startIndex : 0, (mask & 4) == 0 && ignoreCase);
    }

    /** StringsKt.indexOf(char, startIndex, ignoreCase) with defaults */
    public static int c0(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.indexOf(text, c, (mask & 2) == 0 ? startIndex : 0, (mask & 4) == 0 && ignoreCase);
    }

    /** StringsKt.substringAfter(delimiter, missingDelimiterValue) with defaults */
    public static String N0(String text, String delimiter, String missingDelimiterValue, int mask, Object marker) {
        return StringsKt.substringAfter(text, delimiter, (mask & 2) == 0 ? missingDelimiterValue : text);
    }

    /** StringsKt.trim */
    public static CharSequence V0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** StringsKt.equals(other, ignoreCase) */
    public static boolean A(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    /** StringsKt.toIntOrNull */
    public static Integer s(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
