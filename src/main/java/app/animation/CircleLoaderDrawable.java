/*
 * Draws a ring of eight dots whose size and alpha each pulse on their own pair of infinitely
 * repeating animators. Start delays are staggered per dot, so the pulse travels around the ring.
 * The update listeners write into the scales and alphas arrays and call refresh; drawContent reads
 * both arrays on each frame.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class CircleLoaderDrawable extends BaseAnimatedDrawable {
    /**
     * Current scale per dot, indexed by dot number and written by that dot's scale animator.
     */
    float[] scales = {
            1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F
    };
    /**
     * Current paint alpha per dot, 0 to 255, written by that dot's alpha animator.
     */
    int[] alphas = {
            0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff
    };


    @Override
    public ArrayList createAnimators() {
        ArrayList arraylist = new ArrayList();
        // Start delay in ms for dot i; dot 3, for example, begins pulsing 360 ms after dot 0.
        int delays[] = {
                0, 120, 240, 360, 480, 600, 720, 780, 840
        };
        for (int i = 0; i < 8; i++) {
            // The scale shrinks from 1.0 to 0.4 and back over each 1000 ms cycle; a repeat count
            // of -1 is ValueAnimator.INFINITE.
            ValueAnimator valueanimator = ValueAnimator.ofFloat(new float[]{
                    1.0F, 0.4F, 1.0F
            });
            valueanimator.setDuration(1000L);
            valueanimator.setRepeatCount(-1);
            valueanimator.setStartDelay(delays[i]);
            // A final copy is needed for the anonymous listeners to capture the loop index.
            final int index = i;
            registerUpdateListener(valueanimator, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueanimator1) {
                    scales[index] = ((Float) valueanimator1.getAnimatedValue()).floatValue();
                    refresh();
                }
            });
            // The alpha fades from 255 to 77 and back on the same timing as the scale.
            ValueAnimator valueanimator1 = ValueAnimator.ofInt(new int[]{
                    255, 77, 255
            });
            valueanimator1.setDuration(1000L);
            valueanimator1.setRepeatCount(-1);
            valueanimator1.setStartDelay(delays[i]);
            registerUpdateListener(valueanimator1, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueanimator2) {
                    alphas[index] = ((Integer) valueanimator2.getAnimatedValue()).intValue();
                    refresh();
                }
            });
            // Two animators per dot, so the list ends with 16.
            arraylist.add(valueanimator);
            arraylist.add(valueanimator1);
        }
        return arraylist;
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint) {
        // Integer division: a width of 100 gives a dot radius of 10.
        float radius = getBoundsWidth() / 10;
        for (int i = 0; i < 8; i++) {
            canvas.save();
            // Dots are π/4 (45°) apart, starting at 0 on the positive x axis.
            double angle = 0.7853981633974483D * i;
            // The orbit radius is half the width minus the dot radius, so the dots stay inside the
            // bounds. At 100×100 the orbit is 40, and dot 0 sits at (90, 50).
            Point2 point2 = pointOnCircle(getBoundsWidth(), getBoundsHeight(), getBoundsWidth() / 2 - radius, angle);
            canvas.translate(point2.x, point2.y);
            // Scaling after the translate shrinks each dot about its own centre; save/restore undo
            // both for the next dot.
            canvas.scale(scales[i], scales[i]);
            paint.setAlpha(alphas[i]);
            canvas.drawCircle(0.0F, 0.0F, radius, paint);
            canvas.restore();
        }

    }

    Point2 pointOnCircle(int width, int height, float radius, double angle) {
        // width / 2 and height / 2 use integer division, so odd sizes centre half a pixel left or
        // up.
        return new Point2((float) ((double) (width / 2) + Math.cos(angle) * (double) radius), (float) ((double) (height / 2) + Math.sin(angle) * (double) radius));
    }

    final class Point2 {

        public float x;
        public float y;

        public Point2(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
