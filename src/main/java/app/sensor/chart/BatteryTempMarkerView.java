/*
 * Draws a chart highlight marker for battery temperature: a layout box plus a small filled pointer
 * whose tip lands on the highlighted point. refreshContent fills the box's temperature and date
 * text from the entry's BatteryTempChartData payload. The chart then calls
 * getOffsetForDrawingAtPoint and draw. Both apply the same two tests: whether the point is near
 * the top, and whether it is near the right edge or past half the box width. The pointer path and
 * the box offset must stay in step, because changing one test without the other detaches the
 * pointer from the box.
 */
package app.sensor.chart;

import android.content.Context;
import com.github.mikephil.charting.highlight.Highlight;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.widget.TextView;

import app.image.AppResourceIds;
import app.image.ColorRes;
import app.image.LayoutIds;
import app.image.ResourceIds;

import app.common.DateFormats;

import com.ixlevio.sensor.model.BatteryTempChartData;
import com.ixlevio.sensor.model.EvGraphValueUnitClass;

import com.github.mikephil.charting.utils.MPPointF;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.components.MarkerView;

import androidx.core.content.ContextCompat;

import java.util.Objects;

public final class BatteryTempMarkerView extends MarkerView {
    /**
     * Pointer length in pixels, fixed at 35; it is also the vertical gap kept between the point
     * and the box.
     */
    private final int markerSize;
    /**
     * Compared with "ONE_DAY_SELECTED" in refreshContent to pick the date format.
     */
    private final String selectedDay;

    /**
     * Shifts the pointer tip vertically: tips drawn above the box add it and tips drawn below the
     * box subtract it.
     */
    private float offsetY = 0.0F;

    public BatteryTempMarkerView(Context context, String selectedNumberOfDay) {
        super(context, LayoutIds.BATTERY_TEMP_MARKER);
        this.selectedDay = selectedNumberOfDay;
        this.markerSize = 35;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(ContextCompat.getColor(this.getContext(), ColorRes.MARKER_BACKGROUND));
        View chartView = this.getChartView();
        // fixedWidth holds the box height, not a width, and every vertical test below uses it as a
        // height.
        float displayWidth = (float) this.getWidth();
        float fixedWidth = (float) this.getHeight();
        // Computed with the same tests as the path below, so the path, built in box-local
        // coordinates, can be moved by the same offset as the box.
        MPPointF offset = this.getOffsetForDrawingAtPoint(posX, posY);
        // Saved so the translate below is undone before the chart draws anything else.
        int saveId = canvas.save();
        Path marker = new Path();
        // A point within markerSize plus the box height of the top puts the box below the point,
        // with the pointer rising from its top edge; with height 80, posY 100 takes this branch
        // and posY 200 takes the other.
        if (posY <= (float) this.markerSize + fixedWidth) {
            // A point within one box width of the chart's right edge puts the pointer at the box's
            // right corner, so the box extends left of the point.
            if (posX > (float) chartView.getWidth() - displayWidth) {
                // The base points sit at y 2, slightly inside the box's top edge, so the triangle
                // overlaps the box without a gap.
                marker.moveTo(displayWidth - (float) (this.markerSize * 2), 2.0F);
                marker.lineTo(displayWidth, -((float) this.markerSize) + this.offsetY);
                marker.lineTo(displayWidth - (float) this.markerSize, 2.0F);
            } else if (posX > displayWidth / 2) {
                marker.moveTo(displayWidth / (float) 2 - (float) (this.markerSize / 2), 2.0F);
                marker.lineTo(displayWidth / (float) 2, -((float) this.markerSize) + this.offsetY);
                marker.lineTo(displayWidth / (float) 2 + (float) (this.markerSize / 2), 2.0F);
            } else {
                marker.moveTo(0.0F, -((float) this.markerSize) + this.offsetY);
                marker.lineTo(0.0F + (float) this.markerSize, 2.0F);
                marker.lineTo(0.0F, 2.0F);
                marker.lineTo(0.0F, -((float) this.markerSize) + this.offsetY);
            }

            // Moves the tip onto the point: with offset.y equal to markerSize, the tip's y becomes
            // -35 + 35 + posY = posY, and x works out the same way, e.g. displayWidth -
            // displayWidth + posX in the right-edge case.
            marker.offset(offset.x + posX, offset.y + posY);
        } else {
            // Box above the point: the pointer hangs from the bottom edge at height - 2 and points
            // down.
            if (posX > (float) chartView.getWidth() - displayWidth) {
                marker.moveTo(displayWidth, fixedWidth - 2.0F + (float) this.markerSize - this.offsetY);
                marker.lineTo(displayWidth - (float) this.markerSize, fixedWidth - 2.0F);
                marker.lineTo(displayWidth - (float) (this.markerSize * 2), fixedWidth - 2.0F);
            } else if (posX > displayWidth / 2) {
                marker.moveTo(displayWidth / (float) 2 + (float) (this.markerSize / 2), fixedWidth - 2.0F);
                marker.lineTo(displayWidth / (float) 2, fixedWidth - 2.0F + (float) this.markerSize - this.offsetY);
                marker.lineTo(displayWidth / (float) 2 - (float) (this.markerSize / 2), fixedWidth - 2.0F);
                marker.lineTo(0.0F, fixedWidth - 2.0F);
            } else {
                marker.moveTo(0.0F + (float) this.markerSize, fixedWidth - 2.0F);
                marker.lineTo(0.0F, fixedWidth - 2.0F + (float) this.markerSize - this.offsetY);
                marker.lineTo(0.0F, fixedWidth - 2.0F);
            }

            // offset.y is -height - markerSize here, so the tip's y is height - 2 + 35 - height -
            // 35 + posY, which is posY - 2.
            marker.offset(offset.x + posX, offset.y + posY);
        }

        // The pointer is drawn first, so the box drawn next covers the overlapping strip.
        canvas.drawPath(marker, paint);
        canvas.translate(posX + offset.x, posY + offset.y);
        // View.draw renders the inflated layout at the translated origin, which is the box's
        // top-left corner.
        this.draw(canvas);
        canvas.restoreToCount(saveId);
    }

