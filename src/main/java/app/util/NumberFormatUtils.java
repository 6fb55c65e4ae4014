/*
 * Number-to-text helpers built on DecimalFormat with US symbols, so output always uses "." for
 * decimals and "," for grouping, whatever the device locale. formatSmart and formatAdaptive first
 * round through BigDecimal. They then pick a fractional pattern for values strictly between 0 and
 * 100 and a whole-number pattern otherwise. formatCount reuses both for abbreviated counts.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.image.AppResourceIds;
import app.ui.extensions.ViewUtilsKt;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Utility class for formatting numbers (Indian-style grouping, fixed decimals,
 * abbreviated large counts) and performing numeric validation and random generation.
 */
public abstract class NumberFormatUtils
{
    /**
     * Counts below 10000 use formatSmart. Above that, magnitude is floor(log base 1000), one
     * higher when the rounded value would read 1000 (999999 -> "1" with 'M'), e.g.
     * 12345 -> magnitude 1 -> "12.3" with 'K', and 2500000 -> "2.5" with 'M'. Long.MAX_VALUE
     * reaches magnitude 6, 'E'.
     */
    public static String formatCount(final Context context, final long count) {
        if (count < 10000L) {
            return formatSmart(count);
        }
        final double valueF = (double)count;
        final int rawMagnitude = (int)(Math.log(valueF) / Math.log(1000.0));
        final int magnitude = (rawMagnitude < 6
                && formatOneDecimal(valueF / Math.pow(1000.0, rawMagnitude)).equals("1000"))
                ? rawMagnitude + 1 : rawMagnitude;
        final String suffixes = "KMGTPE";
        final String value = formatOneDecimal(valueF / Math.pow(1000.0, magnitude));
        // count is at least 10000 here, so magnitude is at least 1 and the index into suffixes
        // never goes below 0.
        final Character unit = Character.valueOf(suffixes.charAt(magnitude - 1));
        return String.format(ViewUtilsKt.getAppString(context, AppResourceIds.formatted_count), value, unit);
    }
    
    public static String formatWithGrouping(final Double number) {
        final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        // DecimalFormat applies only the last grouping interval, so this pattern groups every
        // three digits. For example, 1234567.891 gives "1,234,567.89", and trailing fractional
        // zeros are dropped.
        final DecimalFormat formatter = new DecimalFormat("##,##,##,###.##", symbols);
        return formatter.format((Object)number);
    }
    
    public static String formatSmart(final double number) {
        final Double rounded = roundToTwoDecimals(number);
        // Zero, negatives and values of 100 or more lose their fraction. For example, 12.5 gives
        // "12.5" but 1234.56 gives "1,235".
        return (rounded < 100.0 && rounded > 0.0) ? formatWithGrouping(rounded) : formatWholeGrouped(rounded);
    }
    
    public static String formatAdaptive(final double number) {
        final double rounded = roundOneDecimal(number);
        // Rounding comes first, so 99.96 becomes 100.0 and takes the whole-number branch, giving
        // "100". There is no grouping here, so 123456 gives "123456".
        return (rounded < 100.0 && rounded > 0.0) ? formatOneDecimal(rounded) : formatWholeNumber(rounded);
    }
    
    public static String formatOneDecimal(final double number) {
        final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        final DecimalFormat formatter = new DecimalFormat("##########.#", symbols);
        return formatter.format(number);
    }
    
    public static String formatWholeNumber(final double number) {
        final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        final DecimalFormat formatter = new DecimalFormat("##########", symbols);
        return formatter.format(number);
    }
    
    public static Double roundToTwoDecimals(final double number) {
        // new BigDecimal(double) uses the exact binary value, so 2.675, stored slightly below
        // 2.675, rounds to 2.67. NaN or infinite input makes the constructor throw
        // NumberFormatException.
        final Double result = new BigDecimal(number).setScale(2, 6).doubleValue();
        return (result != null) ? result : Double.valueOf(0.0);
    }
    
    public static String toOneDecimalString(final double value) {
        final BigDecimal result = new BigDecimal(value).setScale(1, 6);
        // BigDecimal.toString keeps the trailing zero, so 3.0 gives "3.0" where formatOneDecimal
        // gives "3".
        return result.toString();
    }
    
    public static Double roundOneDecimal(final double number) {
        final Double result = new BigDecimal(number).setScale(1, 6).doubleValue();
        return (result != null) ? result : Double.valueOf(0.0);
    }
    
    /**
     * Accepts an optional leading minus, digits and at most one dot, and rejects a trailing dot.
     * So "-.5" and ".5" pass, while "", "-", "1." and "+1" fail.
     */
    public static boolean isValidDecimal(final String str) {
        if (TextUtils.isEmpty((CharSequence)str)) {
            return false;
        }
        if (str.charAt(str.length() - 1) == '.') {
            return false;
        }
        if (str.charAt(0) == '-') {
            if (str.length() == 1) {
                return false;
            }
            return isNumericFrom(str, 1);
        }
        else {
            return isNumericFrom(str, 0);
        }
    }
    
    private static boolean isNumericFrom(final String str, final int startIndex) {
        int dotCount = 0;
        for (int i = startIndex; i < str.length(); ++i) {
            final boolean isDot = str.charAt(i) == '.';
            if (isDot) {
                ++dotCount;
            }
            if (dotCount > 1) {
                return false;
            }
            // Character.isDigit also accepts non-ASCII digits, so such strings can pass this
            // check.
            if (!isDot && !Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    
    public static int randomInRange(final int min, final int max) {
        // Both bounds are inclusive: for example, min 1 and max 6 yields 1 through 6, since the
        // random factor is below 1 and the cast truncates.
        return (int)(Math.random() * (max - min + 1)) + min;
    }
    
    public static String formatWholeGrouped(final Double number) {
        final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        // Same three-digit grouping as formatWithGrouping, but with no fractional digits; 1234.5
        // gives "1,234" because DecimalFormat rounds half to even by default.
        final DecimalFormat formatter = new DecimalFormat("##,##,##,###", symbols);
        return formatter.format((Object)number);
    }
}
