package com.github.mikephil.charting.animation;

/** Stand-in for MPAndroidChart's Easing (the library is not on Maven Central). Only what the app calls. */
public class Easing {
    public enum EasingOption { EaseOutSine }
}
