/*
 * Text view that draws its text turned a quarter turn. It measures itself as if horizontal, with
 * width and height exchanged, then rotates the canvas before drawing the text layout. Bottom
 * vertical gravity at construction selects counter-clockwise; any other gravity selects clockwise.
 */
package com.ixlevio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Allows for vertically oriented text within a View.
 */
public class VerticalTextView extends AppCompatTextView {
   final boolean rotateClockwise;

   public VerticalTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
      int gravity = this.getGravity();
      // Bottom gravity turns the text counter-clockwise and moves it to the top.
      if (Gravity.isVertical(gravity) && (gravity & 112) == 80) {
         this.setGravity(gravity & 7 | 48);
         this.rotateClockwise = false;
      } else {
         this.rotateClockwise = true;
      }

   }

   protected void onDraw(Canvas canvas) {
      TextPaint textPaint = this.getPaint();
      textPaint.setColor(this.getCurrentTextColor());
      textPaint.drawableState = this.getDrawableState();
      canvas.save();
      if (this.rotateClockwise) {
         // Moving the origin to the top-right corner before turning 90 degrees makes the text run
         // top to bottom. The other branch moves it to the bottom-left and turns -90 degrees, so
         // the text runs bottom to top.
         canvas.translate(this.getWidth(), 0.0F);
         canvas.rotate(90.0F);
      } else {
         canvas.translate(0.0F, this.getHeight());
         canvas.rotate(-90.0F);
      }

      canvas.translate(this.getCompoundPaddingStart(), this.getExtendedPaddingTop());
      // The layout is drawn directly instead of through super.onDraw, which is why the paint color
      // and drawable state are set by hand above.
      this.getLayout().draw(canvas);
      canvas.restore();
   }

   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Example: if the view is offered 100 wide by 400 tall, the text is measured against 400
      // wide by 100 tall; if that gives 300 by 40, the view reports 40 wide by 300 tall.
      super.onMeasure(heightMeasureSpec, widthMeasureSpec);
      this.setMeasuredDimension(this.getMeasuredHeight(), this.getMeasuredWidth());
   }
}
