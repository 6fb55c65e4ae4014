/*
 * Restricts edits to unsigned decimal numbers with at most two digits after the point: the digit
 * filter runs first, then any edit that would exceed the limit is rejected.
 */
package app.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

import java.util.Locale;

public final class DecimalDigitsInputFilter extends DigitsKeyListener {
  private int decimalPlaces = 2;

  public DecimalDigitsInputFilter() {
    // No sign is allowed; a decimal point is.
    super(false, true);
  }

  @Override
  public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "source");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spanned, "dest");
    // The parent returns null when it keeps the source as is; otherwise its result becomes the
    // whole new source.
    CharSequence filter = super.filter(charSequence, i, i2, spanned, i3, i4);
    if (filter != null) {
      charSequence = filter;
      i = 0;
      i2 = filter.length();
    }
    int i5 = i2 - i;
    if (i5 == 0) {
      return charSequence;
    }
    int length = spanned.length();
    int i6 = 0;
    while (i6 < i3) {
      if (spanned.charAt(i6) == '.') {
        // Digits already after the point, less the replaced ones, plus the inserted ones. For
        // "12.34" with "5" appended: 5-3-0+1 = 3 > 2, so it is rejected.
        if ((length - (i6 + 1)) - (i4 - i3) + i5 > decimalPlaces) {
          return "";
        }
        return new SpannableStringBuilder(charSequence, i, i2);
      }
      i6++;
    }
    // No point comes before the edit, so check the inserted text instead: the digits after its
    // point plus the existing digits after the edit must fit. Typing ".345" at the end of "12"
    // gives 0+3 = 3, so it is rejected.
    int i7 = i;
    while (i7 < i2) {
      if (charSequence.charAt(i7) == '.') {
        if ((length - i4) + (i2 - (i7 + 1)) > decimalPlaces) {
          return "";
        }
        return new SpannableStringBuilder(charSequence, i, i2);
      }
      i7++;
    }
    return new SpannableStringBuilder(charSequence, i, i2);
  }

  public DecimalDigitsInputFilter(Locale locale) {
    super(locale, false, true);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locale, "locale");
  }
}
