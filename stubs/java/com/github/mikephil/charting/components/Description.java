package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Description (the text in a chart's corner) (the library is not on Maven Central). Only what the app calls. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
