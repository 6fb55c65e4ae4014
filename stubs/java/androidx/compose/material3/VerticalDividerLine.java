// Draws the stand-in VerticalDivider (see VerticalDivider.kt): a 1dp line over the full height, in Material 3's
// outline-variant colour, through the served foundation Box.
package androidx.compose.material3;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import u.b_2;
import x.H_2;

final class VerticalDividerLine {
    private static final long OUTLINE_VARIANT = 0xFFCAC4D0L << 32;

    static void draw(Composer composer, int changed) {
        BoxKt.Box(b_2.b(H_2.q(H_2.i(Modifier.Companion, 0f, 1, null), 1f), OUTLINE_VARIANT, null, 2, null), composer, 0);
    }
}
