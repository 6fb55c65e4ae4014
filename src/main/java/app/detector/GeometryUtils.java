/*
 * Static helpers for the detector: Euclidean distance for float or int coordinates, rounding half
 * away from zero, and summing an int array, where an empty array sums to 0.
 */
package app.detector;

public abstract class GeometryUtils {
    public static float distance(float x1, float y1, float x2, float y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public static float distance(int x1, int y1, int x2, int y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    // Rounds half away from zero.
    public static int round(float value) {
        // For example, 2.5 becomes 3.0 and then 3, and -2.5 becomes -3.0 and then -3. The cast
        // truncates toward zero after the half is added.
        return (int) (value + (value < 0.0f ? -0.5f : 0.5f));
    }

    public static int sum(int[] values) {
        int total = 0;
        for (int value : values) {
            total += value;
        }
        return total;
    }
}
