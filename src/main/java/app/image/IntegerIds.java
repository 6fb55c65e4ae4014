package app.image;

import com.ixlevio.R;

/**
 * Integer resource ids read by the screens.
 */
public final class IntegerIds {
    public static int rotationDegrees = R.integer.rotation_degrees;
    public static int rotationDuration = R.integer.rotation_duration;
    public static int interpolatorAmplitude = R.integer.interpolator_amplitude;
    public static int interpolatorFrequency = R.integer.interpolator_frequency;

    private IntegerIds() {
    }
}
