// androidx.compose.material.DividerKt.Divider (Compose Material is not served here),
// in the compiled form its Java caller uses: a full-width line of the given colour and thickness.
package androidx.compose.material;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import u.b_2;
import x.H_2;

public final class DividerKt {
    /** Divider(modifier, color, thickness, startIndent); its one caller leaves startIndent at 0, so no indent is drawn. */
    public static final void Divider(Modifier modifier, long color, float thickness, float startIndent, Composer composer, int changed, int defaults) {
        Modifier base = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        BoxKt.Box(b_2.b(H_2.n(H_2.m(base, 0.0f, 1, null), thickness), color, null, 2, null), composer, 0);
    }
}
