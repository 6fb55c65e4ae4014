/*
 * Maps animation progress t to 1 − e^(−t/decay)·cos(angularFrequency·t), so output starts at 0 and
 * oscillates with shrinking swings toward 1.
 */
package animation;

import android.view.animation.Interpolator;

public class DampedOscillationInterpolator implements Interpolator {

	private double decay;
	private double angularFrequency;
	
	public DampedOscillationInterpolator(double decay, double angularFrequency) {
		this.decay = decay;
		this.angularFrequency = angularFrequency;
	}
	
	@Override
	public float getInterpolation(float t) {
		return (float) (-1 * Math.pow(Math.E, -t / decay) * Math.cos(angularFrequency * t) + 1);
	}
}
