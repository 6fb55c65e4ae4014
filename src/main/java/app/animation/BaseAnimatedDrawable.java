/*
 * Draws a subclass's animation by running the ValueAnimators it supplies and redrawing from the
 * state their update listeners write. createAnimators() is called once, on the first start(). Each
 * animator then gets any listener registered for it through registerUpdateListener, is started,
 * and the drawable invalidates itself. draw hands drawContent a shared white, filled, anti-aliased
 * Paint. Bounds changes are copied into a Rect that subclasses read through
 * getBoundsWidth/getBoundsHeight. stop strips update listeners from started animators and ends
 * them.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class BaseAnimatedDrawable extends Drawable implements Animatable {
    /**
     * Placeholder until the first bounds change, so the bounds width and height read 0 before
     * then. It is never mutated because setBoundsCoords always assigns a new Rect.
     */
    private static final Rect EMPTY_RECT = new Rect();
    /**
     * Null until the first start(); isRunning and stopAnimators check for that.
     */
    private ArrayList animators;
    /**
     * Keeps createAnimators to a single call, even when it returned null.
     */
    private boolean initialized;
    /**
     * Animator-to-listener pairs. They are kept after stop removes the listeners from the
     * animators, so a later start attaches them again.
     */
    private HashMap listeners = new HashMap();
    /**
     * Set by setAlpha and returned by getAlpha; 0xff is fully opaque.
     */
    private int alpha = 0xff;
    protected Rect bounds = EMPTY_RECT;
    private Paint paint = new Paint();

    private void ensureAnimators() {
        if (!initialized) {
            this.animators = this.createAnimators();
            initialized = true;
        }
    }

    /**
     * Only the first animator is checked and taken to stand for the whole list; an empty list
     * counts as not started. Requires animators to be non-null, which start checks first.
     */
    private boolean isAnimatorStarted() {
        Iterator iterator = animators.iterator();
        if (iterator.hasNext()) {
            return ((ValueAnimator) iterator.next()).isStarted();
        }
        return false;
    }

    private void startAnimators() {
        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator valueanimator = (ValueAnimator) animators.get(i);
            ValueAnimator.AnimatorUpdateListener animatorupdatelistener = (ValueAnimator.AnimatorUpdateListener) listeners.get(valueanimator);
            // The listener is attached before start() so the animator's first update reaches it.
            if (animatorupdatelistener != null) {
                valueanimator.addUpdateListener(animatorupdatelistener);
            }
            valueanimator.start();
        }
    }

    private void stopAnimators() {
        ArrayList<ValueAnimator> animators = this.animators;
        if (animators != null) {
            for (ValueAnimator valueanimator : animators) {
                if (valueanimator != null && valueanimator.isStarted()) {
                    // Listeners are removed before end(), so the jump to the final value that
                    // end() triggers does not update subclass state.
                    valueanimator.removeAllUpdateListeners();
                    valueanimator.end();
                }
            }
        }
    }

    public BaseAnimatedDrawable() {
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        paint.setColor(-1);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    /**
     * Must return ValueAnimator elements, because they are cast without checks; a null return
     * leaves start doing nothing.
     */
    public abstract ArrayList createAnimators();


    public abstract void drawContent(Canvas canvas, Paint paint);


    /**
     * One listener per animator, so registering again replaces it. It only takes effect if done
     * before start(), for example from inside createAnimators.
     */
    public void registerUpdateListener(ValueAnimator valueanimator, ValueAnimator.AnimatorUpdateListener animatorupdatelistener) {
        listeners.put(valueanimator, animatorupdatelistener);
    }

    public int getBoundsHeight() {
        return bounds.height();
    }

    @Override
    public void draw(Canvas canvas) {
        drawContent(canvas, paint);
    }

    public int getBoundsWidth() {
        return bounds.width();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Lets subclass update listeners ask for a redraw after they change drawing state.
     */
    public void refresh() {
        invalidateSelf();
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    @Override
    public boolean isRunning() {
        // animators are only created on the first start()
        if (animators == null) {
            return false;
        }
        // Like isAnimatorStarted, only the first animator is reported.
        Iterator iterator = animators.iterator();
        if (iterator.hasNext()) {
            return ((ValueAnimator) iterator.next()).isRunning();
        }
        return false;
    }

    public void setBoundsCoords(int left, int top, int right, int bottom) {
        bounds = new Rect(left, top, right, bottom);
    }

    public void updateBounds(Rect rect) {
        setBoundsCoords(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        updateBounds(rect);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorfilter) {
    }

    @Override
    public void start() {
        ensureAnimators();
        // A repeated start() while the first animator is started is a no-op.
        if (animators != null && !isAnimatorStarted()) {
            startAnimators();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        stopAnimators();
    }
}
