package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Legend (the library is not on Maven Central). Only what the app calls. */
public class Legend extends ComponentBase {
}
