package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import java.math.BigDecimal;
import java.math.RoundingMode;

/** Stand-in for MPAndroidChart's Utils (the library is not on Maven Central). Only what the app calls. */
public final class Utils {
    private Utils() {
    }

    /** The number with the given decimals, with thousands separated when asked. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        BigDecimal rounded = new BigDecimal(Float.toString(number)).setScale(digitCount, RoundingMode.HALF_UP);
        return separateThousands ? String.format("%,." + digitCount + "f", rounded) : rounded.toPlainString();
    }

    /** Draws an axis label at (x, y), turned by the angle around the anchor. */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        int saveId = c.save();
        c.rotate(angleDegrees, x, y);
        float width = paint.measureText(text);
        c.drawText(text, x - width * anchor.x, y + paint.getTextSize() * (1 - anchor.y), paint);
        c.restoreToCount(saveId);
    }
}
