/*
 * Converts a dp length to pixels with the application's display metrics; the cast truncates, so
 * 1.5 px becomes 1.
 */
package app.util;

import android.util.TypedValue;

import com.ixlevio.common.application.LocoApplication;

public abstract class DimensionUtils {

  public static int dpToPx(float f) {
    return (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        f,
        LocoApplication.getInstance().getBaseContext().getResources().getDisplayMetrics());
  }
}