    /**
     * Updates the two text views only when the entry carries BatteryTempChartData; a null entry or
     * any other payload leaves the previous text in place.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e != null) {
            View findViewById = this.findViewById(ResourceIds.TEMP_TEXT);
            TextView tempValue = (TextView) findViewById;
            findViewById = this.findViewById(ResourceIds.DATE_TEXT);
            TextView tvDate = (TextView) findViewById;
            Object payload = e.getData();
            payload = payload instanceof BatteryTempChartData ? payload : null;

            if (payload != null) {
                BatteryTempChartData data = (BatteryTempChartData) payload;
                EvGraphValueUnitClass temp = data.getTemp();
                // A missing temp object or a missing value passes null into the value template.
                Float temperature = temp != null ? temp.getValue() : null;
                tempValue.setText(this.getContext().getString(AppResourceIds.TEMP_TEMPLATE
                        , this.getContext().getString(AppResourceIds.TEMP_LABEL),
                        this.getContext().getString(AppResourceIds.TEMP_VALUE_TEMPLATE,
                                temperature != null ? temperature.toString() : null)));
                String date = data.getDate();
                if (date != null) {
                    // The date must be a numeric string, since Long.parseLong throws
                    // NumberFormatException on anything else; a null date leaves the date text
                    // unchanged.
                    long timestamp = Long.parseLong(date);
                    String dateText;
                    // A timestamp of -1 clears the date text.
                    if (timestamp != -1L) {
                        // The one-day view shows only the hour; every other range combines
                        // day-month and time through the date-range template.
                        if (Objects.equals(this.selectedDay, "ONE_DAY_SELECTED")) {
                            dateText = DateFormats.INSTANCE.getHourAmPm().format(Long.valueOf(timestamp));
                        } else {
                            String time = DateFormats.INSTANCE.getTimeOnly().format(Long.valueOf(timestamp));
                            String day = DateFormats.INSTANCE.getDayMonth().format(Long.valueOf(timestamp));
                            dateText = this.getContext().getString(AppResourceIds.DATE_RANGE_FORMAT, day, time);
                        }
                    } else {
                        dateText = "";
                    }

                    tvDate.setText(dateText);
                }
            }
        }

        // Called after the text changes so MarkerView can re-measure and lay out the box at its
        // new size.
        super.refreshContent(e, highlight);
    }

    /**
     * Mutates and returns the object from getOffset rather than allocating a new point. Example
     * with a 200 x 80 box on a 1000-wide chart: posX 900 gives x -200, posX 150 gives -100 and
     * posX 50 gives 0; posY 100 gives y 35 and posY 200 gives -115.
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = this.getOffset();
        View chartView = this.getChartView();
        float displayWidth = (float) this.getWidth();
        float fixedWidth = (float) this.getHeight();
        if (posY <= (float) this.markerSize + fixedWidth) {
            offset.y = (float) this.markerSize;
        } else {
            offset.y = -fixedWidth - (float) this.markerSize;
        }

        if (posX > (float) chartView.getWidth() - displayWidth) {
            offset.x = -displayWidth;
        } else {
            offset.x = 0.0F;
            if (posX > displayWidth / 2) {
                offset.x = -(displayWidth / (float) 2);
            }
        }

        Objects.requireNonNull(offset);
        return offset;
    }
}
