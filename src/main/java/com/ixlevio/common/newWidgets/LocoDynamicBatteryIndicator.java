/*
 * Draws a filled bar whose width is a share of the view's width and whose color steps through five
 * levels by that share. setPercentage stores the value and invalidates, and onDraw rebuilds the
 * paint and rectangle path from the current size before drawing.
 */
package com.ixlevio.common.newWidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.image.ColorRes;

public final class LocoDynamicBatteryIndicator extends View {
  private Paint paint;
  private int percentage;
  private Path path;
  private int barWidth = 100;

  public LocoDynamicBatteryIndicator(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // Starts half full until setPercentage is called.
    percentage = 50;
  }

  private final void rebuildBar() {
    Paint paint = new Paint();
    paint.setColor(getColorBasedOnPercentage());
    paint.setStyle(Paint.Style.FILL);
    this.paint = paint;
    // Integer math, e.g. width 300 at 35 percent gives 105 pixels; 0 percent leaves no visible
    // bar.
    barWidth = (getWidth() * percentage) / 100;
    Path path = new Path();
    path.moveTo(0.0f, 0.0f);
    path.lineTo(0.0f, (float) getHeight());
    path.lineTo((float) barWidth, (float) getHeight());
    path.lineTo((float) barWidth, 0.0f);
    path.close();
    this.path = path;
  }

  public final void setPercentage(int i) {
    // Values from 1 to 9 are raised to 10.
    if (1 <= i && i < 10) {
      i = 10;
    }
    percentage = i;
    invalidate();
  }

  public final int getColorBasedOnPercentage() {
    // Upper bounds are inclusive: 10 or below uses the error color, 35 falls in the 21 to 50
    // medium band, 81 and above is full.
    return percentage <= 10
        ? ContextCompat.getColor(getContext(), ColorRes.errorColor)
        : percentage <= 20 ? ContextCompat.getColor(getContext(), ColorRes.batteryLowColor)
            : percentage <= 50 ? ContextCompat.getColor(getContext(), ColorRes.batteryMediumColor)
                : percentage <= 80 ? ContextCompat.getColor(getContext(), ColorRes.batteryHighColor) :
                    ContextCompat.getColor(getContext(), ColorRes.batteryFullColor);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    rebuildBar();
    Path path = this.path;
    Paint paint = this.paint;
    if (path != null && paint != null) {
      canvas.drawPath(path, paint);
      // Requests another draw right after drawing, so the bar is rebuilt and redrawn continuously.
      invalidate();
    }
  }
}
