/*
 * Stand-in for com.richpath.RichPath of the RichPath library (not served on Maven Central): one
 * named path of a vector drawable shown in a RichPathView, whose fill and stroke colors can be
 * changed at run time. Only the members the app calls.
 */
package com.richpath;

import android.graphics.Path;

public class RichPath extends Path {
    private final String name;
    private int fillColor;
    private int strokeColor;
    private final float strokeWidth;
    RichPathView view;

    RichPath(String name, Path src, int fillColor, int strokeColor, float strokeWidth) {
        super(src);
        this.name = name;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    public String getName() {
        return name;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        if (view != null) view.invalidate();
    }

    public void setFillAlpha(float alpha) {
        this.fillColor = (fillColor & 0x00FFFFFF) | (Math.round(alpha * 255) << 24);
        if (view != null) view.invalidate();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        if (view != null) view.invalidate();
    }

    float getStrokeWidth() {
        return strokeWidth;
    }
}
