package app.compose.separator;

import Ae.u_2;

import D.p_2;

import F.j0_2;
import F.j_2;
import F.l_2;

import Pe.n_2;

import Q.h_2;

import V.q0_2;

import X.f_2;
import X.k_2;

import k0.c_2;

import app.image.ColorRes;
import app.image.DimenRes;

import u.b_2;
import u.d_2;

import x.H_2;
import x.g_2;

/**
 * Separators are drawn as a dotted line, a vertical bar or a solid divider.
 */
public abstract class LocoSeparatorKt {
    public static final void DottedLineSeparator(h_2 modifier, long j, j_2 composer, int i, int i2) {
        int i3;
        j_2 p = composer.p(-641892953);
        // Change flags for the modifier and color parameters.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = i | (p.P(modifier) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= p.k(j) ? 32 : 16;
        }
        // 18 is 2|16, meaning both parameters reported unchanged with bit 0 clear. Any other
        // combination runs the body.
        if ((i3 & 19) != 18 || !p.t()) {
            if ((i2 & 1) != 0) {
                // Bit 0 of i2 means no modifier was passed, so the default is used.
                modifier = h_2.e;
            }
            if (l_2.M()) {
                l_2.X(-641892953, i3, -1, "com.ixlevio.ui.composeComponents.LocoDottedLineSeparator (LocoSeparator.kt:70)");
            }
            h_2 canvasModifier = H_2.n(H_2.m(modifier, 0.0f, 1, null), k0.e_2.a(DimenRes.dividerThickness, p, 0));
            p.e(5004770);
            boolean k = p.k(j);
            Object g = p.g();
            // The draw lambda is remembered until the color changes.
            if (k || g == j_2.a.a()) {
                g = (Oe.l_2) drawScope -> DottedLineSeparator$lambda$3(j, (f_2) drawScope);
                p.G(g);
            }
            Oe.l_2 onDraw = (Oe.l_2) g;
            p.L();
            d_2.a(canvasModifier, onDraw, p, 0);
            if (l_2.M()) {
                l_2.W();
            }
        } else {
            p.A();
        }
        final h_2 modifierChain = modifier;
        j0_2 x = p.x();
        if (x != null) {
            // A restart re-runs this function with the same arguments and bit 0 of the flags set.
            x.a((scopeComposer, scopeChanged) -> DottedLineSeparator$lambda$6(modifierChain, j, i, i2, (j_2) scopeComposer, (Integer) scopeChanged));
        }
    }

    private static final u_2 DottedLineSeparator$lambda$3(long j, f_2 drawScope) {
        n_2.j(drawScope, "$this$Canvas");
        // The stroke settings are fixed here; only the color j comes from the caller.
        X.e_2.g(drawScope, j, 0L, 0L, 0L, new k_2(10.0f, 0.0f, 0, 0, q0_2.a.a(new float[]{5.0f, 15.0f}, 3.5f), 14, null), 0.0f, null, 0, 238, null);
        return u_2.a;
    }

    private static final u_2 DottedLineSeparator$lambda$6(h_2 modifier, long j, int i, int i2, j_2 composer, int i3) {
        DottedLineSeparator(modifier, j, composer, i | 1, i2);
        return u_2.a;
    }

    public static final void LocoSeparator(h_2 modifier, int i, boolean z, int i2, boolean z2, j_2 composer, int i3, int i4) {
        int i5 = i3;
        j_2 p = composer.p(-1534082896);
        // Change flags for each parameter; bits of i4 mark parameters left at their defaults.
        int i6 = i4 & 1;
        if (i6 != 0) {
            i5 = i3 | 6;
        } else if ((i3 & 6) == 0) {
            i5 = i3 | (p.P(modifier) ? 4 : 2);
        }
        if ((i3 & 48) == 0) {
            // A defaulted color always gets 16, the unchanged flag; the thickness at 407 follows
            // the same rule.
            i5 |= ((i4 & 2) == 0 && p.j(i)) ? 32 : 16;
        }
        int i7 = i4 & 4;
        if (i7 != 0) {
            i5 |= 384;
        } else if ((i3 & 384) == 0) {
            i5 |= p.c(z) ? 256 : 128;
        }
        if ((i3 & 3072) == 0) {
            i5 |= ((i4 & 8) == 0 && p.j(i2)) ? 2048 : 1024;
        }
        int i8 = i4 & 16;
        if (i8 != 0) {
            i5 |= 24576;
        } else if ((i3 & 24576) == 0) {
            i5 |= p.c(z2) ? 16384 : 8192;
        }
        h_2 modifierChain;
        // 9362 = 2+16+128+1024+8192, meaning all five parameters are unchanged.
        if ((i5 & 9363) == 9362 && p.t()) {
            p.A();
            modifierChain = modifier;
        } else {
            p.o();
            // With bit 0 of i3 set and p.E() false, the incoming values are kept as they are. Only
            // the change bits of a defaulted color or thickness are cleared.
            if ((i3 & 1) != 0 && !p.E()) {
                p.A();
                if ((i4 & 2) != 0) {
                    // -113 is ~0x70 and clears the color's flag bits 4-6; -7169 is ~0x1C00 and
                    // clears the thickness bits 10-12.
                    i5 &= -113;
                }
                modifierChain = modifier;
                if ((i4 & 8) != 0) {
                    i5 &= -7169;
                }
            } else {
                // The defaults are divider color, solid (not dotted), divider thickness and
                // horizontal.
                modifierChain = i6 != 0 ? h_2.e : modifier;
                if ((i4 & 2) != 0) {
                    i = ColorRes.dividerColor;
                    i5 &= -113;
                }
                if (i7 != 0) {
                    z = false;
                }
                if ((i4 & 8) != 0) {
                    i2 = DimenRes.dividerThickness;
                    i5 &= -7169;
                }
                if (i8 != 0) {
                    z2 = false;
                }
            }
            p.O();
            if (l_2.M()) {
                l_2.X(-1534082896, i5, -1, "com.ixlevio.ui.composeComponents.LocoSeparator (LocoSeparator.kt:39)");
            }
            // Shifting by 3 moves the color flags to bits 1-3. i9 & 896 moves the thickness flags
            // to bits 7-9, the slot of VerticalSeparator's third parameter.
            int i9 = i5 >> 3;
            long a = c_2.a(i, p, i9 & 14);
            // Dotted wins over vertical. Dotted ignores modifier and thickness, and vertical
            // ignores modifier.
            if (z) {
                p.e(883803958);
                DottedLineSeparator(null, a, p, 0, 1);
                p.L();
            } else if (z2) {
                p.e(883929105);
                VerticalSeparator(null, a, i2, p, i9 & 896, 1);
                p.L();
            } else {
                p.e(884076386);
                // (i5 >> 9) & 14 moves the thickness flags from bits 10-12 down to bits 1-3.
                p_2.a(modifierChain, a, k0.e_2.a(i2, p, (i5 >> 9) & 14), 0.0f, p, i5 & 14, 8);
                p.L();
            }
            if (l_2.M()) {
                l_2.W();
            }
        }
        j0_2 x = p.x();
        if (x != null) {
            final h_2 finalModifier = modifierChain;
            final int colorRes = i;
            final boolean dotted = z;
            final int thicknessRes = i2;
            final boolean vertical = z2;
            // The restart passes the resolved values with the original flag words, setting bit 0
            // of i3.
            x.a((scopeComposer, scopeChanged) -> LocoSeparator$lambda$1(finalModifier, colorRes, dotted, thicknessRes, vertical, i3, i4, (j_2) scopeComposer, (Integer) scopeChanged));
        }
    }

    private static final u_2 LocoSeparator$lambda$1(h_2 modifierChain, int i, boolean z, int i2, boolean z2, int i3, int i4, j_2 composer, int i5) {
        LocoSeparator(modifierChain, i, z, i2, z2, composer, i3 | 1, i4);
        return u_2.a;
    }

    public static final void VerticalSeparator(h_2 modifier, long j, final int i, j_2 composer, final int i2, final int i3) {
        int i4;
        j_2 p = composer.p(942482754);
        if ((i3 & 1) != 0) {
            i4 = i2 | 6;
        } else if ((i2 & 6) == 0) {
            i4 = i2 | (p.P(modifier) ? 4 : 2);
        } else {
            i4 = i2;
        }
        if ((i3 & 2) != 0) {
            i4 |= 48;
        } else if ((i2 & 48) == 0) {
            i4 |= p.k(j) ? 32 : 16;
        }
        if ((i3 & 4) != 0) {
            i4 |= 384;
        } else if ((i2 & 384) == 0) {
            i4 |= p.j(i) ? 256 : 128;
        }
        // 146 = 2+16+128, meaning all three parameters are unchanged.
        if ((i4 & 147) == 146 && p.t()) {
            p.A();
        } else {
            if ((i3 & 1) != 0) {
                modifier = h_2.e;
            }
            if (l_2.M()) {
                l_2.X(942482754, i4, -1, "com.ixlevio.ui.composeComponents.LocoVerticalSeparator (LocoSeparator.kt:94)");
            }
            g_2.a(b_2.b(H_2.q(H_2.i(modifier, 0.0f, 1, null), k0.e_2.a(i, p, (i4 >> 6) & 14)), j, null, 2, null), p, 0);
            if (l_2.M()) {
                l_2.W();
            }
        }
        final h_2 modifierChain = modifier;
        j0_2 x = p.x();
        if (x != null) {
            x.a((scopeComposer, scopeChanged) -> VerticalSeparator$lambda$9(modifierChain, j, i, i2, i3, (j_2) scopeComposer, (Integer) scopeChanged));
        }
    }

    private static final u_2 VerticalSeparator$lambda$9(h_2 modifierChain, long j, int i, int i2, int i3, j_2 composer, int i4) {
        VerticalSeparator(modifierChain, j, i, composer, i2 | 1, i3);
        return u_2.a;
    }
}
