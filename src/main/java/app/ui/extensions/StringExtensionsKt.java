/*
 * Text helpers for word casing, two-character truncation, image spans and name sanitizing. Casing
 * goes through the localized upper- and lower-case helpers in ViewUtilsKt, so the results follow
 * those helpers' locale rules.
 */
package app.ui.extensions;

import kotlin.collections.CollectionsKt;

import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.ixlevio.common.application.LocoApplication;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class StringExtensionsKt {

    /**
     * Lowercases the whole string, splits it on single spaces, capitalizes each piece and joins
     * the pieces with single spaces. The limit of -1 means nothing is truncated. "hELLO wORLD"
     * becomes "Hello World", and double spaces survive as empty pieces.
     */
    public static final String capitalizeWords(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return CollectionsKt.joinToString((Iterable) StringsKt.split(ViewUtilsKt.toLowerCaseLocalized(str), new String[]{" "}, false, 0), " ", "", "", -1, "...",
                segment -> capitalizeWordSegment((String) segment));
    }

    private static final CharSequence capitalizeWordSegment(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        return capitalizeFirst(str);
    }

    /**
     * Uppercases only the first character and lowercases the rest, so "mIXED" becomes "Mixed". An
     * empty string is returned unchanged.
     */
    public static final String capitalizeFirst(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (str.length() == 0) {
            return str;
        }
        StringBuilder builder = new StringBuilder();
        String upperCaseLocalized = ViewUtilsKt.toUpperCaseLocalized(String.valueOf(str.charAt(0)));
        String substring = str.substring(1);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        builder.append(upperCaseLocalized);
        builder.append(ViewUtilsKt.toLowerCaseLocalized(substring));
        return builder.toString();
    }

    /**
     * Strings of length 0 or 1 are returned as they are; longer ones keep their first two
     * characters, so "abc" gives "ab".
     */
    public static final String takeFirstTwoChars(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return str.length() != 0 && str.length() != 1 ? str.substring(0, 2) : str;
    }

    // Span flag 18 is SPAN_INCLUSIVE_INCLUSIVE; the image replaces the first character.
    public static final SpannableString createImageSpanText(String str, int drawableRes) {
        // The string needs at least one character, because the span covers index 0 to 1.
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ImageSpan(LocoApplication.Companion.getInstance().getApplicationContext(), drawableRes), 0, 1, 18);
        return spannableString;
    }

    // Spaces and colons become underscores; runs of dots collapse to one dot.
    public static final String sanitizeName(String str) {
        // Spaces are replaced before dots collapse, and colons after, so "a b..c:d" becomes
        // "a_b.c_d".
        Intrinsics.checkNotNullParameter(str, "<this>");
        String replaced = StringsKt.replace(str, " ", "_", false);
        Pattern compile = Pattern.compile("[.][.]+");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        return StringsKt.replace(new Regex(compile).replace(replaced, "."), ":", "_", false);
    }
}
