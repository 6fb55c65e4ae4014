/*
 * Computes the last element an arithmetic progression reaches from a start value toward end with a
 * nonzero step, using a modulo that never returns a negative value.
 */
package util.kotlin;

public abstract class ProgressionUtils {

    private static final int differenceModulo(int a, int b, int c) {
        return mod(mod(a, c) - mod(b, c), c);
    }

    private static final int mod(int $this$mod, int a) {
        int mod = $this$mod % a;
        // Shifts a negative remainder into range, for example -1 % 3 = -1 becomes 2.
        return mod >= 0 ? mod : mod + a;
    }

    public static final int getProgressionLastElement(int $this$getProgressionLastElement, int end, int step) {
        if (step > 0) {
            // For example, start 1, end 9, step 3 gives mod(9,3)=0 and mod(1,3)=1, then
            // mod(-1,3)=2, so the result is 9-2=7.
            return $this$getProgressionLastElement >= end ? end : end - differenceModulo(end, $this$getProgressionLastElement, step);
        }
        if (step < 0) {
            return $this$getProgressionLastElement <= end ? end : end + differenceModulo($this$getProgressionLastElement, end, -step);
        }
        throw new IllegalArgumentException("Step is zero.");
    }
}
