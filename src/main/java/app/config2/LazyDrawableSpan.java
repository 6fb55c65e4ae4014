/*
 * Text image span that draws a resource drawable, offset vertically from the line's font metrics,
 * and reports its width from the drawable's bounds. Both draw and getSize fetch the drawable
 * through resolveDrawable, so they may receive a freshly loaded drawable if the old one was
 * collected between calls.
 */
package app.config2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class LazyDrawableSpan extends ImageSpan {
    /**
     * Weak reference to the last drawable returned by getDrawable; null until the first lookup.
     */
    private WeakReference cachedDrawable;

    public LazyDrawableSpan(Context context, int resourceId) {
        super(context, resourceId);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Loads the drawable once and keeps it only weakly, reloading it after it was collected.
    private final Drawable resolveDrawable() {
        Reference reference = this.cachedDrawable;
        Drawable drawable = reference != null ? (Drawable) reference.get() : null;
        if (drawable != null) {
            return drawable;
        }
        Drawable drawable2 = getDrawable();
        // Each reload replaces the reference; because it is weak, the span alone never keeps the
        // drawable in memory.
        this.cachedDrawable = new WeakReference(drawable2);
        return drawable2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Drawable resolveDrawable = resolveDrawable();
        canvas.save();
        if (resolveDrawable != null) {
            // Example: with bottom 40, bounds.bottom 20, intrinsic height 24, ascent -16 and
            // descent 4, the y offset is 40 - 20 + (24 - 4 - 16) / 2 = 22; integer division
            // truncates odd sums.
            int intrinsicHeight = resolveDrawable.getIntrinsicHeight();
            int ascent = paint.getFontMetricsInt().ascent;
            int descent = paint.getFontMetricsInt().descent;
            // Aligns the drawable vertically using the font metrics of the line.
            canvas.translate(x, (float) (bottom - resolveDrawable.getBounds().bottom + ((intrinsicHeight - descent) + ascent) / 2));
            resolveDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Rect rect;
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Drawable resolveDrawable = resolveDrawable();
        if (resolveDrawable != null) {
            rect = resolveDrawable.getBounds();
        } else {
            rect = null;
        }
        // fontMetricsInt is null when the caller only wants the width; when given, it is
        // overwritten with the paint's own metrics, so line height follows the text paint rather
        // than the drawable's size.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            fontMetricsInt.ascent = fontMetricsInt2.ascent;
            fontMetricsInt.descent = fontMetricsInt2.descent;
            fontMetricsInt.top = fontMetricsInt2.top;
            fontMetricsInt.bottom = fontMetricsInt2.bottom;
        }
        // The width is bounds.right rather than the bounds width; with no drawable the span takes
        // no space.
        if (rect != null) {
            return rect.right;
        }
        return 0;
    }
}
