/*
 * Compose separators: LocoSeparator resolves its color and thickness resources, then draws one of
 * three forms: a dashed Canvas line, a vertical Spacer, or a Material Divider. Each composable
 * follows the Compose compiler calling convention. The $changed int holds bit 0 as a force flag
 * and three bits per parameter above it, with 2 for Same, 4 for Different and 6 for Static. A
 * default mask has bit n set when parameter n was omitted. Each function skips its body only when
 * every parameter is Same or Static and the composer allows skipping, and it registers a restart
 * lambda that calls it again with bit 0 set.
 */
package app.compose.separator;

import X.k_2;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import app.image.ColorRes;
import app.image.DimenRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import u.b_2;

import x.H_2;

public abstract class LocoSeparatorKt {
    /**
     * Draws a dashed line in color j on a Canvas whose modifier is built from the divider
     * thickness resource; bit 0 of i2 replaces modifier with Modifier.Companion.
     */
    public static final void DottedLineSeparator(Modifier modifier, long j, Composer composer, int i, int i2) {
        int i3;
        Composer p = composer.startRestartGroup(-641892953);
        // Change flags for the modifier and color parameters.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = i | (p.changed(modifier) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= p.changed(j) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and the low bit of each parameter field; 18 means both parameters
        // are Same or Static and there is no forced restart.
        if ((i3 & 19) != 18 || !p.getSkipping()) {
            if ((i2 & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-641892953, i3, -1, "com.ixlevio.ui.composeComponents.LocoDottedLineSeparator (LocoSeparator.kt:70)");
            }
            Modifier canvasModifier = H_2.n(H_2.m(modifier, 0.0f, 1, null), PrimitiveResources_androidKt.dimensionResource(DimenRes.dividerThickness, p, 0));
            p.startReplaceableGroup(5004770);
            boolean k = p.changed(j);
            Object g = p.rememberedValue();
            // The draw lambda is remembered until the color changes.
            if (k || g == Composer.Companion.getEmpty()) {
                g = (Function1) drawScope -> DottedLineSeparator$lambda$3(j, (DrawScope) drawScope);
                p.updateRememberedValue(g);
            }
            Function1 onDraw = (Function1) g;
            p.endReplaceableGroup();
            CanvasKt.Canvas(canvasModifier, onDraw, p, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            p.skipToGroupEnd();
        }
        final Modifier modifierChain = modifier;
        ScopeUpdateScope x = p.endRestartGroup();
        if (x != null) {
            x.updateScope((scopeComposer, scopeChanged) -> DottedLineSeparator$lambda$6(modifierChain, j, i, i2, scopeComposer, scopeChanged));
        }
    }

    private static final Unit DottedLineSeparator$lambda$3(long j, DrawScope drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // Dash intervals of 5 px drawn and 15 px skipped, shifted by phase 3.5, repeat along the
        // line; they are wrapped in k_2 with 10.0f and passed with color j to X.e_2.g.
        X.e_2.g(drawScope, j, 0L, 0L, 0L, new k_2(10.0f, 0.0f, 0, 0, PathEffect.Companion.dashPathEffect(new float[]{5.0f, 15.0f}, 3.5f), 14, null), 0.0f, null, 0, 238, null);
        return Unit.INSTANCE;
    }

    private static final Unit DottedLineSeparator$lambda$6(Modifier modifier, long j, int i, int i2, Composer composer, int i3) {
        DottedLineSeparator(modifier, j, composer, i | 1, i2);
        return Unit.INSTANCE;
    }

    /**
     * Parameters in order: modifier, color resource i, flag z, thickness resource i2, flag z2,
     * with default-mask bits 0 to 4 matching them. The defaults are Modifier.Companion,
     * ColorRes.dividerColor, false, DimenRes.dividerThickness and false.
     */
    public static final void LocoSeparator(Modifier modifier, int i, boolean z, int i2, boolean z2, Composer composer, int i3, int i4) {
        int i5 = i3;
        Composer p = composer.startRestartGroup(-1534082896);
        // Change flags for each parameter; bits of i4 mark parameters left at their defaults.
        int i6 = i4 & 1;
        if (i6 != 0) {
            i5 = i3 | 6;
        } else if ((i3 & 6) == 0) {
            i5 = i3 | (p.changed(modifier) ? 4 : 2);
        }
        if ((i3 & 48) == 0) {
            // Color and thickness never take the Static shortcut: when defaulted they are marked
            // Same (16), and those bits are cleared again after defaults are resolved.
            i5 |= ((i4 & 2) == 0 && p.changed(i)) ? 32 : 16;
        }
        int i7 = i4 & 4;
        if (i7 != 0) {
            i5 |= 384;
        } else if ((i3 & 384) == 0) {
            i5 |= p.changed(z) ? 256 : 128;
        }
        if ((i3 & 3072) == 0) {
            i5 |= ((i4 & 8) == 0 && p.changed(i2)) ? 2048 : 1024;
        }
        int i8 = i4 & 16;
        if (i8 != 0) {
            i5 |= 24576;
        } else if ((i3 & 24576) == 0) {
            i5 |= p.changed(z2) ? 16384 : 8192;
        }
        Modifier modifierChain;
        // 9363 gathers bit 0 and the low bit of all five parameter fields; 9362 means every
        // parameter is Same or Static and no restart is forced.
        if ((i5 & 9363) == 9362 && p.getSkipping()) {
            p.skipToGroupEnd();
            modifierChain = modifier;
        } else {
            p.startDefaults();
            // With bit 0 of i3 set and p.getDefaultsInvalid() false, the incoming values are kept as they are. Only
            // the change bits of a defaulted color or thickness are cleared.
            if ((i3 & 1) != 0 && !p.getDefaultsInvalid()) {
                p.skipToGroupEnd();
                if ((i4 & 2) != 0) {
                    // -113 clears bits 4 to 6, the color field, leaving it Uncertain; -7169 below
                    // does the same for bits 10 to 12, the thickness field.
                    i5 &= -113;
                }
                modifierChain = modifier;
                if ((i4 & 8) != 0) {
                    i5 &= -7169;
                }
            } else {
                modifierChain = i6 != 0 ? Modifier.Companion : modifier;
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
            p.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1534082896, i5, -1, "com.ixlevio.ui.composeComponents.LocoSeparator (LocoSeparator.kt:39)");
            }
            // Shifting right by 3 moves the color field (bits 4-6) into bits 1-3, the
            // first-parameter slot colorResource reads. The same shift lines thickness bits 10-12
            // up with bits 7-9, VerticalSeparator's third parameter, selected by 896.
            int i9 = i5 >> 3;
            long a = ColorResources_androidKt.colorResource(i, p, i9 & 14);
            // z is checked before z2, so z = true with z2 = true still draws the dotted line;
            // default mask 1 gives DottedLineSeparator Modifier.Companion rather than
            // modifierChain.
            if (z) {
                p.startReplaceableGroup(883803958);
                DottedLineSeparator(null, a, p, 0, 1);
                p.endReplaceableGroup();
            } else if (z2) {
                p.startReplaceableGroup(883929105);
                VerticalSeparator(null, a, i2, p, i9 & 896, 1);
                p.endReplaceableGroup();
            } else {
                p.startReplaceableGroup(884076386);
                // Only this branch receives modifierChain. (i5 >> 9) & 14 moves the thickness
                // field into dimensionResource's first slot, and i5 & 14 forwards the modifier
                // field.
                DividerKt.Divider(modifierChain, a, PrimitiveResources_androidKt.dimensionResource(i2, p, (i5 >> 9) & 14), 0.0f, p, i5 & 14, 8);
                p.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope x = p.endRestartGroup();
        if (x != null) {
            final Modifier finalModifier = modifierChain;
            final int colorRes = i;
            final boolean dotted = z;
            final int thicknessRes = i2;
            final boolean vertical = z2;
            // Captures the values after defaults were applied, so a restart with bit 0 set skips
            // the defaults group and reuses them.
            x.updateScope((scopeComposer, scopeChanged) -> LocoSeparator$lambda$1(finalModifier, colorRes, dotted, thicknessRes, vertical, i3, i4, scopeComposer, scopeChanged));
        }
    }

    private static final Unit LocoSeparator$lambda$1(Modifier modifierChain, int i, boolean z, int i2, boolean z2, int i3, int i4, Composer composer, int i5) {
        LocoSeparator(modifierChain, i, z, i2, z2, composer, i3 | 1, i4);
        return Unit.INSTANCE;
    }

    public static final void VerticalSeparator(Modifier modifier, long j, final int i, Composer composer, final int i2, final int i3) {
        int i4;
        Composer p = composer.startRestartGroup(942482754);
        if ((i3 & 1) != 0) {
            i4 = i2 | 6;
        } else if ((i2 & 6) == 0) {
            i4 = i2 | (p.changed(modifier) ? 4 : 2);
        } else {
            i4 = i2;
        }
        if ((i3 & 2) != 0) {
            i4 |= 48;
        } else if ((i2 & 48) == 0) {
            i4 |= p.changed(j) ? 32 : 16;
        }
        if ((i3 & 4) != 0) {
            i4 |= 384;
        } else if ((i2 & 384) == 0) {
            i4 |= p.changed(i) ? 256 : 128;
        }
        // 147 is bit 0 plus the low bits 2, 16 and 128; a match with 146 means all three
        // parameters are Same or Static.
        if ((i4 & 147) == 146 && p.getSkipping()) {
            p.skipToGroupEnd();
        } else {
            if ((i3 & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(942482754, i4, -1, "com.ixlevio.ui.composeComponents.LocoVerticalSeparator (LocoSeparator.kt:94)");
            }
            // (i4 >> 6) & 14 moves the thickness field (bits 7-9) into dimensionResource's first
            // slot; that size and color j go through H_2 and b_2 calls on the modifier before
            // Spacer.
            SpacerKt.Spacer(b_2.b(H_2.q(H_2.i(modifier, 0.0f, 1, null), PrimitiveResources_androidKt.dimensionResource(i, p, (i4 >> 6) & 14)), j, null, 2, null), p, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        final Modifier modifierChain = modifier;
        ScopeUpdateScope x = p.endRestartGroup();
        if (x != null) {
            x.updateScope((scopeComposer, scopeChanged) -> VerticalSeparator$lambda$9(modifierChain, j, i, i2, i3, scopeComposer, scopeChanged));
        }
    }

    private static final Unit VerticalSeparator$lambda$9(Modifier modifierChain, long j, int i, int i2, int i3, Composer composer, int i4) {
        VerticalSeparator(modifierChain, j, i, composer, i2 | 1, i3);
        return Unit.INSTANCE;
    }
}
