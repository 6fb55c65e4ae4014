/*
 * Blends two packed ARGB colors channel by channel, moving each channel the given fraction of the
 * way from startColor to endColor.
 */
package app.util;

public abstract class ColorUtils {
    // Linear blend of each ARGB channel between the two colors
    public static int interpolateColor(float percent, int startColor, int endColor) {
        // Masking with 0xff drops the sign extension, so an alpha above 127 reads as 128 to 255.
        int a0 = startColor >> 24 & 0xff,
                r0 = startColor >> 16 & 0xff,
                g0 = startColor >> 8 & 0xff,
                b0 = startColor & 0xff,

                a1 = endColor >> 24 & 0xff,
                r1 = endColor >> 16 & 0xff,
                g1 = endColor >> 8 & 0xff,
                b1 = endColor & 0xff;

        // Each step truncates toward zero. For example, 0.5 between channel values 0 and 255 gives
        // 127, and a percent of 0 returns startColor's channels.
        return (a0 + (int) (percent * (a1 - a0))) << 24
                | (r0 + (int) (percent * (r1 - r0))) << 16
                | (g0 + (int) (percent * (g1 - g0))) << 8
                | (b0 + (int) (percent * (b1 - b0)));
    }
}
