package app.sensor.chart;

import a4.d_2;

import Y3.a_2;

public final class LiterAxisFormatter implements d_2 {
    @Override
    public String a(float value, a_2 axis) {
        // Float text keeps the decimal, so 12f gives "12.0 L".
        return value + " L";
    }
}
