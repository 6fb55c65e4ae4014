/*
 * androidx.core.content.ContextCompat (androidx core) under the package L0, called with the
 * library's getColor and with the short names of L0.a_2; hands on to the library.
 */
package L0;

import android.content.Context;

public final class ContextCompat extends a_2 {
    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return c(context, id);
    }
}
