/*
 * Adds one throwable to another as a suppressed exception when the platform SDK level is unknown
 * or at least 19, and otherwise defers to the inherited a. The level is read once, reflectively,
 * when the nested a_3 class is first initialized.
 */
package Je;

import Pe.n_2;

public abstract class a_2 extends Ie.a_2 {
    /**
     * A null level counts as meeting every threshold, so c(19) is true for null or 19 and false
     * for 18.
     */
    private final boolean c(int i) {
        Integer sdkInt = a_2.a_3.b;
        return sdkInt == null || sdkInt.intValue() >= i;
    }

    // Reads the platform SDK level reflectively; stays null when unavailable or not positive.
    private static final class a_3 {
        public static final a_2.a_3 a = new a_2.a_3();

        public static final Integer b;

        static {
            Integer sdkInt;
            Integer value;
            try {
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    value = (Integer) obj;
                } else {
                    value = null;
                }
                sdkInt = value;
            } catch (Throwable t) {
                // Any failure in the lookup leaves the level unknown.
                sdkInt = null;
            }
            Integer result = null;
            if (sdkInt != null && sdkInt.intValue() > 0) {
                result = sdkInt;
            }
            b = result;
        }
    }

    @Override
    public void a(Throwable cause, Throwable exception) {
        n_2.j(cause, "cause");
        n_2.j(exception, "exception");
        if (c(19)) {
            cause.addSuppressed(exception);
        } else {
            super.a(cause, exception);
        }
    }
}
