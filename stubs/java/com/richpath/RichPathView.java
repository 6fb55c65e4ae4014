/*
 * Stand-in for com.richpath.RichPathView of the RichPath library (not served on Maven Central): a
 * view that draws a vector drawable's paths (from the `vector` attribute or setVectorDrawable) and
 * hands out each named path so its colors can be changed. Only the members the app calls.
 */
package com.richpath;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.core.graphics.PathParser;
import com.ixlevio.R;
import java.util.ArrayList;
import java.util.List;
import org.xmlpull.v1.XmlPullParser;

public class RichPathView extends View {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final List<RichPath> paths = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float viewportWidth = 24f;
    private float viewportHeight = 24f;
    private int intrinsicSize;

    public RichPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        intrinsicSize = (int) (48 * context.getResources().getDisplayMetrics().density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RichPathView);
            int vector = a.getResourceId(R.styleable.RichPathView_vector, 0);
            a.recycle();
            if (vector != 0) setVectorDrawable(vector);
        }
    }

    public void setVectorDrawable(int resId) {
        paths.clear();
        XmlResourceParser parser = getResources().getXml(resId);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if ("vector".equals(parser.getName())) {
                    viewportWidth = parser.getAttributeFloatValue(ANDROID, "viewportWidth", viewportWidth);
                    viewportHeight = parser.getAttributeFloatValue(ANDROID, "viewportHeight", viewportHeight);
                } else if ("path".equals(parser.getName())) {
                    String data = parser.getAttributeValue(ANDROID, "pathData");
                    if (data == null) continue;
                    RichPath path = new RichPath(parser.getAttributeValue(ANDROID, "name"),
                            PathParser.createPathFromPathData(data),
                            parser.getAttributeIntValue(ANDROID, "fillColor", 0),
                            parser.getAttributeIntValue(ANDROID, "strokeColor", 0),
                            parser.getAttributeFloatValue(ANDROID, "strokeWidth", 0f));
                    path.view = this;
                    paths.add(path);
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read vector " + resId, e);
        } finally {
            parser.close();
        }
        requestLayout();
        invalidate();
    }

    public RichPath findRichPathByName(String name) {
        for (RichPath path : paths) {
            if (name.equals(path.getName())) return path;
        }
        return null;
    }

    /** The paths as they are now colored, drawn into a drawable of the view's intrinsic size. */
    public Drawable getDrawable() {
        int size = getWidth() > 0 ? getWidth() : intrinsicSize;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        layout(0, 0, size, size);
        draw(new Canvas(bitmap));
        return new BitmapDrawable(getResources(), bitmap);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(intrinsicSize, widthMeasureSpec), resolveSize(intrinsicSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.scale(getWidth() / viewportWidth, getHeight() / viewportHeight);
        for (RichPath path : paths) {
            if (path.getFillColor() != 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(path.getFillColor());
                canvas.drawPath(path, paint);
            }
            if (path.getStrokeColor() != 0 && path.getStrokeWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(path.getStrokeWidth());
                paint.setColor(path.getStrokeColor());
                canvas.drawPath(path, paint);
            }
        }
        canvas.restore();
    }
}
